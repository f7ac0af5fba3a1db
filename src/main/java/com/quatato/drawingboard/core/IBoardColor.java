/*
 * Colour contract for items: it exposes its BoardColor, copies itself, and configures a Paint for
 * an item under a matrix.
 */
package com.quatato.drawingboard.core;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.quatato.drawingboard.BoardColor;

public interface IBoardColor {
    BoardColor getDColor();
    void config(IBoardItem item, Matrix itemMatrix, Paint toolPaint);
    BoardColor copy();
}
