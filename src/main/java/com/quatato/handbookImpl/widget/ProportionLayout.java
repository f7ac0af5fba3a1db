/*
 * Measures a FrameLayout as a square, taking the side from the width spec whenever it is bounded
 * and from the height spec only when the width is unbounded.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 等比布局: a square FrameLayout, whose height follows its width. When the width is left open
 * and the height is known, the width follows the height instead.
 */
public class ProportionLayout extends FrameLayout {

    public ProportionLayout(Context context) {
        this(context, null);
    }

    public ProportionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // When the width is unbounded but the height is bounded, the height's size becomes the
        // exact side, e.g. height AT_MOST 400 gives 400 x 400.
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        } else if (widthMode != MeasureSpec.UNSPECIFIED) {
            // Any bounded width wins over the height, and AT_MOST becomes EXACTLY, e.g. width
            // AT_MOST 300 with height EXACTLY 500 measures 300 x 300.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }
        // When both specs are unbounded they pass through unchanged, so the result need not be
        // square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
