/*
 * Draws a bitmap as a selectable board item whose unscaled bounds are the bitmap's size and whose
 * pivot is its centre. The constructor with a bitmap, or builder, fills an ItemDrawingData record
 * and then calls initBounds. The bitmap must be set before initBounds runs, because resetBounds
 * leaves the rect unchanged when the bitmap is null. doDraw paints the bitmap in item-local space,
 * and drawAfter adds a translucent frame when the item is selected. Both passes share one Paint,
 * which each resets before use.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

public class BoardBackground extends BoardSelectableItemBase {
    private Bitmap mBitmap;
    /**
     * Holds the bitmap's full extent from the origin. doDraw uses it as both source and
     * destination, so the bitmap is drawn at its own pixel size.
     */
    private Rect mRect = new Rect();
    private static final int DEFAULT_BITMAP_ALPHA = 255;
    private Paint mPaint;
    /**
     * Scratch rect for the selection frame, reused on every drawAfter call instead of allocating a
     * new one.
     */
    private Rect mRectTemp = new Rect();

    public BoardBackground(IBoard doodle) {
        super(doodle);
        mPaint = new Paint();
    }

    public BoardBackground(IBoard doodle, Bitmap bitmap, String localUrl, String remoteUrl, float x, float y) {
        super(doodle);
        mPaint = new Paint();
        init(doodle, bitmap, localUrl, remoteUrl, x, y);
    }

    @Override
    public BoardItemBase builder(ItemDrawingData data) {
        // The data record is applied first. mBitmap is then taken from it so that initBounds
        // measures the new bitmap.
        init(data);
        mBitmap = data.getBitmap();
        initBounds();
        return this;
    }

    @Override
    public BoardItemBase tempBuilder(ItemDrawingData data) {
        return null;
    }

    @Override
    public BoardItemBase start() {
        return null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        // The bitmap is also stored in the item data, so the saved record matches what is drawn.
        getItemData().setBitmap(bitmap);
        refresh();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void init(IBoard doodle, Bitmap bitmap, String localUrl, String remoteUrl, float x, float y) {
        mBitmap = bitmap;
        ItemDrawingData data = new ItemDrawingData();
        data.setType(5);
        data.setBitmap(bitmap);
        data.setResLocalPath(localUrl);
        data.setImageUrl(remoteUrl);
        data.setX(x);
        data.setY(y);
        data.setAttrs(new BoardPaintAttrs());
        data.getAttrs().pen(BoardPen.BITMAP);
        data.getAttrs().shape(BoardShape.HAND_WRITE);
        data.getAttrs().alpha(DEFAULT_BITMAP_ALPHA);
        data.getAttrs().color(new BoardColor(Color.BLACK));
        data.getAttrs().color(new BoardColor("#000000"));
        data.setRotate(0);
        data.setScale(1);
        init(data);
        initBounds();
    }

    public void initBounds() {
        resetBounds(mRect);
        // The pivot is the bitmap centre in board coordinates. For example, location (100, 50)
        // with a 200x80 bitmap gives a pivot of (200, 90).
        setPivotX(getLocation().x + (mRect.width()) / 2f);
        setPivotY(getLocation().y + (mRect.height()) / 2f);
        resetBoundsScaled(getBounds());
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        // Scaled bounds are recomputed after the base class stores the new scale, so they follow
        // it.
        resetBoundsScaled(getBounds());
        refresh();
    }

    @Override
    protected void resetBounds(Rect bounds) {
        if (mBitmap == null)
            return;
        bounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // Reads back getAlpha() rather than the argument, so the paint matches the value the base
        // class actually kept.
        mPaint.setAlpha(getAlpha());
    }

    @Override
    protected void doDraw(Canvas canvas) {
        Log.e("xxx", "board background y == " + getItemData().getY());
        // The reset is needed because drawAfter leaves a red colour and stroke width on the shared
        // paint.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setAlpha(getAlpha());
        canvas.drawBitmap(mBitmap, mRect, mRect, mPaint);
    }

    @Override
    public void drawAfter(Canvas canvas) {
        if (isSelected()) {
            int layer = canvas.save();
            PointF p = getLocation();
            canvas.translate(p.x, p.y);
            canvas.rotate(getItemRotate(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
            // The canvas shrinks by the board scale about the pivot while the rect below grows by
            // the same factor. For example, at board scale 2 the canvas halves and the rect
            // doubles, so the frame stays in place and its 4-pixel stroke keeps a constant
            // on-screen width.
            canvas.scale(1 / getDoodle().getDoodleScale(), 1 / getDoodle().getDoodleScale(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
            mRectTemp.set(getBounds());
            BoardUtil.scaleRect(mRectTemp, getDoodle().getDoodleScale(), getPivotX() - getLocation().x,
                    getPivotY() - getLocation().y);
            float unit = getDoodle().getUnitSize();
            // inset the selection frame by ten units on each side
            mRectTemp.left += 10 * unit;
            mRectTemp.top += 10 * unit;
            mRectTemp.right -= 10 * unit;
            mRectTemp.bottom -= 10 * unit;
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setColor(0x88EC8787);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(4);
            canvas.drawRect(mRectTemp, mPaint);

            // Restoring to the saved count undoes the translate, rotate and scale, so items drawn
            // later are not affected.
            canvas.restoreToCount(layer);
        }
    }

}
