/*
 * Flat form of an item's state. It mirrors ItemBaseData field for field, except that brush points
 * and end points are held as strings and there is no Path. SerializeData.create converts from
 * ItemBaseData and ItemBaseData.create converts back, so a field added to one of the three classes
 * must be handled in both methods. TemplateData groups these objects into a page.
 */
package com.quatato.drawingboard.entity;

import android.graphics.PointF;
import android.text.Layout;

import com.quatato.drawingboard.BoardPaintAttrs;

public class SerializeData {
    private int id;
    private int type;
    private String text;


    /**
     * Both point strings default to empty, which ItemBaseData.create treats as no points; create
     * leaves them empty when the item has none.
     */
    private String pathPoints = "";
    private String endPoints = "";

    /**
     * 图片本地路径
     */
    private String resLocalPath;

    /**
     * 图片网路路径
     */
    private String imageUrl;
    /**
     * 字体本地路径
     */
    private String fontUrl;
    private float x;
    private float y;

    private float width;
    private float height;
    private float rotate;
    private float scale;
    /**
     * 层级
     */
    private int level;
    /**
     * 间距
     */
    private float wordSpace;

    private float lineSpace;
    private boolean isBold;
    private boolean isSkew;
    private boolean isUnderline;
    private boolean isShadow;
    private boolean isFlip;
    /**
     * 九宫格
     */
    private int scaleType;

    private Layout.Alignment alignment;

    /**
     * Filled by BoardPaintAttrs.serializeCreate in create; null when the item has no attributes.
     */
    private BoardPaintAttrs attrs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(String pathPoint) {
        this.pathPoints = pathPoint;
    }

    public String getEndPoints() {
        return endPoints;
    }

    public void setEndPoints(String endPoints) {
        this.endPoints = endPoints;
    }


    public String getResLocalPath() {
        return resLocalPath;
    }

    public void setResLocalPath(String resLocalPath) {
        this.resLocalPath = resLocalPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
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

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public boolean isSkew() {
        return isSkew;
    }

    public void setSkew(boolean skew) {
        isSkew = skew;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    public boolean isFlip() {
        return isFlip;
    }

    public void setFlip(boolean flip) {
        isFlip = flip;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int type) {
        this.scaleType = type;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public BoardPaintAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(BoardPaintAttrs attrs) {
        this.attrs = attrs;
    }

    /**
     * Converts an item into serializable form. Each brush point is appended as x, a colon, y and a
     * semicolon, using Java's float-to-string form. For example, points (1.5, 2.0) and (3.0, 4.25)
     * give "1.5:2.0;3.0:4.25;", which ItemBaseData.create parses back into the same two points.
     */
    public static SerializeData create(ItemBaseData data) {
        SerializeData sData = new SerializeData();
        sData.id = data.getId();
        sData.type = data.getType();
        sData.text = data.getText();
        String middle = "";
        // The size check keeps pathPoints at its default empty string when there are no points.
        if(data.getBrushPoints().size() > 0){
            for(PointF point : data.getBrushPoints()){
                middle += point.x+":"+point.y+";";
            }
            sData.pathPoints = middle;
        }
        String middle1 = "";

        // Every end point is written, but ItemBaseData.create can read back at most two, so this
        // array must hold no more than two for the round trip to work.
        if(data.getBrushPoint().length > 0){
            for(int i =0; i <data.getBrushPoint().length; i++){
                PointF point = data.getBrushPoint()[i];
                middle1 += point.x+":"+point.y+";";
            }
            sData.endPoints = middle1;
        }

        sData.x = data.getX();
        sData.y = data.getY();
        sData.width = data.getWidth();
        sData.height = data.getHeight();
        sData.rotate = data.getRotate();
        sData.scale = data.getScale();
        sData.level = data.getLevel();
        sData.wordSpace = data.getWordSpace();
        sData.lineSpace = data.getLineSpace();
        sData.isBold = data.isBold();
        sData.isSkew = data.isSkew();
        sData.isUnderline = data.isUnderline();
        sData.isShadow = data.isShadow();
        sData.isFlip = data.isFlip();
        sData.scaleType = data.getScaleType();
        sData.alignment = data.getAlignment();
        if (data.getAttrs() != null) {
            // Uses serializeCreate here, where the reverse direction in ItemBaseData.create uses
            // BoardPaintAttrs.create.
            sData.attrs = BoardPaintAttrs.serializeCreate(data.getAttrs());
        }
        sData.resLocalPath = data.getResLocalPath();
        sData.imageUrl = data.getImageUrl();
        sData.fontUrl = data.getFontUrl();
        return sData;
    }

}
