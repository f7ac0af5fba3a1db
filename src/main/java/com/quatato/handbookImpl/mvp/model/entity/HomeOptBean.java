/*
 * Data holder for a home option; each constructor sets a different subset of fields and leaves the
 * rest at 0 or null.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class HomeOptBean {

    private int id;
    private String title;
    private int iconRes;
    /**
     * The URL constructor leaves iconRes at 0, and the int-icon constructors leave iconUrl null.
     */
    private String iconUrl;
    /**
     * Only the four-argument constructor sets type.
     */
    private int type;

    public HomeOptBean() {
    }

    public HomeOptBean (String title, int icon) {
        this.title = title;
        this.iconRes = icon;
    }

    public HomeOptBean (int id, String title, String iUrl) {
        this.id = id;
        this.title = title;
        this.iconUrl = iUrl;
    }

    public HomeOptBean (int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.iconRes = icon;
    }

    public HomeOptBean (int id, String title, int icon, int type) {
        this.id = id;
        this.title = title;
        this.iconRes = icon;
        this.type = type;
    }
}
