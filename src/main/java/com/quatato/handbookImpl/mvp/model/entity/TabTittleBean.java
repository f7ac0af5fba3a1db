/*
 * Lombok data holder for a tab's id, title and icon resource; the two-argument constructor leaves
 * id at 0.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class TabTittleBean {
    private int id;
    private String title;
    private int iconRes;

    public TabTittleBean() {
    }

    public TabTittleBean(String title, int icon) {
        this.title = title;
        this.iconRes = icon;
    }

    public TabTittleBean(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.iconRes = icon;
    }
}
