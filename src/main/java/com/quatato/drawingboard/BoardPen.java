package com.quatato.drawingboard;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;

/**
 * The drawing tools. Constants are compared by identity (the board keys its touch detectors by
 * pen) and stored by name in the template JSON.
 */
public enum BoardPen implements IBoardPen {
    /**
     * Names are written to stored templates, so renaming or removing a constant stops those
     * templates from loading.
     */
    BRUSH,
    /**
     * 仿制（复制）画笔
     */
    COPY,
    /**
     * 橡皮擦：笔迹画出画板底图，盖住下面的条目
     */
    ERASER,
    TEXT,
    BITMAP;

    /**
     * Source position of the copy pen, made on first use. Only COPY has one.
     */
    private CopyLocation mCopyLocation;

    /**
     * Returns the copy pen's location, never null for COPY; the other pens return null.
     */
    public CopyLocation getCopyLocation() {
        if (this != COPY) {
            return null;
        }
        // Made once and kept on the constant; an enum has a single COPY, so every caller gets this
        // same location.
        if (mCopyLocation == null) {
            mCopyLocation = new CopyLocation();
        }
        return mCopyLocation;
    }

    /**
     * The eraser paints the board's base page bitmap (IBoard.getBitmap()) through a shader, mapped
     * back from the item's translate, rotate and scale so the page lines up under the stroke. The
     * colour config that follows only sets the colour, so the shader stays. Other pens leave the
     * paint alone.
     */
    @Override
    public void config(IBoardItem item, Paint paint) {
        if (this != ERASER) {
            return;
        }
        Bitmap page = item.getDoodle().getBitmap();
        // Without a page bitmap no shader is set and the stroke draws with the paint as it stands.
        if (page == null) {
            return;
        }
        PointF location = item.getLocation();
        // Pivot relative to the location, because the item canvas is already translated to it.
        float px = item.getPivotX() - location.x;
        float py = item.getPivotY() - location.y;
        // The same transform BoardItemBase.draw applies, from item space to board space.
        Matrix itemToBoard = new Matrix();
        itemToBoard.setTranslate(location.x, location.y);
        itemToBoard.preRotate(item.getItemRotate(), px, py);
        itemToBoard.preScale(item.getScale(), item.getScale(), px, py);
        Matrix boardToItem = new Matrix();
        // A shader's local matrix maps bitmap space into drawing space. The page is in board space
        // while doDraw draws in item space, so board-to-item puts each page pixel under the same
        // board point.
        itemToBoard.invert(boardToItem);
        // CLAMP repeats the page's edge pixels where the stroke leaves the page.
        BitmapShader shader = new BitmapShader(page, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(boardToItem);
        paint.setShader(shader);
    }

    /**
     * Pens hold no per-item state, so the constant itself is the copy.
     */
    @Override
    public IBoardPen copy() {
        return this;
    }

    @Override
    public BoardPen getDPen() {
        return this;
    }

    /**
     * No pen draws helpers on the board.
     */
    @Override
    public void drawHelpers(Canvas canvas, IBoard doodle) {
    }
}
