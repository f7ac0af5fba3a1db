/*
 * Provides a drawing board built from two stacked child views: a background layer, a foreground
 * layer and a magnifier painted over both. The background layer paints the white page bitmap, the
 * base background, per-page custom backgrounds, the item cache and page split marks. The
 * foreground layer paints items, either all of them or only those still being drawn when caching
 * is on. Touches are rotated back by the board rotation in dispatchTouchEvent and handed to the
 * detector bound to the current pen, or to the default detector. Items sit in mItemStack ordered
 * by level, cached items are painted through flag bits that dispatchDraw consumes, and edits go to
 * BoardStackHelper for undo and redo. The page size exists only after the runnable posted by
 * initView has run, and save composes everything into one bitmap for the listener.
 */
package com.quatato.drawingboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.quatato.drawingboard.core.EditButtonStateListener;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.core.IBoardSaveDraft;
import com.quatato.drawingboard.core.IBoardShape;
import com.quatato.drawingboard.core.IBoardTouchDetector;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBackground;
import com.quatato.drawingboard.item.BoardItemBase;
import com.quatato.drawingboard.util.BitmapUtils;
import com.quatato.drawingboard.util.BoardUtil;
import com.quatato.drawingboard.util.DataUtil;
import com.quatato.drawingboard.util.ImageUtils;
import com.quatato.drawingboard.util.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingBoardView extends FrameLayout implements IBoard {

    public static final String TAG = "DoodleView";
    /**
     * Multiplied by getUnitSize for the default brush size; in the constructor the unit is still
     * 1.0 because init runs only on onSizeChanged, so the default starts at 20 pixels.
     */
    public static final int DEFAULT_SIZE = 20;

    /**
     * Read by BackgroundView.drawBackground when the board is taller than one page; that method
     * only branches on the NO, DOT9 and TILE values.
     */
    public static final int SCALE_TYPE_NO = 0;
    public static final int SCALE_TYPE_DOT9 = 1;
    public static final int SCALE_TYPE_TILE = 2;
    public static final int SCALE_TYPE_FREE = 3;
    public static final int ERROR_INIT = -1;
    public static final int ERROR_SAVE = -2;

    /**
     * Defaults for mMinScale and mMaxScale, which setDoodleScale uses to clamp a requested scale,
     * for example 10 becomes 5.
     */
    public static final float MIN_SCALE = 0.25F;
    public static final float MAX_SCALE = 5.0F;

    public static final int MAX_ADD_PAGE_SIZE = 4;

    /**
     * getTemplate reuses and refills this one object, and the posted sizing runnable in initView
     * records the page width and height on it.
     */
    public TemplateData templateData = new TemplateData();

    /**
     * Holds the base background: its bitmap, image URL, local path, scale type and paint attrs.
     * drawBackground reads its alpha, so its attrs must never be null.
     */
    public ItemDrawingData backgroundCache = new ItemDrawingData();

    /**
     * Custom backgrounds, one per page start, matched on their item data's y value by
     * addCustomBackground and drawn over the base background.
     */
    private List<IBoardItem> backgrounds = new ArrayList<>();
    /**
     * Design size whose aspect ratio sets the page height from the view width, and whose ratio to
     * the page size fills mMatrix.
     */
    public float DESIGN_WIDTH = 1008;
    public float DESIGN_HEIGHT = 1782;

    /**
     * Saved images wider than this are scaled down to it; it is copied from DESIGN_WIDTH when the
     * object is built, so later design-width setters leave it unchanged.
     */
    public float  COVER_WIDTH = DESIGN_WIDTH;

    /**
     * Counters used by addItem and templateAddItem; each add takes the current values and then
     * increments them, so each new item gets a higher level than every earlier one.
     */
    private int itemId = 0;
    private int itemLevel = 0;


    /**
     * 缩放的下限和上限
     */
    private float mMinScale = MIN_SCALE;
    private float mMaxScale = MAX_SCALE;

    /**
     * 是否可以绘制到页面边界外
     */
    private boolean mIsDrawableOutside = false;
    // 默认为 false

    /**
     * 草稿保存
     */
    private IBoardSaveDraft saveDraft;




    /**
     * Number of half-page steps added to the board height; addPageImpl raises it, deletePageImpl
     * lowers it, and getTemplate serializes it.
     */
    public int addPageSize = 0;




    /**
     * Undo and redo recorder; it is created in initView before any method here can record a step.
     */
    BoardStackHelper stackHelper;


    /**
     * 画笔的属性
     */
    private BoardPaintAttrs mPaintAttrs;
    /**
     * 放大镜的画笔
     */
    private Paint mZooomerPaint;

    /**
     * Paint for the two brush-size circles and the border inside the magnifier; its color and
     * stroke width are set again on each use.
     */
    private Paint mZoomerTouchPaint;

    /**
     * 画笔大小
     */
    private float mSize;

    /**
     * 触发手势事件的侦测器
     */
    private Map<IBoardPen, IBoardTouchDetector> mTouchDetectorMap;

    /**
     * 所有条目的堆积集合
     */
    private List<IBoardItem> mItemStack;

    /**
     * 编辑按钮的图标
     */
    public Bitmap mirrorMarkBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_hand_mirror),
            zoomMarkBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_hand_zoom),
            deleteMarkBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_hand_delete_edite),
            rotateMarkBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_hand_spin),
            copyMarkBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_hand_copy),
            zoomMarkLRBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_lr_zoom),
            zoomMarkTBBM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tb_zoom);


    /**
     * Notified through undoOrRedoStateChange; it may be null, in which case the notification is
     * skipped.
     */
    EditButtonStateListener stateListener;

    /**
     * Base background bitmap already scaled to the board width; BackgroundView.drawBackground
     * draws it only when it is not null.
     */
    private Bitmap baseBackgroundBitmap;



    /**
     * Vertical counterpart of getAllScale, using mCenterScaleY in place of mCenterScale.
     */
    public float getAllScaleY() {
        return mCenterScaleY * mRotateScale * mScale;
    }


    /**
     * 实际操作和描点的区域
     */
    private RectF mDoodleBound;

    /**
     * Scratch point reused by getDoodleBound, so no extra object is made for each rotated corner.
     */
    private PointF mTempPoint;
    /**
     * 是否为编辑模式
     */
    private boolean mIsEditMode = false;

    /**
     * 正在保存的状态
     */
    private boolean mIsSaving = false;

    /**
     * 是否开启放大功能
     */
    private boolean mEnableZoomer = true;

    private boolean mEnableOverview = true;

    /**
     * 当前放大镜的x坐标 (左上角)
     */
    private float mLastZoomerX;
    /**
     * 当前放大镜的y坐标 (左上角)
     */
    private float mLastZoomerY;

    /**
     * 当前放大镜的缩放
     */
    private float mZoomerScale;

    /**
     * Side length of the square magnifier, set in init to one third of the view width.
     */
    private float mZoomerWidth;

    private Path mZoomerPath;


    /**
     * drawZoomer paints the magnifier only while this is true; it is set from outside through
     * setIsScrolling.
     */
    private boolean mIsScrollingDoodle;

    /**
     * Receives onReady and the save callbacks; save calls it with no null check, so it must be set
     * before save is called.
     */
    private IBoardListener iBoardListener;

    {
        // Starting magnifier state: top-left corner at (5, 20) and a zoom of 2.
        mLastZoomerX = 5;
        mLastZoomerY = 20;
        mZoomerScale = 2;
    }

    /**
     * 背景层，绘制底图和背景
     */
    private BackgroundView mBackgroundView;

    /**
     * 前景层，绘制条目并响应触摸
     */
    private ForegroundView mForegroundView;



    /**
     * Kept so that dispatchTouchEvent can offer each event to it first; if it returns true, the
     * event goes no further.
     */
    private View.OnTouchListener mOnTouchListener;

    /**
     * 触摸事件旋转用的矩阵
     */
    private Matrix mTouchEventMatrix = new Matrix();

    public boolean isShowBaseLine() {
        return isShowBaseLine;
    }

    public void setShowBaseLine(boolean showBaseLine) {
        isShowBaseLine = showBaseLine;
    }

    private boolean isShowBaseLine = false;
    public DrawingBoardView(Context context) {
        this(context,null);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }




    /**
     * Every constructor ends here, so initView runs exactly once for each instance.
     */
    public DrawingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EditButtonStateListener getStateListener() {
        return stateListener;
    }

    public void setStateListener(EditButtonStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Sets defaults and builds the child layers right away, and posts the sizing work so that it
     * runs after the first layout pass, when getWidth is known. Until that runnable runs, mBitmap
     * is null and dispatchDraw paints nothing.
     */
    public void initView(){
        post(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                // Page height keeps the design aspect ratio. For example, width 1080 gives 1080 *
                // 1782 / 1008 = 1909. A width of 0 also gives a height of 0, and both then fall
                // back to the design size.
                int height = (int) ((width * DESIGN_HEIGHT) / DESIGN_WIDTH);
                Log.e(TAG, "width === " + width);
                Log.e(TAG, "height === " + height);
                if (width <= 0)
                    width = (int) DESIGN_WIDTH;
                if (height <= 0)
                    height = (int) DESIGN_HEIGHT;
                // The board starts as exactly one page; only mCenterHeight grows later, as pages
                // are added.
                mCenterWidth = mPageWidth = width;
                mCenterHeight = mPageHeight = height;
                templateData.setWidth(mPageWidth);
                templateData.setHeight(mPageHeight);
                // 初始化新图
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                mBitmap.eraseColor(Color.parseColor("#ffffff"));
                // 设置大小
                ViewGroup.LayoutParams params = DrawingBoardView.this.getLayoutParams();
                params.width = width;
                params.height = height;
                DrawingBoardView.this.setLayoutParams(params);
                // Sizes the item cache to the new page bitmap; this only happens if optimized
                // drawing was turned on before this point.
                initDoodleBitmap();
            }
        });
        stackHelper = new BoardStackHelper(this);
        setClipChildren(false);

        /**
         * 移动和放大的参数
         */
        mScale = 1;

        /**
         * 笔刷的类型
         */
        mPen = BoardPen.BITMAP;
        /**
         * 画笔的属性
         */
        BoardPaintAttrs attr = new BoardPaintAttrs();
        /* 设置画笔，恢复画笔的大小和形状 */
        attr.pen(BoardPen.BRUSH);
        attr.shape(BoardShape.HAND_WRITE);
        // getUnitSize still returns its initial 1.0 here, so the brush size is 20.
        attr.size(getUnitSize() * DEFAULT_SIZE);
        attr.color(new BoardColor(Color.BLACK));
        attr.alpha(255);
        mPaintAttrs = attr;

        // 初始化默认的笔刷大小
        mSize = getUnitSize() * DEFAULT_SIZE;

        mZooomerPaint = new Paint();
        mZooomerPaint.setColor(ContextCompat.getColor(getContext(),R.color.white_a));
        mZooomerPaint.setStyle(Paint.Style.STROKE);
        mZooomerPaint.setAntiAlias(true);
        mZooomerPaint.setStrokeJoin(Paint.Join.ROUND);
        mZooomerPaint.setStrokeCap(Paint.Cap.ROUND);
        mZooomerPaint.setStrokeWidth(BoardUtil.dp2px(10,getContext()));

        mZoomerTouchPaint = new Paint();
        mZoomerTouchPaint.setStyle(Paint.Style.STROKE);
        mZoomerTouchPaint.setAntiAlias(true);
        mZoomerTouchPaint.setStrokeJoin(Paint.Join.ROUND);
        mZoomerTouchPaint.setStrokeCap(Paint.Cap.ROUND);

        // drawBackground sets its paint alpha from these attrs, which is why they are filled from
        // the default attributes before any background exists.
        backgroundCache.setType(4);
        backgroundCache.setAttrs(BoardPaintAttrs.create(attr));

        // 初始化TouchDetector
        mTouchDetectorMap = new HashMap<>();

        // 初始化item集合
        mItemStack = new ArrayList<>();

        mItemStackOnViewCanvas = new ArrayList<>();

        mPendingItemsDrawToBitmap = new ArrayList<>();

        // 初始化涂鸦区域的part
        mDoodleBound = new RectF();

        mTempPoint = new PointF();

        mForegroundView = new ForegroundView(getContext());

        mBackgroundView = new BackgroundView(getContext());
        // The background layer is added first, so the foreground layer draws on top of it.
        addView(mBackgroundView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mForegroundView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    /**
     * Records the step before changing the size, then grows the board by one half page.
     */
    public  void addPage(){
        stackHelper.saveDoStack(BoardStackHelper.STACK_ADD_PAGE,new ItemDrawingData());
        addPageImpl(1);
    }
    /**
     * Each step adds half a page height, using integer division: a page of 1909 adds 954. The page
     * bitmap is rebuilt blank at the new size, and the cache is rebuilt empty to match.
     */
    public void addPageImpl(int pageSize){
        for(int i = 0;i<pageSize;i++){
            mCenterHeight+=mPageHeight/2;
            addPageSize++;
        }
        mBitmap = Bitmap.createBitmap(mCenterWidth, mCenterHeight, Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.parseColor("#ffffff"));
        // 设置大小
        ViewGroup.LayoutParams params = DrawingBoardView.this.getLayoutParams();
        params.width = mCenterWidth;
        params.height = mCenterHeight;
        DrawingBoardView.this.setLayoutParams(params);
        initDoodleBitmap();
    }


    /**
     * Keeps at least one full page. A one-page board returns here and records nothing.
     */
    public void deletePage(){
        if(mCenterHeight<=mPageHeight)
            return;
        stackHelper.saveDoStack(BoardStackHelper.STACK_DEL_PAGE,new ItemDrawingData());
        deletePageImpl();
    }
    /**
     * Mirror of addPageImpl for one step. It has no lower bound check of its own; deletePage
     * applies that check before calling it.
     */
    public void deletePageImpl(){
        mCenterHeight-=mPageHeight/2;
        addPageSize--;
        mBitmap = Bitmap.createBitmap(mCenterWidth, mCenterHeight, Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.parseColor("#ffffff"));
        // 设置大小
        ViewGroup.LayoutParams params = DrawingBoardView.this.getLayoutParams();
        params.width = mCenterWidth;
        params.height = mCenterHeight;
        DrawingBoardView.this.setLayoutParams(params);
        initDoodleBitmap();
    }



    @Override
    public void setBaseBackground(Bitmap bitmap, int scaleType, String imageUrl, String localPath, String color, int type) {
        stackHelper.saveDoStack(BoardStackHelper.STACK_REVISE_BACKGROUND,getBackgrounds());


        float customScaleX = (float) mCenterWidth / bitmap.getWidth();
        Matrix matrix1 = new Matrix();
        matrix1.postScale(customScaleX, customScaleX);
        baseBackgroundBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix1, false);

        backgroundCache.setBitmap(baseBackgroundBitmap);
        backgroundCache.setImageUrl(imageUrl);
        backgroundCache.setResLocalPath(localPath);
        backgroundCache.setScaleType(scaleType);
        backgroundCache.setType(type);
        if(type == 6)
            backgroundCache.getAttrs().color(new BoardColor(color));
        if (backgrounds.size() > 0) {
            backgrounds.clear();
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }


    @Override
    public void templateSetBitmap(Bitmap bitmap, ItemBaseData item) {
        float customScaleX = (float) mCenterWidth / bitmap.getWidth();
        Matrix matrix1 = new Matrix();
        matrix1.postScale(customScaleX, customScaleX);
        baseBackgroundBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix1, false);

        backgroundCache = new ItemDrawingData(item);
        backgroundCache.setBitmap(baseBackgroundBitmap);
        if(backgroundCache.getAttrs() == null){
            backgroundCache.setAttrs(BoardPaintAttrs.create(mPaintAttrs));
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }

    /**
     * Expects the layout produced by getBackgrounds: element 0 is the base background and the rest
     * are custom backgrounds. An empty list keeps the current base background and only clears the
     * custom ones.
     */
    public void undoOrRedoSetBitmap(List<ItemDrawingData> data) {
        if (data.size() > 0) {
            baseBackgroundBitmap = data.get(0).getBitmap();
            backgroundCache = data.get(0);
            backgroundCache.setBitmap(baseBackgroundBitmap);
        }
        backgrounds.clear();
        if (data.size() > 1) {
            for (int i = 1; i < data.size(); i++) {
                BoardItemBase customBitmap = new BoardBackground(DrawingBoardView.this).builder(data.get(i));
                backgrounds.add((BoardBackground) customBitmap);
            }
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }


    /**
     * Expects the layout produced by getCustomBackgrounds, where every element is a custom
     * background rebuilt into the list.
     */
    public void undoOrRedoSetCustomBitmap(List<ItemDrawingData> data) {
        backgrounds.clear();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ItemDrawingData itemDrawingData = data.get(i);
                BoardItemBase customBitmap = new BoardBackground(DrawingBoardView.this).builder(itemDrawingData);
                backgrounds.add((BoardBackground) customBitmap);
            }
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }

    /**
     * Unlike init, it maps the design size onto the whole board including added pages. For
     * example, a 1080x1909 board with a 1008x1782 design gives scales of about 1.0714 for both x
     * and y.
     */
    public void setDesignSize(float width, float height) {
        this.DESIGN_WIDTH = width;
        this.DESIGN_HEIGHT = height;
        float scaleX = mCenterWidth / width;
        float scaleY = mCenterHeight / height;
        mMatrix.reset();
        mMatrix.postScale(scaleX, scaleY);
        mMatrix.getValues(matrixValues);
    }

    /**
     * Records the current custom backgrounds, then finds the page start that endPointY falls on,
     * stretches the bitmap to exactly one page, and either replaces the custom background already
     * at that y or adds a new one.
     */
    public void addCustomBackground(Bitmap bitmap, String localPath, float endPointY) {
        stackHelper.saveDoStack(BoardStackHelper.STACK_REVISE_CUSTOM_BACKGROUND,getCustomBackgrounds());
        boolean isHaveBitmap = false;
        int y = 0;
        // On a board taller than one page, y is snapped at half-page steps. With a page of 1900:
        // endPointY 2000 gives 2000/950 = 2, then 3, then 1, so y = 1900. endPointY 500 gives 0,
        // then 1, then 0, so y = 0. A one-page board always uses y = 0.
        if(mCenterHeight>mPageHeight){
            y = (int)endPointY/(mPageHeight/2);
            y=y+1;
            y = y/2*mPageHeight;
        }
        // Scales x and y separately, so the image fills the page even if its aspect ratio differs.
        float scaleX = (float) mPageWidth / bitmap.getWidth();
        float scaleY = (float) mPageHeight / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap customBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);


        for (IBoardItem dp : backgrounds) {
            if(dp.getItemData().getY() == y){
                dp.setBitmap(customBitmap);
                // the new picture's file, so the save uploads it rather than the replaced one
                dp.getItemData().setResLocalPath(localPath);
                dp.getItemData().setImageUrl("");
                isHaveBitmap = true;
                break;
            }
        }
        if (!isHaveBitmap) {
            // A new background sits at x = 0 and at the computed page start y.
            BoardBackground boardImage = new BoardBackground(DrawingBoardView.this, customBitmap, localPath, "", 0, y);
            backgrounds.add(boardImage);
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }


    /**
     * 模版加载背景图片
     */
    public void templateAddCustomBackground(ItemBaseData itemData, Bitmap customBitmap){
        float scaleX = (float) mPageWidth / customBitmap.getWidth();
        float scaleY = (float) mPageHeight / customBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap bitmap = Bitmap.createBitmap(customBitmap, 0, 0, customBitmap.getWidth(), customBitmap.getHeight(), matrix, false);
       BoardBackground boardImage = new BoardBackground(DrawingBoardView.this, bitmap, "", itemData.getImageUrl(), 0,itemData.getY());
        backgrounds.add(boardImage);
    }

    /**
     * Records the current custom backgrounds before removing one, so undo can restore it. An item
     * that is not in the list still records a step.
     */
    public void deleteCustomBackground(BoardBackground customBitmap) {

        stackHelper.saveDoStack(BoardStackHelper.STACK_REVISE_CUSTOM_BACKGROUND,getCustomBackgrounds());
        if (backgrounds.contains(customBitmap)) {
            backgrounds.remove(customBitmap);
        }
        if (mBackgroundView != null) {
            mBackgroundView.invalidate();
        }
    }

    private TypefaceManager typefaceManager;

    /**
     * Builds a new TypefaceManager on each call; getTypeface and drawSplitLine read it, so this
     * must run before either of them.
     */
    public DrawingBoardView setTypeface( String defFont,Typeface defaultTypeface) {
        templateData.setDefFont(defFont);
        typefaceManager = new TypefaceManager();
        typefaceManager.setDefaultTypeface(defaultTypeface);
        return this;
    }

    public DrawingBoardView setIBoardListener(IBoardListener iBoardListener){
        this.iBoardListener = iBoardListener;
        return  this;
    }

    public DrawingBoardView setIBoardTouchDetector(IBoardTouchDetector mDefaultTouchDetector){
        this.mDefaultTouchDetector = mDefaultTouchDetector;
        return this;
    }

    public DrawingBoardView setIBoardSaveDraft(IBoardSaveDraft saveDraft) {
        this.saveDraft = saveDraft;
        return this;
    }

    /**
     * initDoodleBitmap builds the cache only while this is on. If it is set after the board is
     * sized, the cache stays null until refreshDoodleBitmap or the next resize creates it.
     */
    public DrawingBoardView setOptimizeDrawing(boolean optimizeDrawing) {
        mOptimizeDrawing = optimizeDrawing;
        return this;
    }



    /**
     * 是否使用缓存位图优化绘制
     */
    private boolean mOptimizeDrawing;

    /**
     * 底层的载体
     */
    private Bitmap mBitmap;

    /**
     * 优化绘图时缓存已绘制条目的位图
     */
    private Bitmap mDoodleBitmap;

    /**
     * 优化绘图时用这个画布把条目画到mDoodleBitmap上
     */
    private Canvas mDoodleBitmapCanvas;

    /**
     * 界面显示中心点的偏差
     */
    private int mCenterWidth;

    /**
     * Full board height, growing by half a page for each added page, while mPageHeight stays one
     * page tall.
     */
    private int mCenterHeight;

    /**
     * Set to 1 by init; it is a factor in getAllScale and in the unit size.
     */
    private float mCenterScale;

    private float mCenterScaleY;

    /**
     * A term in getAllTranX and getAllTranY that this class never assigns, so it stays 0.
     */
    private float mCentreTranX;

    private float mCentreTranY;

    /**
     * 页面的宽
     */
    private int mPageWidth;

    /**
     * Height of a single page; added pages are counted in halves of it.
     */
    private int mPageHeight;

    /**
     * 设计尺寸到页面尺寸的矩阵
     */
    private Matrix mMatrix = new Matrix();

    /**
     * Copy of mMatrix's nine values, refreshed each time mMatrix is rebuilt. getMatrixValues hands
     * out this same array.
     */
    private float[] matrixValues = new float[9];


    public float getPageWidth() {
        return mPageWidth;
    }

    public float getPageHeight() {
        return mPageHeight;
    }

    /**
     * 旋转后适配显示的缩放比例
     */
    private float mRotateScale = 1.0F;

    /**
     * 旋转后x坐标的偏移量
     */
    private float mRotateTranX;

    /**
     * 旋转后y坐标的偏移量
     */
    private float mRotateTranY;
    /**
     * 缩放
     */
    private float mScale;

    /**
     * Pan offset set by the translation setters and by setDoodleScale; init and setDoodleRotation
     * reset it to 0.
     */
    private float mTransX;

    private float mTransY;

    /**
     * 显示的整体旋转角度
     */
    private int mDoodleRotateDegree;

    /**
     * 单位大小，笔触大小随之换算
     */
    private float mDoodleSizeUnit = 1.0F;


    /**
     * 是否已通知onReady
     */
    private boolean mReady;
    /**
     * Runs init on every size change, which resets zoom and pan. onReady fires once, on the first
     * size change that finds a listener already set.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("xxx","on size changed 000000");
        init();
        if (!mReady) {
            if (iBoardListener != null) {
                iBoardListener.onReady(this);
                mReady = true;
            }
        }
    }

    /**
     * Records the raw touch point for the magnifier. It then rotates a copy of the event by the
     * negative board rotation around the view centre, so detectors get unrotated coordinates while
     * the original event stays untouched. Events go straight to the foreground layer, bypassing
     * the usual dispatch to children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(mOnTouchListener != null){
            if(mOnTouchListener.onTouch(this,ev)){
                return true;
            }
        }
        mTouchX = ev.getX();
        mTouchY = ev.getY();
        MotionEvent e = MotionEvent.obtain(ev);
        mTouchEventMatrix.reset();
        mTouchEventMatrix.setRotate(-mDoodleRotateDegree,getWidth()/2,getHeight()/2);
        e.transform(mTouchEventMatrix);
        boolean dispatch = mForegroundView.onTouchEvent(e);
        e.recycle();
        return dispatch;
    }

    /**
     * Stored as well as passed up, so dispatchTouchEvent can consult it before the foreground
     * layer.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
        super.setOnTouchListener(l);
    }

    /**
     * Resets zoom and pan and sets the unit size to one dp in pixels: 3 on a 3x density screen,
     * which makes every brush size in units scale with density. It also rebuilds mMatrix from the
     * page and design sizes, sizes the magnifier to a third of the width (360 for 1080), rebuilds
     * the cache and requests a background refresh.
     */
    private void init() {
        mCenterScale = 1 ;
        mDoodleSizeUnit = BoardUtil.dp2px(1, getContext()) / mCenterScale;
        mTransX = mTransY = 0;
        mScale = mCenterScale;
        float scaleX  = mPageWidth/ DESIGN_WIDTH;
        float scaleY  = mPageHeight/ DESIGN_HEIGHT;
        mMatrix.reset();
        mMatrix.postScale(scaleX, scaleY);
        mMatrix.getValues(matrixValues);
        mZoomerWidth = getWidth() / 3f; 
        mZoomerPath = new Path();
        mZoomerPath.addRoundRect(0,0,mZoomerWidth,mZoomerWidth,5,5, Path.Direction.CCW);
        initDoodleBitmap();
        refreshWithBackground();
    }

    /**
     * The cache matches the page bitmap's size and uses ARGB_8888 with a transparent start, so it
     * can be laid over the background layer. Any previous cache is recycled first, and it is never
     * built while mBitmap is null.
     */
    private void initDoodleBitmap() {
        if (!mOptimizeDrawing || mBitmap == null) {
            return;
        }

        if (mDoodleBitmap != null) {
            try {
                if (!mDoodleBitmap.isRecycled())
                    mDoodleBitmap.recycle();
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
            mDoodleBitmap = null;
        }
        mDoodleBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mDoodleBitmapCanvas = new Canvas(mDoodleBitmap);
    }

    /**
     * 获取涂鸦的实际边界
     * @return 涂鸦的实际边界
     */
    public RectF getDoodleBound() {
        float width = mCenterWidth * mRotateScale * mScale;
        float height = mCenterHeight * mRotateScale * mScale;
        if (mDoodleRotateDegree % 90 == 0) {
            if (mDoodleRotateDegree == 0) {
                mTempPoint.x = toTouchX(0);
                mTempPoint.y = toTouchY(0);
            } else if (mDoodleRotateDegree == 90) {
                mTempPoint.x = toTouchX(0);
                mTempPoint.y = toTouchY(mCenterHeight);

                float w = width;
                width = height;
                height = w;

            } else if (mDoodleRotateDegree == 180) {
                mTempPoint.x = toTouchX(mCenterWidth);
                mTempPoint.y = toTouchY(mCenterHeight);
            } else if (mDoodleRotateDegree == 270) {
                mTempPoint.x = toTouchX(mCenterWidth);
                mTempPoint.y = toTouchY(0);

                float w = width;
                width = height;
                height = w;
            }
            BoardUtil.rotatePoint(mTempPoint, mDoodleRotateDegree, mTempPoint.x, mTempPoint.y, getWidth() / 2, getHeight() / 2);
            mDoodleBound.set(mTempPoint.x, mTempPoint.y, mTempPoint.x + width, mTempPoint.y + height);
        } else {
            float dx0 = toTouchX(0);
            float dy0 = toTouchY(0);
            float dx1 = toTouchX(mCenterWidth);
            float dy1 = toTouchY(mCenterHeight);
            float dx2 = toTouchX(0);
            float dy2 = toTouchY(mCenterHeight);
            float dx3 = toTouchX(mCenterWidth);
            float dy3 = toTouchY(0);

            BoardUtil.rotatePoint(mTempPoint, mDoodleRotateDegree, dx0, dy0, getWidth() / 2, getHeight() / 2);
            float x0 = mTempPoint.x;
            float y0 = mTempPoint.y;
            BoardUtil.rotatePoint(mTempPoint, mDoodleRotateDegree, dx1, dy1, getWidth() / 2, getHeight() / 2);

            float x1 = mTempPoint.x;
            float y1 = mTempPoint.y;
            BoardUtil.rotatePoint(mTempPoint, mDoodleRotateDegree, dx2, dy2, getWidth() / 2, getHeight() / 2);
            float x2 = mTempPoint.x;
            float y2 = mTempPoint.y;
            BoardUtil.rotatePoint(mTempPoint, mDoodleRotateDegree, dx3, dy3, getWidth() / 2, getHeight() / 2);

            float x3 = mTempPoint.x;
            float y3 = mTempPoint.y;

            mDoodleBound.left = Math.min(Math.min(x0, x1), Math.min(x2, x3));
            mDoodleBound.top = Math.min(Math.min(y0, y1), Math.min(y2, y3));
            mDoodleBound.right = Math.max(Math.max(x0, x1), Math.max(x2, x3));
            mDoodleBound.bottom = Math.max(Math.max(y0, y1), Math.max(y2, y3));
        }
        return mDoodleBound;
    }


    /**
     * Nothing is drawn until the page bitmap exists. The cache flags are then handled in priority
     * order: a reset rebuilds the cache from every item not on the view canvas and drops the
     * pending queue, since those items are included. A pending pass paints only the queued items.
     * A plain refresh just repaints the background layer. The children draw next, and the
     * magnifier goes on top without the board rotation.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        if (mBitmap.isRecycled()) {
            return;
        }
        if (mBackgroundView == null) {
            return;
        }
        if(hasFlag(FLAG_RESET_BACKGROUND)){
            clearFlag(FLAG_RESET_BACKGROUND);
            clearFlag(FLAG_DRAW_PENDINGS_TO_BACKGROUND);
            clearFlag(FLAG_REFRESH_BACKGROUND);
            refreshDoodleBitmap(false);
            mPendingItemsDrawToBitmap.clear();
            mBackgroundView.invalidate();
        } else if(hasFlag(FLAG_DRAW_PENDINGS_TO_BACKGROUND)){
            clearFlag(FLAG_DRAW_PENDINGS_TO_BACKGROUND);
            clearFlag(FLAG_REFRESH_BACKGROUND);
            drawToDoodleBitmap(this.mPendingItemsDrawToBitmap);
            mPendingItemsDrawToBitmap.clear();
            mBackgroundView.invalidate();
        } else if(hasFlag(FLAG_REFRESH_BACKGROUND)){
            clearFlag(FLAG_REFRESH_BACKGROUND);
            mBackgroundView.invalidate();
        }
        int save = canvas.save();
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        drawZoomer(canvas);
    }

    /**
     * While scrolling, the magnifier switches sides when the finger enters its area. With width
     * 1080 and a 360 magnifier, a touch at (100, 100) moves it to x = 1080 - 360 - 5 = 715, and a
     * touch in the top-right square moves it back to x = 5.
     */
    private void drawZoomer(Canvas canvas) {
        if (mIsScrollingDoodle && mEnableZoomer && mZoomerScale > 0) {
            canvas.save();
            float thinLineWidth = getUnitSize();
            if (mTouchX <= mZoomerWidth && mTouchY <= mZoomerWidth) {
                mLastZoomerX = getWidth() - mZoomerWidth - 5;
            } else if ((mTouchX >= getWidth() - mZoomerWidth && mTouchY <= mZoomerWidth)) {
                mLastZoomerX = 5;
            }
            canvas.translate(mLastZoomerX, mLastZoomerY);
            canvas.clipPath(mZoomerPath);
            canvas.drawColor(Color.BLACK);
            canvas.save();
            // Centres the touch point in the magnifier. With zoom 2, scale 1 and width 360, a
            // touchX of 500 is translated by -500 + 90 = -410, giving 90, which the scale of 2
            // maps to 180, the centre.
            float allScale = mZoomerScale / mScale;
            canvas.scale(allScale, allScale);
            canvas.translate(-mTouchX + mZoomerWidth / 2 / allScale, -mTouchY + mZoomerWidth / 2 / allScale);
            super.dispatchDraw(canvas);
            // Switches to board coordinates so that toX and toY of the touch point land under the
            // finger.
            canvas.translate(getAllTranX(), getAllTranY());
            float scale = getAllScale();
            canvas.scale(scale, scale);
            mZoomerTouchPaint.setStrokeWidth(thinLineWidth / 2);
            // The two circles show the brush size. With mSize 60 and a unit of 3, the radii are
            // 28.5 and 27. A radius of 1 or less is forced to 1 and 0.5, and the stroke becomes
            // the brush size.
            float radius = mSize /2 - thinLineWidth / 2;
            float radius2 = radius - thinLineWidth / 2;
            if (radius <=1f) {
                radius = 1f;
                radius2 = 0.5f;
                mZoomerTouchPaint.setStrokeWidth(mSize);
            }
            mZoomerTouchPaint.setColor(ContextCompat.getColor(getContext(),R.color.black_a));
            BoardUtil.drawCircle(canvas, toX(mTouchX), toY(mTouchY), radius, mZoomerTouchPaint);
            mZoomerTouchPaint.setColor(ContextCompat.getColor(getContext(),R.color.white_a));
            BoardUtil.drawCircle(canvas, toX(mTouchX), toY(mTouchY), radius2, mZoomerTouchPaint);
            canvas.restore();

            /**
             * 绘制边框
             */
            mZoomerTouchPaint.setColor(getRotatableLineColor());
            mZoomerTouchPaint.setStrokeWidth(4f);
            RectF rectF = new RectF(2,2,(int)mZoomerWidth - 2,(int)mZoomerWidth - 2);
            canvas.drawRoundRect(rectF,5,5,mZoomerTouchPaint);
            canvas.restore();
        }
    }



    /**
     * Separate bits that addFlag sets; only dispatchDraw clears them, and it handles at most one
     * of the three actions per pass.
     */
    private static final int FLAG_RESET_BACKGROUND = 2;

    private static final int FLAG_DRAW_PENDINGS_TO_BACKGROUND = 4;

    private static final int FLAG_REFRESH_BACKGROUND = 8;
    /**
     * 缓存标识
     */
    private int mFlags;

    private boolean hasFlag(int flag) {
        return (mFlags & flag) != 0;
    }

    private void addFlag(int flag) {
        mFlags |= flag;
    }

    private void clearFlag(int flag) {
        mFlags &= ~flag;
    }

    /**
     * Returns 1.0 until init has run, and after that the pixel size of one dp.
     */
    @Override
    public float getUnitSize() {
        return mDoodleSizeUnit;
    }

    /**
     * 获取当前的缩放大小
     */
    public float getAllScale() {
        // With mCenterScale and mRotateScale both 1, as after init, this equals the user zoom
        // mScale.
        return mCenterScale * mRotateScale * mScale;
    }

    /**
     * 获取偏移的x坐标
     */
    public float getAllTranX() {
        // Sum of the three offset layers; the centre offset stays 0, so only the rotation and pan
        // offsets affect it.
        return mCentreTranX + mRotateTranX + mTransX;
    }

    /**
     * 获取偏移的y坐标
     */
    public float getAllTranY() {
        return mCentreTranY + mRotateTranY + mTransY;
    }

    @Override
    public Matrix getMMatrix() {
        return mMatrix;
    }

    @Override
    public float[] getMatrixValues() {
        return matrixValues;
    }

    /**
     * 将屏幕坐标的x转成画布的x点
     *
     * @param touchX 屏幕x点
     * @return 返回画布点
     */
    public final float toX(float touchX) {
        return (touchX - getAllTranX()) / getAllScale();
    }

    /**
     * 将屏幕坐标的y转成画布的y点
     *
     * @param touchY 屏幕y点
     * @return 返回画布点
     */
    public final float toY(float touchY) {
        return (touchY - getAllTranY()) / getAllScale();
    }

    /**
     * 画布x转屏幕x
     *
     * @param x 画布x点
     * @return 返回屏幕点
     */
    public final float toTouchX(float x) {
        return x * getAllScale() + getAllTranX();
    }

    /**
     * 画布y转屏幕y
     *
     * @param y 画布y点
     * @return 返回屏幕点
     */
    public final float toTouchY(float y) {
        return y * getAllScale() + getAllTranY();
    }

    /**
     * Solves for the pan offset that puts canvas point x at screen point touchX at the current
     * scale. With scale 2 and no other offsets, x = 100 and touchX = 100 give -100.
     */
    public final float toTransX(float touchX, float x) {
        return -x * getAllScale() + touchX - mCentreTranX - mRotateTranX;
    }

    public final float toTransY(float touchY, float y) {
        return -y * getAllScale() + touchY - mCentreTranY - mRotateTranY;
    }


    /**
     * 绑定画笔对应的手势侦测器
     *
     * @param mode  画笔
     * @param touch 绑定对应的侦测器
     */
    public void bindTouchDetector(IBoardPen mode, IBoardTouchDetector touch) {
        if (mode == null) {
            return;
        }

        mTouchDetectorMap.put(mode, touch);
    }

    /**
     * Returns the detector bound to the pen, or null; unlike the no-argument overload, it does not
     * fall back to the default detector.
     */
    public IBoardTouchDetector getDefaultTouchDetector(IBoardPen mode) {
        return mTouchDetectorMap.get(mode);
    }

    /**
     * 设置默认的手势侦测器
     */
    public void setDefaultTouchDetector(IBoardTouchDetector touch) {
        mDefaultTouchDetector = touch;
    }

    public IBoardTouchDetector getDefaultTouchDetector() {
        return mDefaultTouchDetector;
    }

    /**
     * 删除侦测器
     *
     * @param mode 画笔的模式
     */
    public void removeTouchDetector(IBoardPen mode) {
        if (mode == null) {
            return;
        }

        mTouchDetectorMap.remove(mode);
    }

    /**
     * Handles touches when the current pen has no bound detector; it is also the only handler the
     * background layer asks.
     */
    private IBoardTouchDetector mDefaultTouchDetector;

    /**
     * Items added since the last cache pass, waiting to be painted into the cache by dispatchDraw.
     */
    private List<IBoardItem> mPendingItemsDrawToBitmap;

    /**
     * If the cache does not exist yet, it is rebuilt from the whole stack instead, and that
     * rebuild already includes the queued items.
     */
    private void drawToDoodleBitmap(List<IBoardItem> itemList) {
        if (!mOptimizeDrawing) {
            return;
        }

        if (mDoodleBitmap == null) {
            refreshDoodleBitmap(false);
            return;
        }

        for (IBoardItem item : itemList) {
            item.draw(mDoodleBitmapCanvas);
        }
    }

    /**
     * 重新绘制缓存的Bitmap
     */
    private void refreshDoodleBitmap(boolean drawAll) {
        if (!mOptimizeDrawing) {
            return;
        }

        initDoodleBitmap();
        List<IBoardItem> itemList;
        if(drawAll){
            itemList = mItemStack;
        }else{
            itemList = new ArrayList<>(mItemStack);
            itemList.removeAll(mItemStackOnViewCanvas);
        }
        for (IBoardItem item : itemList) {
            item.draw(mDoodleBitmapCanvas);
        }
    }

    /**
     * 重新刷新绘制背景图层
     */
    private void refreshWithBackground() {
        addFlag(FLAG_REFRESH_BACKGROUND);
    }

    /**
     * 所有事情刷新到前台的控件里
     */
    @Override
    public void invalidate() {
        refresh();
    }

    /**
     * 所有事情刷新到前台的控件里
     */
    @Override
    public void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.invalidate();
            if(mForegroundView!=null){
                mForegroundView.invalidate();
            }
        } else {
            super.postInvalidate();
            if (mForegroundView != null) {
                mForegroundView.postInvalidate();
            }
        }
    }

    /**
     * Same thread handling as refresh, but it repaints the background layer instead of the
     * foreground.
     */
    @Override
    public void refreshBackground() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.invalidate();
            if(mBackgroundView!=null){
                mBackgroundView.invalidate();
            }
        } else {
            super.postInvalidate();
            if (mBackgroundView != null) {
                mBackgroundView.postInvalidate();
            }
        }
    }

    /**
     * Reports whether the undo list held by stackHelper has any entries.
     */
    public boolean isHaveUndo() {
        return stackHelper.getmDoStackList().size() > 0;
    }

    public boolean isHaveRedo() {
        return stackHelper.getmRedoStackList().size() > 0;
    }

    public Bitmap getDeleteIcon() {
        return deleteMarkBM;
    }


    public Bitmap getMirrorIcon() {
        return mirrorMarkBM;
    }

    public Bitmap getZoomIcon() {
        return zoomMarkBM;
    }

    public Bitmap getZoomLRIcon() {
        return zoomMarkLRBM;
    }

    public Bitmap getZoomTBIcon() {
        return zoomMarkTBBM;
    }

    public Bitmap getRotateIcon() {
        return rotateMarkBM;
    }

    /**
     * Resolves the color from resources on every call.
     */
    public int getRotatableLineColor() {
        return ContextCompat.getColor(getContext(), R.color.rotatable_line);
    }

    /**
     * Requires setTypeface to have run first, since typefaceManager is created only there.
     */
    public Typeface getTypeface (String key){
        return typefaceManager.getTypeface(key);
    }

    public void setIsScrolling(boolean isScrolling) {
        this.mIsScrollingDoodle = isScrolling;
    }


    public Bitmap getCopyIcon() {
        return copyMarkBM;
    }

    public int getDoodleRotation() {
        return this.mDoodleRotateDegree;
    }

    /**
     * 设置涂鸦旋转的度数
     *
     * @param degrees 旋转的角度
     */
    public void setDoodleRotation(int degrees) {
        mDoodleRotateDegree = degrees;
        mDoodleRotateDegree = mDoodleRotateDegree % 360;
        if (mDoodleRotateDegree < 0) {
            mDoodleRotateDegree += 360;
        }

        RectF boundRect = getDoodleBound();
        // The bounds come from the state before the reset below and are divided back to board
        // units. Rotating a 1080x1909 board in a 1080x1909 view by 90 gives w 1909 and h 1080, so
        // rateX is about 1.77, rateY about 0.57, and rate = 1/1.77, about 0.566.
        int w = (int) (boundRect.width() / getAllScale());
        int h = (int) (boundRect.height() / getAllScale());
        float rateX = w * 1f / getWidth();
        float rateY = h * 1f / getHeight();
        float rate;
        if (rateX > rateY) {
            rate = 1.0F / rateX;
        } else {
            rate = 1.0F / rateY;
        }
        int halfW = mCenterWidth / 2;
        int halfH = mCenterHeight / 2;
        mTransY = 0;
        mTransX = 0;

        mRotateTranY = 0;
        mRotateTranX = 0;

        mScale = 1;
        mRotateScale = 1;
        // Takes the board centre's screen position with every transform cleared, then computes
        // rotation offsets that keep it there at the new scale: 540 * (1 - 0.566) is about 234 for
        // x in the example above.
        float dTouchX = toTouchX(halfW);
        float dTouchY = toTouchY(halfH);
        mRotateScale = rate / mCenterScale;
        float rotateTranX = toTransX(dTouchX, halfW);
        float rotateTranY = toTransY(dTouchY, halfH);
        mRotateTranX = rotateTranX;
        mRotateTranY = rotateTranY;
        refreshWithBackground();
    }

    /**
     * 获取是否是优化绘图的标志
     */
    public boolean isOptimizeDrawing() {
        return mOptimizeDrawing;
    }

    /**
     * 条目正在描画时调用，把条目放到前台的画布上绘制，
     * 直到notifyItemFinishedDrawing()调用后才重新绘制到缓存bitmap上
     */
    public void markItemToOptimizeDrawing(IBoardItem doodleItem) {
        // 非优化状态下没什么用
        if (!mOptimizeDrawing) {
            return;
        }
        if (mItemStackOnViewCanvas.contains(doodleItem)) {
            throw new RuntimeException("The item has been added");
        }
        mItemStackOnViewCanvas.add(doodleItem);
        if (mItemStack.contains(doodleItem)) {
            addFlag(FLAG_RESET_BACKGROUND);
        }
        refresh();
    }

    /**
     * 结束item在描画的时候调用此方法，去掉标记的条目
     */
    public void notifyItemFinishedDrawing(IBoardItem doodleItem) {
        if (!mOptimizeDrawing) {
            return;
        }
        if (mItemStackOnViewCanvas.remove(doodleItem)) {
            if (mItemStack.contains(doodleItem)) {
                addFlag(FLAG_RESET_BACKGROUND);
            } else {
                addItem(doodleItem);
            }
        }
        refresh();
    }

    /**
     * Lets the caller clear or set the save-in-progress guard directly.
     */
    public void setSave(boolean save){
        mIsSaving = save;
    }

    /**
     * A second call while a save is running returns at once. The listener must be set, since every
     * callback calls it without a null check.
     */
    public void save(boolean isDraft) {
        if (mIsSaving) {
            return;
        }
        mIsSaving = true;
        // Composed on the UI thread's queue, not a worker: it reads the item list, the items' and
        // the background's paints and the cache bitmap, which the UI thread draws and changes.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                iBoardListener.onSaveStart();
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap tmp = null;
                try {
                    // 合并图
                    if (!mOptimizeDrawing) {
                        // Without caching, it composes a copy of the white page, then the
                        // backgrounds, then every item in stack order.
                        tmp = mBitmap.copy(mBitmap.getConfig(), true);
                        Canvas canvas = new Canvas(tmp);
                        // 首先绘制背景的东西
                        mBackgroundView.drawBackground(canvas);
                        // 再绘制所有条目
                        for (IBoardItem item : mItemStack) {
                            item.draw(canvas);
                        }
                    } else {
                        // With caching, it rebuilds the cache with every item, including those
                        // still being drawn. It then lays the cache over the page and backgrounds
                        // and recycles the cache. Until refreshDoodleBitmap runs again,
                        // mDoodleBitmap is null and the background layer skips it.
                        refreshDoodleBitmap(true);
                        tmp = mBitmap.copy(mBitmap.getConfig(), true);
                        Canvas canvas = new Canvas(tmp);
                        mBackgroundView.drawBackground(canvas);
                        canvas.drawBitmap(mDoodleBitmap, 0, 0, null);

                        try {
                            if (mDoodleBitmap != null && !mDoodleBitmap.isRecycled()) {
                                mDoodleBitmap.recycle();
                                mDoodleBitmap = null;
                            }
                        } catch (OutOfMemoryError | Exception e) {
                            e.printStackTrace();
                            iBoardListener.onSaveError();
                            mIsSaving = false;
                            return null;
                        }
                    }

                    // The saved image is turned by the board rotation, so it matches what is on
                    // screen.
                    tmp = ImageUtils.rotate(tmp, mDoodleRotateDegree, true);

                    // Keeps the aspect ratio. A 1080x1909 result with a cover width of 1008 is
                    // scaled by about 0.933, to about 1008x1781.
                    if(tmp.getWidth() > COVER_WIDTH){
                        float customScaleX = COVER_WIDTH / tmp.getWidth();
                        Matrix matrix1 = new Matrix();
                        matrix1.postScale(customScaleX, customScaleX);
                        tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix1, false);
                    }
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    iBoardListener.onSaveError();
                    mIsSaving = false;
                    tmp = null;
                }
                return tmp;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                try {
                    Log.e("xxxx","mItemStack size === " + mItemStack.size());
                    iBoardListener.onSaved(isDraft,DrawingBoardView.this, bitmap, getTemplate(), new Runnable() {
                        @Override
                        public void run() {
                            mIsSaving = false;
                        }
                    });

                    mIsSaving = false;
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    iBoardListener.onSaveError();
                    mIsSaving = false;
                }
            }
        }.executeOnExecutor(this::post);
    }


    /**
     * Returns the shared templateData, clearing its lists first so repeated calls do not duplicate
     * entries. A later call overwrites what an earlier caller received. The base background,
     * custom backgrounds and items are serialized in that order.
     */
    public TemplateData getTemplate() {
        if(templateData == null){
            templateData = new TemplateData();
        }else {
            templateData.getCustomBackground().clear();
            templateData.getViews().clear();
        }

        templateData.setAddPageSize(addPageSize);
        templateData.setBaseBackground(SerializeData.create(backgroundCache));
        templateData.getCustomBackground().addAll(DataUtil.getItems(backgrounds));
        templateData.getViews().addAll(DataUtil.getItems(mItemStack));
        return templateData;
    }

    /**
     * Empties the internal lists before calling onRemove, topmost item first, on the copied list,
     * so callbacks see an empty board. Undo history is cleared too, so the clear cannot be undone.
     * Backgrounds are kept, and the cache is flagged for a rebuild.
     */
    @Override
    public void clear() {
        List<IBoardItem> list = new ArrayList<>(mItemStack);
        mItemStack.clear();
        stackHelper.clear();
        mItemStackOnViewCanvas.clear();
        mPendingItemsDrawToBitmap.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).onRemove();
        }
        addFlag(FLAG_RESET_BACKGROUND);
        refresh();
    }

    /**
     * Drops references to both bitmaps and empties the item lists without calling onRemove; it
     * then asks the typeface manager and stackHelper to release their state.
     */
    public void onDestroy() {

        if (mBitmap != null) {
            mBitmap = null;
        }

        if (mDoodleBitmap != null) {
            mDoodleBitmap = null;
        }



        if(typefaceManager!=null){
            typefaceManager.clear();
        }

        mItemStack.clear();


        stackHelper.onDestroy();

        mItemStackOnViewCanvas.clear();
        mPendingItemsDrawToBitmap.clear();

    }

    public boolean undo() {
        return this.undo(1);
    }

    /**
     * Delegates to stackHelper, which returns whether the step could be taken.
     */
    public boolean undo(int count) {
        return this.stackHelper.undo(count);
    }


    public boolean redo(int count) {
        return this.stackHelper.redo(count);
    }
    /**
     * Thin forwards to stackHelper, used by the layer-order and add/remove methods below.
     */
    public void saveDoStack(int type, ItemDrawingData data) {
        stackHelper.saveDoStack(type, data);
    }


    public void saveDoStack(int type, List<ItemDrawingData> data) {
        stackHelper.saveDoStack(type, data);
    }



    /**
     * Does nothing without a draft saver. Otherwise it passes the shared template that getTemplate
     * has just refilled.
     */
    public void saveDraft(){
        if(saveDraft!=null){
            saveDraft.saveTemp(getTemplate());
        }
    }
    public void undoOrRedoStateChange() {
        if (stateListener != null) {
            stateListener.undoOrRedoStateChange();
        }
    }



    // 是否只绘制原图
    private boolean isJustDrawOriginal;

    @Override
    public void setShowOriginal(boolean justDrawOriginal) {
        isJustDrawOriginal = justDrawOriginal;
        refreshWithBackground();
    }

    @Override
    public boolean isShowOriginal() {
        return isJustDrawOriginal;
    }

    /**
     * 前台的控件和事件响应，以及一些设置
     */
    private class ForegroundView extends View {

        public ForegroundView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.save();
            canvas.rotate(mDoodleRotateDegree, getWidth() / 2, getHeight() / 2);
            doDraw(canvas);
            canvas.restoreToCount(save);
        }

        /**
         * The detector bound to the current pen wins, then the default detector. With neither, it
         * returns false and the event is not consumed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            IBoardTouchDetector detector = mTouchDetectorMap.get(mPen);
            if (detector != null) {
                return detector.onTouchEvent(event);
            }

            if(mDefaultTouchDetector != null){
                return mDefaultTouchDetector.onTouchEvent(event);
            }

            return false;
        }

        /**
         * Draws the items in progress when caching is on, or the whole stack when it is off.
         * Unless drawing outside is allowed, it clips to the board rectangle, a round rect with
         * radius 0.
         */
        private void doDraw(Canvas canvas) {
            if(isJustDrawOriginal)
                return;
            float allTranX = getAllTranX();
            float allTranY = getAllTranY();
            RectF pageRect = new RectF(0,0,mCenterWidth,mCenterHeight);
            Path path = new Path();
            path.addRoundRect(pageRect, 0, 0, Path.Direction.CW);
            int save = canvas.save();
            List<IBoardItem> itemList;
            if (mOptimizeDrawing) {
                itemList = mItemStackOnViewCanvas;
            } else {
                itemList = mItemStack;
            }

            boolean isNeedClipOutSide = false;
            if (!mIsDrawableOutside) {
                isNeedClipOutSide = true;
                canvas.save();
                canvas.clipPath(path);
            }

            // An item whose isNeedClipOutside is false is drawn with the page clip removed, and
            // the clip is saved again afterwards. This keeps the save depth even, so
            // restoreToCount unwinds everything at the end.
            for (IBoardItem item : itemList) {
                if (!item.isNeedClipOutside()) {
                    if (isNeedClipOutSide) {
                        canvas.restore();
                    }

                    item.draw(canvas);

                    if (isNeedClipOutSide) {
                        canvas.save();
                        canvas.clipPath(path);
                    }
                } else {
                    item.draw(canvas);
                }
            }

            // A second pass for drawAtTheTop, so every item's top part sits above the bodies of
            // all items.
            for (IBoardItem item : itemList) {
                if (!item.isNeedClipOutside()) {
                    if (isNeedClipOutSide) {
                        canvas.restore();
                    }

                    item.drawAtTheTop(canvas);

                    if (isNeedClipOutSide) {
                        canvas.save();
                        canvas.clipPath(path);
                    }
                } else {
                    item.drawAtTheTop(canvas);
                }
            }
            canvas.restoreToCount(save);
        }
    }

    /**
     * 背景控件绘制缓存层
     */
    private class BackgroundView extends View {

        Paint mPaint;

        public BackgroundView(Context context) {
            super(context);
            mPaint = new Paint();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.save();
            canvas.rotate(mDoodleRotateDegree, getWidth() / 2, getHeight() / 2);
            doDraw(canvas);
            canvas.restoreToCount(save);
        }

        /**
         * The board's own dispatchTouchEvent sends events to the foreground layer, not here. When
         * this is reached, it defers to the default detector if one is set.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Log.e("xxx","background on touch event!");

            if (mDefaultTouchDetector != null) {
                return mDefaultTouchDetector.onTouchEvent(event);
            }



            return super.onTouchEvent(event);
        }

        /**
         * Paints from bottom to top: the page bitmap, then the base and custom backgrounds, then
         * the item cache, then the page split marks.
         */
        private void doDraw(Canvas canvas) {
            float allTranX = getAllTranX();
            float allTranY = getAllTranY();


            if(isJustDrawOriginal){
                canvas.drawBitmap(mBitmap,0,0,null);
                return;
            }

            Bitmap bitmap = null;
            // 绘制放大前的缓存位图
            if (mOptimizeDrawing) {
                bitmap = mDoodleBitmap;
            } else {
                bitmap = mBitmap;
            }
            canvas.drawBitmap(mBitmap, 0, 0, null);
            // 绘制背景
            drawBackground(canvas);
            // When caching is off, bitmap is the page bitmap itself, so it is not drawn a second
            // time.
            if (bitmap != null && bitmap != mBitmap) {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }

            drawSplitLine(canvas);
        }

        /**
         * Public so that save can run the same background pass on its own canvas. On a one-page
         * board, or with scale type NO, it copies the page-sized top-left area of the width-scaled
         * bitmap one to one.
         */
        public void drawBackground(Canvas canvas){
            if(baseBackgroundBitmap != null){
                mPaint.reset();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setFilterBitmap(true);
                mPaint.setDither(true);
                mPaint.setAlpha(backgroundCache.getAttrs().alpha());
                if(mCenterHeight == mPageHeight||backgroundCache.getScaleType() == SCALE_TYPE_NO){
                    Rect src = new Rect(0,0,mPageWidth,mPageHeight);
                    Rect dsr = new Rect(0,0,mPageWidth,mPageHeight);
                    canvas.drawBitmap(baseBackgroundBitmap,src,dsr,mPaint);
                }else{



                    if(backgroundCache.getScaleType() == SCALE_TYPE_DOT9){
                        // The stretch rectangle has zero width at the horizontal centre and spans
                        // the middle fifth vertically. For a 1080x1909 bitmap it is (540, 763,
                        // 540, 1145). The stretched or tiled bitmap is rebuilt on every draw.
                        Rect ninePatch = new Rect(baseBackgroundBitmap.getWidth()/2,baseBackgroundBitmap.getHeight()*2/5,baseBackgroundBitmap.getWidth()/2,baseBackgroundBitmap.getHeight()*3/5);
                        Bitmap dra = BitmapUtils.scale9Grid(baseBackgroundBitmap,ninePatch,mCenterWidth,mCenterHeight);
                        canvas.drawBitmap(dra,new Rect(0,0,dra.getWidth(),dra.getHeight()),new Rect(0,0,dra.getWidth(),dra.getHeight()),mPaint);
                    }else if(backgroundCache.getScaleType() == SCALE_TYPE_TILE){
                        //平铺
                        Bitmap tile = BitmapUtils.scaleTile(baseBackgroundBitmap,mCenterWidth,mCenterHeight);
                        canvas.drawBitmap(tile,new Rect(0,0,tile.getWidth(),tile.getHeight()),new Rect(0,0,tile.getWidth(),tile.getHeight()),mPaint);
                    }
                }
            }
            // Custom backgrounds are drawn after the base background, so they cover it.
            for (IBoardItem boardPaper : backgrounds) {
                boardPaper.draw(canvas);
            }
        }

        /**
         * 绘制分割线
         */
        private void drawSplitLine(Canvas canvas) {
            int paddingLine = 100;

            // 获取对应的bitmap
            Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.fengexian)).getBitmap();

            int index = 1;
            while (mCenterHeight - mPageHeight * index > 0) {

                mPaint.reset();
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setDither(true);
                mPaint.setColor(Color.BLACK);
                // Two copies of the divider image sit either side of the centre, each leaving 100
                // pixels between its inner edge and the centre.
                canvas.drawBitmap(bitmap, mCenterWidth / 2 - bitmap.getWidth() - paddingLine, mPageHeight * index, mPaint);
                canvas.drawBitmap(bitmap, mCenterWidth / 2 + paddingLine, mPageHeight * index, mPaint);
                mPaint.reset();
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setDither(true);
                mPaint.setTextSize(24);
                mPaint.setTextSkewX(-0.5f);
                mPaint.setTypeface(typefaceManager.defaultTypeface);
                Rect rect = new Rect();
                String splitName = "加纸分割线";
                // Measures the five-character label so it can be centred horizontally and
                // vertically on the boundary line.
                mPaint.getTextBounds(splitName, 0, 5, rect);
                canvas.drawText(splitName, mCenterWidth / 2 - rect.width() / 2, ((mPageHeight * index) + rect.height() / 2), mPaint);
                index++;

            }
        }

    }


    /**
     * 当前手指的坐标
     */
    private float mTouchX, mTouchY;

    public int getCenterWidth() {
        return mCenterWidth;
    }

    public int getCenterHeight() {
        return mCenterHeight;
    }

    public float getCenterScale() {
        return mCenterScale;
    }

    public float getCentreTranX() {
        return mCentreTranX;
    }

    public float getCentreTranY() {
        return mCentreTranY;
    }

    public float getRotateScale() {
        return mRotateScale;
    }


    public float getRotateTranX() {
        return mRotateTranX;
    }

    public float getRotateTranY() {
        return mRotateTranY;
    }


    /**
     * Items currently drawn on the foreground canvas when caching is on; every cache rebuild
     * except save's leaves them out.
     */
    private List<IBoardItem> mItemStackOnViewCanvas;

    /**
     * 当前的画笔模式
     */
    private IBoardPen mPen;

    /**
     * 当前的形状
     */
    private IBoardShape mShape;



    public IBoardPen getPen() {
        return mPen;
    }

    public BoardPaintAttrs getPaintAttrs() {
        return mPaintAttrs;
    }

    /**
     * Replaces the reference; backgroundCache's attrs are not affected.
     */
    public void setPaintAttrs(BoardPaintAttrs attrs) {
        mPaintAttrs = attrs;
    }

    /**
     * Setting the pan only raises the background flag; nothing is repainted until the next draw.
     */
    public void setDoodleTranslation(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        refreshWithBackground();
    }

    @Override
    public void setDoodleTranslationX(float transX) {
        mTransX = transX;
        refreshWithBackground();
    }

    @Override
    public float getDoodleTranslationX() {
        return this.mTransX;
    }

    @Override
    public void setDoodleTranslationY(float transY) {
        this.mTransY = transY;
        refreshWithBackground();
    }

    @Override
    public float getDoodleTranslationY() {
        return this.mTransY;
    }

    /**
     * Read by ForegroundView.doDraw on each draw to decide whether to clip to the board.
     */
    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
    }

    @Override
    public boolean isDrawableOutside() {
        return mIsDrawableOutside;
    }

    /**
     * 把条目移到最上层
     */
    @Override
    public void topItem(IBoardItem item) {
        if (item == null) {
            throw new RuntimeException("item is null");
        }
        int index = mItemStack.indexOf(item);
        if (index >= mItemStack.size() - 1 || index < 0) {
            Log.e(TAG, "item is top");
            return;
        }
        saveDoStack(BoardStackHelper.STACK_REVISE_LEVEL, ItemDrawingData.copy(item.getItemData()));
        for (int i = index; i < mItemStack.size() - 1; i++) {
            int level = mItemStack.get(i).getItemData().getLevel();
            int nextLevel = mItemStack.get(i + 1).getItemData().getLevel();
            mItemStack.get(i).getItemData().setLevel(nextLevel);
            mItemStack.get(i + 1).getItemData().setLevel(level);
            setSwap(mItemStack, i, i + 1);
        }
        refresh();
    }

    /**
     * 把条目移到最下层
     */
    @Override
    public void bottomItem(IBoardItem item) {
        if (item == null) {
            throw new RuntimeException("item is null");
        }
        int index = mItemStack.indexOf(item);
        if (index <= 0) {
            Log.e(TAG, "item is bottom");
            return;
        }
        saveDoStack(BoardStackHelper.STACK_REVISE_LEVEL, ItemDrawingData.copy(item.getItemData()));
        for (int i = index; i > 0; i--) {
            int level = mItemStack.get(i).getItemData().getLevel();
            int prevLevel = mItemStack.get(i - 1).getItemData().getLevel();
            mItemStack.get(i).getItemData().setLevel(prevLevel);
            mItemStack.get(i - 1).getItemData().setLevel(level);
            setSwap(mItemStack, i, i - 1);
        }
        refresh();
    }

    /**
     * 把条目上移一层
     */
    @Override
    public void upItem(IBoardItem item) {
        if (item == null) {
            throw new RuntimeException("item is null");
        }
        int index = mItemStack.indexOf(item);
        if (index >= mItemStack.size() - 1 || index < 0) {
            Log.e(TAG, "upItem item is top");
            return;
        }
        saveDoStack(BoardStackHelper.STACK_REVISE_LEVEL, ItemDrawingData.copy(item.getItemData()));
        int level = item.getItemData().getLevel();
        int nextLevel = mItemStack.get(index + 1).getItemData().getLevel();
        item.getItemData().setLevel(nextLevel);
        mItemStack.get(index + 1).getItemData().setLevel(level);
        setSwap(mItemStack, index, index + 1);
        refresh();
    }

    /**
     * 把条目下移一层
     */
    @Override
    public void downItem(IBoardItem item) {
        if (item == null) {
            throw new RuntimeException("item is null");
        }
        int index = mItemStack.indexOf(item);
        if (index <= 0) {
            Log.e(TAG, "downItem item is bottom");
            return;
        }
        saveDoStack(BoardStackHelper.STACK_REVISE_LEVEL, ItemDrawingData.copy(item.getItemData()));
        int level = item.getItemData().getLevel();
        int prevLevel = mItemStack.get(index - 1).getItemData().getLevel();
        item.getItemData().setLevel(prevLevel);
        mItemStack.get(index - 1).getItemData().setLevel(level);
        setSwap(mItemStack, index, index - 1);
        refresh();
    }

    /**
     * Any exception from the swap, such as an index out of range, is printed and ignored.
     */
    private void setSwap(List<IBoardItem> list, int i, int j) {
        try {
            Collections.swap(list, i, j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 调节显示的整体缩放
     *
     * @param newScale
     * @param focusX   中心点的x坐标
     * @param focusY   中心点的y坐标
     */
    public void setDoodleScale(float newScale, float focusX, float focusY) {
        newScale = newScale < mMinScale ? mMinScale : (newScale > mMaxScale ? mMaxScale : newScale);
        float dx, dy;
        dx = focusX;
        dy = focusY;

        // 以某个点为中心点进行缩放
        // 使用当前点转成原始点再由原始点转成当前点(在修改scale之前调用修改scale之后调用)
        float dx2 = toTouchX(focusX);
        float dy2 = toTouchY(focusY);

        this.mScale = newScale;

        float toDx = toTransX(dx2, dx);
        float toDy = toTransY(dy2, dy);

        this.mTransX = toDx;
        this.mTransY = toDy;
        addFlag(FLAG_REFRESH_BACKGROUND);
        refresh();
    }


    /**
     * 获得屏幕缩放
     */
    public float getDoodleScale() {
        return this.mScale;
    }


    /**
     * Selects which bound detector ForegroundView.onTouchEvent uses; null is rejected.
     */
    public void setPen(IBoardPen mode) {
        if (mode == null) {
            throw new RuntimeException("Pen can't be null");
        }

        this.mPen = mode;
    }

    /**
     * The limits are stored without checks; setDoodleScale applies them on its next call.
     */
    public void setDoodleMinScale(float minScale) {
        mMinScale = minScale;
    }

    public float getDoodleMinScale() {
        return mMinScale;
    }



    public void setDoodleMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public float getDoodleMaxScale() {
        return mMaxScale;
    }

    /**
     * 添加条目，记录Undo/Redo
     */
    public void addItem(IBoardItem doodleItem) {
        if(addItemInner(doodleItem,itemLevel++,true)){
            doodleItem.getItemData().setId(itemId++);
            saveDoStack(BoardStackHelper.STACK_ADD,ItemDrawingData.copy(doodleItem.getItemData()));
        }
    }


    /**
     * Same insertion as addItem, but without an undo record or an immediate refresh, so a template
     * can be loaded in bulk.
     */
    public void templateAddItem(IBoardItem doodleItem){
        if(addItemInner(doodleItem,itemLevel++,false)){
            doodleItem.getItemData().setId(itemId++);
        }
    }

    /**
     * Rejects a null item, an item belonging to another board, or a duplicate. It inserts before
     * the first item with a higher level, so equal levels go after existing ones: levels 0, 2, 5
     * plus 3 gives 0, 2, 3, 5. It either returns true or throws.
     */
    public boolean addItemInner(IBoardItem doodleItem ,int level,boolean refresh) {
        if (doodleItem == null) {
            throw new RuntimeException("item is null");
        }
        if (!this.equals(doodleItem.getDoodle())) {
            throw new RuntimeException("the object Doodle is illegal");
        }
        if (mItemStack.contains(doodleItem)) {
            throw new RuntimeException("the item has been added");
        }
        boolean output  = false;
        for(int i = 0;i<mItemStack.size();i++){
            if(mItemStack.get(i).getItemData().getLevel()>level){
                mItemStack.add(i,doodleItem);
                output = true;
                break;
            }
        }
        if(!output){
            mItemStack.add(doodleItem);
        }
        doodleItem.getItemData().setLevel(level);
        doodleItem.onAdd();
        // Queued so the next dispatchDraw with FLAG_DRAW_PENDINGS_TO_BACKGROUND set paints it into
        // the cache. The flag is set here so that pass happens on the next draw.
        mPendingItemsDrawToBitmap.add(doodleItem);
        addFlag(FLAG_DRAW_PENDINGS_TO_BACKGROUND);

        if(refresh){
            refresh();
        }
        return true;
    }

    /**
     * 删除条目，记录Undo/Redo
     */
    public void removeItem(IBoardItem doodleItem) {
        if(removeItemInner(doodleItem)) {
            saveDoStack(BoardStackHelper.STACK_DELETE,ItemDrawingData.copy(doodleItem.getItemData()));
        }
    }

    /**
     * Returns false if the item is not in the stack. Otherwise it also removes the item from the
     * foreground list and the pending queue, so it is neither drawn nor cached later.
     */
    public boolean removeItemInner(IBoardItem doodleItem) {
        if (mItemStack.remove(doodleItem)) {
            mItemStackOnViewCanvas.remove(doodleItem);
            mPendingItemsDrawToBitmap.remove(doodleItem);
            doodleItem.onRemove();
            refresh();
            return true;
        }
        return false;
    }

    public int getItemCount() {
        return mItemStack.size();
    }

    /**
     * Returns a new list, so callers can change it without affecting the stack.
     */
    public List<IBoardItem> getAllItem() {
        return new ArrayList<>(mItemStack);
    }

    /**
     * Returns the live list, so changes made by the caller affect what is drawn.
     */
    public List<IBoardItem> getCustomBackground() {
        return backgrounds;
    }

    /**
     * Element 0 is always backgroundCache, followed by each custom background's data, which is the
     * layout undoOrRedoSetBitmap expects.
     */
    public List<ItemDrawingData> getBackgrounds(){
        List<ItemDrawingData> data = new ArrayList<>();
        data.add(backgroundCache);
        for (IBoardItem item : backgrounds){
            data.add(item.getItemData());
        }
        return data;
    }
    public List<ItemDrawingData> getCustomBackgrounds(){
        List<ItemDrawingData> data = new ArrayList<>();
        for (IBoardItem item : backgrounds){
            data.add(item.getItemData());
        }
        return data;
    }

    public int getRedoItemCount() {
        return stackHelper.getmRedoStackList().size();
    }

    public List<Map<Integer, Object>> getAllRedoItem() {
        return new ArrayList<>(stackHelper.getmRedoStackList());
    }

    /**
     * Returns the white page bitmap, not a composed image of the items.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Unlike setDesignSize, this leaves mMatrix as it is until the next init.
     */
    public void setDesignWidth(float designWidth) {
        this.DESIGN_WIDTH = designWidth;
    }

    public void setDesignHeight(float designHeight) {
        this.DESIGN_HEIGHT = designHeight;
    }

    public void setBackgroundImageUrl(String imageUrl) {
        backgroundCache.setImageUrl(imageUrl);
    }

    public void setBackgroundImagePath(String imagePath) {
        backgroundCache.setResLocalPath(imagePath);
    }

    public ItemDrawingData getBackgroundCache(){
        return backgroundCache;
    }

    /**
     * Takes effect at the next background draw; this method does not invalidate.
     */
    public void setBackgroundCacheAlpha(int alpha) {
        backgroundCache.getAttrs().alpha(alpha);
    }

    public void setBackgroundCacheColor(String color) {
        backgroundCache.getAttrs().color(new BoardColor(color));
    }

    /**
     * Returns the page bitmap, the same as getBitmap, not the item cache.
     */
    public Bitmap getDoodleBitmap() {
        return mBitmap;
    }

    /**
     * Returns the view's own size, which the sizing runnable sets to the board size.
     */
    public int getDoodleWidth() {
        return getWidth();
    }

    public int getDoodleHeight() {
        return getHeight();
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    /**
     * Stores the flag and refreshes the foreground layer.
     */
    public void setEditMode(boolean mIsEditMode) {
        this.mIsEditMode = mIsEditMode;
        refresh();
    }

    public Context getMContext() {
        return getContext();
    }


}
