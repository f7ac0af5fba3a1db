/*
 * Shows an editable scene: a background bitmap scaled so its height matches the longer screen
 * side, with ornament views laid over it in a frame inside a horizontal scroll view.
 * initScreen(SceneInfo) removes the old ornaments and loads the background with Glide. Once the
 * background arrives, resize() sets the shared matrix and scaleValues, and each ornament's stored
 * coordinates are mapped through them to pixel margins. A long press copies an ornament into a
 * draggable overlay; confirm maps the overlay position back through the inverse scale into the
 * bean and reports the scene to ScreenInterface, and cancel restores the ornament unchanged. Only
 * one ornament is edited at a time, and editView tracks it.
 */
package com.quatato.handbookImpl.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.OrnamentBean;
import com.quatato.handbookImpl.mvp.model.entity.SceneInfo;
import com.quatato.handbookImpl.mvp.model.entity.SceneLevelBean;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.TransformationUtil;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.util.List;

/**
 * 场景絮语
 */
public class SceneView extends RelativeLayout {
    FrameLayout flScreen;
    MHorizontalScrollView mhsScreen;
    RelativeLayout rlEdit;
    ImageView ivItem;
    LottieAnimationView lotItem;
    ImageView ivCancel;
    ImageView ivConfirm;
    RelativeLayout rlItem;
    LinearLayout llEdit;
    TextView tvTips;
    RelativeLayout rlTips;
    ScreenInterface screenCallback;
    /**
     * Padding in dp between the edit overlay's origin and the ornament it holds. editItem
     * subtracts it and requestSetItem adds it back, so both must use the same value.
     */
    int DEVIATION_VALUE = 10;
    static int IMAGE_X_VALUE = 3;
    /**
     * Replaced by each resize() call. getOptions hands it to Glide so image ornaments get the
     * background's scale.
     */
    Matrix matrix;
    /**
     * Values of matrix, read through the Matrix.MSCALE_* and MTRANS_* indexes to convert between
     * scene coordinates and pixels. resize only scales, so the translation entries stay 0.
     */
    float[] scaleValues = new float[9];
    private SceneInfo sceneInfo;
    /**
     * Full display size in pixels, used as the scaling target and as the drag bounds.
     */
    int containerWidth;
    int containerHeight;
    boolean isEdit = false;
    ImageView ivScreen;
    /**
     * Ornament view hidden behind the edit overlay, or null when nothing is being edited.
     * setEditState(false) clears it.
     */
    View editView;
    public SceneView(Context context) {
        this(context, null);
    }

    public SceneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_screen, this);
        ivScreen = findViewById(R.id.iv_screen);
        flScreen = findViewById(R.id.fl_screen);
        mhsScreen = findViewById(R.id.mhs_screen);
        rlEdit = findViewById(R.id.rl_edit);
        ivItem = findViewById(R.id.iv_item);
        lotItem = findViewById(R.id.lot_item);
        ivCancel = findViewById(R.id.iv_cancel);
        ivConfirm = findViewById(R.id.iv_confirm);
        rlItem = findViewById(R.id.rl_item);
        llEdit = findViewById(R.id.ll_edit);
        tvTips = findViewById(R.id.tv_tips);
        rlTips = findViewById(R.id.rl_tips);
        // Read from system resources, so these are whole-display metrics that do not depend on
        // this view's own size.
        containerWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        containerHeight =  Resources.getSystem().getDisplayMetrics().heightPixels;
        // A local background is shown and scaleValues are filled at once, before any scene is
        // loaded.
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.home_bg);
        Bitmap bitmap = drawable.getBitmap();
        ivScreen.setImageBitmap(resize(bitmap));
        initClick();
        setTouch();
    }

    private void initClick() {
        ivCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The hidden ornament reappears at its old position, because its coordinates
                // change only on confirm.
                if (editView != null) {
                    editView.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                    setEditState(false);
                }
            }
        });
        ivConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editView != null) {
                    requestSetItem(editView);
                }
            }
        });
        tvTips.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logs an event and puts random words into tvTips, the same as a click on a
                // functionType 1 ornament.
                UMEventUtils.umHomeClick(getContext(), "喵喵本小七气泡");
                OtherUtils.xiaoqiWordsClick(Utils.getTopActivity(), 1, "/main");
                OtherUtils.randomXiaoQiWords(1, tvTips);
            }
        });
    }

    public void initScreen(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
        rlTips.setVisibility(View.GONE);
        int count = flScreen.getChildCount();
        // Counting down and stopping at index 1 keeps the first child of flScreen and removes
        // every ornament added before.
        for (int i = count - 1; i > 0; i--) {
            View childAt = flScreen.getChildAt(i);
            flScreen.removeView(childAt);
        }
        initBackground();
    }

    public void setScreenCallback(ScreenInterface screenCallback) {
        this.screenCallback = screenCallback;
    }

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public FrameLayout getSceneView() {
        return flScreen;
    }

    /**
     * ImageView左边 的值
     * @return
     */
    public int getLeftValue() {
        return mhsScreen.left;
    }

    public TextView getTipsView() {
        return tvTips;
    }

    private void initBackground() {
        // The first ornament of the first layer is the background image. The other ornaments of
        // that layer are overlaid later by initBackgroundLevel.
        OrnamentBean backBean = sceneInfo.getLayers().get(0).getList().get(0);
        if (backBean == null) {
            return;
        }
        try {
            Glide
                    .with(this)
                    .asBitmap()
                    .load(OtherUtils.getHttpUrl(backBean.getResUrl()))
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Ornaments are added only after this bitmap arrives, so addItem reads
                            // the scale computed for the scene's background rather than for the
                            // local placeholder.
                            Bitmap bitmap = resize(resource);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivScreen.getLayoutParams();
                            // The image view is widened to the scaled bitmap's width so the whole
                            // scaled background is laid out.
                            layoutParams.width = bitmap.getWidth();
                            ivScreen.setLayoutParams(layoutParams);
                            ivScreen.setImageBitmap(bitmap);
                            initBackgroundLevel();
                            initScreen();
                        }
                    });
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both scale factors reduce to maxValue / height, so the scaling is uniform: height becomes
     * the longer screen side and the aspect ratio is kept. For example, a 1080×2340 display and a
     * 3000×1500 bitmap give a factor of 2340/1500 = 1.56 and a 4680×2340 result.
     */
    private Bitmap resize(Bitmap bitmap) {
        int maxValue = containerWidth >= containerHeight ? containerWidth : containerHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double model = (double) width / (double) height;
        float scaleWidth = (float) (model * maxValue / (double) width);
        float scaleHeight = (float) ((double) maxValue / (double) height);
        matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        matrix.getValues(scaleValues);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 初始化场景背景分层
     */
    private void initBackgroundLevel() {
        List<OrnamentBean> list = sceneInfo.getLayers().get(0).getList();
        if (list.size() > 1) {
            // Index 0 is skipped because initBackground already used it as the background.
            for (int i = 1; i < list.size(); i++) {
                addItem(list.get(i), -1);
            }
        }
    }

    /**
     * 初始化场景
     */
    private void initScreen() {
        List<SceneLevelBean> layers = sceneInfo.getLayers();
        for (SceneLevelBean layer : layers) {
            // Layers whose sceneLevel is 1 are skipped, and so are empty layers. Ornaments are
            // added in layer order, so later layers draw on top.
            if (layer.getSceneLevel() != 1 && ObjectUtil.isNotEmpty(layer.getList())) {
                for (OrnamentBean bean : layer.getList()) {
                    addItem(bean, -1);
                }
            }
        }
    }

    /**
     * 添加子控件
     * @param item
     */
    private void addItem(OrnamentBean item, int position) {
        try {
            // Maps scene coordinates to pixels. With a scale of 1.56 and no translation, a bean at
            // x=100 gets a left margin of 156.
            float x = item.getX() * scaleValues[Matrix.MSCALE_X] + scaleValues[Matrix.MTRANS_X];
            float y = item.getY() * scaleValues[Matrix.MSCALE_Y] + scaleValues[Matrix.MTRANS_Y];
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scene_item, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) x, (int) y, 0, 0);

            // The bean id becomes the view id. requestSetItem matches it back to the bean, and
            // editItem hides the cancel button for -1.
            view.setId(item.getId());
            ImageView ivItem = view.findViewById(R.id.iv_item);
            LottieAnimationView lotItem = view.findViewById(R.id.lt_item);
            // URLs containing ".json" play as Lottie animations sized by the bean's width and
            // height times the scale. The tag records which kind was used, for editItem.
            if (item.getResUrl().contains(".json")) {
                view.setTag("lot");
                params.width = (int) (item.getWidth() * scaleValues[Matrix.MSCALE_X]);
                params.height = (int) (item.getHeight() * scaleValues[Matrix.MSCALE_Y]);
                lotItem.setAnimationFromUrl(OtherUtils.getHttpUrl(item.getResUrl()));
                lotItem.playAnimation();
            } else {
                view.setTag("image");
                // At its own size, scaled as the background (Glide would fit a wrap_content view to the screen).
                Glide.with(this).load(OtherUtils.getHttpUrl(item.getResUrl())).apply(getOptions()).override(Target.SIZE_ORIGINAL).skipMemoryCache(true).into(ivItem);
            }

            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View longView) {
                    // A press on an item with isMove 1 is blocked unless officialType is 1.
                    // Returning true consumes the press, so no click follows.
                    if (item.getIsMove() == 1 && AppConstant.getInstance().getOfficialType() != 1) { //不允许移动
                        return true;
                    }
                    // A long press while another ornament is being edited does nothing.
                    if (editView == null) {
                        boolean isLogin = AppConstant.getInstance().isLogin();
                        if (!isLogin) {
                            if (ObjectUtil.isNotNull(screenCallback)) {
                                screenCallback.onNotLogin();
                            }
                            return true;
                        }
                        editItem(longView, item);
                        setEditState(true);
                    }
                    return true;
                }
            });
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // functionType 2 opens a fixed web page, and functionType 1 acts like a tap on
                    // the tips bubble.
                    if (item.getFunctionType() == 2) {
                        //跳转到网页
                        AgreementActivity.startAgreementActivity(getContext(), "http://static.example/html/message_detail_view.html");
                    }
                    if (item.getFunctionType() == 1) {
                        UMEventUtils.umHomeClick(getContext(), "喵喵本小七气泡");
                        OtherUtils.xiaoqiWordsClick(Utils.getTopActivity(), 1, "/main");
                        OtherUtils.randomXiaoQiWords(1, tvTips);
                    }
                }
            });
            // Every call shown here passes -1, so views are appended in order.
            if (position > 0) {
                flScreen.addView(view, position, params);
            } else {
                flScreen.addView(view, params);
            }
            // The item's width is 0 until layout, so the bubble is placed after an 800 ms delay,
            // using half that width.
            if (item.getFunctionType() == 1) {
                rlTips.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTipsPoint(x, y, view.getWidth() / 2);
                    }
                }, 800);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions the bubble so the point one third across its width sits over the item's centre and
     * three quarters of its height rises above the item's top. For example, x=200, half width 40,
     * a 120×80 bubble and y=300 give margins (200, 240).
     */
    private void setTipsPoint(float x, float y, float width) {
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int layoutX = (int) (x + width - rlTips.getWidth() / 3);
        int layoutY = (int) (y - rlTips.getHeight() * 3 / 4);
        layoutParams1.setMargins(layoutX, layoutY, 0, 0);
        rlTips.setLayoutParams(layoutParams1);
    }

    /**
     * 跳转到操作页面
     */
    private void editItem(View view, OrnamentBean bean) {
        // Converts the ornament's frame position to an overlay position by subtracting the scroll
        // view's left value and the DEVIATION_VALUE padding. requestSetItem reverses both steps.
        float x = view.getX() - mhsScreen.left - DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        float y = view.getY() - DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        // A Lottie copy is sized to the original view and its animation is loaded again from the
        // URL. Images reuse the original view's drawable.
        if ("lot".equals(view.getTag())) {
            ivItem.setVisibility(View.GONE);
            lotItem.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = view.getWidth();
            layoutParams.height = view.getHeight();
            lotItem.setLayoutParams(layoutParams);
            lotItem.clearAnimation();
            lotItem.setAnimationFromUrl(OtherUtils.getHttpUrl(bean.getResUrl()));
            lotItem.playAnimation();
        } else {
            ivItem.setVisibility(View.VISIBLE);
            lotItem.setVisibility(View.GONE);
            ImageView ivItemBg = view.findViewById(R.id.iv_item);
            ivItem.setImageDrawable(ivItemBg.getDrawable());
        }
        rlItem.setX(x);
        rlItem.setY(y);
        llEdit.setVisibility(View.VISIBLE);
        // Items with id -1 get no cancel button, so their edit can only be confirmed.
        if (view.getId() == -1) {
            ivCancel.setVisibility(View.INVISIBLE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        // The original stays hidden until cancel or confirm shows it again.
        view.setVisibility(View.GONE);
        editView = view;
    }

    /**
     * 修改编辑状态
     * @param isEdit
     */
    private void setEditState(boolean isEdit) {
        // Clearing editView lets long presses start a new edit. The callback hears of every
        // change.
        if (!isEdit) {
            editView = null;
        }
        this.isEdit = isEdit;
        if (ObjectUtil.isNotNull(screenCallback)) {
            screenCallback.onEdit(isEdit);
        }
    }

    /**
     * 确定事件
     */
    private void requestSetItem(View editView) {
        List<SceneLevelBean> layers = sceneInfo.getLayers();
        OrnamentBean ornamentBean = null;
        // The break leaves only the inner loop, so if an id repeats across layers, the match in
        // the last such layer is used.
        for (SceneLevelBean levelBean : layers) {
            List<OrnamentBean> list = levelBean.getList();
            for (OrnamentBean bean : list) {
                if (editView.getId() == bean.getId()) {
                    ornamentBean = bean;
                    break;
                }
            }
        }
        // Reverses editItem's offsets, giving the ornament's new position inside flScreen.
        float x = mhsScreen.left + (int) rlItem.getX() + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        float y = rlItem.getY() + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        float width = editView.getWidth() / 2f;
        editView.setX(x);
        editView.setY(y);
        editView.setVisibility(View.VISIBLE);
        // Converts pixels back to scene coordinates and truncates them. For example, x=312 at a
        // scale of 1.56 stores 200.
        float beanX = (x - scaleValues[Matrix.MTRANS_X]) / scaleValues[Matrix.MSCALE_X];
        float beanY = (y - scaleValues[Matrix.MTRANS_Y]) / scaleValues[Matrix.MSCALE_Y];
        ornamentBean.setX((int) beanX);
        ornamentBean.setY((int) beanY);
        llEdit.setVisibility(View.GONE);
        setEditState(false);
        if (ornamentBean.getFunctionType() == 1) {
            // Posted so the bubble is placed after the current click handling, using the half
            // width measured above.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    setTipsPoint(x, y, width);
                }
            });
        }
        // The whole SceneInfo, including the updated bean, is reported, with an empty string as
        // the first argument.
        if (ObjectUtil.isNotEmpty(screenCallback)) {
            screenCallback.onSaveScreen("", sceneInfo);
        }
    }

    /**
     * 图片加载参数
     * @return
     */
    private RequestOptions getOptions() {
        RequestOptions options = new RequestOptions();
        // Uses the background's matrix so image ornaments scale the same way as the background.
        options.transform(new TransformationUtil(matrix));
        return options;
    }

    float lastX;
    float lastY;
    private void setTouch() {
        rlEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Drags the overlay. flag is 0 while a finger is down and 1 after it lifts.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastY = event.getRawY();
                        mhsScreen.flag = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Raw screen coordinates keep the deltas steady while rlItem moves under
                        // the finger. lastX and lastY are reset after each move, so for example
                        // lastX 500 and a raw x of 520 give dx=-20 and move the overlay 20 px
                        // right.
                        float dx = lastX - event.getRawX();
                        float dy = lastY - event.getRawY();
                        float y = rlItem.getY() - dy;
                        float x = rlItem.getX() - dx;
                        // Clamps y to the range from 0 to containerHeight minus the overlay
                        // height.
                        if (y < 0) {
                            y = 0;
                        } else if (y > containerHeight - rlEdit.getHeight()) {
                            y = containerHeight - rlEdit.getHeight();
                        }
                        // At the left edge the scroll view moves 50 px left while its left value
                        // is positive. At the right edge it moves 50 px right on every move event.
                        if (x < 0) {
                            x = 0;

                            if (mhsScreen.left > 0) {
                                mhsScreen.smoothScrollBy(-50, 0);
                            }

                        } else if (x > containerWidth - rlEdit.getWidth()) {
                            x = containerWidth - rlEdit.getWidth();

                            mhsScreen.smoothScrollBy(50, 0);
                        }
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(rlItem, "y", rlItem.getY(), y);
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(rlItem, "x", rlItem.getX(), x);
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.playTogether(translationX, translationY); //设置动画
                        // A zero duration applies the new position immediately.
                        animatorSet.setDuration(0);
                        animatorSet.start();

                        lastX = event.getRawX();//记录触摸事件触摸位置的原始X坐标
                        lastY = event.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:

                        mhsScreen.flag = 1;
                        break;
                    default:
                        break;
                }
                // Consumes every touch on the overlay.
                return true;
            }
        });
    }



    /**
     * Host callbacks: onEdit runs on each edit-state change, onNotLogin runs when a guest
     * long-presses a movable ornament, and onSaveScreen runs after confirm.
     */
    public interface ScreenInterface {
        void onEdit(boolean isEdit);
        void onNotLogin();
        void onSaveScreen(String base64, SceneInfo sceneInfo);
    }
}
