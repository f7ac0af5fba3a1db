/*
 * Keeps a picture item on the drawing board that can be placed, resized edge by edge, mirrored and
 * tinted, and paints it. Construction (init, builder or tempBuilder) fills an ItemDrawingData with
 * position, size and paint attributes, and resetBounds then derives the base rect, the
 * whole-bitmap source rect and the destination rect. The stretch methods rewrite the bounds,
 * mDstRect, the pivot and the stored width and height, then hand the bounds, scale and pivot
 * offset to BoardUtil.scaleRect. doDraw copies mSrcRect of the bitmap into mDstRect. The matrix
 * field is shared by mirroring and the rotation built after a stretch, so each user resets it
 * first.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * A rotatable board item whose content is a bitmap, with extra state for edge stretching and
 * horizontal mirroring.
 */
public class BoardBitmap extends BoardRotatableItemBase
{
    /**
     * Fallback side length, multiplied by the board's unit size, used when init receives no
     * bitmap.
     */
    public static final int DEFAULT_BITMAP_SIZE = 80;
    private static final int DEFAULT_BITMAP_ALPHA = 255;
    /**
     * Scratch matrix: holds the mirror transform while flipping and the rotation about the new
     * centre after invalidateAfterStretch. Every user calls reset before building on it.
     */
    public Matrix matrix = new Matrix();
    /**
     * Pixel rect of the current bitmap, from (0,0) to its width and height; setFlipBitmap mirrors
     * about its centre.
     */
    public RectF photoRectSrc = new RectF();
    private Bitmap mBitmap;
    /**
     * Unscaled base rect from resetBounds; the pivot is placed at its centre relative to the
     * location.
     */
    private Rect mRect = new Rect();
    /**
     * Source rect for drawing; each sizing path resets it to the whole bitmap, so the full picture
     * is always stretched into mDstRect.
     */
    private Rect mSrcRect = new Rect();
    /**
     * Destination rect in item coordinates; stretch paths move its edges so later stretches build
     * on the previous result.
     */
    private Rect mDstRect = new Rect();
    private Paint mPaint = new Paint();
    private String bitmapPath;
    /**
     * Scratch values for the stretch methods: fixed* hold the size before the change and change*
     * the size after it.
     */
    private int fixedWidth = 0;
    private int fixedHeight = 0;
    private int changeWidth = 0;
    private int changeHeight = 0;

    /**
     * Leaves the bitmap and item data unset; builder or tempBuilder supply them afterwards.
     */
    public BoardBitmap(IBoard doodle)
    {
        super(doodle);
    }

    /**
     * Plain bitmap with empty path and URL, scale type 0 and hand-write shape at the given point.
     */
    public BoardBitmap(IBoard doodle, Bitmap bitmap, float x, float y)
    {
        super(doodle);
        init(doodle, bitmap, "", "", 0, BoardShape.HAND_WRITE, x, y);
    }

    public BoardBitmap(IBoard doodle, Bitmap bitmap, String  resLocalPath, String imageUrl, int ScaleType, BoardShape shape, float x, float y)
    {
        super(doodle);
        init(doodle, bitmap, resLocalPath, imageUrl, ScaleType, shape, x, y);
    }

    /**
     * Builds fresh drawing data for this bitmap and passes it to the base init. Paint attributes
     * are fixed: bitmap pen, full alpha, black colour, no rotation, scale 1.
     */
    public void init(IBoard doodle, Bitmap bitmap, String resLocalPath, String imageUrl, int ScaleType, BoardShape shapeBitmap, float x, float y)
    {
        // mBitmap is set before the data is built because photoRectSrc below is taken from it.
        mBitmap = bitmap;
        ItemDrawingData itemDrawingData = new ItemDrawingData();
        itemDrawingData.setType(2);
        itemDrawingData.setBitmap(bitmap);
        itemDrawingData.setResLocalPath(resLocalPath);
        itemDrawingData.setImageUrl(imageUrl);
        itemDrawingData.setX(x);
        itemDrawingData.setY(y);
        itemDrawingData.setAttrs(new BoardPaintAttrs());
        itemDrawingData.getAttrs().pen(BoardPen.BITMAP);
        itemDrawingData.getAttrs().shape(shapeBitmap);
        itemDrawingData.getAttrs().alpha(DEFAULT_BITMAP_ALPHA);
        itemDrawingData.getAttrs().color(new BoardColor(Color.BLACK));
        // Size is the bitmap's pixel size times the board's current scale, e.g. 400 px wide at
        // scale 0.5 gives 200; without a bitmap it is DEFAULT_BITMAP_SIZE units.
        itemDrawingData.setWidth(bitmap == null ? (DEFAULT_BITMAP_SIZE * doodle.getUnitSize()) : (bitmap.getWidth() * doodle.getMatrixValues()[Matrix.MSCALE_X]));
        itemDrawingData.setHeight(bitmap == null ? (DEFAULT_BITMAP_SIZE * doodle.getUnitSize()) : (bitmap.getHeight() * doodle.getMatrixValues()[Matrix.MSCALE_Y]));
        itemDrawingData.setRotate(0);
        itemDrawingData.setScale(1);
        itemDrawingData.setScaleType(ScaleType);
        photoRectSrc = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        init(itemDrawingData);
    }

    /**
     * Initializes this item from the given drawing data.
     *
     * @param itemDrawingData
     * @return this item
     */
    @Override
    public BoardBitmap builder(ItemDrawingData itemDrawingData)
    {
        // Base init runs first, then the bitmap and its path are read from the same data so
        // resetBounds and doDraw see them; photoRectSrc follows the bitmap's pixel size.
        init(itemDrawingData);
        mBitmap = itemDrawingData.getBitmap();
        bitmapPath = itemDrawingData.getResLocalPath();
        photoRectSrc = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return this;
    }

    /**
     * Maps the data's position and size through the board matrix, then initializes this item;
     * the bitmap is mirrored when the data is flagged as flipped.
     *
     * @param itemDrawingData
     * @return this item
     */
    @Override
    public BoardBitmap tempBuilder(ItemDrawingData itemDrawingData)
    {
        // Maps the stored position into view space as value * scale + translation, e.g. x 5 with
        // scale 2 and translation 10 becomes 20. The passed data object is changed in place.
        float x = itemDrawingData.getX() * (getDoodle().getMatrixValues()[Matrix.MSCALE_X]) + getDoodle().getMatrixValues()[Matrix.MTRANS_X];
        float y = itemDrawingData.getY() * (getDoodle().getMatrixValues()[Matrix.MSCALE_Y]) + getDoodle().getMatrixValues()[Matrix.MTRANS_Y];
        itemDrawingData.setX(x);
        itemDrawingData.setY(y);
        // Width and height only take the scale, not the translation, since they are lengths rather
        // than positions.
        float width = itemDrawingData.getWidth() * (getDoodle().getMatrixValues()[Matrix.MSCALE_X]);
        float height = itemDrawingData.getHeight() * (getDoodle().getMatrixValues()[Matrix.MSCALE_Y]);
        itemDrawingData.setWidth(width);
        itemDrawingData.setHeight(height);
        itemDrawingData.setScaleType(itemDrawingData.getScaleType());
        this.init(itemDrawingData);

        // When the data is marked flipped, a mirrored copy of its bitmap replaces the one in the
        // item data. If the copy cannot be made, the matrix is cleared and the unmirrored bitmap
        // stays.
        if (itemDrawingData.isFlip())
        {
            matrix.reset();
            Bitmap bitmapOrg = getItemData().getBitmap();
            RectF bitmapRect = new RectF(0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight());
            // Mirror horizontally
            matrix.preScale(-1, 1, bitmapRect.centerX(), bitmapRect.centerY());
            Bitmap dstbmp = null;
            try
            {
                dstbmp = Bitmap.createBitmap(bitmapOrg, 0, 0,
                        bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
                getItemData().setBitmap(dstbmp);
            }
            catch (OutOfMemoryError e)
            {
                e.printStackTrace();
                matrix.reset();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
                matrix.reset();
            }
        }

        // The bitmap is read back from the passed data after the optional mirror step, then bounds
        // and pivot are recomputed from it.
        mBitmap = itemDrawingData.getBitmap();
        bitmapPath = itemDrawingData.getResLocalPath();
        photoRectSrc = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        initBounds();
        return this;
    }

    @Override
    public BoardBitmap start()
    {
        // Bounds must be ready before refresh so the first draw uses the right rects.
        initBounds();
        refresh();
        return this;
    }

    /**
     * Rebuilds the base rect and puts the pivot at its centre. For example, a 200x100 rect at
     * location (50, 30) gives pivot (150, 80). The scaled bounds are then rebuilt from that pivot.
     */
    public void initBounds()
    {
        resetBounds(mRect);
        setPivotX(getLocation().x + (mRect.width() / 2.0F));
        setPivotY(getLocation().y + (mRect.height() / 2.0F));
        resetBoundsScaled(getBounds());
    }

    /**
     * A negative alpha in the attributes falls back to full opacity (255).
     */
    private void initPaint(BoardPaintAttrs paintAttrs)
    {
        if (paintAttrs.alpha() < 0)
        {
            setAlpha(DEFAULT_BITMAP_ALPHA);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(getAlpha());
    }

    @Override
    public void setAlpha(int alpha)
    {
        // Keeps the paint's alpha in step with the item alpha; doDraw also sets it again on every
        // draw.
        super.setAlpha(alpha);
        mPaint.setAlpha(getAlpha());
    }

    /**
     * Resizes the width around the stored height. With b true the width shrinks by newLength and
     * the location shifts left by half of it. For example, stored width 200 and newLength 30 give
     * 170 and a shift of 15. With b false the width grows to 230. A stored size of 0 falls back to
     * the current bounds. Without a bitmap nothing changes.
     */
    public void setBitmapWidthLR(float newLength, boolean b)
    {
        if (mBitmap == null)
        {
            return;
        }

        fixedHeight = (int) getItemData().getHeight();
        fixedHeight = fixedHeight == 0 ? getBounds().height() : fixedHeight;
        changeHeight = fixedHeight;

        fixedWidth = (int) getItemData().getWidth();
        fixedWidth = fixedWidth == 0 ? getBounds().width() : fixedWidth;

        if (b)
        {
            changeWidth = (int) (fixedWidth - newLength);
            // Left-side stretch: the rect spans 0 to width - newLength,
            // and the location moves by half the change to keep the box centred.
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            getLocation().set(getLocation().x - newLength / 2, getLocation().y);
        }
        else
        {
            changeWidth = (int) (fixedWidth + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

        // The stored width and height are updated so the next call starts from this result.
        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);

        // Only the pivot's x is recomputed here; its y stays as it was.
        setPivotX(getLocation().x + (getBounds().width() / 2.0F));
        float dx = getPivotX() - getLocation().x;
        float dy = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), dx, dy);
    }

    /**
     * Height counterpart of setBitmapWidthLR. The location is moved so the vertical centre stays
     * at the current pivot y, and neither method calls refresh.
     */
    public void setBitmapHeightTB(float newLength, boolean b)
    {
        fixedWidth = (int) getItemData().getWidth();
        fixedWidth = fixedWidth == 0 ? getBounds().width() : fixedWidth;
        changeWidth = fixedWidth;
        getItemData().setWidth(changeWidth);

        fixedHeight = (int) getItemData().getHeight();
        fixedHeight = fixedHeight == 0 ? getBounds().height() : fixedHeight;

        if (b)
        {
            changeHeight = (int) (fixedHeight - newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            // Bounds.bottom equals changeHeight here, so the destination top works out to 0 and
            // the rect spans the full new height.
            mDstRect.set(0, changeHeight - getBounds().bottom, changeWidth, getBounds().bottom);
        }
        else
        {
            changeHeight = (int) (fixedHeight + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        setLocation(getLocation().x, getPivotY() - (getBounds().height() / 2.0F), false);

        setPivotY(getLocation().y + (getBounds().height() / 2.0F));
        float dx = getPivotX() - getLocation().x;
        float dy = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), dx, dy);
    }

    /**
     * Trims or extends the width. With b true, newLength is cut from the left by moving the left
     * edge of mDstRect right, and the right edge stays put. With b false the width grows to the
     * right from 0. The pivot is recomputed from mRect, the base rect, not from the new bounds.
     */
    public void setBitmapWidth(float newLength, boolean b)
    {
        this.fixedWidth = (int) getItemData().getWidth();
        this.fixedHeight = (int) getItemData().getHeight();

        this.fixedWidth = (fixedWidth == 0 ? getBounds().width() : fixedWidth);
        this.fixedHeight = (fixedHeight == 0 ? getBounds().height() : fixedHeight);

        Log.e("xxx", "width == " + newLength);
        Log.e("xxx", "width --- fixed width == " + fixedWidth);
        Log.e("xxx", "width --- fixed height == " + fixedHeight);

        changeHeight = this.fixedHeight;

        if (b)
        {
            changeWidth = (int) (this.fixedWidth - newLength);
            Rect rect = new Rect(getBounds());
            // Bounds and destination both start from the old mDstRect edges, so repeated calls
            // trim step by step.
            getBounds().set(mDstRect.left + (int) newLength, 0, mDstRect.right, changeHeight);
            mDstRect.set(mDstRect.left + (int) newLength, 0, mDstRect.right, changeHeight);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }
        else
        {
            changeWidth = (int) (this.fixedWidth + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }

        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        float dx = getPivotX() - getLocation().x;
        float dy = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), dx, dy);
        refresh();
    }

    /**
     * Height version of setBitmapWidth: with b true the top edge of mDstRect moves down by
     * newLength, otherwise the rect grows downward from 0.
     */
    public void setBitmapHeight(float newLength, boolean b)
    {
        this.fixedWidth = (int) getItemData().getWidth();
        this.fixedHeight = (int) getItemData().getHeight();

        this.fixedWidth = (fixedWidth == 0 ? getBounds().width() : fixedWidth);
        this.fixedHeight = (fixedHeight == 0 ? getBounds().height() : fixedHeight);

        Log.e("xxx", "height == " + newLength);
        Log.e("xxx", "height --- fixed width == " + fixedWidth);
        Log.e("xxx", "height --- fixed height == " + fixedHeight);

        changeWidth = this.fixedWidth;

        if (b)
        {
            changeHeight = (int) (this.fixedHeight - newLength);
            getBounds().set(0, mDstRect.top + (int) newLength, changeWidth, mDstRect.bottom);
            mDstRect.set(0, mDstRect.top + (int) newLength, changeWidth, mDstRect.bottom);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }
        else
        {
            changeHeight = (int) (this.fixedHeight + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        float dx = getPivotX() - getLocation().x;
        float dy = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), dx, dy);
        refresh();
    }

    /**
     * Grows one edge by newLength (negative shrinks): state 0 right, 1 top, 2 left, 3 bottom; any
     * other state only rewrites the sizes unchanged. The pivot moves by newLength along the item's
     * rotated axes. At 0 degrees, state 0 with newLength 10 moves the pivot 10 right. At 90
     * degrees, cos is 0 and sin is 1, so the pivot moves 10 down instead.
     */
    public void onStretch(int state, float newLength)
    {
        this.fixedWidth = (int) getItemData().getWidth();
        this.fixedHeight = (int) getItemData().getHeight();

        this.fixedWidth = (fixedWidth == 0 ? getBounds().width() : fixedWidth);
        this.fixedHeight = (fixedHeight == 0 ? getBounds().height() : fixedHeight);

        changeWidth = fixedWidth;
        changeHeight = fixedHeight;
        Log.e("xxx", "distance === " + newLength);
        if (state == 2)
        {
            changeWidth = (int) (fixedWidth + newLength);
            // The left edge of mDstRect moves out by newLength while the right edge stays, so the
            // picture grows leftwards.
            getBounds().set(mDstRect.left - (int) newLength, 0, mDstRect.right, changeHeight);
            mDstRect.set(mDstRect.left - (int) newLength, 0, mDstRect.right, changeHeight);
            // Left edge (state 2): the width changes by +newLength, and the pivot moves by
            // newLength along the rotated x axis (cos, sin) so the box follows the dragged edge.
            float pivotX = (float) (getPivotX() - newLength * (Math.cos(Math.toRadians(getItemRotate()))));
            float pivotY = (float) (getPivotY() - newLength * (Math.sin(Math.toRadians(getItemRotate()))));
            setPivotX(pivotX);
            setPivotY(pivotY);
        }
        else if (state == 0)
        {
            changeWidth = (int) (fixedWidth + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            float pivotX = (float) (getPivotX() + newLength * (Math.cos(Math.toRadians(getItemRotate()))));
            float pivotY = (float) (getPivotY() + newLength * (Math.sin(Math.toRadians(getItemRotate()))));
            setPivotX(pivotX);
            setPivotY(pivotY);
        }
        else if (state == 1)
        {
            changeHeight = (int) (fixedHeight + newLength);
            // Top edge moves up by newLength; the pivot offset (sin, -cos) points up along the
            // rotated y axis, so at 0 degrees pivot y falls by newLength.
            getBounds().set(0, mDstRect.top - (int) newLength, changeWidth, mDstRect.bottom);
            mDstRect.set(0, mDstRect.top - (int) newLength, changeWidth, mDstRect.bottom);
            float pivotX = (float) (getPivotX() + newLength * (Math.sin(Math.toRadians(getItemRotate()))));
            float pivotY = (float) (getPivotY() - newLength * (Math.cos(Math.toRadians(getItemRotate()))));
            setPivotX(pivotX);
            setPivotY(pivotY);
        }
        else if (state == 3)
        {
            changeHeight = (int) (fixedHeight + newLength);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            // Bottom edge: the offset (-sin, cos) points down the rotated y axis, the opposite of
            // the top case.
            float pivotX = (float) (getPivotX() - newLength * (Math.sin(Math.toRadians(getItemRotate()))));
            float pivotY = (float) (getPivotY() + newLength * (Math.cos(Math.toRadians(getItemRotate()))));
            setPivotX(pivotX);
            setPivotY(pivotY);
        }
        // The stored size is written back so fixedWidth and fixedHeight start from here on the
        // next drag step.
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        float dx = getPivotX() - getLocation().x;
        float dy = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), dx, dy);
        refresh();
    }

    /**
     * Refuses a rect narrower or shorter than 20 units; the argument is copied, so it is never
     * changed.
     */
    private boolean checkCanStretch(RectF rectF)
    {
        RectF temp = new RectF(rectF);
        if (temp.width() < 20)
        {
            return false;
        }
        if (temp.height() < 20)
        {
            return false;
        }
        return true;
    }

    /**
     * Recomputes the item rect, rotation matrix and pivot after one edge has been stretched.
     *
     * @param state stretched edge: 0 right, 1 top, 2 left, otherwise bottom
     * @param rectF the stretched rect
     */
    private void invalidateAfterStretch(int state, RectF rectF)
    {
        // The new centre is the old pivot moved by half the edge's travel along the rotated axis.
        // For example, at 0 degrees with mRect.right 200 and rectF.right 240, dr is 20, so the
        // centre moves 20 right.
        float pivotX = this.getPivotX();
        float pivotY = this.getPivotY();

        float width = rectF.width();
        float height = rectF.height();
        float degrees = this.getItemRotate();

        float centerX = 0;
        float centerY = 0;
        switch (state)
        {
            case 0:
                // Right edge
                float tr = mRect.right;
                float ddr = rectF.right;
                float dr = (ddr - tr) / 2;
                centerX = (float) (pivotX + (dr * (Math.cos(Math.toRadians(degrees)))));
                centerY = (float) (pivotY + (dr * (Math.sin(Math.toRadians(degrees)))));
                break;
            // Any state other than 0, 1 and 2 is treated as the bottom edge; the default label
            // sits mid-switch, but each case ends in break.
            default:
                // Bottom edge
                float tb = mRect.bottom;
                float ddb = rectF.bottom;
                float db = (ddb - tb) / 2;
                centerX = (float) (pivotX - (db * (Math.sin(Math.toRadians(degrees)))));
                centerY = (float) (pivotY + (db * (Math.cos(Math.toRadians(degrees)))));
                break;
            case 2:
                // Left edge
                float tl = mRect.left;
                float dtl = rectF.left;
                // Sign is flipped because a left edge moving to a smaller x means growth; the
                // centre then moves against the rotated x axis.
                float dll = -(dtl - tl) / 2;
                centerX = (float) (pivotX - (dll * (Math.cos(Math.toRadians(degrees)))));
                centerY = (float) (pivotY - (dll * (Math.sin(Math.toRadians(degrees)))));
                break;
            case 1:
                // Top edge
                float tt = mRect.top;
                float dtt = rectF.top;
                float dt = -(dtt - tt) / 2;
                centerX = (float) (pivotX + (dt * (Math.sin(Math.toRadians(degrees)))));
                centerY = (float) (pivotY - (dt * (Math.cos(Math.toRadians(degrees)))));
                break;
        }
        // Rebuilds mRect centred on the new centre with the stretched size. For example, centre
        // (100, 50) and size 240x100 give (-20, 0, 220, 100).
        float doubleY = centerY * 2;
        float doubleX = centerX * 2;
        mRect.set((int) ((doubleX - width) / 2), (int) ((doubleY - height) / 2), (int) ((doubleX + width) / 2), (int) ((doubleY + height) / 2));
        if (mRect.height() > 0)
        {
            // Both operands are ints, so the ratio is an integer quotient, e.g. 240/100 gives 2; a
            // zero height skips the update.
            setScale(mRect.width() / mRect.height());
        }
        // Rotation about the new centre: translate the centre to the origin, rotate, then
        // translate back.
        matrix.reset();
        matrix.postTranslate(-centerX, -centerY);
        matrix.postRotate(degrees);
        matrix.postTranslate(centerX, centerY);

        this.setPivotX(centerX);
        this.setPivotY(centerY);

    }

    /**
     * Calculates how far the dragged edge moves away from the pivot.
     *
     * @param dx drag offset on x
     * @param dy drag offset on y
     * @param state stretched edge: 0 right, 1 top, 2 left, otherwise bottom
     * @return change of the edge's distance to the pivot
     */
    private float calculateStretchDistance(float dx, float dy, int state)
    {

        // The drag vector is rotated back by the item angle, added to the edge midpoint, and the
        // gain in distance from the pivot is returned. For example, at 0 degrees with pivot (100,
        // 50) and right midpoint (200, 50), a drag of (15, 0) returns 115 - 100 = 15.
        float[] pivotXY = new float[]{getPivotX(), getPivotY()};
        // Midpoint of the stretched edge
        float[] pt = state == 0 ? new float[]{getBounds().right, getBounds().centerY()} : state == 2 ? new float[]{getBounds().left, getBounds().centerY()} : state == 1 ? new float[]{getBounds().centerX(), getBounds().top} : new float[]{getBounds().centerX(), getBounds().bottom};
        float[] ptResult = new float[]{dx, dy};
        // Map points based on rotation angles
        double originTransDegree = getItemRotate();
        // The angle is cut to an int and made positive, so -30 and 30 both rotate the drag by -30
        // degrees.
        originTransDegree = Math.abs((int) originTransDegree);
        Matrix mMatrix = new Matrix();
        mMatrix.postRotate((int) -originTransDegree);
        mMatrix.mapPoints(ptResult);
        dx = ptResult[0];
        dy = ptResult[1];
        // Calculate the initial and final distances of the edge midpoint from the pivot
        float[] ptOrigin = state == 0 ? new float[]{getBounds().right + dx, getBounds().centerY() + dy} : state == 2 ? new float[]{getBounds().left + dx, getBounds().centerY() + dy} : state == 1 ? new float[]{getBounds().centerX() + dx, getBounds().top + dy} : new float[]{getBounds().centerX() + dx, getBounds().bottom + dy};

        double originDistance = BoardUtil.calculatePointDistance(pivotXY, pt);
        double disDistance = BoardUtil.calculatePointDistance(pivotXY, ptOrigin);

        return (float) (disDistance - originDistance);
    }

    /**
     * Mirrors the bitmap horizontally and toggles the flip flag of the item data.
     */
    public void setFlipBitmap()
    {
        // On success the mirrored copy replaces mBitmap and the item's bitmap, and the flip flag
        // toggles, so two calls restore the original orientation and flag. On any failure the
        // method returns with nothing changed.
        matrix.reset();
        // Mirror horizontally
        matrix.preScale(-1, 1, (photoRectSrc.centerX()), photoRectSrc.centerY());
        Bitmap dstbmp = null;
        try
        {
            dstbmp = Bitmap.createBitmap(mBitmap, 0, 0,
                    mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            matrix.reset();
            return;
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            matrix.reset();
            return;
        }
        mBitmap = dstbmp;
        getItemData().setBitmap(dstbmp);
        getItemData().setFlip(!getItemData().isFlip());
        refresh();
    }

    public Bitmap getBitmap()
    {
        return this.mBitmap;
    }

    public void setBitmapPath(String mBitmapPath)
    {
        this.bitmapPath = mBitmapPath;
    }

    public String getBitmapPath()
    {
        return this.bitmapPath;
    }

    /**
     * Sizes the rect to getSize() wide with the bitmap's aspect ratio. For example, size 300 and a
     * 600x400 bitmap give 300x200. The free scale type with a stored height above 0 uses the
     * stored width and height instead. Without a bitmap, dst stays as it was.
     */
    @Override
    public void resetBounds(Rect dst)
    {
        if (mBitmap == null)
        {
            return;
        }
        float width = getSize();
        int height = (int) (getSize() * (mBitmap.getHeight()) / (mBitmap.getWidth()));

        if (getItemData().getScaleType() == DrawingBoardView.SCALE_TYPE_FREE && getItemData().getHeight() > 0)
        {
            width = getItemData().getWidth();
            height = (int) getItemData().getHeight();
        }
        dst.set(0, 0, (int) width, height);
        // Source and destination are rebuilt here too, so any earlier stretch offsets in mDstRect
        // are dropped.
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mDstRect.set(0, 0, (int) width, height);
    }

    @Override
    public void doDraw(Canvas canvas)
    {
        // The paint is reset on each draw so a colour filter from an earlier tinted draw does not
        // carry over.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setAlpha(getAlpha());
        // Tinted bitmaps use SRC_IN, which keeps the bitmap's alpha shape and fills it with the
        // chosen colour.
        if (getPaintAttrs().shape() == BoardShape.BITMAP_COLOR)
        {
            try
            {
                // With no hex string the stored colour int is used. A value of 0 is first replaced
                // by opaque black parsed from "#000000", and the other listed value by opaque
                // white.
                if (TextUtils.isEmpty(getPaintAttrs().color().getHEXColor()))
                {
                    int color = getPaintAttrs().color().getDColor().getColor();
                    switch (color)
                    {
                        case 0:
                            getPaintAttrs().color().setColor(Color.parseColor("#000000"));
                            break;
                        case 16777215:
                            getPaintAttrs().color().setColor(Color.parseColor("#ffffff"));
                            break;
                    }
                    ColorFilter filter = new PorterDuffColorFilter(getPaintAttrs().color().getDColor().getColor(), PorterDuff.Mode.SRC_IN);
                    mPaint.setColorFilter(filter);
                }
                else
                {
                    ColorFilter filter = new PorterDuffColorFilter(Color.parseColor(getPaintAttrs().color().getHEXColor()), PorterDuff.Mode.SRC_IN);
                    mPaint.setColorFilter(filter);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        try
        {
            canvas.drawBitmap(mBitmap, mSrcRect, mDstRect, mPaint);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Wraps Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
     */
    public static int HexToColor(String hex)
    {
        return Color.parseColor(hex);
    }

    /**
     * Builds "0x" plus two lowercase hex digits each for red, green and blue, padding single
     * digits with 0, and drops alpha. For example, Color.rgb(10, 255, 0) gives "0x0aff00".
     */
    public static String toHexEncoding(int color)
    {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("0x");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

}
