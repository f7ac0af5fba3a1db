/*
 * Lombok data holder for one settings row; the explicit constructor stops Lombok adding a
 * no-argument one.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class SettingBean {
    private int id;
    private String name;
    private int icon;
    private boolean haveSwitch;
    /**
     * Lombok names this boolean's accessors isSwitch() and setSwitch(), without a doubled "is".
     */
    private boolean isSwitch;

    public SettingBean(int id, String name, int icon, boolean haveSwitch, boolean isSwitch) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.haveSwitch = haveSwitch;
        this.isSwitch = isSwitch;
    }
}
