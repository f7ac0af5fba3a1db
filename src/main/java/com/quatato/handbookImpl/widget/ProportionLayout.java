package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quatato.handbookImpl.R;

/**
 * 等比布局: a FrameLayout whose height follows its width in the ratio
 * app:pl_widthRatio : app:pl_heightRatio (1:1 by default). When the width is left open and the
 * height is known, the width follows the height instead.
 */
public class ProportionLayout extends FrameLayout {

    private float widthRatio = 1f;
    private float heightRatio = 1f;

    public ProportionLayout(Context context) {
        this(context, null);
    }

    public ProportionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProportionLayout, defStyleAttr, 0);
        float w = ta.getFloat(R.styleable.ProportionLayout_pl_widthRatio, 1f);
        float h = ta.getFloat(R.styleable.ProportionLayout_pl_heightRatio, 1f);
        ta.recycle();
        if (w > 0 && h > 0) {
            widthRatio = w;
            heightRatio = h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = Math.round(height * widthRatio / heightRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * heightRatio / widthRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
