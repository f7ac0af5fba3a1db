/*
 * Holds one item's data as a Lombok @Data bean with two constructors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class ItemInfoDo {
    private int canChangeColor;
    private int canScale;
    private String createTime;
    private String extraInfo;
    private int id;
    private String itemName;
    private String itemPreview;
    private int itemStatus;
    private int itemType;
    private String itemUrl;
    private int saleType;
    private int saleGold;
    private int authType;
    private String author;
    private String label;
    /**
     * Sets only id, leaving every other int at 0 and every String at null.
     */
    public ItemInfoDo(int id) {
        this.id = id;
    }
    /**
     * Declared explicitly because the int constructor above removes Java's implicit no-argument
     * one.
     */
    public ItemInfoDo() {
    }
}
