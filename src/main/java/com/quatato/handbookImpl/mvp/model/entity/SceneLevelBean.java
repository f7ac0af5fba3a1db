package com.quatato.handbookImpl.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class SceneLevelBean {
    private int sceneLevel;
    List<OrnamentBean> list;
}
