/*
 * Lombok data holder pairing a type and title with two int fields for background and icon, plus a
 * count and total.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class RelationBean {
    private int type;
    private String title;
    private int background;
    private int icon;
    private int count;
    private int total;

    public RelationBean() {
    }

    /**
     * The four-argument constructor does not set count and total, so they stay 0 until their
     * setters are called.
     */
    public RelationBean(int type, String title, int background, int icon) {
        this.type = type;
        this.title = title;
        this.background = background;
        this.icon = icon;
    }
}
