/*
 * Serializable layer record holding a level number and the ornaments placed on it.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SceneLevelBean implements Serializable {
    private int sceneLevel;
    List<OrnamentBean> list;
}
