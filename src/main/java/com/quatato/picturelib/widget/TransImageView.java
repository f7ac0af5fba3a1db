package com.quatato.picturelib.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放旋转的图片: the picture starts fitted and centred in the view; one finger moves it, two
 * fingers zoom and rotate it around their midpoint. Zoom is limited to maxScaleFactor times the
 * fitted size; with scale revert on, a picture zoomed below its fitted size springs back to the
 * fitted position when the fingers lift. clip returns the pixels under a rectangle of the view.
 */
public class TransImageView extends AppCompatImageView {

    /**
     * 最小缩放 relative to the fitted size, while the fingers are down
     */
    private static final float MIN_SCALE_FACTOR = 0.5f;
    /**
     * Length of the spring-back animation, in milliseconds.
     */
    private static final long REVERT_DURATION = 200;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * baseMatrix is the fitted position and matrix is what is shown. savedMatrix is the matrix at
     * the start of the current gesture; every move recomputes from it.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();

    private float maxScaleFactor = 3f;
    private boolean openScaleRevert = false;

    private int mode = MODE_NONE;
    private float startX;
    private float startY;
    private float startDistance;
    private float startAngle;
    private float midX;
    private float midY;
    private ValueAnimator revertAnimator;

    public TransImageView(Context context) {
        this(context, null);
    }

    public TransImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX, the matrices set through setImageMatrix would not affect how the picture
        // is drawn.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 最大放大倍数, relative to the fitted size
     */
    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    /**
     * 缩小后是否回弹到初始大小
     */
    public void setOpenScaleRevert(boolean openScaleRevert) {
        this.openScaleRevert = openScaleRevert;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * 裁剪: the picture as it is shown (moved, zoomed, rotated) under the rectangle (x, y, w, h)
     * in view pixels; outside the picture the result is transparent.
     */
    public Bitmap clip(int x, int y, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return out;
        }
        Canvas canvas = new Canvas(out);
        // The image matrix applies inside the padding, so the canvas is shifted by the padding and
        // back by (x, y). The view point (x, y) then lands at (0, 0) of out.
        canvas.translate(getPaddingLeft() - x, getPaddingTop() - y);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return out;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Returning false without a drawable lets the parent handle the touch.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A running spring-back would otherwise keep overwriting matrix during the new
                // drag.
                cancelRevert();
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    savedMatrix.set(matrix);
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    // Two fingers closer than 10 px neither zoom nor drag. This keeps
                    // distance(event) / startDistance away from a near-zero divisor.
                    mode = startDistance > 10f ? MODE_ZOOM : MODE_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is the total since ACTION_DOWN, applied to savedMatrix, so moves
                    // do not accumulate.
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                    setImageMatrix(matrix);
                } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float factor = distance(event) / startDistance;
                    float startScale = getScale(savedMatrix);
                    float base = getScale(baseMatrix);
                    float target = startScale * factor;
                    // Clamps the absolute zoom, whatever it was at the start. For example, base
                    // 0.25 with maxScaleFactor 3 allows 0.125 to 0.75.
                    target = Math.max(base * MIN_SCALE_FACTOR, Math.min(base * maxScaleFactor, target));
                    matrix.set(savedMatrix);
                    // Scaling by target / startScale brings savedMatrix's zoom to exactly target.
                    // The rotation then adds the turn made since the second finger came down.
                    matrix.postScale(target / startScale, target / startScale, midX, midY);
                    matrix.postRotate(angle(event) - startAngle, midX, midY);
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger drags on from where it is.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                // Only a zoom below the fitted size springs back; a picture that was just moved
                // stays where it is.
                if (openScaleRevert && getScale(matrix) < getScale(baseMatrix)) {
                    revert();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Fits the picture inside the view, centred, as the starting (and revert) position.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // The superclass constructor can set a drawable while the view has no size and before
        // baseMatrix exists, so this check must stay ahead of cancelRevert and the matrices. It
        // also skips drawables without an intrinsic size, such as a plain colour.
        if (drawable == null || vw <= 0 || vh <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        cancelRevert();
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        // CENTER keeps the aspect ratio. A 2000×1000 picture in a 1000×1000 view is scaled by 0.5
        // and shifted down by 250.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        matrix.set(baseMatrix);
        setImageMatrix(matrix);
    }

    /**
     * Animates from the current matrix back to the fitted one.
     */
    private void revert() {
        final float[] from = new float[9];
        final float[] to = new float[9];
        matrix.getValues(from);
        baseMatrix.getValues(to);
        final float[] now = new float[9];
        revertAnimator = ValueAnimator.ofFloat(0f, 1f);
        revertAnimator.setDuration(REVERT_DURATION);
        revertAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    // Each of the nine values moves linearly from from to to; at f 0.5 each is
                    // their midpoint. The now array is reused across frames.
                    now[i] = from[i] + (to[i] - from[i]) * f;
                }
                matrix.setValues(now);
                setImageMatrix(matrix);
            }
        });
        revertAnimator.start();
    }

    private void cancelRevert() {
        if (revertAnimator != null) {
            revertAnimator.cancel();
            revertAnimator = null;
        }
    }

    /**
     * The zoom of a matrix that may also be rotated.
     */
    private static float getScale(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        // For zoom s and rotation θ, these two values are s·cosθ and s·sinθ, so their hypotenuse
        // is s at any angle. Zoom 2 at 90° gives 0 and 2, hence 2.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Degrees of the line from pointer 0 to pointer 1; the change since ACTION_POINTER_DOWN is
        // the rotation applied.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
