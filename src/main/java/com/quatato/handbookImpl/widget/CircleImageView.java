/*
 * Image view that clips everything it draws to the largest circle centred in its bounds; the
 * constructor only picks centre-crop when the layout names no scale type, and draw rebuilds the
 * circle path on every frame from the current size and scroll.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片 (avatars): the content is clipped to the largest centred circle. Without an
 * android:scaleType in the layout the picture is centre-cropped.
 */
public class CircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero-sized view has no circle to clip to, so it draws unclipped.
        if (w == 0 || h == 0) {
            super.draw(canvas);
            return;
        }
        clipPath.reset();
        // Scroll is added to follow the canvas's scroll offset; e.g. a 120x80 view unscrolled gets
        // radius 40 at (60, 40).
        clipPath.addCircle(getScrollX() + w / 2f, getScrollY() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
