/*
 * A four-digit PIN pad built as a vertical LinearLayout, with a row of four indicator circles
 * above a three-column grid of eleven labelled keys and a delete key. Digit taps append to a
 * shared StringBuilder and fill the matching indicator, and the InputListener gets the whole
 * string once the fourth digit arrives. The delete key and resetResult undo entries by turning
 * indicators back into outlines and trimming the buffer. The key at index 9 is a forget-password
 * key: the is_show_forget attribute decides whether it is visible, and its taps go to
 * OnForgetListener instead. The inner CircleImageView draws its circle with the panel's colour and
 * stroke fields, so those fields must be set before any circle is created.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.quatato.handbookImpl.R;

import java.util.ArrayList;

public class NumLockPanel extends LinearLayout {

    private int mPaddingLeftRight;
    private int mPaddingTopBottom;
    private int mPanelColor;
    private int mPwdColor;
    private int mResultIvRadius;
    private int mNumRadius;
    private int mStrokeWidth;

    /**
     * Labels for the first eleven grid cells in order; each index also becomes the cell's view id,
     * so index 9 routes clicks to the forget listener, and with the delete key this fills four
     * rows of three.
     */
    private String[] numArr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "忘记密码?", "0"};
    private ArrayList<CircleImageView> mResultIvList;

    /**
     * Holds the digits entered so far; appending is guarded by length < 4, so it stays between 0
     * and 4 characters, and its length selects which indicator to fill or clear.
     */
    private StringBuilder mPassWord;
    private LinearLayout inputResultView;
    private InputListener mInputListener;
    private Vibrator mVibrator;

    private boolean isShowForget;


    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumLockPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NumLockPanel, defStyleAttr, 0);
        // Defaults to false, so the forget key is hidden unless the layout sets the attribute.
        isShowForget = attributes.getBoolean(R.styleable.NumLockPanel_is_show_forget, false);
        attributes.recycle();

        // Sizes are converted from dp once here; at density 2.0, for example, the 21dp side
        // padding becomes 42px.
        mPaddingLeftRight = dip2px(context, 21);
        mPaddingTopBottom = dip2px(context, 10);
        mPanelColor = ContextCompat.getColor(getContext(), R.color.theme);
        mPwdColor = ContextCompat.getColor(getContext(), R.color.theme);
        mResultIvRadius = dip2px(context, 16);
        mNumRadius = dip2px(context, 58);
        mStrokeWidth = dip2px(context, 2);

        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        mResultIvList = new ArrayList<>();
        mPassWord = new StringBuilder();

        setOrientation(VERTICAL);
        setGravity(14);
        // Must run last: it fills mResultIvList, and each CircleImageView it creates reads
        // mPwdColor and mStrokeWidth in its own setup.
        initView(context);
    }


    public void initView(Context context) {
        LayoutParams lp = null;
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.zkukl);

//        给结果区域设置布局和样式
        inputResultView = new LinearLayout(context);
        CircleImageView circleImageView;
        // Exactly four indicators, matching the length-4 limit used by the click handler and
        // resetResult.
        for (int i = 0; i < 4; i++) {
            circleImageView = new CircleImageView(context);
            mResultIvList.add(circleImageView);
            lp = new LayoutParams(mResultIvRadius, mResultIvRadius);
            lp.leftMargin = dip2px(context, 4);
            lp.rightMargin = dip2px(context, 4);
            circleImageView.setPadding(dip2px(context, 2), dip2px(context, 2),
                    dip2px(context, 2), dip2px(context, 2));
            circleImageView.setLayoutParams(lp);
            inputResultView.addView(circleImageView);
        }
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = dip2px(context, 30);
        inputResultView.setLayoutParams(lp);
        addView(inputResultView);


        GridLayout layout = new GridLayout(context);
        layout.setColumnCount(3);
        for (int i = 0; i < numArr.length; i++) {
            RelativeLayout rl = new RelativeLayout(context);
            rl.setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom);

            RelativeLayout.LayoutParams rlLp;
            // One params object is shared by the text and its background circle, so both are the
            // same square centred in the cell; the background is added first, so the label draws
            // on top.
            rlLp = new RelativeLayout.LayoutParams(mNumRadius, mNumRadius);
            rlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            final TextView numTv = new TextView(context);
            numTv.setTypeface(typeface);
            numTv.setText(numArr[i]);
            final CircleImageView numBgIv = new CircleImageView(context);
            if (i == 9) {
                numTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                numTv.setTextSize(12);
                numTv.setGravity(Gravity.CENTER);
                numTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                numTv.setLayoutParams(rlLp);
                numBgIv.setFillCircleBg(ContextCompat.getColor(getContext(), R.color.theme));
                numBgIv.setLayoutParams(rlLp);
            } else {
                numTv.setTextColor(Color.WHITE);
                numTv.setTextSize(24);
                numTv.setGravity(Gravity.CENTER);
                numTv.setLayoutParams(rlLp);
                numBgIv.setFillCircleBg(mPanelColor);
                numBgIv.setLayoutParams(rlLp);
            }

            // The small id 0..10 is what the click switch reads, which is why the label at index 9
            // triggers the forget listener.
            rl.setId(i);
            rl.addView(numBgIv);
            rl.addView(numTv);
            layout.addView(rl);

            if (i == 9 && !isShowForget) {
                // INVISIBLE rather than GONE keeps the grid cell, so "0" stays in the middle
                // column of the bottom row.
                rl.setVisibility(INVISIBLE);
            } else if (i == 9 && isShowForget) {
                rl.setVisibility(VISIBLE);
            }

            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case 9:
                            if (mOnForgetListener != null) {
                                mOnForgetListener.onForget();
                            }
                            break;
                        default:
                            // Briefly tints the key as press feedback; this runs even when four
                            // digits are already entered and the digit itself is ignored.
                            numBgIv.setFillCircleBg(mPwdColor);
                            if (mPassWord.length() < 4) {
                                mPassWord.append(numTv.getText());
                                // The indicator index follows the new length; after the third
                                // digit the length is 3, so the circle at index 2 fills.
                                mResultIvList.get(mPassWord.length() - 1).setFillCircle();
                                // Fires once, as the fourth digit arrives; the buffer is not
                                // cleared afterwards, so later taps add nothing until delete or
                                // resetResult.
                                if (mInputListener != null && mPassWord.length() == 4) {
                                    mInputListener.inputFinish(mPassWord.toString());
                                }
                            }
                            // The Handler is bound to the looper of the click's thread, so the
                            // colour restore runs on the UI thread 100 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    numBgIv.setFillCircleBg(mPanelColor);
                                }
                            }, 100);
                            break;
                    }
                }
            });
        }

//        最后一个删除按钮
        RelativeLayout rl = new RelativeLayout(context);
        // This twelfth cell sits at the bottom right, after the eleven label cells.
        rl.setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom);

        RelativeLayout.LayoutParams rlLp;
        rlLp = new RelativeLayout.LayoutParams(mNumRadius, mNumRadius);
        rlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView deleteIv = new ImageView(context);
        deleteIv.setImageResource(R.drawable.password_delete);
        deleteIv.setLayoutParams(rlLp);
        rl.addView(deleteIv);
        layout.addView(rl);

        // The listener is on the icon, not on the padded cell, so only the icon's own area removes
        // a digit.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });


        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(lp);
        addView(layout);
    }

    /**
     * As an inner class it reads the outer panel's colour and stroke width, so an instance can
     * only be created through a NumLockPanel.
     */
    public class CircleImageView extends AppCompatImageView {
        private Paint mPaint;
        private int mWidth;
        private int mHeight;

        public CircleImageView(Context context) {
            this(context, null);
        }

        public CircleImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            initView(context);
        }

        public void initView(Context context) {
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mPwdColor);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setAntiAlias(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Saved for draw; until the first layout both are 0.
            mWidth = w;
            mHeight = h;
        }

        @Override
        public void draw(Canvas canvas) {
            // The circle is drawn before the image content, so any image sits over it; for a 116px
            // key, the centre is at 58 and the radius is 52.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - 6, mPaint);
            super.draw(canvas);
        }

        /**
         * Marks an indicator as entered: a solid circle in the password colour.
         */
        public void setFillCircle() {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mPwdColor);
            invalidate();
        }

        /**
         * Returns an indicator to the empty outline look used at construction.
         */
        public void setStrokeCircle() {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mPwdColor);
            invalidate();
        }

        /**
         * Used for key backgrounds; the circle is filled with the given colour rather than the
         * password colour.
         */
        public void setFillCircleBg(int color) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Does nothing on an empty buffer. The indicator is cleared before trimming because its index
     * comes from the current length; with 3 digits, circle 2 is outlined and the length drops to
     * 2.
     */
    public void delete() {
        if (mPassWord.length() == 0) return;
        mResultIvList.get(mPassWord.length() - 1).setStrokeCircle();
        mPassWord.deleteCharAt(mPassWord.length() - 1);
    }

    public void resetResult() {
        for (int i = 0; i < mResultIvList.size(); i++) {
            mResultIvList.get(i).setStrokeCircle();
        }
        // StringBuilder.delete caps the end at the current length, so this empties a buffer of any
        // length from 0 to 4.
        mPassWord.delete(0, 4);
    }

    public void setInputListener(InputListener listener) {
        mInputListener = listener;
    }

    public interface InputListener {
        /**
         * Receives the four entered characters in tap order.
         */
        void inputFinish(String psw);
    }

    private OnForgetListener mOnForgetListener;

    public void setForgetListener(OnForgetListener listener) {
        mOnForgetListener = listener;
    }

    public interface OnForgetListener {
        void onForget();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 21dp at density 2.75 gives
        // 57.75 + 0.5 = 58.25, which becomes 58.
        return (int) (dpValue * scale + 0.5f);
    }

}
