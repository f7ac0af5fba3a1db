/*
 * Clips everything View.draw paints, background included, to a rounded rectangle matching the
 * view's current bounds.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: an ImageView whose content (and background) is clipped to a rounded rectangle of
 * radius 8dp.
 */
public class RoundishImageView extends AppCompatImageView {

    /**
     * The path and rect are reset and refilled on every draw rather than allocated there.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8dp in pixels, e.g. 16px at density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no radius or no size there is nothing to clip, so drawing is left as it is.
        if (radius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        clipPath.reset();
        // The rect is offset by the scroll because the canvas given to draw is in scrolled
        // coordinates, where the visible area starts at (scrollX, scrollY).
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring keep the clip to this view's own drawing, so siblings drawn later
        // are not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
