package com.quatato.drawingboard;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;

import com.quatato.drawingboard.core.IBoardColor;
import com.quatato.drawingboard.core.IBoardItem;

/**
 * A paint colour: an int colour, a hex colour string ("#RRGGBB") or a bitmap texture. It sits in
 * the attrs that are stored as JSON with Gson, so the bitmap is transient; the type, the int, the
 * hex string and the level are kept, and a texture is fetched again from the attrs' path url when a
 * template is loaded.
 */
public class BoardColor implements IBoardColor {

    public enum Type {
        COLOR, BITMAP
    }

    private Type type;
    private int color;
    /**
     * Empty for a colour given as an int; callers then fall back to getDColor().getColor().
     */
    private String hexColor = "";
    /**
     * Scale of a bitmap texture's pattern.
     */
    private int level = 1;
    /**
     * The texture. Left out of the JSON, and dropped by BoardPaintAttrs.serializeCreate.
     */
    transient Bitmap bitmap;

    /**
     * Used by Gson, so fields missing from the JSON keep these defaults.
     */
    private BoardColor() {
        // type is set here so JSON without a type reads as a plain colour; hexColor "" and level 1
        // come from the field initialisers.
        type = Type.COLOR;
    }

    public BoardColor(int color) {
        this.type = Type.COLOR;
        this.color = color;
    }

    /**
     * @param hexColor a colour Color.parseColor accepts, usually "#RRGGBB"
     */
    public BoardColor(String hexColor) {
        this.type = Type.COLOR;
        this.hexColor = hexColor;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. The hex
        // string is kept as given, and config prefers it to the int.
        this.color = Color.parseColor(hexColor);
    }

    public BoardColor(Bitmap bitmap) {
        this.type = Type.BITMAP;
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    /**
     * Sets an int colour. The hex string is cleared, so it no longer overrides the int.
     */
    public void setColor(int color) {
        this.color = color;
        this.hexColor = "";
    }

    public String getHEXColor() {
        return hexColor;
    }

    public Type getType() {
        return type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public BoardColor getDColor() {
        return this;
    }

    /**
     * A COLOR sets the paint colour (the hex string wins when present) and leaves any shader a pen
     * set. A BITMAP sets a repeating shader placed by itemMatrix; without a bitmap it does nothing.
     */
    @Override
    public void config(IBoardItem item, Matrix itemMatrix, Paint paint) {
        if (type == Type.BITMAP) {
            if (bitmap == null) {
                return;
            }
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The local matrix makes the pattern follow the item's move, rotation and scale
            // instead of staying fixed to the canvas.
            shader.setLocalMatrix(itemMatrix);
            paint.setShader(shader);
        } else {
            // The hex string is parsed on every call. A string read from JSON is checked only
            // here, where parseColor throws if it cannot read it.
            paint.setColor(TextUtils.isEmpty(hexColor) ? color : Color.parseColor(hexColor));
        }
    }

    /**
     * A separate colour with the same values; the bitmap itself is shared, not duplicated.
     */
    @Override
    public BoardColor copy() {
        // The private constructor is used only to get an instance; every field is then
        // overwritten.
        BoardColor copy = new BoardColor();
        copy.type = type;
        copy.color = color;
        copy.hexColor = hexColor;
        copy.level = level;
        // Recycling the bitmap therefore affects the original colour as well.
        copy.bitmap = bitmap;
        return copy;
    }
}
