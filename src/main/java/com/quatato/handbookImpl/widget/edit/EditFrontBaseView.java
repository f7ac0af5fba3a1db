/*
 * Provides the shared bottom-sheet frame for the edit panels: a dimmed backdrop, a close button,
 * an expand toggle and an rlEdit container. Each subclass inflates its own content into that
 * container. Construction inflates the frame and the subclass layout, wires the clicks, and posts
 * the one-time onCreate hook so it runs after the subclass is fully built. showView resets the
 * expanded state and height, fades in the backdrop and springs the bottom sheet up from below. The
 * subclass onShow hook fires only when that spring ends. dismissView hides the panel at once.
 */
package com.quatato.handbookImpl.widget.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.DensityUtils;

public abstract class EditFrontBaseView extends RelativeLayout {
    RelativeLayout rlBg;
    ImageView ivScale;
    ImageView ivClose;
    FrameLayout rlEdit;
    RelativeLayout rlBottom;
    /**
     * Keeps onCreate to a single run, even if the posted runnable were to fire again.
     */
    boolean isCreate = false;
    boolean isSpread = false;
    EditFrontCallback callback;
    private int bgStartColor;
    private int bgColor;
    /**
     * Height of rlEdit before expanding. It stays 0 until the first expand and is then kept for
     * every later collapse and reset.
     */
    private int originalHeight;//原始高度

    /**
     * getEditLayoutId is called from here, before subclass field initializers run, so overrides
     * must return a constant and not read subclass fields.
     */
    public EditFrontBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClick();
    }

    public EditFrontBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditFrontBaseView(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_front, this);
        bgStartColor = ContextCompat.getColor(getContext(), R.color.transparent);
        bgColor = ContextCompat.getColor(getContext(), R.color.transparent1);
        rlBg = findViewById(R.id.rl_bg);
        ivScale = findViewById(R.id.iv_scale);
        ivClose = findViewById(R.id.iv_close);
        rlEdit = findViewById(R.id.rl_edit);
        rlBottom = findViewById(R.id.rl_bottom);
        View inflate = LayoutInflater.from(getContext()).inflate(getEditLayoutId(), null);
        rlEdit.addView(inflate);
        // Posting defers onCreate to a later pass of the current thread's looper, after the
        // subclass constructor and its field initializers have finished. Until then, fields that
        // subclasses set in onCreate are null. A plain Handler needs a Looper on the constructing
        // thread, normally the UI thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isCreate) {
                    isCreate = true;
                    onCreate();
                }
            }
        });
    }

    private void initClick() {
        ivScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: rlEdit height 500 and dp2px(200) returning 600. The first tap records
                // 500 and sets the height to 1100 (expanded). The next tap sets 500 (collapsed).
                // The selected state of ivScale follows isSpread.
                int dp = DensityUtils.dp2px(200);
                ViewGroup.LayoutParams layoutParams = rlEdit.getLayoutParams();
                if (!isSpread && originalHeight == 0) {
                    originalHeight = layoutParams.height;
                }
                layoutParams.height = isSpread ? originalHeight : (dp + originalHeight);

                rlEdit.setLayoutParams(layoutParams);
                isSpread = !isSpread;
                ivScale.setSelected(isSpread);
            }
        });
        // Tapping the dimmed backdrop or the close icon closes the panel without animation.
        rlBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissView();
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissView();
            }
        });
    }

    /**
     * Layout resource that the constructor inflates into rlEdit.
     */
    protected abstract int getEditLayoutId();

    /**
     * One-time setup hook. It runs after construction through the posted runnable, so subclasses
     * look up their views and build adapters here.
     */
    protected void onCreate() {

    }

    /**
     * Called after the opening spring animation ends on each showView.
     */
    protected void onShow() {
    }

    /**
     * Subclasses that have a store button return it. The base frame has none.
     */
    public View getStoreView() {
        return null;
    }

    /**
     * 获取子view是否showing
     */
    public boolean isShowing() {
        return isShowing;
    }

    //重新设置高度
    private void resetEditViewHeight() {
        ViewGroup.LayoutParams layoutParams = rlEdit.getLayoutParams();
        // Only acts once a height has been recorded and the current height differs from it. The
        // panel therefore reopens collapsed, matching isSpread being cleared in showView.
        if (originalHeight != 0 && layoutParams.height != originalHeight) {
            layoutParams.height = originalHeight;
            rlEdit.setLayoutParams(layoutParams);
        }
    }

    boolean isShowing = false;

    //显示
    public void showView() {
        // isSpread is cleared before resetEditViewHeight, so the next expand tap grows the panel
        // rather than shrinking it.
        isSpread = false;
        isShowing = true;
        setVisibility(VISIBLE);
        resetEditViewHeight();
        bgAnimateShow();
        editSpringAnimatorShow();
    }

    //关闭
    public void dismissView() {
        // Hides immediately with no exit animation and does not restore the height; the next
        // showView restores it.
        isShowing = false;
        setVisibility(GONE);
    }

    public void editSpringAnimatorShow() {
        SpringAnimation animation = new SpringAnimation(rlBottom, SpringAnimation.TRANSLATION_Y, 0);
        SpringForce spring = animation.getSpring();

        spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);

        spring.setStiffness(SpringForce.STIFFNESS_MEDIUM);

        // The sheet starts 200 px below its place, moving at 800 px per second, and springs back
        // to translation 0 with a low bounce and medium stiffness.
        animation.setStartVelocity(800);
        animation.setStartValue(200);
        animation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {
                // The cancelled flag is ignored, so onShow runs whether the spring finished or was
                // cancelled.
                onShow();
            }
        });
        animation.start();
    }

    public void bgAnimateShow() {
        // Fades the backdrop over 100 ms from the transparent colour to the transparent1 colour,
        // interpolating in ARGB.
        ValueAnimator colorAnim = ValueAnimator.ofArgb(bgStartColor, bgColor);

        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int color = (int) valueAnimator.getAnimatedValue();
                rlBg.setBackgroundColor(color);
            }
        });

        colorAnim.setInterpolator(new FastOutSlowInInterpolator());
        colorAnim.setDuration(100).start();

    }

    public void bgAnimateDismiss() {
        ValueAnimator colorAnim = ValueAnimator.ofArgb(bgColor, bgStartColor);

        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int color = (int) valueAnimator.getAnimatedValue();
                rlBg.setBackgroundColor(color);
            }
        });
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                setVisibility(GONE);
            }
        });
        colorAnim.setInterpolator(new FastOutSlowInInterpolator());
        colorAnim.setDuration(100).start();
    }

    public interface EditFrontCallback {
        void onShow();
    }
}
