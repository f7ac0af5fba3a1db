package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字: draws a white outline under the text, as many px wide as setStrokeWidth gives (none
 * until then).
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style makes this look like a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置描边宽度(px); 0 removes the outline.
     */
    public void setStrokeWidth(int width) {
        if (strokeWidth != width) {
            strokeWidth = width;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (strokeWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            // The outline pass reuses TextView's own paint and runs first, so the filled text
            // lands on top.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.WHITE);
            int save = canvas.save();
            // Moves to where the text layout sits: the left compound padding, and the top padding
            // plus the gravity offset. Without this the outline would not line up with the text.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restoreToCount(save);
            // TextView sets the fill colour itself before drawing the text on top.
            paint.setStyle(Paint.Style.FILL);
            // Width reset so the normal pass is not drawn with the outline width.
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }

    /**
     * Where TextView places the text block vertically inside the padding box, by its gravity.
     */
    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int box = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        // Text as tall as the box or taller gets no offset.
        if (gravity == Gravity.TOP || textHeight >= box) {
            return 0;
        }
        // Example: a box of 100 and text of 40 give 30 when centred, or 60 at the bottom.
        return gravity == Gravity.BOTTOM ? box - textHeight : (box - textHeight) / 2;
    }
}
