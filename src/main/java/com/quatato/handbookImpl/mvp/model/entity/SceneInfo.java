/*
 * Serializable scene record: an id, a cover string and its list of layers.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SceneInfo implements Serializable {
    private int sceneId;
    private String cover;
    private List<SceneLevelBean> layers;
}
