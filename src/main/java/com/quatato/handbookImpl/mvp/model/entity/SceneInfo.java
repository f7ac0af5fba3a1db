package com.quatato.handbookImpl.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Serializable, yet layers holds SceneLevelBean, which does not implement it.
 */
@Data
public class SceneInfo implements Serializable {
    private int sceneId;
    private String cover;
    private List<SceneLevelBean> layers;
}
