/*
 * A custom View that lets the user mark which part of a loaded photo to keep. The photo is fitted
 * to the view and covered by a black mask drawn at partial alpha. In CUT_OUT mode a traced outline
 * is closed and cut out of the mask, in ERASER mode brush strokes remove the mask, and in DAUB
 * mode brush strokes paint it back. onTouchEvent runs a small state machine: single-finger strokes
 * go to the cut or eraser handlers, two-finger gestures pan and zoom mMatrix, and lifting fingers
 * snaps or animates the matrix back through mZoomAnimator. Stroke points arrive in screen
 * coordinates and are mapped through the inverse of mMatrix and the photo offset (mPhotoLeft,
 * mPhotoTop) into mask-bitmap coordinates, so the matrix, the offset and the fitted bitmaps must
 * stay consistent. preview and saveCutBitmap both subtract the mask from the source to produce the
 * kept region, and each step that sets an xfermode on the shared mSrcPhotoPaint clears it again
 * afterwards.
 */
package com.quatato.handbookImpl.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.drawingboard.util.ImageUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CutView extends View {
    public static final String TAG = "CutView";
    /**
     * TRACK_ALPHA is the alpha of the dotted outline shown while a cut is traced; eraser and daub
     * strokes set that paint's alpha to TRACK_ALPHA - TRACK_ALPHA, i.e. 0, so no outline shows for
     * them.
     */
    private static final int
            TRACK_ALPHA = 100,
            EFFECTIVE_MOVE_DISTANCE = 20,
            EFFECTIVE_DISTANCE = 200;
    /**
     * Bounds for the matrix x-scale during a pinch; onGestureMove shrinks or grows the step so the
     * result lands exactly on a bound instead of passing it.
     */
    private static final float
            MIN_ZOOM_SCALE = 0.3f,
            MAX_ZOOM_SCALE = 50.5f;
    /**
     * Passed as the size limits to ImageUtils.createBitmapFromPath when a photo is loaded;
     * computePhotoInfo later rescales the loaded bitmap to fit the view.
     */
    public static final int MAX_WIDTH = 750;
    public static final int MAX_HEIGHT = 1280;

    /**
     * Source-only retention: the annotation marks int parameters such as setMode's at compile
     * time, and the values are compared directly against mMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int CUT_OUT = 1, ERASER = 2, DAUB = 3;
    }

    // 触屏点数量
    private int mTouchPoint;
    // 最小移动距离
    private int mMinDistance;
    // 记录上一次双指间距
    private double mLastTwoPointDistance;
    // 手势标志
    private boolean isGestured, isEnlargeVisible, isMoved;
    /**
     * Touch points in screen coordinates: mDownPoint, mMovePoint and mUpPoint belong to the
     * single-finger stroke, while mLastPointOne and mLastPointTwo hold the previous positions of
     * pointers 0 and 1 for the pinch.
     */
    private float[] mDownPoint, mMovePoint, mUpPoint, mTouchTwoPointCenter, mLastPointOne, mLastPointTwo, mStartCutPoint;

    // 画笔
    private Paint mSrcPhotoPaint, mActionPaint, mEnlargePaint, mMaskPhotoPaint, mDaubPhotoPaint, mTransparentPaint;
    // 图片xfermode
    private PorterDuffXfermode mCutPorterMode, mEnlargePorterMode, mDaubPorterMode, mErasePorterMode, mPreviewPorterMode;

    // 模式
    private int mMode;
    // 是否显示动作轨迹
    private boolean isActionTrackVisible;
    // 是否是抠图新路径
    private boolean isCutoutNewPath;
    // 是否预览中
    private boolean isPreview;
    // 当前抠图的路径
    private Path mCurrentPath, mRealPath;
    private PathMeasure mPathMeasure;
    // 实际抠图中所添加的bitmap
    private Bitmap mCutBitmap, mEnlargeBgBitmap, mMaskPhotoBitmap, mSrcPhotoBitmap, mPreviewBitmap;
    /**
     * mMatrix is the pan and zoom applied to the whole photo in onDraw; mExchangedMatrix is
     * scratch space reused for its inverse or for a trial scale, so its contents are only valid
     * right after the method that fills it.
     */
    private Matrix mMatrix, mExchangedMatrix;

    // 动画
    private ValueAnimator mZoomAnimator;
    // 监听
    private OnCutListener mCutListener;
    // 图片显示区域
    private RectF mPhotoRectF;
    // 图片宽高，左边，顶部
    private int mPhotoWidth, mPhotoHeight, mPhotoLeft, mPhotoTop;
    // view 宽高
    private int mViewWidth, mViewHeight;
    // 放大镜波纹的尺寸
    private int mEnlargeSize;
    // 源图源区域
    private Rect srcRect =new Rect();
    /**
     * Destination rectangle of the fitted photo inside the view, in untransformed coordinates; the
     * Rect form is used for the mask and the RectF form for the source, so both bitmaps cover
     * exactly the same area.
     */
    private RectF srcRectF=new RectF();

    //-----------------------------------------------------------------------------------------------------------
    // 初始化
    //-----------------------------------------------------------------------------------------------------------

    public CutView(Context context) {
        super(context);
        // Runs after the field initializers, so mAniListener already exists when reset() attaches
        // it to the animator.
        init(context);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnCutListener(OnCutListener listener) {
        mCutListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;

        // The magnifier is half the view width, e.g. 540 px for a 1080 px view, and its background
        // bitmap is rebuilt at that size.
        mEnlargeSize = w / 2;
        createEnlargeBgBitmap();
        // If a photo was set before the first layout, computePhotoInfo skipped it because the view
        // size was 0; this call fits it now.
        computePhotoInfo();
    }

    private void init(Context context) {
        // The view is drawn through a software layer. mMinDistance is the platform touch slop,
        // which a finger must exceed on at least one axis before a stroke or gesture step is
        // handled.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMinDistance = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    public void setPhoto(String photoPath) {
        Log.d(TAG, "setPhoto: 当前图片路径:" + photoPath);
        File file = new File(photoPath);
        // A missing path or a directory only shows a toast and leaves the current photo, mask and
        // matrix untouched.
        if (!file.exists() || !file.isFile()) {
            Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // reset() replaces the matrix, paths and all paints, so brush widths set earlier fall back
        // to 20 and any pan or zoom is dropped.
        reset();
        mSrcPhotoBitmap =ImageUtils.createBitmapFromPath(photoPath, MAX_WIDTH, MAX_HEIGHT);
        int degree = BitmapUtils.readPictureDegree(photoPath);
        mSrcPhotoBitmap = BitmapUtils.rotateImageView(degree, mSrcPhotoBitmap);
        // The mask starts as an opaque black bitmap the size of the photo; opaque mask pixels mark
        // what gets removed, and the cut, erase and daub steps edit its alpha.
        mMaskPhotoBitmap=Bitmap.createBitmap(mSrcPhotoBitmap.getWidth(),mSrcPhotoBitmap.getHeight(),Bitmap.Config.ARGB_8888);
        //将mMaskPhotoBitmap填充为黑色
        mMaskPhotoBitmap.eraseColor(Color.parseColor("#000000"));
        // computePhotoInfo rescales mask and source together, so the mask has to exist before this
        // call.
        computePhotoInfo();
        resetPhotoRectF();
        postInvalidate();
    }

    /*
    设置橡皮擦大小
     */
    public void setEraseSize(float size) {
        // Eraser and daub strokes are both drawn with mDaubPhotoPaint, so this width is shared
        // with setDaubSize.
        if (ObjectUtil.isNotNull(mActionPaint)) {
            mDaubPhotoPaint.setStrokeWidth(size);
        }
    }
    /*
    获取橡皮擦大小
     */
    public float getEraserSize() {
        if (ObjectUtil.isNotNull(mActionPaint)) {
            return mDaubPhotoPaint.getStrokeWidth();
        }
        // 20 matches the stroke width reset() gives the brush paint.
        return 20f;
    }

    /*
    设置画笔大小
     */
    public void setDaubSize(float daubStrokeWidth) {
        if (ObjectUtil.isNotNull(mDaubPhotoPaint)) {
            mDaubPhotoPaint.setStrokeWidth(daubStrokeWidth);
        }
    }

    public float getDaubSize() {
        if (ObjectUtil.isNotNull(mDaubPhotoPaint)) {
            return mDaubPhotoPaint.getStrokeWidth();
        }
        return 20f;
    }

    private void reset() {
        mMatrix = new Matrix();
        mExchangedMatrix = new Matrix();
        // Every new photo starts in CUT_OUT mode.
        mMode = Mode.CUT_OUT;

        mDownPoint = new float[2];
        mMovePoint = new float[2];
        mUpPoint = new float[2];
        mTouchTwoPointCenter = new float[2];
        mLastPointOne = new float[2];
        mLastPointTwo = new float[2];
        mStartCutPoint = new float[2];

        mSrcPhotoPaint = new Paint();
        mSrcPhotoPaint.setDither(true);
        mSrcPhotoPaint.setAntiAlias(true);
        mSrcPhotoPaint.setStyle(Paint.Style.FILL);

        mMaskPhotoPaint = new Paint();
        mMaskPhotoPaint.setDither(true);
        mMaskPhotoPaint.setAntiAlias(true);
        // The mask is drawn over the photo at alpha 150, so covered parts stay visible but dimmed.
        mMaskPhotoPaint.setAlpha(150);
        mMaskPhotoPaint.setStyle(Paint.Style.FILL);


        // This brush paint is shared by eraser and daub. getErasePaint switches its colour and
        // alpha per mode before each use, so the colour and alpha set here are overwritten; the
        // width is kept.
        mDaubPhotoPaint = new Paint();
        mDaubPhotoPaint.setDither(true);
        mDaubPhotoPaint.setAntiAlias(true);
        mDaubPhotoPaint.setAlpha(150);
        mDaubPhotoPaint.setStrokeWidth(20);
        mDaubPhotoPaint.setColor(Color.BLACK);
        mDaubPhotoPaint.setStyle(Paint.Style.STROKE);
        mDaubPhotoPaint.setStrokeCap(Paint.Cap.ROUND);
        mDaubPhotoPaint.setStrokeJoin(Paint.Join.ROUND);

        // One animator is reused for every snap-back; startAnimation swaps its
        // PropertyValuesHolders each time.
        mZoomAnimator = ValueAnimator.ofFloat();
        mZoomAnimator.setDuration(500);
        mZoomAnimator.addUpdateListener(mAniListener);

        // The drawable is tiled with REPEAT in both directions as the background behind the photo,
        // so removed areas show that pattern.
        Bitmap transparentBg = BitmapFactory.decodeResource(getResources(), R.drawable.imitate_transparent_bg_piece);
        BitmapShader shader = new BitmapShader(transparentBg, BitmapShader.TileMode.REPEAT,
                BitmapShader.TileMode.REPEAT);
        mTransparentPaint = new Paint();
        mTransparentPaint.setDither(true);
        mTransparentPaint.setAntiAlias(true);
        mTransparentPaint.setShader(shader);

        // mCurrentPath holds the stroke in screen coordinates for drawing. mRealPath holds the
        // same cut stroke in untransformed view coordinates for building the mask.
        mCurrentPath = new Path();
        mRealPath = new Path();
        mActionPaint = new Paint();
        mActionPaint.setDither(true);
        mActionPaint.setAntiAlias(true);
        mActionPaint.setStyle(Paint.Style.STROKE);
        mActionPaint.setColor(Color.WHITE);
        mActionPaint.setStrokeWidth(10);
        mActionPaint.setStrokeCap(Paint.Cap.ROUND);
        mActionPaint.setStrokeJoin(Paint.Join.ROUND);
        // A dash of 1 px on and 2 px off, with phase 1, gives the traced outline a dotted look.
        mActionPaint.setPathEffect(new DashPathEffect(new float[]{1, 2}, 1));

        mEnlargePaint = new Paint();
        mEnlargePaint.setDither(true);
        mEnlargePaint.setAntiAlias(true);
        mEnlargePaint.setStyle(Paint.Style.STROKE);
        mEnlargePaint.setColor(Color.WHITE);
        mEnlargePaint.setStrokeWidth(5);
        mEnlargePaint.setStrokeCap(Paint.Cap.ROUND);
        mEnlargePaint.setStrokeJoin(Paint.Join.ROUND);


        mPhotoRectF = new RectF();
        mPathMeasure = new PathMeasure(mCurrentPath, false);

        // DST_OUT keeps the destination only where the drawn source is transparent; it is used to
        // cut a path out of the mask, to erase from it, and to subtract the mask from the photo.
        // DST_OVER draws the source only beneath the existing mask, so daub strokes refill erased
        // areas without changing opaque ones.
        mCutPorterMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mEnlargePorterMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        mDaubPorterMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
        mErasePorterMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mPreviewPorterMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    //-----------------------------------------------------------------------------------------------------------
    // 功能
    //-----------------------------------------------------------------------------------------------------------

    /*
    模式切换
     */
    public void setMode(@Mode int mode) {
        Log.d(TAG, "setMode: 当前模式为:" + mode);
        // A call with the current mode does nothing, so the track and path stay as they are.
        if (mMode == mode) {
            Log.d(TAG, "setMode: 当前已处于mode:" + mode);
            return;
        }
        mMode = mode;
        Log.d(TAG, "setMode: 切换到mode:" + mode);
        // Entering CUT_OUT starts from an empty screen path; the other modes only hide the dotted
        // track.
        if (mode == Mode.CUT_OUT) {
            mCurrentPath = new Path();
            mPathMeasure.setPath(mCurrentPath, false);
        } else {
            // clear sketch path
            isActionTrackVisible = false;
            postInvalidate();
        }
    }


    public int getMode() {
        return mMode;
    }

    public void back() {
        Log.d(TAG, "back: 上一步");
    }

    public void forward() {
        Log.d(TAG, "forward: 下一步");
    }

    public void unpreview() {
        Log.d(TAG, "unpreview: 取消预览");
        // With the preview flag cleared and the bitmap dropped, onDraw falls back to drawing photo
        // plus mask.
        isPreview = false;
        mPreviewBitmap = null;
        postInvalidate();
    }

    public void preview() {
        Log.d(TAG, "preview: 预览");
        isPreview = true;
        // Must run after setPhoto because it reads mSrcPhotoBitmap. onDraw draws mPreviewBitmap
        // whenever isPreview is set.
        Bitmap saveBitmap = Bitmap.createBitmap(mSrcPhotoBitmap.getWidth(), mSrcPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap maskBitmap = mMaskPhotoBitmap;
        Canvas saveBitmapCanvas = new Canvas(saveBitmap);
        mSrcPhotoPaint.setXfermode(null);
        saveBitmapCanvas.drawBitmap(mSrcPhotoBitmap,0f,0f,mSrcPhotoPaint);
        // Drawing the mask with DST_OUT clears the photo wherever the mask is opaque, leaving only
        // the cut-out area; the xfermode is cleared afterwards because onDraw reuses this paint.
        mSrcPhotoPaint.setXfermode(mPreviewPorterMode);
        saveBitmapCanvas.drawBitmap(maskBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(null);
        mPreviewBitmap=saveBitmap;
        postInvalidate();
    }

    public String saveCutBitmap() {
        //源图和遮罩图合并
        Bitmap saveBitmap = Bitmap.createBitmap(mSrcPhotoBitmap.getWidth(), mSrcPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap maskBitmap = mMaskPhotoBitmap;
        Canvas saveBitmapCanvas = new Canvas(saveBitmap);
        mSrcPhotoPaint.setXfermode(null);
        saveBitmapCanvas.drawBitmap(mSrcPhotoBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(mPreviewPorterMode);
        saveBitmapCanvas.drawBitmap(maskBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(null);
        // Wider results are scaled down to 600 px wide, keeping the aspect ratio: 1080x1440 gives
        // a scale of about 0.556 and roughly 600x800.
        if (saveBitmap.getWidth()>600){
            float scale = 600f / saveBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            saveBitmap = Bitmap.createBitmap(saveBitmap,0,0,saveBitmap.getWidth(),saveBitmap.getHeight(),matrix,false);
        }
        // The timestamp keeps file names distinct between saves. The returned string is whatever
        // BitmapUtils.saveBitmap reports for the written path.
        String saveFileName = "fc_"+System.currentTimeMillis() + ".jpg";
        return BitmapUtils.saveBitmap(saveBitmap,FileUtils.getCutPicturePath() + saveFileName);
    }

    //-----------------------------------------------------------------------------------------------------------
    // 绘制
    //-----------------------------------------------------------------------------------------------------------

    private float getValues(int value) {
        // The index selects one of the 3x3 matrix values: 0 is Matrix.MSCALE_X, 2 is MTRANS_X and
        // 5 is MTRANS_Y, the only three read here. Scaling is always uniform, so MSCALE_X stands
        // for the whole zoom.
        float values[] = new float[9];
        mMatrix.getValues(values);
        return values[value];
    }

    private float getValues(Matrix matrix, int value) {
        float values[] = new float[9];
        matrix.getValues(values);
        return values[value];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Background, photo and mask are drawn in matrix space, so pan and zoom move them
        // together.
        canvas.concat(mMatrix);
        if (isPreview){
            canvas.drawRect(0,0,mViewWidth,mViewHeight,mTransparentPaint);
            // This branch needs mPreviewBitmap, which preview() sets together with isPreview.
            canvas.drawBitmap(mPreviewBitmap,null,srcRectF,mSrcPhotoPaint);
            canvas.restore();
        }else {
            //判断当前mMaskPhotoBitmap是否为空
            if (mMaskPhotoBitmap==null||mMaskPhotoBitmap.isRecycled()) {
                // Nothing is drawn until setPhoto has produced a mask.
                return;
            }
            //绘制透明背景
            canvas.drawRect(0,0,mViewWidth,mViewHeight,mTransparentPaint);
            canvas.drawBitmap(mSrcPhotoBitmap,null,srcRectF,mSrcPhotoPaint);
            canvas.drawBitmap(mMaskPhotoBitmap,null,srcRect,mMaskPhotoPaint);
            canvas.restore();
            // The dotted track is drawn after restore because mCurrentPath is in screen
            // coordinates. It disappears once the stroke ends (isCutoutNewPath) or once cutMask
            // hides it.
            if (isActionTrackVisible && !isCutoutNewPath) {
                canvas.drawPath(mCurrentPath, mActionPaint);
            }
        }
    }


    /**
     * 屏幕坐标转换成真实坐标
     */
    private float[] computeRealPoint(float[] screen) {
        // The inverse of mMatrix turns a touch into untransformed view coordinates. For example,
        // with scale 2 and translation (100, 0), screen (300, 50) maps to (100, 25).
        float[] real = new float[2];
        mExchangedMatrix.reset();
        mMatrix.invert(mExchangedMatrix);
        mExchangedMatrix.mapPoints(real, screen);
        return real;
    }

    /**
     * 触点按下
     */
    private void onCutDown(MotionEvent event) {
        // Runs on the first move past touch slop, not on ACTION_DOWN. The real and screen paths
        // therefore start from the original down point rather than from where the finger is now,
        // and the track is shown at TRACK_ALPHA.
        isActionTrackVisible = true;
        isCutoutNewPath = false;
        mActionPaint.setAlpha(TRACK_ALPHA);

        float[] real = computeRealPoint(mDownPoint);
        // 重置path
        mPathMeasure.setPath(mRealPath, false);
        mRealPath.reset();
        mRealPath.moveTo(real[0], real[1]);
        mCurrentPath.reset();
        mCurrentPath.moveTo(mDownPoint[0], mDownPoint[1]);
        mStartCutPoint = real;
    }


    private void onCutMove(MotionEvent event) {
        // Each move extends both paths in step: the real path with the inverse-mapped point and
        // the screen path with the raw event point.
        float[] real = computeRealPoint(mMovePoint);
        mRealPath.lineTo(real[0], real[1]);
        mCurrentPath.lineTo(event.getX(), event.getY());

    }

    /**
     * 拖动结束
     */
    private void onCutUp(MotionEvent event) {
        // Marks the stroke as finished so onDraw stops drawing the screen track.
        isCutoutNewPath = true;

        float[] real = computeRealPoint(mUpPoint);
        mRealPath.lineTo(real[0], real[1]);
        mCurrentPath.lineTo(event.getX(), event.getY());

        mPathMeasure.setPath(mRealPath, false);
        float distance = mPathMeasure.getLength();
        double startToEndDistance = getPointDistance(mStartCutPoint, real);
        // close() joins the last point back to the start, so any open trace becomes a closed
        // outline whose filled interior is then removed from the mask.
        mRealPath.close();

        Log.d(TAG, "onCutUp: 有效抠图区域结束");
        cutMask();
    }

    /**
     * 获取抠图路径对应的遮罩图
     */
    private Bitmap getPathBitmapMask() {
        Bitmap srcBitmap = Bitmap.createBitmap(mMaskPhotoBitmap.getWidth(),mMaskPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(srcBitmap);
        // The default fill style fills the closed path, and the 1 px blur softens its edge so the
        // cut has no hard step.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        //路径移动至呈现屏幕坐标位置
        canvas.translate(-mPhotoLeft,-mPhotoTop);
        canvas.drawPath(mRealPath, paint);
        return srcBitmap;
    }


    /**
     * mask map
     */
    private void cutMask() {
        Log.d(TAG, "cutMask: 挖空中间区域");
        Bitmap analysisBitmap = Bitmap.createBitmap(mMaskPhotoBitmap.getWidth(),mMaskPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap srcBitmap =mMaskPhotoBitmap;
        Bitmap maskBitmap =  getPathBitmapMask();
        Canvas analysisBitmapCanvas=new Canvas(analysisBitmap);
        mSrcPhotoPaint.setXfermode(null);
        // The current mask is copied first; DST_OUT with the path bitmap then removes it where the
        // path is filled, and the copy replaces the mask rather than editing it in place.
        analysisBitmapCanvas.drawBitmap(srcBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(mCutPorterMode);
        analysisBitmapCanvas.drawBitmap(maskBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(null);
        mMaskPhotoBitmap=analysisBitmap;
        isActionTrackVisible = false;
        postInvalidate();
    }


    /**
     * 更新切割区域
     */
    private void updateCutPathBitmap() {
        if (mCutBitmap == null) {
            return;
        }
        mExchangedMatrix.reset();
        mMatrix.invert(mExchangedMatrix);
        Canvas canvas = new Canvas(mCutBitmap);
        canvas.save();
        canvas.translate(-mPhotoLeft,-mPhotoTop);
        canvas.concat(mExchangedMatrix);
        canvas.drawPath(mCurrentPath, mActionPaint);
        canvas.restore();
    }


    private void updateCutPathBitmap(Path removePath) {
        if (mCutBitmap == null) {
            return;
        }
        mExchangedMatrix.reset();
        mMatrix.invert(mExchangedMatrix);
        Canvas canvas = new Canvas(mCutBitmap);
        canvas.save();
        canvas.translate(-mPhotoLeft,-mPhotoTop);
        canvas.concat(mExchangedMatrix);
        canvas.drawPath(mCurrentPath, mActionPaint);
        canvas.drawPath(removePath, mActionPaint);
        canvas.restore();
    }

    /**
     * 真实坐标转换成屏幕坐标
     */
    private float[] computeNowPoint(float[] real) {
        float[] screen = new float[2];
        mMatrix.mapPoints(screen, real);
        return screen;
    }

    /**
     * 两点间距离
     */
    private double getPointDistance(float[] p1, float[] p2) {
        return Math.sqrt(Math.pow(p2[0] - p1[0], 2) + Math.pow(p2[1] - p1[1], 2));
    }

    private double getTouchPointDistance(float[] p1, float[] p2) {
        float x = p1[0] - p2[0];
        float y = p1[1] - p2[1];
        return Math.sqrt(x * x + y * y);
    }

    private void computePhotoInfo() {
        // Needs both a photo and a laid-out view; if either is missing, the current sizes are left
        // untouched.
        if (mSrcPhotoBitmap == null || mViewHeight == 0 || mViewWidth == 0) {
            return;
        }
        int bitmapWidth = mSrcPhotoBitmap.getWidth();
        int bitmapHeight = mSrcPhotoBitmap.getHeight();
        float rateX = mViewWidth / (float) bitmapWidth;
        float rateY = mViewHeight / (float) bitmapHeight;
        Matrix matrix = new Matrix();
        // The smaller ratio fits the whole photo, centred on the other axis. For a 1080x1920 view
        // and a 750x1000 photo, rateX 1.44 <= rateY 1.92, so rate is 1.44, the photo becomes
        // 1080x1440, left is 0 and top is (1920 - 1440) / 2 = 240.
        float rate = Math.min(rateX, rateY);
        if (rateX <= rateY) {
            mPhotoLeft = 0;
            mPhotoTop = (int) ((mViewHeight - bitmapHeight * rate) / 2f);
        } else {
            mPhotoLeft = (int) ((mViewWidth - bitmapWidth * rate) / 2f);
            mPhotoTop = 0;
        }
        matrix.postScale(rate, rate);
        // Both bitmaps are rescaled with the same matrix so mask and photo stay pixel-aligned.
        // From here on, the fitted size is the bitmap size, so mask coordinates equal view
        // coordinates minus the offset.
        mMaskPhotoBitmap=Bitmap.createBitmap(mMaskPhotoBitmap,0,0,bitmapWidth,bitmapHeight,matrix,true);
        mSrcPhotoBitmap=Bitmap.createBitmap(mSrcPhotoBitmap,0,0,bitmapWidth,bitmapHeight,matrix,true);
        mPhotoWidth = mSrcPhotoBitmap.getWidth();
        mPhotoHeight = mSrcPhotoBitmap.getHeight();
        srcRect.set(mPhotoLeft,mPhotoTop,mPhotoLeft+mSrcPhotoBitmap.getWidth(),mPhotoTop+mSrcPhotoBitmap.getHeight());
        srcRectF.set(srcRect);
        mCutBitmap = Bitmap.createBitmap(mPhotoWidth, mPhotoHeight, Bitmap.Config.ARGB_8888);
    }


    private void onEraserDown(MotionEvent event) {
        // Eraser and daub hide the dotted track and set its paint to alpha 0; their stroke path is
        // kept only in screen coordinates.
        isActionTrackVisible = false;
        mActionPaint.setAlpha(TRACK_ALPHA - TRACK_ALPHA);

        mCurrentPath.reset();
        mCurrentPath.moveTo(event.getX(), event.getY());
    }

    private void onEraserMove(MotionEvent event) {
        // The whole stroke so far is redrawn against the current mask on each move, so the mask is
        // updated live while the finger is down.
        mCurrentPath.lineTo(event.getX(), event.getY());
        mMaskPhotoBitmap=getEraserResultBitmap();
    }

    private void onEraserUp(MotionEvent event) {
        Matrix matrix = new Matrix();
        mMatrix.invert(matrix);
        // A new Path ends the stroke; the mask already holds the stroke's result from the moves.
        mCurrentPath = new Path();
    }


    private Bitmap getEraserPathBitmap() {
        mExchangedMatrix.reset();
        mMatrix.invert(mExchangedMatrix);

        // The canvas applies these operations to the path in reverse order of the calls. Each
        // screen point is first mapped by the inverse of mMatrix and then shifted by the photo
        // offset, landing in mask coordinates.
        Bitmap eraserBitmap = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(eraserBitmap);
        canvas.save();
        canvas.translate(-mPhotoLeft,-mPhotoTop);
        canvas.concat(mExchangedMatrix);
        canvas.drawPath(mCurrentPath, getErasePaint());
        canvas.restore();
        return eraserBitmap;
    }


    /*
    获取当前擦除后的遮罩图
     */
    private Bitmap getEraserResultBitmap() {
        Bitmap srcBitmap = Bitmap.createBitmap(mMaskPhotoBitmap.getWidth(),mMaskPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap saveBitmap =mMaskPhotoBitmap;
        Bitmap eraserBitmap =  getEraserPathBitmap();
        Canvas analysisBitmapCanvas=new Canvas(srcBitmap);
        mSrcPhotoPaint.setXfermode(null);
        analysisBitmapCanvas.drawBitmap(saveBitmap,0f,0f,mSrcPhotoPaint);
        // ERASER strokes are opaque white under DST_OUT, which clears the mask fully where
        // brushed. DAUB strokes are black at alpha 150 under DST_OVER, which fills only where the
        // mask is not already opaque.
        mSrcPhotoPaint.setXfermode(mMode==Mode.DAUB?mDaubPorterMode:mErasePorterMode);
        analysisBitmapCanvas.drawBitmap(eraserBitmap,0f,0f,mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(null);
        return srcBitmap;
    }

    /*
    设置手指触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking off the pointer-index bits lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        switch (action & MotionEvent.ACTION_MASK) {
            // 第一个点触碰屏幕
            case MotionEvent.ACTION_DOWN:
                // A new first finger clears the gesture flag, so strokes are possible again after
                // a pinch.
                mTouchPoint = 1;
                isEnlargeVisible = true;
                isGestured = false;
                isMoved = false;
                mDownPoint[0] = event.getX();
                mDownPoint[1] = event.getY();
                mMovePoint[0] = event.getX();
                mMovePoint[1] = event.getY();
                break;
            // 多点触屏
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouchPoint++;
                isEnlargeVisible = false;
                // Any second finger turns the touch into a gesture. isGestured stays set until the
                // next ACTION_DOWN, so the finger left after a pinch does not draw.
                isGestured = true;
                mLastPointOne[0] = event.getX(0);
                mLastPointOne[1] = event.getY(0);
                mLastPointTwo[0] = event.getX(1);
                mLastPointTwo[1] = event.getY(1);
                mLastTwoPointDistance = getTouchPointDistance(mLastPointOne, mLastPointTwo);
                break;
            case MotionEvent.ACTION_UP:
                mTouchPoint = 0;
                isEnlargeVisible = false;
                mUpPoint[0] = event.getX();
                mUpPoint[1] = event.getY();
                // A stroke is finished only if it actually started (isMoved) and no second finger
                // joined; a plain tap never reaches the handlers.
                if (!isGestured && isMoved) {
                    if (mMode == Mode.CUT_OUT) {
                        onCutUp(event);
                    } else {
                        onEraserUp(event);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                mMovePoint[0] = event.getX();
                mMovePoint[1] = event.getY();
                int xp = (int) Math.abs(mMovePoint[0] - mDownPoint[0]);
                int yp = (int) Math.abs(mMovePoint[1] - mDownPoint[1]);
                // Moves within the slop on both axes, measured from the down point, are ignored,
                // including pinch updates and the redraw. With a slop of 24, offsets (10, 20)
                // return early here.
                if (xp < mMinDistance && yp < mMinDistance) {
                    return true;
                }

                if (mTouchPoint >= 2) {
                    onGestureMove(event);
                } else {
                    if (!isGestured) {
                        // The first move past the slop starts the stroke; later moves extend it.
                        if (!isMoved) {
                            if (mMode == Mode.CUT_OUT) {
                                onCutDown(event);
                            } else {
                                onEraserDown(event);
                            }
                            isMoved = true;
                        } else {
                            if (mMode == Mode.CUT_OUT) {
                                onCutMove(event);
                            } else {
                                onEraserMove(event);
                            }
                        }
                    }
                }
                break;

            // 多点离开
            case MotionEvent.ACTION_POINTER_UP:
                mTouchPoint--;
                // Once fewer than two fingers remain, the matrix is snapped or animated back into
                // place.
                if (mTouchPoint <= 1) {
                    onGestureUp(event);
                }
                break;
        }
        postInvalidate();
        return true;
    }


    /**
     * This method mutates the shared brush paint on every call: ERASER gets opaque white, and
     * every other mode gets black at alpha 150.
     */
    public Paint getErasePaint() {
        if (mMode == Mode.ERASER) {
            mDaubPhotoPaint.setAlpha(255);
            mDaubPhotoPaint.setColor(Color.WHITE);
        } else {
            mDaubPhotoPaint.setAlpha(150);
            mDaubPhotoPaint.setColor(Color.BLACK);
        }
        return mDaubPhotoPaint;
    }

    //-----------------------------------------------------------------------------------------------------------
    // 手势
    //-----------------------------------------------------------------------------------------------------------

    private void onGestureMove(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        // 移动点为两点较小移动向量
        float moveX = Math.min(x1 - mLastPointOne[0], x2 - mLastPointTwo[0]);
        float moveY = Math.min(y1 - mLastPointOne[1], y2 - mLastPointTwo[1]);
        mMatrix.postTranslate(moveX, moveY);
        mLastPointOne[0] = x1;
        mLastPointOne[1] = y1;
        mLastPointTwo[0] = x2;
        mLastPointTwo[1] = y2;

        // 设置点为另外两点的中间点
        mTouchTwoPointCenter[0] = x1 + (x2 - x1) / 2;
        mTouchTwoPointCenter[1] = y1 + (y2 - y1) / 2;

        // 缩放部分
        float lastScale = getValues(0);
        // 获取当前两点距离
        double currentTwoPointDistance = getTouchPointDistance(mLastPointOne, mLastPointTwo);
        // 缩放距离
        float scale = (float) (currentTwoPointDistance / mLastTwoPointDistance);
        // Storing the current distance makes the next step incremental. Fingers 250 px apart and
        // then 300 px apart give a step of 1.2, multiplied onto the matrix rather than used as an
        // absolute zoom.
        mLastTwoPointDistance = currentTwoPointDistance;

        // 计算缩放系数矩阵，获取还原后真实的缩放系数值
        mExchangedMatrix.set(mMatrix);
        mExchangedMatrix.postScale(scale, scale, mTouchTwoPointCenter[0], mTouchTwoPointCenter[1]);
        float realScale = getValues(mExchangedMatrix, 0);

        // Out-of-range steps are replaced so the scale lands on the bound. With lastScale 0.4 and
        // a step of 0.5, the trial scale 0.2 is below 0.3, so the step becomes 0.75 and 0.4 x 0.75
        // = 0.3.
        if (realScale < MIN_ZOOM_SCALE) {
            // 放大的比例需要计算
            scale = MIN_ZOOM_SCALE / lastScale;
        } else if (realScale > MAX_ZOOM_SCALE) {
            // 缩小需要计算的比例
            scale = MAX_ZOOM_SCALE / lastScale;
        }
        // Scaling around the midpoint of the two fingers keeps the content between them roughly in
        // place.
        mMatrix.postScale(scale, scale, mTouchTwoPointCenter[0], mTouchTwoPointCenter[1]);

    }

    private void onGestureUp(MotionEvent event) {
        // Above 1, the photo keeps its zoom and is only pushed back to the edges; at 1 or below,
        // it animates back to the unzoomed, unpanned fit.
        isGestured = true;
        float scaleValue = getValues(0);
        if (scaleValue > 1) {
            onGestureZoomIn(event, scaleValue);
        } else {
            onGestureZoomOut(event, scaleValue);
        }
    }

    private void onGestureZoomIn(MotionEvent event, float scaleValue) {
        // after scale caculate
        float translateXValue = getValues(2);
        float translateYValue = getValues(5);

        // horizontal caculate
        PropertyValuesHolder translateX = null;
        // The fitted photo rect, mapped through mMatrix, gives where the photo currently sits on
        // screen.
        resetPhotoRectF();
        mMatrix.mapRect(mPhotoRectF);
        float photoWidth = mPhotoRectF.width();
        float photoHeight = mPhotoRectF.height();
        if (photoWidth > mViewWidth) {
            // 向右移动
            if (mPhotoRectF.right < mViewWidth) {
                // A photo wider than the view must not leave a gap. If the right edge is at 900 in
                // a 1080 view, the translation grows by 180.
                float newTranslateX = mViewWidth - mPhotoRectF.right + translateXValue;
                translateX = PropertyValuesHolder.ofFloat("translateX", translateXValue, newTranslateX);
                // 向左移动
            } else if (mPhotoRectF.left > 0) {
                float newTranslateX = translateXValue - mPhotoRectF.left;
                translateX = PropertyValuesHolder.ofFloat("translateX", translateXValue, newTranslateX);
            }
        } else {
            // set the photo to center of view
            float newTranslateX = translateXValue - (mPhotoRectF.left - (mViewWidth - photoWidth) / 2);
            // A photo narrower than the view is centred. A 900-wide photo in a 1080 view should
            // start at 90, so a left edge of 150 shifts the translation by -60.
            translateX = PropertyValuesHolder.ofFloat("translateX", translateXValue, newTranslateX);
        }

        // vertical caculate
        PropertyValuesHolder translateY = null;
        // Vertical uses the same rules, but top > 0 is checked before bottom < height.
        if (photoHeight > mViewHeight) {
            if (mPhotoRectF.top > 0) {
                float newTranslateY = translateYValue - mPhotoRectF.top;
                translateY = PropertyValuesHolder.ofFloat("translateY", translateYValue, newTranslateY);
            } else if (mPhotoRectF.bottom < mViewHeight) {
                float newTranslateY = mViewHeight - mPhotoRectF.bottom + translateYValue;
                translateY = PropertyValuesHolder.ofFloat("translateY", translateYValue, newTranslateY);
            }
        } else {
            // set photo to center of view
            float newTranslateY = translateYValue - (mPhotoRectF.top - (mViewHeight - photoHeight) / 2);
            translateY = PropertyValuesHolder.ofFloat("translateY", translateYValue, newTranslateY);
        }

        // Scale is not animated here, and an axis already in bounds gets a null holder so it stays
        // where it is.
        startAnimation(null, translateX, translateY);
    }


    private void onGestureZoomOut(MotionEvent event, float scaleValue) {
        float translateXValue = getValues(2);
        float translateYValue = getValues(5);
        PropertyValuesHolder scale = PropertyValuesHolder.ofFloat("scale", scaleValue, 1);
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translateX", translateXValue, 0);
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translateY", translateYValue, 0);
        // The pivot moves to the origin so the scale animated about (0, 0) and the translation
        // animated to 0 together end at the identity matrix.
        mTouchTwoPointCenter[0] = 0;
        mTouchTwoPointCenter[1] = 0;
        startAnimation(scale, translateX, translateY);
    }

    private void startAnimation(PropertyValuesHolder scale, PropertyValuesHolder translateX,
                                PropertyValuesHolder translateY) {
        // Cancelling first means a new snap replaces one that is still running instead of
        // competing with it.
        if (mZoomAnimator != null && mZoomAnimator.isRunning()) {
            mZoomAnimator.cancel();
        }
        List<PropertyValuesHolder> valuesHolderList = new ArrayList<>();
        if (scale != null) {
            valuesHolderList.add(scale);
        }
        if (translateX != null) {
            valuesHolderList.add(translateX);
        }
        if (translateY != null) {
            valuesHolderList.add(translateY);
        }
        // When both axes are already in bounds and no scale is given, nothing is animated.
        if (valuesHolderList.isEmpty()) {
            Log.i(TAG, "startAnimation:  no animation");
            return;
        }
        mZoomAnimator.setValues(valuesHolderList.toArray(new PropertyValuesHolder[valuesHolderList.size()]));
        mZoomAnimator.start();
    }


    private ValueAnimator.AnimatorUpdateListener mAniListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            Object scale = animation.getAnimatedValue("scale");
            if (scale != null) {
                // Animated values are absolute targets; dividing by the current scale gives this
                // frame's step. A target of 1.5 with a current scale of 2 posts 0.75.
                float preScale = (float) scale / getValues(0);
                mMatrix.postScale(preScale, preScale, mTouchTwoPointCenter[0], mTouchTwoPointCenter[1]);
            }

            // Translation is read after scaling because scaling about a pivot also shifts it; the
            // difference then moves the matrix exactly to the animated translation.
            float nowX = getValues(2);
            float nowY = getValues(5);
            float matrixX = 0;
            Object matrixTranslateX = animation.getAnimatedValue("translateX");
            if (matrixTranslateX != null) {
                matrixX = (float) matrixTranslateX - nowX;
            }
            float matrixY = 0;
            Object matrixTranslateY = animation.getAnimatedValue("translateY");
            if (matrixTranslateY != null) {
                matrixY = (float) matrixTranslateY - nowY;
            }
            if (matrixX != 0 || matrixY != 0) {
                mMatrix.postTranslate(matrixX, matrixY);
            }

            postInvalidate();
        }
    };


    private Bitmap getEnlargeResultBitmap() {
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(mSrcPhotoBitmap.getWidth(), mSrcPhotoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // perspective mMatrix
        mExchangedMatrix.reset();
        mMatrix.invert(mExchangedMatrix);

        int draw = canvas.saveLayer(0, 0, mSrcPhotoBitmap.getWidth(), mSrcPhotoBitmap.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.translate(-mPhotoLeft,-mPhotoTop);
        canvas.concat(mExchangedMatrix);
        canvas.drawBitmap(mSrcPhotoBitmap,null,srcRectF,mSrcPhotoPaint);
        canvas.drawBitmap(mMaskPhotoBitmap,null,srcRect,mMaskPhotoPaint);

        if (mMode == Mode.CUT_OUT) {
            canvas.drawPath(mCurrentPath, mActionPaint);
        }
        canvas.restoreToCount(draw);
        return bitmap;
    }

    // 绘制放大镜
    private void drawEnlarge(Canvas canvas) {
        if (!isEnlargeVisible || mEnlargeBgBitmap == null) {
            return;
        }

        float x = 0;
        if (mMovePoint[0] < mEnlargeSize * 1.2f && mMovePoint[1] < mEnlargeSize * 1.2f) {
            x = getMeasuredWidth() - mEnlargeSize;
        } else {
            x = 0;
        }
        float[] temp = computeRealPoint(mMovePoint);
        float left = (x + mEnlargeSize / 2) - temp[0]+mPhotoLeft;//合并放大镜的绘制源图矩形四坐标
        float top = (mEnlargeSize / 2) - temp[1]+mPhotoTop;
        canvas.drawRect(x, 0, x + mEnlargeSize, mEnlargeSize, mTransparentPaint);

        Bitmap temImg = getEnlargeResultBitmap();

        int draw = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // 绘制背景图
        mSrcPhotoPaint.setXfermode(null);
        canvas.drawBitmap(mEnlargeBgBitmap, x, 0, mSrcPhotoPaint);
        // 绘制放大的图
        mSrcPhotoPaint.setXfermode(mEnlargePorterMode);
        canvas.drawBitmap(temImg, left, top, mSrcPhotoPaint);
        mSrcPhotoPaint.setXfermode(null);
        canvas.restoreToCount(draw);

        canvas.drawRect(x, 0, x + mEnlargeSize, mEnlargeSize, mEnlargePaint);
        canvas.drawCircle(x + mEnlargeSize / 2, mEnlargeSize / 2, 15, mEnlargePaint);

        recycleBitmap(temImg);
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }


    private void createEnlargeBgBitmap() {
        if (mEnlargeBgBitmap != null) {
            mEnlargeBgBitmap.recycle();
            mEnlargeBgBitmap = null;
        }
        mEnlargeBgBitmap = Bitmap.createBitmap(mEnlargeSize, mEnlargeSize, Bitmap.Config.RGB_565);
        Canvas bgCanvas = new Canvas(mEnlargeBgBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgCanvas.drawRect(0, 0, mEnlargeSize, mEnlargeSize, paint);
    }

    // 重置图片当前显示区域位置信息
    private void resetPhotoRectF() {
        // Rebuilds the fitted photo rect in untransformed coordinates; callers map it through
        // mMatrix when they need its on-screen position.
        mPhotoRectF.left = mPhotoLeft;
        mPhotoRectF.top = mPhotoTop;
        mPhotoRectF.right = mPhotoRectF.left + mPhotoWidth;
        mPhotoRectF.bottom = mPhotoRectF.top + mPhotoHeight;
    }

    public interface OnCutListener {

        void showLoading();

        void dismissLoading();

        void canBack(int stackCount);

    }
}
