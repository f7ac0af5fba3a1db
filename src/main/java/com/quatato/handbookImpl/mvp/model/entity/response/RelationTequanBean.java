/*
 * Holds a type, level and title, with the icon kept as an int value.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

@Data
public class RelationTequanBean {
    private int type;
    private int level;
    private String title;
    private int icon;
}
