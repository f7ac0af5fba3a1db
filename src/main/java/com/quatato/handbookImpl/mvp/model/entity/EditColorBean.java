/*
 * A color entry with a selection flag and an id; the constructor sets only the color.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class EditColorBean {
    boolean isSelect;
    int cid;
    String color;

    public EditColorBean(String color) {
        this.color = color;
    }
}
