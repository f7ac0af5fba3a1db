/*
 * Builds a color picker from a hue bar, a saturation and brightness pad, and a row of saved
 * colors. Dragging the bar knob runs onProgressChanged, which maps progress 0–100 onto hue bands,
 * stores the pure hue in red, green, blue and index, and paints the pad. Moving the pad knob runs
 * pickerColor, which places that knob. Both paths end in changeColor, which mixes the stored hue
 * with the knob's margins into the preview and pickerColorStr. The add button pushes
 * pickerColorStr onto a list of at most eight hex strings kept in SPUtils, and choosing one from
 * the list reports it to OnColorChangeListener.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.EditColorBean;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookColorAdapter;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * * Desc:选择器
 */
public class ColorPickerView extends LinearLayout {
    /**
     * Largest number of saved colors; adding one past this drops the entry at the end of the list,
     * which is the oldest.
     */
    private int CACHE_COUNT = 8;
    private View vBgColorLayout;
    private View vBgColor;
    /**
     * Knob on the pad; its leftMargin and topMargin, held in vLocationLayoutParams, are what
     * changeColor reads as saturation and brightness.
     */
    private View vLocation;
    private RelativeLayout.LayoutParams vLocationLayoutParams;
    private RecyclerView rvColor;
    private TextView tvAddColor;
    private final View llColorProgress;
    /**
     * Knob on the hue bar, moved by changing colorBarLayoutParams.leftMargin.
     */
    private final View vColorBar;
    private final RelativeLayout.LayoutParams colorBarLayoutParams;
    private OnColorChangeListener onColorChangeListener;

    HandbookColorAdapter colorAdapter;

    /**
     * Pure hue from the bar, each channel 0–255; it starts as red, matching the preview color set
     * in the constructor.
     */
    private int red = 255;
    private int green = 0;
    private int blue = 0;
    /**
     * Hue band from onProgressChanged, 0 to 6; changeColor switches on it to know which channels
     * to lift toward white.
     */
    private int index = 0;
    /**
     * Alpha for the preview color only; pickerColorStr leaves it out and holds just #rrggbb.
     */
    private int transValue = 255;
    /**
     * Set once a pad gesture moves, so that ACTION_UP picks a color only on a tap.
     */
    boolean isMove = false;
    /**
     * Last picked color as lowercase #rrggbb. It is empty until a pick and again after each window
     * focus change, and while it is empty the add button does nothing.
     */
    String pickerColorStr = "";
    /**
     * Saved colors, newest first, mirrored to the semicolon-joined string under
     * color_picker_cache.
     */
    List<EditColorBean> cacheColors = new ArrayList<>();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_color_picker, this);

        vBgColorLayout = view.findViewById(R.id.fl_color_layout);
        vBgColor = view.findViewById(R.id.fl_color);
        vLocation = view.findViewById(R.id.view_location);
        // The cast needs vLocation to sit in a RelativeLayout; this same params object is changed
        // and reapplied by pickerColor and read by changeColor.
        vLocationLayoutParams = (RelativeLayout.LayoutParams) vLocation.getLayoutParams();
        rvColor = view.findViewById(R.id.rv_color);
        llColorProgress = findViewById(R.id.ll_color_progress);
        tvAddColor = view.findViewById(R.id.tv_add_color);
        vColorBar = view.findViewById(R.id.view_color_bar);

        colorBarLayoutParams = (RelativeLayout.LayoutParams) vColorBar.getLayoutParams();
        ((GradientDrawable) tvAddColor.getBackground()).setColor(Color.argb(255, 255, 0, 0));

        llColorProgress.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int measuredWidth = llColorProgress.getWidth();
                float p;

                // Within half a knob of the left end, the knob is pinned at 0 and progress is 0;
                // within half a knob of the right end, it sits flush right at 100. Otherwise, for
                // example with width 600, knob width 20 and x 300, progress is 50 and leftMargin
                // is 290, centering the knob under the finger.
                if (event.getX() < vColorBar.getWidth() / 2.0f) {
                    colorBarLayoutParams.leftMargin = 0;
                    p = 0.0f;
                } else if (event.getX() > measuredWidth - vColorBar.getWidth() / 2.0f) {
                    colorBarLayoutParams.leftMargin = measuredWidth - vColorBar.getWidth();
                    p = 100.0f * 1;
                } else {
                    p = 100.0f * ((event.getX()) / measuredWidth);
                    colorBarLayoutParams.leftMargin = (int) (event.getX() - vColorBar.getWidth() / 2);
                }
                vColorBar.setLayoutParams(colorBarLayoutParams);
                onProgressChanged((int) p);
                // Returning true keeps every event of the gesture coming to this listener.
                return true;
            }
        });

        vBgColorLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN only resets isMove. A drag picks a color on each MOVE, and a tap
                // with no MOVE picks once on UP.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        pickerColor(motionEvent.getX(), motionEvent.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMove) {
                            pickerColor(motionEvent.getX(), motionEvent.getY());
                        }
                        break;
                }
                return true;
            }
        });

        colorAdapter = new HandbookColorAdapter();
        // Selecting a saved color forwards its string to the listener. This is the only call to
        // the listener, so a color picked on the pad is reported only after it is saved and then
        // chosen from the list.
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if (onColorChangeListener != null) {
                    onColorChangeListener.colorChanged(color);
                }
            }
        });

        rvColor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvColor.setAdapter(colorAdapter);

        //获取缓存的颜色
        String cacheString = SPUtils.getInstance().getString("color_picker_cache");
        // Rebuilds the saved list from the stored string; for example "#ff0000;#00ff00" gives two
        // beans in that order. With nothing stored, the list stays empty and the adapter gets no
        // data.
        if (ObjectUtil.isNotEmpty(cacheString)) {
            String[] arr = cacheString.split(";");
            for (int i = 0; i < arr.length; i++) {
                EditColorBean bean = new EditColorBean(arr[i]);
                cacheColors.add(bean);
            }
        }
        if (ObjectUtil.isNotEmpty(cacheColors)) {
            colorAdapter.setData(cacheColors);
        }

        //添加新的颜色数据列表
        tvAddColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing has been picked yet, or a focus change cleared it, so there is nothing
                // to save.
                if (ObjectUtil.isEmpty(pickerColorStr)) {
                    return;
                }

                // An exact string match against a saved color stops the add, so the list never
                // holds duplicates.
                for (EditColorBean bean : cacheColors) {
                    if (bean.getColor().equals(pickerColorStr)) {
                        return;
                    }
                }
                // Inserts at the front and then trims the end, so with eight colors saved a new
                // one pushes out the oldest.
                cacheColors.add(0, new EditColorBean(pickerColorStr));
                if (cacheColors.size() > CACHE_COUNT) {
                    cacheColors.remove(cacheColors.size() - 1);
                }
                // Joins with ';' and no trailing separator, the format the constructor splits
                // apart again.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < cacheColors.size(); i++) {
                    buffer.append(cacheColors.get(i).getColor());
                    if (i < cacheColors.size() - 1) {
                        buffer.append(";");
                    }
                }
                SPUtils.getInstance().put("color_picker_cache", buffer.toString());
                colorAdapter.setData(cacheColors);
                // Scrolls to the start so the color just added at index 0 is in view.
                rvColor.scrollToPosition(0);
            }
        });
    }

    /**
     * Centers the pad knob on the touch point, clamped so it stays wholly inside the pad, then
     * recomputes the color. A drag past an edge leaves the knob at that edge.
     */
    public void pickerColor(float x, float y) {
        int measuredWidth = vBgColorLayout.getWidth();
        int measuredHeight = vBgColorLayout.getHeight();
        int layoutParams_leftMargin = 0;
        int layoutParams_topMargin = 0;
        if (x > measuredWidth - (vLocation.getWidth() / 2.0f))
            layoutParams_leftMargin = measuredWidth - vLocation.getWidth();
        else if (x < vLocation.getWidth() / 2.0f)
            layoutParams_leftMargin = 0;
        else
            layoutParams_leftMargin = (int) (x - vLocation.getWidth() / 2.0f);

        if (y > measuredHeight - vLocation.getHeight() / 2.0f)
            layoutParams_topMargin = measuredHeight - vLocation.getHeight();
        else if (y <= vLocation.getHeight() / 2.0f)
            layoutParams_topMargin = 0;
        else
            layoutParams_topMargin = (int) (y - vLocation.getHeight() / 2.0f);
        vLocationLayoutParams.leftMargin = layoutParams_leftMargin;
        vLocationLayoutParams.topMargin = layoutParams_topMargin;
        vLocation.setLayoutParams(vLocationLayoutParams);
        // changeColor reads the knob's margins just set above, so it uses the new spot.
        changeColor();
    }

    /**
     * Maps progress 0–100 to a hue; each 16.67-wide step is one band where one channel stays at
     * 255 and another ramps up or down. For example, 25 gives index 1 and smallValue 0.5, so red
     * is 127 and green is 255. Progress 100 gives index 6, which falls to default and yields pure
     * red, and changeColor has a case 6 for it.
     */
    private void onProgressChanged(int progress) {
        red = 0;
        green = 0;
        blue = 0;

        index = (int) (progress / 16.666666f);
        float smallValue = (progress % 16.666666f) / 16.666666f;
        switch (index) {
            case 0:
                red = 255;
                green = (int) (smallValue * 255.0f);
                break;
            case 1:
                red = (int) ((1.0f - smallValue) * 255.0f);
                green = 255;
                break;
            case 2:
                green = 255;
                blue = (int) (smallValue * 255.0f);
                break;
            case 3:
                green = (int) ((1.0f - smallValue) * 255.0f);
                blue = 255;
                break;
            case 4:
                blue = 255;
                red = (int) (smallValue * 255.0f);
                break;
            case 5:
                blue = (int) ((1.0f - smallValue) * 255.0f);
                red = 255;
                break;
            default:
                red = 255;
                break;
        }
        try {
            // Two equal colors make a solid fill, which lets the pad background have 10dp rounded
            // corners; on any exception it falls back to a plain background color.
            int[] colors = new int[2];
            colors[0] = Color.rgb(red, green, blue);
            colors[1] = Color.rgb(red, green, blue);
            GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            shape.setCornerRadius(DensityUtils.dp2px(10.0f));
            vBgColor.setBackground(shape);
        } catch (Exception e) {
            e.printStackTrace();
            vBgColor.setBackgroundColor(Color.rgb(red, green, blue));
        }
        // Recomputes the preview with the new hue and the pad knob left where it is.
        changeColor();
    }

    /**
     * Mixes the hue with the pad knob position: valueS is 1 at the pad's left edge and 0 at the
     * right, and valueV is 0 at the top and 1 at the bottom.
     */
    private void changeColor() {
        int changeR = red, changeG = green, changeB = blue;

        float valueS = 1.0f - (float) vLocationLayoutParams.leftMargin / (vBgColorLayout.getWidth() - vLocation.getWidth());
        float valueV = (float) vLocationLayoutParams.topMargin / (vBgColorLayout.getHeight() - vLocation.getHeight());

        // Each band lifts the two channels that are not fixed at 255 toward 255 by valueS, which
        // whitens the hue. For example, index 0 with hue (255, 0, 0) and valueS 0.5 gives (255,
        // 127, 127).
        switch (index) {
            case 0:
                changeG = (int) (green + (255 - green) * valueS);
                changeB = (int) (blue + (255 - blue) * valueS);
                break;
            case 1:
                changeR = (int) (red + (255 - red) * valueS);
                changeB = (int) (blue + (255 - blue) * valueS);
                break;
            case 2:
                changeR = (int) (red + (255 - red) * valueS);
                changeB = (int) (blue + (255 - blue) * valueS);
                break;
            case 3:
                changeR = (int) (red + (255 - red) * valueS);
                changeG = (int) (green + (255 - green) * valueS);
                break;
            case 4:
                changeR = (int) (red + (255 - red) * valueS);
                changeG = (int) (green + (255 - green) * valueS);
                break;
            case 5:
                changeG = (int) (green + (255 - green) * valueS);
                changeB = (int) (blue + (255 - blue) * valueS);
                break;
            case 6:
                changeG = (int) (green + (255 - green) * valueS);
                changeB = (int) (blue + (255 - blue) * valueS);
                break;
        }
        // Every channel is then scaled down by valueV. Continuing the example with valueV 0.5
        // gives (127, 63, 63), so pickerColorStr becomes "#7f3f3f".
        changeR = (int) (changeR - changeR * valueV);
        changeG = (int) (changeG - changeG * valueV);
        changeB = (int) (changeB - changeB * valueV);
        int selectColor = Color.argb(transValue, changeR, changeG, changeB);
        // Masking with 255 and using %02x give two lowercase hex digits per channel; alpha is not
        // included.
        pickerColorStr = "#"
                + String.format("%02x", (255 & changeR))
                + String.format("%02x", (255 & changeG))
                + String.format("%02x", (255 & changeB));
        ((GradientDrawable) tvAddColor.getBackground()).setColor(selectColor);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each time window focus changes, both knobs go back to the right end: full saturation on
        // the pad and progress 100 on the bar. The hue state and preview go back to red, and the
        // picked string is cleared.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLocation.getLayoutParams();
        layoutParams.leftMargin = vBgColorLayout.getWidth() - vLocation.getWidth();
        vLocation.setLayoutParams(layoutParams);

        colorBarLayoutParams.leftMargin = llColorProgress.getWidth() - vColorBar.getWidth();
        vColorBar.setLayoutParams(colorBarLayoutParams);
        // onProgressChanged also runs changeColor, which fills pickerColorStr, so the string has
        // to be cleared after this call.
        onProgressChanged(100);
        pickerColorStr = "";
        ((GradientDrawable) tvAddColor.getBackground()).setColor(Color.argb(255, 255, 0, 0));
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event before the children see it, asking the parent not to intercept so
        // that a scrolling parent does not take over drags on the bar or the pad.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives a saved color's string when one is chosen from the list.
     */
    public interface OnColorChangeListener {
        void colorChanged(String colorStr);
    }
}
