/*
 * Draws a horizontal seek bar whose value lives in mProgress and is always kept inside mMin..mMax
 * by clamp. The value changes only through updateProgress, reached from setProgress, from setMin
 * and from touches via seekTo; it reports each real change to the listener with both the rounded
 * and the exact value. onDraw turns the value into the thumb's x with thumbX, the inverse of
 * seekTo's mapping from x to value. The bubble is drawn only while mTouching is set between a down
 * and an up or cancel, and the measured height reserves a band above the track for it.
 */
package com.quatato.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.quatato.handbookImpl.R;

/**
 * 带指示器的拖动条: a horizontal track from min to max with a round thumb; while the thumb is
 * dragged, a bubble above it shows the rounded value. The range comes from the layout (isb_max,
 * default 0..100) and setMin. Every change of the value, by touch or by setProgress,
 * reaches onProgressChanged.
 */
public class IndicatorSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int PROGRESS_COLOR = 0xFFFF8A3D;

    /**
     * Lower end of the range, 0 until setMin is called; mMax comes from isb_max in the constructor
     * and afterwards is only ever raised, by setMin.
     */
    private float mMin;
    private float mMax;
    /**
     * Starts at 0, which lies inside the initial 0..max range because the constructor never lets
     * max fall below 0.
     */
    private float mProgress;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw shows the value bubble only
     * while it is set.
     */
    private boolean mTouching;
    private OnSeekBarChangeListener mListener;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubble = new RectF();
    /**
     * Sizes in pixels, fixed at construction from dp values via dp2px.
     */
    private final float mThumbRadius;
    private final float mTrackHeight;
    private final float mIndicatorHeight;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        // A negative isb_max is raised to 0 so the range never inverts against the default min of
        // 0; for example -5 gives the range 0..0.
        mMax = Math.max(0, ta.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100));
        ta.recycle();

        // The thumb radius also insets both ends of the track (trackStart, trackEnd), so the whole
        // circle stays inside the padding at min and at max.
        mThumbRadius = dp2px(9);
        mTrackHeight = dp2px(3);
        mIndicatorHeight = dp2px(26);
        // Round caps extend the track line by half its stroke width past each end.
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(mTrackHeight);
        mThumbPaint.setColor(PROGRESS_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is in sp, so it follows the user's font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Moves the thumb to progress, kept within min..max; a change is reported as not from the
     * user.
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    /**
     * Raises or lowers the lower end of the range; a value now below it is moved up to it.
     */
    public void setMin(float min) {
        mMin = min;
        // Keeps mMax at or above mMin so clamp always has a non-empty range; for example
        // setMin(150) with max 100 gives the range 150..150.
        if (mMax < mMin) {
            mMax = mMin;
        }
        // Re-clamps the current value into the new range; the listener hears of it, with fromUser
        // false, only when the value actually moved.
        updateProgress(mProgress, false);
        // Needed even when the value did not change, because the thumb position depends on the
        // range as well.
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    private void updateProgress(float progress, boolean fromUser) {
        float value = clamp(progress);
        // After clamping, an unchanged value returns early, so a repeated setProgress or a move to
        // the same x gives no callback and no redraw.
        if (value == mProgress) {
            return;
        }
        mProgress = value;
        invalidate();
        if (mListener != null) {
            // Math.round on a float returns an int, rounding halves up: 49.5 is reported as 50.
            mListener.onProgressChanged(this, Math.round(mProgress), mProgress, fromUser);
        }
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float trackStart() {
        // The track runs between the thumb centres at min and at max.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        // Can fall below trackStart when the view is narrower than its padding plus the thumb
        // diameter; seekTo and thumbX handle that case.
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float thumbX() {
        // An empty range (max equal to min) keeps the thumb at the track start. Example: min 0,
        // max 100, progress 25 on a track from 9 to 209 px gives x = 9 + 200 * 0.25 = 59.
        float ratio = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0;
        return trackStart() + (trackEnd() - trackStart()) * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200dp plus padding; resolveSize uses the parent's size under EXACTLY and caps
        // the request under AT_MOST.
        int width = resolveSize((int) dp2px(200) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Height is the bubble band plus the thumb's diameter plus 4dp, plus vertical padding.
        int height = resolveSize((int) (mIndicatorHeight + mThumbRadius * 2 + dp2px(4)) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track's centre line sits one thumb radius below the bubble band, so the top of the
        // thumb touches the band.
        float cy = getPaddingTop() + mIndicatorHeight + mThumbRadius;
        float x = thumbX();
        mTrackPaint.setColor(TRACK_COLOR);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, mTrackPaint);
        mTrackPaint.setColor(PROGRESS_COLOR);
        // The progress part is drawn over the full-length track, from the start up to the thumb.
        canvas.drawLine(trackStart(), cy, x, cy, mTrackPaint);
        canvas.drawCircle(x, cy, mThumbRadius, mThumbPaint);
        if (mTouching) {
            String text = String.valueOf(Math.round(mProgress));
            // Half the bubble width is half the text width plus a 6dp margin, but at least 14dp,
            // so a short value such as "5" still gets a bubble 28dp wide.
            float halfWidth = Math.max(mTextPaint.measureText(text) / 2 + dp2px(6), dp2px(14));
            mBubble.set(x - halfWidth, getPaddingTop(), x + halfWidth, getPaddingTop() + mIndicatorHeight - dp2px(4));
            canvas.drawRoundRect(mBubble, dp2px(4), dp2px(4), mThumbPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // The ascent is negative, so subtracting the mean of ascent and descent puts the
            // text's vertical middle on the bubble's centre line.
            canvas.drawText(text, x, mBubble.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // getAction keeps the pointer-index bits, so a second finger's down or up matches none of
        // these cases and goes to View's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture once the thumb is
                    // being dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mTouching = true;
                if (mListener != null) {
                    // Sent before the first seek, so the listener hears the start before the first
                    // value change.
                    mListener.onStartTrackingTouch(this, 0);
                }
                seekTo(event.getX());
                // Redraws even when seekTo left the value as it was, so that the bubble appears.
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up or cancel position counts as the final value; mTouching is cleared after
                // it, which hides the bubble on the next draw.
                seekTo(event.getX());
                mTouching = false;
                invalidate();
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float length = trackEnd() - trackStart();
        // The x position becomes a fraction of the track, clamped to 0..1, so touches beyond
        // either end give min or max. Example: track 9..209, range 0..100, x = 109 gives ratio 0.5
        // and the value 50.
        float ratio = length > 0 ? (x - trackStart()) / length : 0;
        updateProgress(mMin + (mMax - mMin) * Math.max(0, Math.min(1, ratio)), true);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 拖动监听
     */
    public interface OnSeekBarChangeListener {

        /**
         * The value changed, by touch (fromUserTouch) or by setProgress/setMin.
         *
         * @param progress      the value rounded to an int
         * @param progressFloat the exact value
         */
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        /**
         * The thumb reached another tick; this bar has no ticks, so it is never called.
         */
        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        /**
         * A drag starts; thumbPosOnTick is always 0 as there are no ticks.
         */
        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        /**
         * Called after the up or cancel event's final seek, so any last onProgressChanged comes
         * before it.
         */
        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }
}
