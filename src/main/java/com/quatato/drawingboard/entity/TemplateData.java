/*
 * Describes a saved page: its width and height, the item list in views, a list of custom
 * backgrounds, a base background, a default font and addPageSize. Items and backgrounds are held
 * as SerializeData. It is the object handed to IBoardSaveDraft.saveTemp.
 */
package com.quatato.drawingboard.entity;

import java.util.ArrayList;
import java.util.List;

public class TemplateData {
    private float width;
    private float height;
    /**
     * Package-visible and created in the constructor, so a new TemplateData starts with an empty
     * views list.
     */
    List<SerializeData> views;

    /**
     * Starts empty. Both list setters store the list passed in by reference, including null,
     * without copying it.
     */
    List<SerializeData> customBackground = new ArrayList<>();

    private int addPageSize;
    /**
     * 模板默认字体
     */
    private String defFont;
    /**
     * 底图/背景
     */
    SerializeData baseBackground;

    public TemplateData() {
        views = new ArrayList<>();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public List<SerializeData> getViews() {
        return views;
    }

    public void setViews(List<SerializeData> views) {
        this.views = views;
    }

    public int getAddPageSize() {
        return addPageSize;
    }

    public void setAddPageSize(int addPageSize) {
        this.addPageSize = addPageSize;
    }

    public SerializeData getBaseBackground() {
        return baseBackground;
    }

    public void setBaseBackground(SerializeData baseBackground) {
        this.baseBackground = baseBackground;
    }

    public List<SerializeData> getCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(List<SerializeData> customBackground) {
        this.customBackground = customBackground;
    }

    public String getDefFont() {
        return defFont;
    }

    public void setDefFont(String defFont) {
        this.defFont = defFont;
    }
}
