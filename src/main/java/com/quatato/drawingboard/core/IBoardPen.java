/*
 * Pen contract: configures a Paint for an item, draws helper marks on a board, and copies itself.
 */
package com.quatato.drawingboard.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatato.drawingboard.BoardPen;

public interface IBoardPen {
    void drawHelpers(Canvas canvas, IBoard doodle);

    IBoardPen copy();

    BoardPen getDPen();

    void config(IBoardItem item, Paint toolPaint);
}
