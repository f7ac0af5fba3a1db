// Stand-in for XPopup's BasePopupView: a FrameLayout laid over the activity's content view, with the shadow colour behind the inflated popup layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Base of every popup. show() adds this view over the activity's {@code android.R.id.content},
 * inflates {@link #getImplLayoutId()} into an inner container on the first show and calls
 * {@link #onCreate()} once, then {@link #onShow()}. dismiss() removes it and calls
 * {@link #onDismiss()}. A dismissed popup can be shown again.
 */
public abstract class BasePopupView extends FrameLayout {

    /**
     * Options of the current show; replaced by XPopup.Builder.asCustom.
     */
    public PopupInfo popupInfo = new PopupInfo();

    /**
     * Holds the inflated layout. Its size is limited by getMaxWidth and getMaxHeight; subclasses
     * decide where it sits.
     */
    final FrameLayout implContainer;

    private boolean created;
    private boolean showing;
    private Window hostWindow;
    private int savedSoftInputMode;
    private boolean softInputModeChanged;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        implContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int widthSpec = limit(widthMeasureSpec, BasePopupView.this.getMaxWidth());
                int heightSpec = limit(heightMeasureSpec, BasePopupView.this.getMaxHeight());
                // A layout that asks for match_parent gets the whole allowed size.
                if (getChildCount() > 0) {
                    ViewGroup.LayoutParams params = getChildAt(0).getLayoutParams();
                    if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        widthSpec = exactly(widthSpec);
                    }
                    if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        heightSpec = exactly(heightSpec);
                    }
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        addView(implContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Layout inflated into the popup on its first show.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, after the layout is inflated and the popup is in the window.
     */
    protected void onCreate() {
    }

    /**
     * Called on every show, after onCreate.
     */
    protected void onShow() {
    }

    /**
     * Called on every dismissal, after the popup left the window.
     */
    protected void onDismiss() {
    }

    /**
     * Largest width of the popup content in pixels; 0 means no limit other than the window.
     */
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Largest height of the popup content in pixels; 0 means no limit other than the window.
     */
    protected int getMaxHeight() {
        return 0;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        hostWindow = activity.getWindow();
        if (popupInfo.isMoveUpToKeyboard) {
            savedSoftInputMode = hostWindow.getAttributes().softInputMode;
            softInputModeChanged = true;
            hostWindow.setSoftInputMode((savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        // Called at once here; XPopup calls onShow once its show animation ends.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        if (softInputModeChanged) {
            hostWindow.setSoftInputMode(savedSoftInputMode);
            softInputModeChanged = false;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Called at once here; XPopup calls onDismiss once its dismiss animation ends.
        onDismiss();
    }

    /**
     * Taps on the content go to the content; a tap outside it closes the popup when
     * dismissOnTouchOutside is set. Touches never reach the screen below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing && popupInfo.dismissOnTouchOutside
                && !isInContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    /**
     * The back key closes the popup when dismissOnBackPressed is set, and is swallowed otherwise.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isInContent(float x, float y) {
        return x >= implContainer.getLeft() && x < implContainer.getRight()
                && y >= implContainer.getTop() && y < implContainer.getBottom();
    }

    /**
     * Focuses the first EditText of the content and opens the keyboard for it once the popup is
     * laid out.
     */
    private void openSoftInput() {
        final EditText editText = findEditText(implContainer);
        if (editText == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int exactly(int measureSpec) {
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.EXACTLY);
    }

    /**
     * Narrows a measure spec to at most max pixels; max 0 leaves it as it is.
     */
    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }
}
