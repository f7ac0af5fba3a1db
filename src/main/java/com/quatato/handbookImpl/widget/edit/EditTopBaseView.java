/*
 * Abstract base for bottom-anchored editing panels. It inflates a shared frame, stacks any top
 * layouts a subclass supplies into one container and puts the subclass's edit layout into another.
 * On show it slides the edit area up, and on dismiss it slides it down. Subclass setup happens in
 * onCreate, which is deferred to a posted Runnable so it runs after construction, once subclass
 * fields are initialised. Subclasses must look up their child views there. isCreate limits
 * onCreate to one run, and isShowing decides whether a finished dismiss animation may hide the
 * view.
 */
package com.quatato.handbookImpl.widget.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EditTopBaseView extends RelativeLayout {

    /**
     * Set inside the posted Runnable; it stops onCreate and the height capture from running a
     * second time.
     */
    boolean isCreate = false;
    boolean isSpread = false;
    /**
     * True from showView until dismissView. It is read when the dismiss animation ends, so a show
     * that starts during a dismiss is not hidden.
     */
    boolean isShowing = false;


    RelativeLayout rlBg;
    FrameLayout rlEdit;
    FrameLayout flTop;
    /**
     * Edit area height read at the moment onCreate is triggered. setEditViewHeight adds to this
     * base rather than to the current height, so repeated calls do not accumulate.
     */
    private int originalHeight;

    public EditTopBaseView(Context context) {
        this(context, null);
    }

    public EditTopBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTopBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top, this);
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
        rlEdit = (FrameLayout) findViewById(R.id.rl_edit);
        flTop = (FrameLayout) findViewById(R.id.fl_top);

        // Runs inside the base constructor, so overrides must not rely on subclass fields. Each
        // layout is inflated without a parent and added to flTop in list order. The default list
        // is empty.
        List<Integer> topLayout = getTopLayoutId();
        for (Integer layoutId : topLayout) {
            flTop.addView(LayoutInflater.from(getContext()).inflate(layoutId, null));
        }

        rlEdit.addView(LayoutInflater.from(getContext()).inflate(getEditLayoutId(), null));

        // A Handler created here posts to the constructing thread's looper. The Runnable therefore
        // runs only after the whole constructor chain, including subclass field initialisers, has
        // finished.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isCreate) {
                    isCreate = true;
                    originalHeight = rlEdit.getMeasuredHeight();
                    onCreate();
                }
            }
        });
    }

    private void initClick() {
        rlBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    protected abstract int getEditLayoutId();

    protected void onCreate() {

    }

    protected List<Integer> getTopLayoutId() {
        return new ArrayList<>();
    }

    /**
     * Example: originalHeight 400 and addHeight 120 give 520, and passing 0 restores the captured
     * height. Before onCreate has run, originalHeight is still 0.
     */
    public void setEditViewHeight(int addHeight) {
        ViewGroup.LayoutParams layoutParams = rlEdit.getLayoutParams();
        layoutParams.height = originalHeight + addHeight;
        rlEdit.setLayoutParams(layoutParams);
    }

    /**
     * Marks the panel as showing before the animation starts, so that a dismiss animation still
     * running will not set it to GONE when it ends.
     */
    public void showView() {
        isSpread = false;
        isShowing = true;
        setVisibility(VISIBLE);
        animateShow();

    }

    public void dismissView() {
        isShowing = false;
        animateDismiss();

    }

    public void animateShow() {
        // Starts the edit area shifted down by the parent's height minus its own top, which puts
        // its top at the parent's bottom edge, then animates back to 0. Example: parent 1000 tall
        // with the edit top at 600 gives a starting offset of 400.
        rlEdit.setTranslationY(((View) rlEdit.getParent()).getMeasuredHeight() - rlEdit.getTop());
        rlEdit.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).setDuration(XPopup.getAnimationDuration()).withLayer().start();
    }


    public void animateDismiss() {
        // Slides down by the edit area's own height. The listener stays on this view's animator,
        // so it also fires when a later show animation ends, and the isShowing check stops that
        // from hiding the panel.
        rlEdit.animate().translationY(rlEdit.getMeasuredHeight()).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(XPopup.getAnimationDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShowing){
                    setVisibility(GONE);
                }
            }
        }).withLayer().start();
    }


}
