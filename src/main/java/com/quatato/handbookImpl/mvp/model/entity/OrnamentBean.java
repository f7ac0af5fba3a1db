/*
 * Serializable Lombok data holder for one placed ornament image: its resource URL, position, size,
 * layer order and per-item move and delete flags.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrnamentBean implements Serializable {
    private int id;
    private int sceneLevel;//模版情况  0是背景
    private String resUrl;
    private int x;
    private int y;
    private int width;
    private int height;
    private int isMove; //1不可移动
    private int oderIndex;//层级关系
    private int multiple;//倍数
    private int functionType; //0表示不可删除，1可删除
}
