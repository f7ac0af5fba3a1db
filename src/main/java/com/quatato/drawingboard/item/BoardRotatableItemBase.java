/*
 * Draws the selection chrome for board items that can be rotated or resized, and answers whether a
 * touch hits one of its handles. When selected, drawBefore draws dashed guide lines that run
 * across the whole canvas at the edges of the rotated item's axis-aligned extent. doDrawAtTheTop
 * draws a frame with four corner icons and, when zoom is open, four edge-midpoint icons. drawMarks
 * stores each icon's position in its RectF, and the hit tests later compare touches against those
 * stored rects, so they reflect the last frame drawn. The remaining flags are plain state set by
 * outside code; drawing reads only scroll, base line and open zoom.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.quatato.drawingboard.R;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * 能够进行旋转等操作的item  doodle 的支持确认
 */

public abstract class BoardRotatableItemBase extends BoardSelectableItemBase {

    protected Bitmap mLTBitmap;                                // 左上角 删除标识
    protected Bitmap mRTBitmap;                                // 右上角 操作标识
    /**
     * Each zoom bitmap is drawn twice: the left/right one at both side midpoints, the top/bottom
     * one at both end midpoints.
     */
    protected Bitmap mZoomLRBitmap;                             //左右缩放
    protected Bitmap mZoomTBBitmap;                             //上下缩放
    protected Bitmap mLBBitmap;                                // 左下角 拷贝标识
    protected Bitmap mRBBitmap;                                // 右下角 旋转标识

    /**
     * Each rect starts at its icon's size at the origin. drawMarks moves it to where that icon was
     * last drawn, in the frame's drawing space, and the hit tests read it there.
     */
    protected RectF mLTRect;                                   // 左上角 删除标识 区域
    protected RectF mRTRect;                                   // 右上角 操作标识 区域
    /**
     * The left and right zoom rects take the size of mZoomLRBitmap, and the top and bottom ones
     * take that of mZoomTBBitmap.
     */
    protected RectF mZLRect;
    protected RectF mZRRect;
    protected RectF mZTRect;
    protected RectF mZBRect;
    protected RectF mLBRect;                                   // 左下角 拷贝标识 区域
    protected RectF mRBRect;                                   // 右下角 旋转标识 区域


    /**
     * Scratch objects reused on every draw or touch, so these paths allocate nothing.
     */
    private PointF mTemp = new PointF();
    private Rect mRectTemp = new Rect();

    /**
     * Of these flags, only mIsScroll, mIsBaseLine and mIsOpenZoom change what is drawn here.
     */
    private boolean mIsRotating = false;
    private boolean mIsScroll = false;
    private boolean mIsScale = false;
    private boolean mIsBaseLine = false;
    private boolean mIsZoom = false;
    /**
     * mZoomType, scrollBeginX and scrollBeginY are only stored and returned here; nothing in this
     * class reads them.
     */
    private int mZoomType = 0;
    private boolean mIsOpenZoom = false;

    private Paint mPaint = new Paint();                        // 画笔 用于画边框
    private Paint mLinePaint = new Paint();

    private Path mPath = new Path();

    /**
     * Corners of the rotated item in board coordinates, refilled on each drawBefore call.
     */
    private PointF leftTXY = new PointF();
    private PointF rightTXY = new PointF();
    private PointF leftBXY = new PointF();
    private PointF rightBXY = new PointF();

    private int lineWidth;
    private int lineHeight;

    private float lineX;
    private float lineY;
    private float scrollBeginX = 0;
    private float scrollBeginY = 0;

    public BoardRotatableItemBase(IBoard doodle) {
        super(doodle);
        initIcon(doodle);
    }

    /**
     * With a null board this returns early and leaves the icons, rects and both paints unset, so
     * the drawing and hit-test methods have nothing to work with.
     */
    public void initIcon(IBoard doodle) {
        if (doodle == null) {
            return;
        }


        mLTBitmap = doodle.getDeleteIcon();   // 删除
        mRTBitmap = doodle.getMirrorIcon();   // 操作
        mLBBitmap = doodle.getCopyIcon();     // 拷贝
        mRBBitmap = doodle.getRotateIcon();   // 旋转
        mZoomLRBitmap = doodle.getZoomLRIcon();
        mZoomTBBitmap = doodle.getZoomTBIcon();

        mLTRect = new RectF(0, 0, mLTBitmap.getWidth(), mLTBitmap.getHeight());
        mRTRect = new RectF(0, 0, mRTBitmap.getWidth(), mRTBitmap.getHeight());
        mLBRect = new RectF(0, 0, mLBBitmap.getWidth(), mLBBitmap.getHeight());
        mRBRect = new RectF(0, 0, mRBBitmap.getWidth(), mRBBitmap.getHeight());
        mZLRect = new RectF(0, 0, mZoomLRBitmap.getWidth(), mZoomLRBitmap.getHeight());
        mZRRect = new RectF(0, 0, mZoomLRBitmap.getWidth(), mZoomLRBitmap.getHeight());
        mZTRect = new RectF(0, 0, mZoomTBBitmap.getWidth(), mZoomTBBitmap.getHeight());
        mZBRect = new RectF(0, 0, mZoomTBBitmap.getWidth(), mZoomTBBitmap.getHeight());


        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setColor(ContextCompat.getColor(doodle.getMContext(), R.color.rotatable_line));
        mLinePaint.setStrokeWidth(4);
        // Dashes of 8 units drawn, then 12 units skipped, in the rotatable_line color; the frame
        // below uses the board's own rotatable line color instead.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{8, 12}, 0));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(doodle.getRotatableLineColor());
        mPaint.setStyle(Paint.Style.STROKE);  // 不填充内容
        mPaint.setStrokeWidth(4);
    }

    @Override
    public void drawBefore(Canvas canvas) {
        // Guides are drawn only while the item is selected and the base line flag is on.
        if (isSelected() && IsBaseLine()) {
            int count = canvas.save();
            mRectTemp.set(getBounds());
            // Bounds are relative to the item location, so adding the location and rotating about
            // the pivot gives each corner's place on the board.
            BoardUtil.rotateXY(leftTXY, getItemRotate(), mRectTemp.left + getLocation().x, mRectTemp.top + getLocation().y, getPivotX(), getPivotY());
            BoardUtil.rotateXY(leftBXY, getItemRotate(), mRectTemp.left + getLocation().x, mRectTemp.bottom + getLocation().y, getPivotX(), getPivotY());
            BoardUtil.rotateXY(rightTXY, getItemRotate(), mRectTemp.right + getLocation().x, mRectTemp.top + getLocation().y, getPivotX(), getPivotY());
            BoardUtil.rotateXY(rightBXY, getItemRotate(), mRectTemp.right + getLocation().x, mRectTemp.bottom + getLocation().y, getPivotX(), getPivotY());

            lineWidth = canvas.getWidth();
            lineHeight = canvas.getHeight();

            // The min and max corner x and y give the axis-aligned box around the rotated item.
            // For example, a 100x100 square at 45 degrees about its centre (50,50) spans x from
            // about -20.7 to 120.7.
            lineX = Math.min(Math.min(leftTXY.x, leftBXY.x), Math.min(rightTXY.x, rightBXY.x));
            mPath.reset();
            mPath.moveTo(lineX, 0);
            // Each guide spans the full canvas width or height, not only the item.
            mPath.lineTo(lineX, lineHeight);
            canvas.drawPath(mPath, mLinePaint);

            lineX = Math.max(Math.max(leftTXY.x, leftBXY.x), Math.max(rightTXY.x, rightBXY.x));
            mPath.reset();
            mPath.moveTo(lineX, 0);
            mPath.lineTo(lineX, lineHeight);
            canvas.drawPath(mPath, mLinePaint);

            lineY = Math.min(Math.min(leftTXY.y, leftBXY.y), Math.min(rightTXY.y, rightBXY.y));
            mPath.reset();
            mPath.moveTo(0, lineY);
            mPath.lineTo(lineWidth, lineY);
            canvas.drawPath(mPath, mLinePaint);

            lineY = Math.max(Math.max(leftTXY.y, leftBXY.y), Math.max(rightTXY.y, rightBXY.y));
            mPath.reset();
            mPath.moveTo(0, lineY);
            mPath.lineTo(lineWidth, lineY);
            canvas.drawPath(mPath, mLinePaint);

            canvas.restoreToCount(count);
        }
    }



    @Override
    public void doDrawAtTheTop(Canvas canvas) {
        if(isSelected()) {
            int count = canvas.save();
            // Undoes the board scale around the pivot, taken relative to the location, so icons
            // and the 4px stroke keep a fixed size.
            canvas.scale(1/getDoodle().getDoodleScale(), 1/getDoodle().getDoodleScale(), getPivotX()-getLocation().x, getPivotY()-getLocation().y); // 按从逆操作
            mRectTemp.set(getBounds());
            // Scales the rect up by the same factor about the same point so the frame still wraps
            // the item. At scale 2, bounds 100 wide become 200, which the halved canvas shows at
            // 100, while a 48px icon covers only 24.
            BoardUtil.scaleRect(mRectTemp, getDoodle().getDoodleScale(), getPivotX()-getLocation().x, getPivotY()-getLocation().y); // 按照当前比例计算
            // With the base line shown, the frame keeps to the item's bounds, where the guide lines run.
            if(!IsBaseLine()) {
                float unitSize = getDoodle().getUnitSize();
                // Padding is ITEM_PADDING board units, pushed out on all four sides.
                mRectTemp.left -= ITEM_PADDING*unitSize;
                mRectTemp.top -= ITEM_PADDING*unitSize;
                mRectTemp.right += ITEM_PADDING*unitSize;
                mRectTemp.bottom += ITEM_PADDING*unitSize;
            }
            canvas.drawRect(mRectTemp, mPaint);
            drawMarks(canvas, mRectTemp); // 在矩形不变的状态下绘制
            canvas.restoreToCount(count);
        }
    }



    /**
     * 在矩形不变的状态下绘制
     */
    public void drawMarks(Canvas canvas, Rect record) {
        // While scrolling no icons are drawn and the rects keep their last positions.
        if(!isScroll()) {
            float left = record.left - mLTRect.width()/2.0f;
            float top = record.top - mLTRect.height()/2.0f;
            // offsetTo records where the icon sits; isInRect relies on this position.
            mLTRect.offsetTo(left, top);
            canvas.drawBitmap(mLTBitmap, left, top, null);

            left = record.right - mRTRect.width()/2.0f;
            top = record.top - mRTRect.height()/2.0f;
            mRTRect.offsetTo(left, top);
            canvas.drawBitmap(mRTBitmap, left, top, null);

            left = record.left - mLBRect.width()/2.0f;
            top = record.bottom - mLBRect.height()/2.0f;
            mLBRect.offsetTo(left, top);
            canvas.drawBitmap(mLBBitmap, left, top, null);

            left = record.right - mRBRect.width()/2.0f;
            top = record.bottom - mRBRect.height()/2.0f;
            mRBRect.offsetTo(left, top);
            canvas.drawBitmap(mRBBitmap, left, top, null);

        }
        // Zoom handles need both open zoom and no scrolling.
        if(isOpenZoom()&&!isScroll()) {
            float left = record.left - mZLRect.width()/2.0f;
            // Centres the icon on the side's midpoint. For a record of 0,0 to 200,100 and a 40x40
            // icon, it sits at left -20, top 30.
            float top = (record.bottom-record.top)/2.0f+record.top - mZLRect.height()/2.0f;
            mZLRect.offsetTo(left, top);
            canvas.drawBitmap(mZoomLRBitmap, left, top, null);

            left = record.right - mZRRect.width()/2.0f;
            top = (record.bottom-record.top)/2.0f+record.top - mZRRect.height()/2.0f;
            mZRRect.offsetTo(left, top);
            canvas.drawBitmap(mZoomLRBitmap, left, top, null);

            left = (record.right-record.left)/2.0f + record.left - mZTRect.width()/2.0f;
            top = record.top - mZTRect.height()/2.0f;
            mZTRect.offsetTo(left, top);
            canvas.drawBitmap(mZoomTBBitmap, left, top, null);

            left = (record.right-record.left)/2.0f + record.left - mZBRect.width()/2.0f;
            top = record.bottom - mZBRect.height()/2.0f;
            mZBRect.offsetTo(left, top);
            canvas.drawBitmap(mZoomTBBitmap, left, top, null);

        }
    }

    public boolean isLTMark(float x, float y) {
        return isInRect(x, y, mLTRect);
    }

    public boolean isLBMark(float x, float y) {
        return isInRect(x, y, mLBRect);
    }

    public boolean isRTMark(float x, float y) {
        return isInRect(x, y, mRTRect);
    }

    public boolean isRBMark(float x, float y) {
        return isInRect(x, y, mRBRect);
    }

    /**
     * The touch point must be in the same coordinates as getLocation.
     */
    public boolean isInRect(float x, float y, RectF rect) {
        PointF location = getLocation();
        x -= location.x;
        y -= location.y;
        // Moves the touch point into item-local space and rotates it back by the item angle, so it
        // can be compared with the unrotated rects. The angle is truncated to whole degrees, so
        // 30.7 is used as 30.
        PointF temp = BoardUtil.rotatePoint(mTemp, (int) -getItemRotate(), x, y, getPivotX()-getLocation().x, getPivotY()-getLocation().y);
        if (rect.contains(temp.x, temp.y)) {
            return true;
        }
        return false;
    }

    public int isZoomMark(float x, float y) {
        return  isInRectZ( x,  y);
    }
    /**
     * Returns 0 for the left handle, 1 right, 2 top, 3 bottom and -1 for none, using the rects
     * stored by the last drawMarks call.
     */
    public int isInRectZ(float x, float y) {
        PointF location = getLocation();
        x -= location.x;
        y -= location.y;
        PointF temp = BoardUtil.rotatePoint(mTemp, (int) -getItemRotate(), x, y, getPivotX()-getLocation().x, getPivotY()-getLocation().y);

        int zoomIndex=-1;
        // The checks run in this order, so when handles overlap on a small item the first match
        // wins. Each hit is logged at error level.
        if (mZLRect.contains(temp.x, temp.y)) {
            zoomIndex=0;
            Log.e("mZLRect", zoomIndex + "");
        }else if(mZRRect.contains(temp.x, temp.y))
        {
            zoomIndex=1;
            Log.e("mZRRect",zoomIndex+"");
        }else if(mZTRect.contains(temp.x, temp.y))
        {
            zoomIndex=2;
            Log.e("mZTRect",zoomIndex+"");
        }else if(mZBRect.contains(temp.x, temp.y))
        {
            zoomIndex=3;
            Log.e("mZBRect",zoomIndex+"");
        }

        return zoomIndex;
    }


    public  boolean isScroll() {
        return mIsScroll;
    }

    public  void setIsScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    public  boolean isRotating() {
        return mIsRotating;
    }

    public  void setIsRotating(boolean isRotating) {
        mIsRotating = isRotating;
    }

    /**
     * Only stored here; the drawing code in this class never reads mIsScale or mIsRotating.
     */
    public  void setIsScale(boolean isScale) {
        mIsScale = isScale;
    }

    public  boolean isScale() { return mIsScale;}

    public  boolean IsBaseLine() {
        return mIsBaseLine;
    }

    public  void setIsBaseLine(boolean mIsBaseLine) {
        this.mIsBaseLine = mIsBaseLine;
    }

    public  boolean isZoom() {
        return mIsZoom;
    }

    public  void setIsZoom(boolean mIsZoom) {
        this.mIsZoom = mIsZoom;
    }

    public  boolean isOpenZoom() {
        return mIsOpenZoom;
    }

    public  void setIsOpenZoom(boolean mIsOpenZoom) {
        this.mIsOpenZoom = mIsOpenZoom;
    }

    public  int getZoomType() {
        return mZoomType;
    }

    public  void setZoomType(int mZoomType) {
        this.mZoomType = mZoomType;
    }

    /**
     * Scroll start coordinates kept for callers that track a drag.
     */
    public float getScrollBeginX() {
        return scrollBeginX;
    }

    public void setScrollBeginX(float scrollBeginX) {
        this.scrollBeginX = scrollBeginX;
    }

    public float getScrollBeginY() {
        return scrollBeginY;
    }

    public void setScrollBeginY(float scrollBeginY) {
        this.scrollBeginY = scrollBeginY;
    }


}
