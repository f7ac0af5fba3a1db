/*
 * Shape contract mirroring IBoardPen: paint configuration for an item, helper drawing and
 * self-copy.
 */
package com.quatato.drawingboard.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatato.drawingboard.BoardShape;

public interface IBoardShape {
    void drawHelpers(Canvas canvas, IBoard doodle);

    IBoardShape copy();

    BoardShape getDShape();

    void config(IBoardItem item, Paint toolPaint);
}
