/*
 * Holds the editable state of one board item: geometry, text styling, brush stroke points, image
 * and font sources, and paint attributes. It is filled in two ways. copy duplicates another
 * instance field by field, building new Path and PointF objects. create rebuilds an instance from
 * a SerializeData whose point lists are stored as strings. SerializeData.create is the reverse
 * conversion, so the two must stay in step field for field. The brushPoints list is created with
 * the object and is only filled or cleared afterwards, never replaced.
 */
package com.quatato.drawingboard.entity;

import android.graphics.Path;
import android.graphics.PointF;
import android.text.Layout;

import com.quatato.drawingboard.BoardPaintAttrs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemBaseData {

    private int id;
    private int type;

    private String text;

    /**
     * 自由画笔的线条
     */
    private Path brushPath;
    /**
     * Free-brush stroke as a list of points; SerializeData.create writes it to the pathPoints
     * string and create rebuilds it from there.
     */
    private List<PointF> brushPoints = new ArrayList<>();
    /**
     * End points, starting as an empty array; create fills at most two from the endPoints string,
     * and copy duplicates only the first two.
     */
    private PointF[] brushPoint = {};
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
     * Paint attributes; copy and create pass the source attributes through BoardPaintAttrs.create
     * instead of assigning them directly.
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

    public Path getBrushPath() {
        return brushPath;
    }

    public void setBrushPath(Path brushPath) {
        this.brushPath = brushPath;
    }

    /**
     * Returns the live list, so changes made by the caller alter this item's points.
     */
    public List<PointF> getBrushPoints() {
        return brushPoints;
    }

    /**
     * Replaces the contents, not the list. The caller's PointF objects themselves are added to the
     * owned list, so later edits to those points show up here too.
     */
    public void setBrushPoints(List<PointF> brushPoints) {
        this.brushPoints.clear();
        this.brushPoints.addAll(brushPoints);
    }

    public PointF[] getBrushPoint() {
        return brushPoint;
    }

    /**
     * Stores the array reference as given, without copying.
     */
    public void setBrushPoint(PointF[] brushPoint) {
        this.brushPoint = brushPoint;
    }

    /**
     * Appends to the existing path, so brushPath must be set first; it starts null.
     */
    public void addPath(Path path){
        brushPath.addPath(path);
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

    /**
     * Overwrites this object's fields from data and returns this for chaining. brushPath and attrs
     * are replaced only when the source has them; otherwise this object keeps its own. Points are
     * appended, so on a fresh instance the list ends up equal to the source's, while a reused
     * instance keeps its old points ahead of the new ones.
     */
    public ItemBaseData copy(ItemBaseData data) {
        this.id = data.id;
        this.type = data.type;
        this.text = data.text;
        if (data.brushPath != null) {
            // A new Path receives the source's contours, so later edits to either path stay
            // separate.
            this.brushPath = new Path();
            this.brushPath.reset();
            this.brushPath.addPath(data.brushPath);
        }
        if (data.brushPoints.size() > 0) {
            // Each point is duplicated as a new PointF, so moving a point in the copy leaves the
            // source untouched.
            for(PointF point : data.brushPoints){
                this.brushPoints.add(new PointF(point.x, point.y));
            }
        }
        if (data.brushPoint.length > 0) {
            // Only indices 0 and 1 are read, so a non-empty source array must hold at least two
            // points; any beyond the second are dropped.
            this.brushPoint = new PointF[]{
                    new PointF(data.brushPoint[0].x, data.brushPoint[0].y),
                    new PointF(data.brushPoint[1].x, data.brushPoint[1].y)
            };

        }
        this.x = data.x;
        this.y = data.y;
        this.width = data.width;
        this.height = data.height;
        this.rotate = data.rotate;
        this.scale = data.scale;
        this.level = data.level;
        this.wordSpace = data.wordSpace;
        this.lineSpace = data.lineSpace;
        this.isBold = data.isBold;
        this.isSkew = data.isSkew;
        this.isUnderline = data.isUnderline;
        this.isShadow = data.isShadow;
        this.isFlip = data.isFlip;
        this.scaleType = data.scaleType;
        this.alignment = data.alignment;
        if (data.attrs != null) {
            this.attrs = BoardPaintAttrs.create(data.attrs);
        }
        this.resLocalPath = data.resLocalPath;
        this.imageUrl = data.imageUrl;
        this.fontUrl = data.fontUrl;
        return this;

    }

    /**
     * Builds a new item from its serialized form. Point strings use the format written by
     * SerializeData.create: each point is x:y followed by a semicolon. For example,
     * "1.0:2.5;3.0:4.0;" splits on ';' into two entries, because split drops the trailing empty
     * one. Each entry splits on ':' into x and y, giving (1.0, 2.5) and (3.0, 4.0). A null or
     * empty string leaves the default empty list or array.
     */
    public static ItemBaseData create(SerializeData data) {
        ItemBaseData dBase = new ItemBaseData();
        dBase.id = data.getId();
        dBase.type = data.getType();
        dBase.text = data.getText();
        if(data.getPathPoints() !=null && !"".equals(data.getPathPoints())){
            String[] poitnArry = data.getPathPoints().split(";");
            for(String pArry : poitnArry){
                String[] pointMiddle = pArry.split(":");
                if (pointMiddle.length > 0) {
                    dBase.brushPoints.add(new PointF(Float.parseFloat(pointMiddle[0]),Float.parseFloat(pointMiddle[1])));
                }
            }
        }

        if(data.getEndPoints() !=null && !"".equals(data.getEndPoints())){
            String[] poitnArry = data.getEndPoints().split(";");
            // Sized for two end points: the string must hold at most two entries, and with a
            // single entry the second slot stays null.
            PointF[] pf = new PointF[2];
            for(int i =0; i < poitnArry.length; i++){
                String pArry = poitnArry[i];
                String[] pointMiddle = pArry.split(":");
                if (pointMiddle.length > 0) {
                    pf[i] = (new PointF(Float.parseFloat(pointMiddle[0]),Float.parseFloat(pointMiddle[1])));
                }
            }
            dBase.brushPoint = pf;

        }
        dBase.x = data.getX();
        dBase.y = data.getY();
        dBase.width = data.getWidth();
        dBase.height = data.getHeight();
        dBase.rotate = data.getRotate();
        dBase.scale = data.getScale();
        dBase.level = data.getLevel();
        dBase.wordSpace = data.getWordSpace();
        dBase.lineSpace = data.getLineSpace();
        dBase.isBold = data.isBold();
        dBase.isSkew = data.isSkew();
        dBase.isUnderline = data.isUnderline();
        dBase.isShadow = data.isShadow();
        dBase.isFlip = data.isFlip();
        dBase.scaleType = data.getScaleType();
        dBase.alignment = data.getAlignment();
        // attrs stays null when the serialized form has none.
        if (data.getAttrs() != null) {
            dBase.attrs = BoardPaintAttrs.create(data.getAttrs());
        }
        dBase.resLocalPath = data.getResLocalPath();
        dBase.imageUrl = data.getImageUrl();
        dBase.fontUrl = data.getFontUrl();
        return dBase;
    }

    /**
     * Lists every field for debugging; scaleType appears under the label isDot9.
     */
    @Override
    public String toString() {
        super.toString();
        return "ItemBaseData{" +
                "id=" + id +
                ", type=" + type +
                ", text='" + text + '\'' +
                ", brushPath=" + brushPath +
                ", brushPoints=" + brushPoints +
                ", brushPoint=" + Arrays.toString(brushPoint) +
                ", resLocalPath='" + resLocalPath + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", rotate=" + rotate +
                ", scale=" + scale +
                ", level=" + level +
                ", wordSpace=" + wordSpace +
                ", lineSpace=" + lineSpace +
                ", isBold=" + isBold +
                ", isSkew=" + isSkew +
                ", isUnderline=" + isUnderline +
                ", isShadow=" + isShadow +
                ", isFlip=" + isFlip +
                ", isDot9=" + scaleType +
                ", alignment=" + alignment +
                ", attrs=" + attrs +
                '}';
    }
}
