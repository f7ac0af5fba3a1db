package com.quatato.drawingboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardShape;

/**
 * The shape a stroke is drawn as. HAND_WRITE follows the finger; the others are built from a start
 * and an end point. BITMAP_COLOR marks a sticker that is tinted with the colour of its attrs.
 * Constants are compared by identity and stored by name in the template JSON.
 */
public enum BoardShape implements IBoardShape {
    /**
     * Names are written to stored templates, so renaming a constant stops those templates from
     * loading.
     */
    HAND_WRITE,
    ARROW,
    LINE,
    FILL_CIRCLE,
    HOLLOW_CIRCLE,
    FILL_RECT,
    HOLLOW_RECT,
    BITMAP_COLOR;

    /**
     * Filled shapes and the arrow head are drawn with Paint.Style.FILL, everything else as a
     * stroke.
     */
    @Override
    public void config(IBoardItem item, Paint paint) {
        // Both branches set the style, so a style left on the paint by an earlier item never
        // carries over.
        if (this == ARROW || this == FILL_CIRCLE || this == FILL_RECT) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Shapes hold no state, so the constant itself is the copy.
     */
    @Override
    public IBoardShape copy() {
        return this;
    }

    @Override
    public BoardShape getDShape() {
        return this;
    }

    /**
     * No shape draws helpers on the board.
     */
    @Override
    public void drawHelpers(Canvas canvas, IBoard doodle) {
    }
}
