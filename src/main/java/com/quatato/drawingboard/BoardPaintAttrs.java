package com.quatato.drawingboard;

import android.graphics.PathDashPathEffect;

/**
 * The paint settings of the board and of each item: pen, shape, size, colour, alpha and the brush
 * line style. It is stored inside the template JSON with Gson, so every field has a concrete type.
 * Setters return this, so calls can be chained.
 */
public class BoardPaintAttrs {

    /**
     * Null until set; create copies it as it is.
     */
    private BoardPen pen;
    private BoardShape shape;
    private float size;
    private BoardColor color;
    private int alpha = 255;
    /**
     * 笔刷线条样式
     */
    private BoardColorShape colorShape = BoardColorShape.SOLID;
    /**
     * Url of the brush texture, used to fetch it again when a template is loaded.
     */
    private String pathUrl;
    /**
     * How stamped line styles follow the path.
     */
    private PathDashPathEffect.Style pathStyle = PathDashPathEffect.Style.ROTATE;

    /**
     * Gson builds instances through this constructor, so a stored page without alpha, colorShape
     * or pathStyle keeps the defaults (255, SOLID, ROTATE).
     */
    public BoardPaintAttrs() {
    }

    public BoardPen pen() {
        return pen;
    }

    public BoardPaintAttrs pen(BoardPen pen) {
        this.pen = pen;
        return this;
    }

    public BoardShape shape() {
        return shape;
    }

    public BoardPaintAttrs shape(BoardShape shape) {
        this.shape = shape;
        return this;
    }

    public float size() {
        return size;
    }

    public BoardPaintAttrs size(float size) {
        this.size = size;
        return this;
    }

    public BoardColor color() {
        return color;
    }

    public BoardPaintAttrs color(BoardColor color) {
        this.color = color;
        return this;
    }

    public int alpha() {
        return alpha;
    }

    public BoardPaintAttrs alpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BoardColorShape colorShape() {
        return colorShape;
    }

    /**
     * The line style of a colour brush (the brush's extraInfo).
     */
    public BoardPaintAttrs colorShape(BoardColorShape colorShape) {
        this.colorShape = colorShape;
        return this;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    /**
     * The texture brush's image url (its itemUrl), kept so a loaded page can fetch the texture again.
     */
    public BoardPaintAttrs setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
        return this;
    }

    /**
     * There is no setter, so the style stays ROTATE unless a stored page or create carries
     * another.
     */
    public PathDashPathEffect.Style getPathStyle() {
        return pathStyle;
    }

    /**
     * A copy that can be changed without touching the source. The colour is copied too, but a
     * texture bitmap inside it is shared.
     */
    public static BoardPaintAttrs create(BoardPaintAttrs attrs) {
        BoardPaintAttrs copy = new BoardPaintAttrs();
        copy.pen = attrs.pen;
        copy.shape = attrs.shape;
        copy.size = attrs.size;
        // A null colour stays null; otherwise the copy gets the object color.copy() returns, so
        // recolouring it goes through that object.
        copy.color = attrs.color == null ? null : attrs.color.copy();
        copy.alpha = attrs.alpha;
        copy.colorShape = attrs.colorShape;
        copy.pathUrl = attrs.pathUrl;
        copy.pathStyle = attrs.pathStyle;
        return copy;
    }

    /**
     * A copy for the stored form: like create, but a texture colour keeps only its type and
     * values, not the bitmap. The loader fetches the texture again from pathUrl.
     */
    public static BoardPaintAttrs serializeCreate(BoardPaintAttrs attrs) {
        // The bitmap is cleared on the colour create took from color.copy(), so that it is left
        // out of the stored form.
        BoardPaintAttrs copy = create(attrs);
        if (copy.color != null) {
            copy.color.bitmap = null;
        }
        return copy;
    }
}
