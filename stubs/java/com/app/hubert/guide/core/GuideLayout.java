// Stand-in for NewbieGuide's GuideLayout: one guide page drawn as a dim layer with clear highlights under the page's own layout.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * A guide page. The page layout is inflated when the GuideLayout is built, and the page's
 * inflated listener is called then. A tap on a highlight with a click listener runs that
 * listener; any other tap closes the page when it is everywhere-cancelable. Closing removes the
 * layout from its parent and reports to the dismiss listener. Touches never reach the views
 * below.
 */
public class GuideLayout extends FrameLayout {

    /**
     * Colour of the layer dimming everything but the highlights.
     */
    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final GuidePage guidePage;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGuideLayoutDismissListener onGuideLayoutDismissListener;

    /**
     * @param controller the guide this page belongs to; null for a page shown by hand
     */
    public GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.guidePage = page;
        setClickable(true);
        setWillNotDraw(false);
        // Clearing the highlights needs a software layer, or they would show black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(view);
            for (int id : page.getClickToDismissIds()) {
                View dismissView = view.findViewById(id);
                if (dismissView != null) {
                    dismissView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
    }

    public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
        this.onGuideLayoutDismissListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        for (HighLight highLight : guidePage.getHighLights()) {
            RectF rectF = highLight.getRectF(this);
            if (rectF != null) {
                canvas.drawRoundRect(rectF, highLight.getRound(), highLight.getRound(), clearPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (HighLight highLight : guidePage.getHighLights()) {
                RectF rectF = highLight.getRectF(this);
                if (rectF != null && rectF.contains(event.getX(), event.getY())
                        && highLight.getOptions() != null && highLight.getOptions().getOnClickListener() != null) {
                    highLight.getOptions().getOnClickListener().onClick(this);
                    return true;
                }
            }
            if (guidePage.isEverywhereCancelable()) {
                dismiss();
            }
        }
        return true;
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onGuideLayoutDismissListener != null) {
            onGuideLayoutDismissListener.onGuideLayoutDismiss(this);
        }
    }

    public interface OnGuideLayoutDismissListener {

        void onGuideLayoutDismiss(GuideLayout guideLayout);
    }
}
