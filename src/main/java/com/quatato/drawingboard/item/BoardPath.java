/*
 * Represents one drawn item on the board: either a freehand path or a two-point figure (line,
 * arrow, circle or rectangle), drawn with a stroke, dash, repeated stamp or bitmap-tape paint.
 * Geometry is kept twice. mOriginPath holds absolute board coordinates, and adjustPath copies it
 * into mPath shifted so the padded bounds start at the origin, setting pivot and location from
 * those bounds. Freehand items keep their points in currPoints; shape items keep a start and end
 * point and rebuild mOriginPath through initXYPath whenever those move. builder or tempBuilder
 * loads saved ItemDrawingData, start or templateInit derives paths and bounds, and savePathOrPint
 * writes edited geometry back into the item data.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.CopyLocation;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

import java.util.ArrayList;
import java.util.List;

public class BoardPath extends BoardRotatableItemBase {

    private Path mPath = new Path();                                        // 该涂鸦的路径
    private Path mOriginPath = new Path();                                  // 原始笔迹数据
    private Path mArrowTrianglePath;                                        // 路径为箭头时,这个路径用于存储箭头


    /**
     * Stamp shape reused by doDraw for PathDashPathEffect brushes; it is reset and rebuilt on each
     * draw that uses a stamp style.
     */
    private Path path = new Path();
    /**
     * Freehand points in absolute board coordinates; onTransform and onPreScale move them together
     * with mOriginPath, and savePathOrPint hands this list to the item data.
     */
    private List<PointF> currPoints = new ArrayList<>();
    /**
     * Spacing between stamp copies along the path, set together with path in doDraw.
     */
    private float advance = 0;

    private CopyLocation mCopyLocation;                                     // 复制位置

    private PointF mSxy = new PointF();                                     // x,y是中心点绝对坐标,sx,sy是起点绝对坐标,dx,dy是终点绝对坐标
    private PointF mDxy = new PointF();                                     // x,y是中心点绝对坐标,sx,sy是起点绝对坐标,dx,dy是终点绝对坐标

    /**
     * Reset and fully reconfigured at the start of every doDraw, so no setting carries over
     * between draws.
     */
    private Paint mPaint = new Paint();
    /**
     * Scratch matrix reused for the origin shift in adjustPath and the mirror in onPreScale.
     */
    private Matrix mTransform = new Matrix();
    /**
     * Padded bounds of mOriginPath; they are absolute after resetLocationBounds and origin-based
     * after resetBounds, so callers read it right after filling it.
     */
    private Rect mRect = new Rect();
    private Bitmap tape;                                                    // 胶带位图
    private Matrix mBitmapColorMatrix = new Matrix();                       // 颜色的作用矩阵
    private RectF mBound = new RectF();                                           // 边框

    private int mAngleNum = 5;                                              // 五角星默认的角数


    public BoardPath(IBoard doodle) {
        super(doodle);
    }

    /**
     * Besides building item data from the two points, this prepares the tape bitmap when the
     * colour is a bitmap.
     */
    public BoardPath(IBoard doodle, BoardPaintAttrs paintAttrs, float sx, float sy, float dx, float dy) {
        super(doodle);
        init(paintAttrs, sx, sy, dx, dy);

        //更新图片素材颜色位图bitmap
        if(paintAttrs.color().getType()== BoardColor.Type.BITMAP) {
            try {
                tape = getColor().getBitmap();
                // Scales the colour bitmap to a height equal to the brush size, keeping its aspect
                // ratio; a 200x50 bitmap at size 20 gives bl 4 and an 80x20 tape.
                float bl = (float) tape.getWidth() / tape.getHeight();
                tape = Bitmap.createScaledBitmap(tape, (int) (paintAttrs.size() * bl), (int) paintAttrs.size(), true);
            } catch (OutOfMemoryError | Exception e) {
                // Any failure, including running out of memory, leaves tape null, and drawTape
                // then draws nothing.
                e.printStackTrace();
                tape = null;
            }
        }
    }

    public BoardPath(IBoard doodle, BoardPaintAttrs paintAttrs, Path path, float x, float y) {
        super(doodle);
        init(paintAttrs, path, x, y);
    }

    // 路径的初始化
    public void init(BoardPaintAttrs paintAttrs, Path path, float x, float y) {
        // The path goes into mPath and the point into currPoints; mOriginPath is not touched, so
        // start or updatePath must fill it before bounds mean anything.
        mPath.addPath(path);
        currPoints.add(new PointF(x, y));
        // Packs the attributes into a fresh ItemDrawingData with no offset, width or rotation and
        // a scale of 1, then passes it to the inherited init(ItemDrawingData).
        ItemDrawingData itemDrawingData = new ItemDrawingData();
        itemDrawingData.setType(3);
        itemDrawingData.setBrushPath(path);
        itemDrawingData.setX(0);
        itemDrawingData.setY(0);
        itemDrawingData.setAttrs(paintAttrs);
        itemDrawingData.setBrushPoints(currPoints);
        itemDrawingData.setWidth(0);
        itemDrawingData.setRotate(0);
        itemDrawingData.setScale(1.0f);
        itemDrawingData.setImageUrl(paintAttrs.getPathUrl());
        init(itemDrawingData);
    }

    // 创建某种笔迹的初始化
    public void init(BoardPaintAttrs paintAttrs, float sx, float sy, float dx, float dy) {
        // Index 0 is the start and index 1 the end; builder and savePathOrPint read the array in
        // that order.
        PointF[] points = new PointF[2];
        points[0] = new PointF(sx, sy);
        points[1] = new PointF(dx, dy);

        ItemDrawingData itemDrawingData = new ItemDrawingData();
        itemDrawingData.setType(3);
        itemDrawingData.setBrushPoint(points);
        itemDrawingData.setX(0);
        itemDrawingData.setY(0);
        itemDrawingData.setAttrs(paintAttrs);
        itemDrawingData.setWidth(0);
        itemDrawingData.setRotate(0);
        itemDrawingData.setScale(1.0f);
        itemDrawingData.setImageUrl(paintAttrs.getPathUrl());
        init(itemDrawingData);
    }

    @Override
    public BoardPath builder(ItemDrawingData itemDrawingData) {
        init(itemDrawingData);
        if (itemDrawingData.getAttrs().shape() == BoardShape.HAND_WRITE) {
            // The list is refilled from the saved points and mPath rebuilt from the saved brush
            // path, still in absolute coordinates until start moves it into mOriginPath.
            currPoints.clear();
            currPoints.addAll(itemDrawingData.getBrushPoints());
            mPath.reset();
            mPath.addPath(itemDrawingData.getBrushPath());

            itemDrawingData.setBrushPath(itemDrawingData.getBrushPath());

        } else {
            mSxy.set(itemDrawingData.getBrushPoint()[0].x, itemDrawingData.getBrushPoint()[0].y);
            mDxy.set(itemDrawingData.getBrushPoint()[1].x, itemDrawingData.getBrushPoint()[1].y);
            // New PointF objects in a new array replace the saved ones, so the item data no longer
            // shares point objects with its builder; mSxy and mDxy are separate objects as well.
            PointF mSxyExternal = new PointF(mSxy.x, mSxy.y);
            PointF mDxyExternal = new PointF(mDxy.x, mDxy.y);
            itemDrawingData.setBrushPoint(new PointF[]{mSxyExternal, mDxyExternal});
        }
        return this;
    }

    @Override
    public BoardPath tempBuilder(ItemDrawingData itemDrawingData) {
        // Same as builder, except the saved coordinates are in image space and are converted to
        // board space first, then templateInit derives paths and bounds at once. The saved points
        // and brush path are changed in place.
        init(itemDrawingData);
        if (itemDrawingData.getAttrs().shape() == BoardShape.HAND_WRITE) {
            for (PointF point : itemDrawingData.getBrushPoints())
                matrixPoint(point);
            currPoints.clear();
            currPoints.addAll(itemDrawingData.getBrushPoints());
            mPath.reset();

            // The path gets the board's full matrix, while the points use only its scale and
            // translation terms through matrixPoint.
            Path path = itemDrawingData.getBrushPath();
            path.transform(getDoodle().getMMatrix());
            mPath.addPath(path);
        } else {
            matrixPoint(itemDrawingData.getBrushPoint()[0]);
            matrixPoint(itemDrawingData.getBrushPoint()[1]);
            mSxy.set(itemDrawingData.getBrushPoint()[0].x, itemDrawingData.getBrushPoint()[0].y);
            mDxy.set(itemDrawingData.getBrushPoint()[1].x, itemDrawingData.getBrushPoint()[1].y);
        }
        templateInit();
        return this;
    }

    @Override
    public BoardPath start() {
        // Must follow builder. Freehand items take mOriginPath from the absolute mPath filled
        // there; shape items rebuild it from mSxy and mDxy.
        mOriginPath.reset();
        if (getItemData().getAttrs().shape() == BoardShape.HAND_WRITE) {
            mOriginPath.addPath(mPath);
        } else {
            //更新图片素材颜色位图bitmap
            if(getItemData().getAttrs().color().getType()== BoardColor.Type.BITMAP) {
                try {
                    tape = getColor().getBitmap();
                    float bl = (float) tape.getWidth() / tape.getHeight();
                    tape = Bitmap.createScaledBitmap(tape, (int) (getItemData().getAttrs().size() * bl), (int) getItemData().getAttrs().size(), true);
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    tape = null;
                }
            }

            initXYPath();
        }
        // adjustPath(true) puts the location at the padded bounds' top-left, so location plus half
        // the size below lands on the centre; bounds (40,60)-(140,100) give location (40,60) and
        // pivot (90,80).
        adjustPath(true);

        // 这里设置旋转的中点坐标
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);

        // 重设BoardPath大小
        resetBoundsScaled(getBounds());
        refresh();
        return this;
    }

    // 坐标是原始图片的坐标，需要转到画板上的坐标
    public void matrixPoint(PointF pointF) {
        // Computes x' = x * scaleX + transX (and likewise for y), ignoring rotation and skew
        // terms; scale 2 and translation 10 map x 5 to 20.
        pointF.x = pointF.x * getDoodle().getMatrixValues()[Matrix.MSCALE_X] + getDoodle().getMatrixValues()[Matrix.MTRANS_X];
        pointF.y = pointF.y * getDoodle().getMatrixValues()[Matrix.MSCALE_Y] + getDoodle().getMatrixValues()[Matrix.MTRANS_Y];
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void updateXY(float sx, float sy, float dx, float dy) {
        mSxy.set(sx, sy);
        mDxy.set(dx, dy);
        // mOriginPath is emptied first because the update*Path helpers append to the path they are
        // given.
        mOriginPath.reset();
        initXYPath();
        adjustPath(true);

        // 重设BoardPath的中点和大小
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);
        resetBoundsScaled(getBounds());
    }

    public void updatePath(Path path, float x, float y) {
        mOriginPath.reset();
        mOriginPath.addPath(path);
        // Each call appends a point, so currPoints grows with every update while the path itself
        // is replaced whole.
        currPoints.add(new PointF(x, y));
        adjustPath(true);

        // 重设BoardPath的中点和大小
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);
        resetBoundsScaled(getBounds());
    }

    /**
     * Builds mOriginPath from mSxy and mDxy for the four two-point shapes; any other shape leaves
     * it empty.
     */
    public void initXYPath() {
        // 直线、箭头、圆、矩形
        if (BoardShape.LINE.equals(getShape()))
            updateLinePath(mOriginPath, mSxy.x, mSxy.y, mDxy.x, mDxy.y, getPaintAttrs().size());
        else if (BoardShape.ARROW.equals(getShape()))
            updateArrowPath(mOriginPath, mSxy.x, mSxy.y, mDxy.x, mDxy.y, getPaintAttrs().size());
        else if (BoardShape.FILL_CIRCLE.equals(getShape()) || BoardShape.HOLLOW_CIRCLE.equals(getPaintAttrs().shape()))
            updateCirclePath(mOriginPath, mSxy.x, mSxy.y, mDxy.x, mDxy.y, getPaintAttrs().size());
        else if (BoardShape.FILL_RECT.equals(getShape()) || BoardShape.HOLLOW_RECT.equals(getPaintAttrs().shape()))
            updateRectPath(mOriginPath, mSxy.x, mSxy.y, mDxy.x, mDxy.y, getPaintAttrs().size());
    }

    public CopyLocation getCopyLocation() {
        return mCopyLocation;// 可能为 null
    }


    private PointF getDxy() {
        return mDxy;
    }

    private PointF getSxy() {
        return mSxy;
    }

    /**
     * Factory for a two-point shape using copies of the board's current paint attributes and
     * colour, with updateXY building the geometry. The copy location is cloned only for the COPY
     * pen on a DrawingBoardView; otherwise it stays null.
     */
    public static BoardPath toShape(IBoard doodle, float sx, float sy, float dx, float dy) {
        BoardPath path = new BoardPath(doodle, BoardPaintAttrs.create(doodle.getPaintAttrs()), sx, sy, dx, dy);
        path.setSize(doodle.getPaintAttrs().size());
        path.setColor(doodle.getPaintAttrs().color().copy());
        path.updateXY(sx, sy, dx, dy);
        if (path.getPen() == BoardPen.COPY && doodle instanceof DrawingBoardView)
            path.mCopyLocation = BoardPen.COPY.getCopyLocation().copy();
        return path;
    }

    /**
     * Freehand counterpart of toShape; here the copy location is cloned for any pen whenever the
     * board is a DrawingBoardView.
     */
    public static BoardPath toPath(IBoard doodle, Path currPath, float x, float y) {
        BoardPath path = new BoardPath(doodle, BoardPaintAttrs.create(doodle.getPaintAttrs()), currPath, x, y);
        path.setSize(doodle.getPaintAttrs().size());
        path.setColor(doodle.getPaintAttrs().color().copy());
        path.updatePath(currPath, x, y);

        if (doodle instanceof DrawingBoardView)
            path.mCopyLocation = BoardPen.COPY.getCopyLocation().copy();
        else
            path.mCopyLocation = null;

        return path;
    }

    /**
     * Writes edited geometry back into the item data. Freehand items replace the brush path with
     * mOriginPath and hand over currPoints. Shape items overwrite the coordinates of the existing
     * start and end PointF objects, and an empty point array leaves the data unchanged.
     */
    public void savePathOrPint() {
        if (getItemData().getAttrs().shape() == BoardShape.HAND_WRITE) {
            getItemData().getBrushPath().reset();
            getItemData().addPath(mOriginPath);
            getItemData().setBrushPoints(currPoints);
        } else {
            if (getItemData().getBrushPoint().length <= 0) return;
            getItemData().getBrushPoint()[0].x = mSxy.x;
            getItemData().getBrushPoint()[0].y = mSxy.y;
            getItemData().getBrushPoint()[1].x = mDxy.x;
            getItemData().getBrushPoint()[1].y = mDxy.y;
        }
    }

    /**
     * Moves the item by an offset in board coordinates. Freehand geometry is shifted directly,
     * while shapes shift their endpoints and rebuild their path from them.
     */
    public void onTransform(float xOffset, float yOffset) {
        if (getItemData().getAttrs().shape() == BoardShape.HAND_WRITE) {
            mOriginPath.offset(xOffset, yOffset);
            for (PointF point : currPoints)
                point.offset(xOffset, yOffset);
        } else {
            mOriginPath.reset();
            mSxy.offset(xOffset, yOffset);
            mDxy.offset(xOffset, yOffset);
            initXYPath();
        }

        // adjustPath(true) moves location and pivot to the shifted bounds before the size is
        // recomputed.
        adjustPath(true);
        // 重设BoardPath的中点和大小
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);
        resetBoundsScaled(getBounds());
        refresh();
    }

    public void onPreScale(float fx, float fy) {
        mPath.reset();
        mTransform.reset();
        // preScale(-1, 1, fx, fy) mirrors across the vertical line x = fx, and fy has no effect
        // with a y scale of 1; for fx 100, x 30 becomes 170.
        mTransform.preScale(-1, 1, fx, fy);
        mOriginPath.transform(mTransform);
        mPath.addPath(mOriginPath);

        if (getItemData().getAttrs().shape() != BoardShape.HAND_WRITE) {
            // Endpoints and points get the same mirror by hand, x' = 2 * fx - x, so any later
            // rebuild from them yields the mirrored shape.
            mSxy.x = 2 * fx - mSxy.x;
            mDxy.x = 2 * fx - mDxy.x;
        } else {
            for (PointF pointF : currPoints)
                pointF.x = 2 * fx - pointF.x;
        }
        // adjustPath(false) re-offsets mPath from the mirrored origin path without moving the
        // location; the pivot is then set from the current location.
        adjustPath(false);
        // 重设BoardPath的中点和大小
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);
        resetBoundsScaled(getBounds());
        savePathOrPint();
        refresh();
    }

    @Override
    protected void doDraw(Canvas canvas) {
        // For plain colours, colorShape picks a stroke style for mPath. For bitmap colours, the
        // tape is tiled along the start-end line instead.
        mPaint.reset();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        if (getPaintAttrs().color().getType() == BoardColor.Type.COLOR) {

            if (getPaintAttrs().colorShape() == BoardColorShape.RECTANGLE) {
                mPaint.setStrokeWidth(getPaintAttrs().size());
                // Dashes are on for size and off for 1.5 * size; size 10 gives 10 on and 15 off.
                mPaint.setPathEffect(new DashPathEffect(new float[]{getPaintAttrs().size(), getPaintAttrs().size() + getPaintAttrs().size() / 2}, 0));
                mPaint.setStyle(Paint.Style.STROKE);
            } else if (getPaintAttrs().colorShape() == BoardColorShape.SOLID)
                mPaint.setStrokeWidth(getPaintAttrs().size());
            else if (getPaintAttrs().colorShape() == BoardColorShape.RECTANGULAR) {
                // Butt caps end the stroke flat at its endpoints instead of the round caps set
                // above.
                mPaint.setStrokeCap(Paint.Cap.BUTT);
                mPaint.setStrokeWidth(getPaintAttrs().size());
            }
            else {
                // Every remaining colorShape builds a stamp in path, which PathDashPathEffect
                // repeats every advance pixels along mPath.
                if (path == null)
                    path = new Path();
                else
                    path.reset();

                if (getPaintAttrs().colorShape() == BoardColorShape.DASHED) {
                    path.addCircle(0, 0, getPaintAttrs().size(), Path.Direction.CW);// 圆点
                    // Dots of diameter 2 * size spaced 2 * size + 20 apart leave a 20 pixel gap at
                    // any size.
                    advance = getPaintAttrs().size() * 2 + 20;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.LOVE) {
                    float r = getPaintAttrs().size();
                    // The heart is built from two cubic halves meeting at (0.5r, 0.17r) and (0.5r,
                    // r).
                    path.moveTo(0.5f * r, 0.17f * r);
                    path.cubicTo(0.15f * r, -0.35f * r, -0.4f * r, 0.45f * r, 0.5f * r, 1f * r);
                    path.moveTo(0.5f * r, 1f * r);
                    path.cubicTo(1f * r + 0.4f * r, 0.45f * r, r - 0.15f * r, -0.35f * r, 0.5f * r, 0.17f * r);
                    path.close();
                    advance = getPaintAttrs().size() + 20;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.STARS) {
                    // Star from drawStars with both radii equal to the brush size, repeated every
                    // 2 * size + 10.
                    path.set(drawStars(getPaintAttrs().size(), getPaintAttrs().size()));
                    advance = getPaintAttrs().size() * 2 + 10;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.SQUARE) {
                    float size = getPaintAttrs().size();
                    // A square of side 2 * size, lowered by size; advance is its side plus 10,
                    // leaving a 10 pixel gap.
                    path.addRect(0, size, size * 2, size * 3, Path.Direction.CW);
                    advance = size * 2 + 10;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.CIRCLE) {
                    path.addCircle(0, 0, getPaintAttrs().size(), Path.Direction.CW);
                    advance = getPaintAttrs().size() * 2 + 20;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.WAVY) {
                    mPaint.setStrokeWidth(getPaintAttrs().size());
                    float size = getPaintAttrs().size();
                    float unit = 4;
                    // Stamp unit by brush size: up to 20 gives 4, then 6, 8, 10 and 12 for each
                    // further band of 20 up to 100; sizes over 100 also keep 4.
                    if (size > 20 && size <= 40) unit = 6;
                    else if (size > 40 && size <= 60) unit = 8;
                    else if (size > 60 && size <= 80) unit = 10;
                    else if (size > 80 && size <= 100) unit = 12;
                    Path pp = new Path();
                    Path newpp = new Path();
                    Matrix matrix = new Matrix();
                    // Two rounded bars, unit by 5 * unit and 5 * unit by unit, share the origin
                    // corner to form an L, which is then rotated 45 degrees.
                    pp.addRoundRect(new RectF(0, 0, unit, 5 * unit), unit / 2, unit / 2, Path.Direction.CW);
                    newpp.addPath(pp);
                    pp.reset();
                    pp.addRoundRect(new RectF(0, 0, 5 * unit, unit), unit / 2, unit / 2, Path.Direction.CW);
                    newpp.addPath(pp);
                    matrix.setRotate(45);
                    path.addPath(newpp, matrix);
                    // advance = unit * sqrt(50) - unit * sqrt(2), about 5.66 * unit; unit 4 gives
                    // about 22.6.
                    advance = (float) (Math.sqrt(unit * unit * 50) - Math.sqrt(unit * unit * 2));
                } else if (getPaintAttrs().colorShape() == BoardColorShape.POOR) {
                    mPaint.setStrokeWidth(getPaintAttrs().size());
                    float size = getPaintAttrs().size();
                    float unit = 4;
                    if (size > 20 && size <= 40) unit = 6;
                    else if (size > 40 && size <= 60) unit = 8;
                    else if (size > 60 && size <= 80) unit = 10;
                    else if (size > 80 && size <= 100) unit = 12;
                    Path pp = new Path();
                    Path newpp = new Path();
                    Matrix matrix = new Matrix();
                    Matrix mi = new Matrix();
                    // A vertical bar and a horizontal bar shifted by (-2 * unit, 2 * unit) cross
                    // at their middles to form a plus, which the 45 degree rotation turns into an
                    // X, repeated every 10 * unit.
                    pp.addRect(0, 0, unit, 5 * unit, Path.Direction.CW);
                    newpp.addPath(pp);
                    pp.reset();
                    pp.addRect(0, 0, 5 * unit, unit, Path.Direction.CW);
                    matrix.setTranslate(-4 * unit / 2, 4 * unit / 2);
                    newpp.addPath(pp, matrix);
                    mi.setRotate(45);
                    path.addPath(newpp, mi);
                    advance = unit * 10;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.DhLINE) {
                    float size = getPaintAttrs().size();
                    float unit = 3;
                    // DhLINE uses unit 3 up to size 20, then 6, 9, 12 and 15 for the bands up to
                    // 100.
                    if (size > 20 && size <= 40) unit = 6;
                    else if (size > 40 && size <= 60) unit = 9;
                    else if (size > 60 && size <= 80) unit = 12;
                    else if (size > 80 && size <= 100) unit = 15;
                    Path p = new Path();
                    p.addRect(0, 0, unit * 10, unit * 2, Path.Direction.CW);
                    path.addPath(p);
                    p.reset();
                    p.addRect(0, 0, unit * 10, 2, Path.Direction.CW);
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(0, unit * 2 + 2);
                    path.addPath(p, matrix);
                    advance = unit * 10;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.ADD) {
                    float size = getPaintAttrs().size();
                    int unit = 4;
                    if (size > 20 && size <= 40) unit = 6;
                    else if (size > 40 && size <= 60) unit = 8;
                    else if (size > 60 && size <= 80) unit = 10;
                    else if (size > 80 && size <= 100) unit = 12;
                    Path p = new Path();
                    Matrix matrix = new Matrix();
                    // The same plus as POOR without the rotation, repeated every 10 * unit.
                    p.addRect(0, 0, unit, unit * 5, Path.Direction.CW);
                    path.addPath(p);
                    p.reset();
                    p.addRect(0, 0, unit * 5, unit, Path.Direction.CW);
                    matrix.setTranslate(-unit * 2, unit * 2);
                    path.addPath(p, matrix);
                    advance = unit * 10;
                } else if (getPaintAttrs().colorShape() == BoardColorShape.RHOMBUS) {
                    float size = getPaintAttrs().size();
                    Path p = new Path();
                    // A 2 * size by 3 * size rectangle tilted 45 degrees, repeated every 3 * size
                    // + 10.
                    p.addRect(0, 0, size * 2, size * 3, Path.Direction.CW);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(45);
                    path.addPath(p, matrix);
                    advance = size * 3 + 10;
                }

                // Phase 0 starts the first stamp at the path start, and the attribute's path style
                // decides how each stamp is placed along the path.
                mPaint.setPathEffect(new PathDashPathEffect(path, advance, 0, getPaintAttrs().getPathStyle()));
            }

            // 设置笔迹的笔刷,给笔接上笔尖
            getPen().config(this, mPaint);

            // 给笔尖设置颜色
            getColor().config(this, mBitmapColorMatrix, mPaint);

            // 设置笔尖的属性
            getShape().config(this, mPaint);

            mPaint.setAlpha(getPaintAttrs().alpha());
            // mPath is in item-local coordinates, offset so the padded bounds start at (0, 0).
            canvas.drawPath(mPath, mPaint);
        } else {
            // Bitmap colours do not stroke mPath; drawTape lays the scaled tape from mSxy to mDxy.
            mPaint.setStrokeWidth(getPaintAttrs().size());
            mPaint.setFilterBitmap(true);
            // 设置笔迹的笔刷,给笔接上笔尖
            getPen().config(this, mPaint);
            // 给笔尖设置颜色
            getColor().config(this, mBitmapColorMatrix, mPaint);
            // 设置笔尖的属性
            getShape().config(this, mPaint);
            mPaint.setAlpha(getPaintAttrs().alpha());
            drawTape(canvas, mPaint, tape);
        }
    }

    private void resetLocationBounds(Rect bounds) {
        // mOriginPath can be null only before this class's field initializers have run.
        if (mOriginPath == null) return;
        // The brush size, rounded to nearest, pads the bounds to cover the stroke (10.4 gives 10,
        // 10.5 gives 11); the corners are then cast to int, truncating toward zero.
        int size = (int) (getPaintAttrs().size() + 0.5f);
        mOriginPath.computeBounds(mBound, false);
        bounds.set((int) (mBound.left - size), (int) (mBound.top - size), (int) (mBound.right + size), (int) (mBound.bottom + size));
    }

    @Override
    protected void resetBounds(Rect bounds) {
        resetLocationBounds(bounds);
        // Only width and height are kept, so padded bounds (40,60)-(140,100) become
        // (0,0)-(100,40).
        bounds.set(0, 0, bounds.width(), bounds.height());
    }

    @Override
    public boolean isDoodleEditable() {
        // Eraser strokes are never offered for editing.
        if (getPen() == BoardPen.ERASER) return false;
        return super.isDoodleEditable();
    }

    // 线的坐标改变之后,调用这个方法去重新更新路径
    private void updateArrowPath(Path path, float sx, float sy, float dx, float dy, float size) {
        // The shaft is a thin triangle from the start to two points near the tip, at half-angle
        // atan(0.25), about 14 degrees, with length sqrt((size/4)^2 + size^2) - 5; size 20 gives
        // about 15.6.
        double arrowRadian = Math.atan(size / 2.0F / 2.0 / size);
        double arrowLength = Math.sqrt(size / 2.0F / 2.0 * (size / 2.0F) / 2.0 + (double) size * size) - 5.0;

        // The offsets from BoardUtil.rotateVec for plus and minus the angle are subtracted from
        // the tip to give the triangle's two base corners.
        double[] point1 = BoardUtil.rotateVec(dx - sx, dy - sy, arrowRadian, true, arrowLength);
        double[] point2 = BoardUtil.rotateVec(dx - sx, dy - sy, -arrowRadian, true, arrowLength);
        float x2 = (float) (dx - point1[0]);
        float y2 = (float) (dy - point1[1]);
        float x3 = (float) (dx - point2[0]);
        float y3 = (float) (dy - point2[1]);
        path.moveTo(sx, sy);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();

        // The head uses half-angle atan(0.5), about 26.6 degrees, and length size * sqrt(1.25);
        // size 20 gives about 22.4, so the shaft's wide end lies inside the head.
        arrowRadian = Math.atan(size / 2 / size);
        arrowLength = Math.sqrt(size / 2 * size / 2 + size * size);
        point1 = BoardUtil.rotateVec(dx - sx, dy - sy, arrowRadian, true, arrowLength);
        point2 = BoardUtil.rotateVec(dx - sx, dy - sy, -arrowRadian, true, arrowLength);

        float x = (float) (dx - point1[0]);
        float y = (float) (dy - point1[1]);
        float x1 = (float) (dx - point2[0]);
        float y1 = (float) (dy - point2[1]);

        // The head is kept in mArrowTrianglePath, created once, reset on each call and then
        // appended to path.
        if (mArrowTrianglePath == null)
            mArrowTrianglePath = new Path();
        mArrowTrianglePath.reset();
        mArrowTrianglePath.moveTo(dx, dy);
        mArrowTrianglePath.lineTo(x1, y1);
        mArrowTrianglePath.lineTo(x, y);
        mArrowTrianglePath.close();
        path.addPath(mArrowTrianglePath);
    }

    private void updateLinePath(Path path, float sx, float sy, float dx, float dy, float size) {
        path.moveTo(sx, sy);
        path.lineTo(dx, dy);
    }

    private void updateCirclePath(Path path, float sx, float sy, float dx, float dy, float size) {
        // The start is the centre and its distance to the end is the radius; (0,0) to (3,4) gives
        // radius 5.
        double radius = Math.sqrt((sx - dx) * (sx - dx) + (sy - dy) * (sy - dy));
        path.addCircle(sx, sy, (float) radius, Path.Direction.CCW);
    }

    private void updateRectPath(Path path, float sx, float sy, float dx, float dy, float size) {
        // Orders the corners so left < right and top < bottom whatever the drag direction; start
        // (50,10) and end (20,40) give addRect(20, 10, 50, 40).
        if (sx < dx) {
            if (sy < dy)
                path.addRect(sx, sy, dx, dy, Path.Direction.CCW);
            else
                path.addRect(sx, dy, dx, sy, Path.Direction.CCW);
        } else {
            if (sy < dy)
                path.addRect(dx, sy, sx, dy, Path.Direction.CCW);
            else
                path.addRect(dx, dy, sx, sy, Path.Direction.CCW);
        }
    }

    @Override
    public void setLocation(float x, float y, boolean updatePivot) {
        super.setLocation(x, y, updatePivot);

    }

    @Override
    public void setColor(BoardColor color) {
        super.setColor(color);
        // adjustPath(false) rebuilds the bitmap colour matrix for the new colour without moving
        // the item.
        adjustPath(false);
    }

    @Override
    public void setSize(float size) {
        super.setSize(size);
        if (mTransform == null)//父类初始化时会调用该方法，此时字段尚未初始化
            return;
        // Size sets the bounds padding, so mPath is re-offset while the location stays put.
        adjustPath(false);
    }

    @Override
    public void setItemRotate(float rotate) {
        super.setItemRotate(rotate);
    }

    private void adjustPath(boolean resetPivot) {
        // Fills mRect with the absolute padded bounds, then makes mPath a copy of mOriginPath
        // shifted by -left, -top, so it is drawn relative to the item's location.
        resetLocationBounds(mRect);
        mPath.reset();
        mPath.addPath(mOriginPath);
        mTransform.reset();
        mTransform.setTranslate(-mRect.left, -mRect.top);
        mPath.transform(mTransform);

        // With resetPivot, the location becomes the bounds' top-left and the pivot their centre.
        if (resetPivot) {
            setPivotX(mRect.left + mRect.width() / 2f);
            setPivotY(mRect.top + mRect.height() / 2f);
            setLocation(mRect.left, mRect.top, false);
        }
        // For bitmap colours, the colour matrix gets the same shift and is then scaled by the
        // colour's level.
        if (getColor() instanceof BoardColor) {
            BoardColor bmpColor = getColor();
            if (bmpColor.getType() == BoardColor.Type.BITMAP && bmpColor.getBitmap() != null) {
                mBitmapColorMatrix.reset();
                mBitmapColorMatrix.setTranslate(-mRect.left, -mRect.top);
                int size = bmpColor.getLevel();
                mBitmapColorMatrix.preScale(size, size);
            }
        }
        refresh();
    }

    private void templateInit() {
        // Does what start does, but inlines adjustPath(true) without its refresh call.
        mOriginPath.reset();
        if (getItemData().getAttrs().shape() == BoardShape.HAND_WRITE) {
            mOriginPath.addPath(mPath);
        } else {
            //更新图片素材颜色位图bitmap
            if(getItemData().getAttrs().color().getType()== BoardColor.Type.BITMAP) {
                try {
                    tape = getColor().getBitmap();
                    float bl = (float) tape.getWidth() / tape.getHeight();
                    tape = Bitmap.createScaledBitmap(tape, (int) (getItemData().getAttrs().size() * bl), (int) getItemData().getAttrs().size(), true);
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    tape = null;
                }
            }

            initXYPath();
        }
        resetLocationBounds(mRect);
        mPath.reset();
        mPath.addPath(mOriginPath);
        mTransform.reset();
        mTransform.setTranslate(-mRect.left, -mRect.top);
        mPath.transform(mTransform);

        setPivotX(mRect.left + mRect.width() / 2f);
        setPivotY(mRect.top + mRect.height() / 2f);
        setLocation(mRect.left, mRect.top, false);

        if (getColor() instanceof BoardColor) {
            BoardColor bmpColor = getColor();
            if (bmpColor.getType() == BoardColor.Type.BITMAP && bmpColor.getBitmap() != null) {
                mBitmapColorMatrix.reset();
                mBitmapColorMatrix.setTranslate(-mRect.left, -mRect.top);
                int size = bmpColor.getLevel();
                mBitmapColorMatrix.preScale(size, size);
            }
        }
        // 重设BoardPath的中点和大小
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2f);
        setPivotY(getLocation().y + mRect.height() / 2f);
        resetBoundsScaled(getBounds());
    }

    // 画五角星,实现原理：画10个点，5个分·内，5个分外，前一个内,当前外，后一个内
    private Path drawStars(float RadOut, float RadIn) {
        // With mAngleNum 5 there are 72 degrees per point; the first outer point is at 18 degrees
        // and the inner points lie halfway between, from 54 degrees onward.
        float OutAngle = 360.0f / mAngleNum;//每个角所包含的角度
        float startPointDegOut = 90 - OutAngle;//起始点所在外半径的角度
        float IntATotAngle = OutAngle / 2 + startPointDegOut;//内角的起始点角度
        Point OutP = new Point();
        Point InP = new Point();
        Path path = new Path();
        for (int i = 0; i < mAngleNum; i++) {
            float iAngleOut = i * OutAngle;
            float outPointAngle = startPointDegOut + iAngleOut;
            // Outer points sit at 0.95 * RadOut and inner ones at 0.5 * RadIn. Negating y makes
            // angles run counterclockwise on screen, and the int Point truncates toward zero, so
            // RadOut 20 gives a first outer point of (18, -5).
            OutP.x = (int) (Math.cos(angleToRadian(outPointAngle)) * RadOut * 0.95f);//后面跟一个系数是用来调整
            OutP.y = (int) -(Math.sin(angleToRadian(outPointAngle)) * RadOut * 0.95f);//同上
            float inAngle = IntATotAngle + iAngleOut;
            InP.x = (int) (Math.cos(angleToRadian(inAngle)) * RadIn * 0.5f);//往内偏移
            InP.y = (int) -(Math.sin(angleToRadian(inAngle)) * RadIn * 0.5f);//同上
            // The first outer point is both the moveTo target and the first lineTo target.
            if (i == 0) {
                path.moveTo(OutP.x, OutP.y);// 设置开始点
            }
            path.lineTo(OutP.x, OutP.y);
            path.lineTo(InP.x, InP.y);// 设置钝点A
        }
        path.close();// 闭合path
        return path;
    }

    /**
     * 角度转弧度
     *
     * @param Angle 角度
     * @return 弧度
     */
    private double angleToRadian(float Angle) {
        return (Angle / 180) * Math.PI;
    }

    private void drawTape(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (bitmap == null) return;
        List<RectF> dotRects = new ArrayList<>();
        float sx = mSxy.x;
        float sy = mSxy.y;
        float dx = mDxy.x;
        float dy = mDxy.y;
        // The tape is laid out along the positive x axis from the start point, then the canvas is
        // rotated around that point by the start-to-end angle.
        double weight = distance(sx, sy, dx, dy);
        double angle = computeDegree(sx, sy, dx, dy);

        // Enough whole tiles to pass the end: length 250 with tile width 100 gives 3 tiles
        // covering 300, and the clip trims that to 250.
        int num = (int) (weight / bitmap.getWidth()) + 1;
        for (int i = 0; i < num; i++) {
            // Each tile reaches 2 pixels further left and up than its slot, so neighbouring tiles
            // overlap.
            dotRects.add(new RectF(sx + i * bitmap.getWidth() - 2, sy - bitmap.getHeight() / 2.0f - 2, sx + (i + 1) * bitmap.getWidth(), sy + bitmap.getHeight() / 2.0f));
        }
        RectF oval = new RectF(sx, sy - bitmap.getHeight() / 2.0f, sx + (float) weight, sy + bitmap.getHeight() / 2.0f);
        // save and restore keep the rotation and clip to this tape only.
        canvas.save();
        canvas.rotate((float) angle, sx, sy);
        canvas.clipRect(oval);
        for (RectF rectF : dotRects)
            canvas.drawBitmap(bitmap, null, rectF, paint);
        canvas.restore();
    }

    /**
     * 两点间距离
     */
    public double distance(float xa, float ya, float xb, float yb) {
        return Math.sqrt((xb - xa) * (xb - xa) + (yb - ya) * (yb - ya));
    }

    /**
     * 根据矢量的两点坐标，计算矢量角度
     *
     * @return 角度
     */
    public double computeDegree(float xFirstPot, float yFirstPot, float xSecondPot, float ySecondPot) {
        double angle = 0.0;
        float y = ySecondPot - yFirstPot;
        float x = xSecondPot - xFirstPot;
        //求出两点之间的距离，将y/distance,x/distance 求得cos和 sin
        double distance = Math.sqrt(x * x + y * y);
        // asin gives -90 to 90 degrees, and the branches below use the sign of x to extend this to
        // -180 to 180, like atan2 in degrees; (0,0) to (-1,-1) gives -45 from asin, which the
        // second branch turns into -135.
        angle = Math.asin(y / distance) / Math.PI * 180;
        if (!Double.isNaN(angle)) {
            if (x >= 0 && y <= 0) {
            } else if (x <= 0 && y <= 0) {
                angle = -180 - angle;
            } else if (x <= 0 && y >= 0) {
                angle = 180 - angle;
            } else if (x >= 0 && y >= 0) {
            }
            return angle;
        } else {
            // Equal points give 0/0 and a NaN angle, which is reported as 0, so drawTape does not
            // rotate.
            return 0;
        }
    }

}
