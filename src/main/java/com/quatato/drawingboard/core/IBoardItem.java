/*
 * Declares one drawable element of the board. It holds a pen, colour, shape, size, alpha, scale,
 * rotation, location and pivot, and a link back to its IBoard, and it receives callbacks when
 * added or removed. Drawing is split into drawBefore, draw and drawAtTheTop passes. Item state can
 * be exported and restored as ItemDrawingData, and property listeners are registered through
 * IBoardItemListener.
 */
package com.quatato.drawingboard.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.entity.ItemDrawingData;

public interface IBoardItem {
    /**
     * The pen is set as a concrete BoardPen but read back as the IBoardPen interface.
     */
    void setPen(BoardPen dPen);
    IBoardPen getPen();
    void setPenSize(float penSize);
    float getPenSize();
    void setColor(BoardColor color);
    BoardColor getColor();
    void setSize(float size);
    float getSize();
    void setShape(BoardShape shape);
    BoardShape getShape();
    void setAlpha(int alpha);
    int getAlpha();
    void setScale(float scale);
    float getScale();
    void setItemRotate(float rotate);
    float getItemRotate();
    void setLocation(float x, float y);
    PointF getLocation();
    void setDoodle(IBoard doodle);

    void onAdd();
    void onRemove();
    void draw(Canvas canvas);
    boolean isDoodleEditable();
    void drawBefore(Canvas canvas);
    void drawAtTheTop(Canvas canvas);
    void addItemListener(IBoardItemListener itemListener);
    void removeItemListener(IBoardItemListener itemListener);
    ItemDrawingData getItemData();
    void refresh();
    void setItemData(ItemDrawingData itemDrawingData);
    boolean isNeedClipOutside();
    void setNeedClipOutside(boolean can);
    void setTemplateLocation(float centerX, float centerY);

    void setBitmap(Bitmap bitmap);

    void setPivotX(float mPivotX);
    void setPivotY(float mPivotY);
    float getPivotX();
    float getPivotY();

    void setPaintAttrs(BoardPaintAttrs paintAttrs);
    BoardPaintAttrs getPaintAttrs();
    IBoard getDoodle();

}
