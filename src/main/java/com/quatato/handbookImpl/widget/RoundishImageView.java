package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quatato.handbookImpl.R;

/**
 * 圆角图片: an ImageView whose content (and background) is clipped to a rounded rectangle of
 * radius app:riv_radius (8dp by default).
 */
public class RoundishImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defRadius = 8 * context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundishImageView, defStyleAttr, 0);
        radius = ta.getDimension(R.styleable.RoundishImageView_riv_radius, defRadius);
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
