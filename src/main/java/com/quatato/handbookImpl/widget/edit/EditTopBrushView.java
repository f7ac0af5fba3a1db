/*
 * Brush editing panel on EditTopBaseView. It adds a line-style strip and a size slider above the
 * edit area and wires every control to an EditTopBrushListener. The controls exist only after the
 * deferred onCreate. setPaint therefore stores the attributes and applies them at once only if the
 * sliders are already bound, and onCreate applies any stored attributes. startBrush and
 * setPaintConfig use the option labels and size slider without null checks, so they need onCreate
 * to have run. The option labels act as mutually exclusive toggles, and each one reveals one
 * sub-panel.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditTopBrushListener;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookColorAdapter;
import com.quatato.seekbar.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class EditTopBrushView extends EditTopBaseView implements View.OnClickListener {

    //线条
    ImageView ivLine;
    ImageView ivWrite;

    RelativeLayout llLine;
    RelativeLayout rlLine;

    //画笔大小
    RelativeLayout llPaintSize;
    IndicatorSeekBar sbSize;

    //类型配置
    TextView tvKx;
    TextView tvBrush;

    //笔配置
    LinearLayout llOpt;
    TextView tvChoose;
    TextView tvColor;
    TextView tvLine;
    TextView tvThickness;

    ImageView ivClose;

    //颜色
    RecyclerView rvColor;
    IndicatorSeekBar sbAlpha;

    LinearLayout editBrush;
    TextView tvAlpha;

    LinearLayout llColor;
    TextView tvColorPicker;

    /**
     * Type 1 shows the colour and line options with a minimum size of 2. Any other value hides
     * them and raises the minimum to 20.
     */
    int brushType;
    /**
     * Last attributes passed to setPaint, kept so that onCreate can apply them if they arrived
     * before the sliders existed.
     */
    BoardPaintAttrs attrs;

    HandbookColorAdapter colorAdapter;

    EditTopBrushListener listener;

    public void setListener(EditTopBrushListener listener) {
        this.listener = listener;
    }

    public EditTopBrushView(Context context) {
        super(context);

    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_brush;
    }

    /**
     * Called from the base constructor before this class's fields exist, so it returns only
     * resource ids. The list order sets the order in which the line strip and the size slider are
     * added to the top frame.
     */
    @Override
    protected List<Integer> getTopLayoutId() {
        List<Integer> list = new ArrayList<>();
        list.add(R.layout.widget_edit_brush_line);
        list.add(R.layout.widget_edit_brush_size);
        return list;
    }

    /**
     * May run before or after onCreate. The null checks skip the sliders until they are bound, and
     * onCreate later applies the stored attrs.
     */
    public void setPaint(BoardPaintAttrs attrs) {
        this.attrs = attrs;
        if (ObjectUtil.isNotNull(sbSize)) {
            sbSize.setProgress(attrs.size());
        }

        if (ObjectUtil.isNotNull(sbAlpha)) {
            sbAlpha.setProgress(attrs.alpha());
        }
    }

    /**
     * Returns the literal black value until initColor has created the adapter.
     */
    public String getSelectColor() {
        return ObjectUtil.isNotNull(colorAdapter) ? colorAdapter.getSelectColor() : "#000000";
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivLine = (ImageView) findViewById(R.id.iv_line);
        ivWrite = (ImageView) findViewById(R.id.iv_write);
        llLine = (RelativeLayout) findViewById(R.id.ll_line);
        rlLine = (RelativeLayout) findViewById(R.id.rl_line);
        sbSize = (IndicatorSeekBar) findViewById(R.id.sb_size);
        llPaintSize = (RelativeLayout) findViewById(R.id.ll_paint_size);

        tvKx = (TextView) findViewById(R.id.tv_kx);
        tvBrush = (TextView) findViewById(R.id.tv_brush);
        llOpt = (LinearLayout) findViewById(R.id.ll_opt);
        tvChoose = (TextView) findViewById(R.id.tv_choose);
        tvColor = (TextView) findViewById(R.id.tv_color);
        tvLine = (TextView) findViewById(R.id.tv_line);
        tvThickness = (TextView) findViewById(R.id.tv_thickness);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        rvColor = (RecyclerView) findViewById(R.id.rv_color);
        tvAlpha = (TextView) findViewById(R.id.tv_alpha);
        sbAlpha = (IndicatorSeekBar) findViewById(R.id.sb_alpha);
        llColor = (LinearLayout) findViewById(R.id.ll_color);
        editBrush = (LinearLayout) findViewById(R.id.edit_brush);
        tvColorPicker = (TextView) findViewById(R.id.tv_color_picker);

        ivLine.setOnClickListener(this);
        ivWrite.setOnClickListener(this);
        tvKx.setOnClickListener(this);
        tvBrush.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvColor.setOnClickListener(this);
        tvLine.setOnClickListener(this);
        tvThickness.setOnClickListener(this);
        ivClose.setOnClickListener(this);


        initColor();

        // Restores attributes that setPaint stored before the sliders were bound.
        if (ObjectUtil.isNotNull(attrs)) {
            sbSize.setProgress(attrs.size());
            sbAlpha.setProgress(attrs.alpha());
        }

        sbSize.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (ObjectUtil.isNotNull(listener)) {
                    // Forwards every progress value as the size, whatever fromUserTouch is.
                    listener.onSetPaintSize(progress);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });


        // Brush is the default edit type at creation. This only marks the label and, unlike
        // setEditType, does not call listener.onBrush.
        tvBrush.setSelected(true);

    }

    private void initColor() {

        // Alpha changes are always forwarded with false as the second argument, whatever
        // fromUserTouch is.
        sbAlpha.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetAlpha(progress, false);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        colorAdapter = new HandbookColorAdapter();
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetColor(color);
                }
            }
        });


        // Two rows that scroll sideways, so the colours fill the grid column by column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(manager);
        rvColor.setAdapter(colorAdapter);

        // Colours picked in the adapter go straight to onSetColor, and getSelectColor reads the
        // adapter's current choice.
        colorAdapter.setData(AppConfig.EDIT_COLOR);

        tvColorPicker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onShowColorPicker();
                }
            }
        });
    }


    /**
     * Example: type 1 enables both options and lets the size go down to 2, while type 2 hides and
     * disables them and sets the minimum to 20. The method then selects the brush edit type, which
     * calls onBrush. Last, it toggles the colour option rather than forcing it on, so the colour
     * list opens or closes depending on its previous state.
     */
    public void startBrush(int type) {
        brushType = type;
        if (brushType == 1) {
            tvColor.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);

            tvColor.setEnabled(true);
            tvLine.setEnabled(true);

            sbSize.setMin(2);
        } else {
            tvColor.setVisibility(View.INVISIBLE);
            tvLine.setVisibility(View.INVISIBLE);

            tvColor.setEnabled(false);
            tvLine.setEnabled(false);

            sbSize.setMin(20);
        }

        setEditType(tvBrush);

        setPaintConfig(tvColor);
    }

    /**
     * Clears both labels first, so that exactly one of tvKx or tvBrush ends up selected. Any other
     * view leaves both cleared and notifies nobody.
     */
    public void setEditType(View view) {
        tvKx.setSelected(false);
        tvBrush.setSelected(false);
        if (view == tvKx) {
            tvKx.setSelected(true);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onkuangxuan();
            }
        } else if (view == tvBrush) {
            tvBrush.setSelected(true);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onBrush();
            }
        }
    }


    /**
     * tvChoose dismisses the panel and hands off to onChoosePaint. The other three are toggles:
     * each clears the other two and hides their sub-panels, then flips itself, so at most one
     * sub-panel is visible. Example: tapping Line while Color is open closes the colour list and
     * opens the line strip, and tapping Line again closes the strip.
     */
    public void setPaintConfig(View view) {
        if (view == tvChoose) {
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onChoosePaint();
            }
        } else if (view == tvColor) {
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            llPaintSize.setVisibility(GONE);
            rlLine.setVisibility(GONE);
            tvColor.setSelected(!tvColor.isSelected());
            llColor.setVisibility(tvColor.isSelected() ? VISIBLE : GONE);

        } else if (view == tvLine) {
            tvColor.setSelected(false);
            tvThickness.setSelected(false);
            llPaintSize.setVisibility(GONE);
            tvLine.setSelected(!tvLine.isSelected());

            if (tvLine.isSelected()) {
                rlLine.setVisibility(VISIBLE);
                // Adds llOpt's own left to the label's left within llOpt, to line the strip up
                // under the Line label. Example: 40 + 120 gives a margin of 160.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) llLine.getLayoutParams();
                layoutParams.leftMargin = llOpt.getLeft() + tvLine.getLeft();
                llLine.setLayoutParams(layoutParams);
            } else {
                rlLine.setVisibility(GONE);
            }
        } else if (view == tvThickness) {
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            rlLine.setVisibility(GONE);
            tvThickness.setSelected(!tvThickness.isSelected());
            llPaintSize.setVisibility(tvThickness.isSelected() ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // Choosing either line style hides the strip before notifying, so a selection also closes
        // it.
        if (id == ivLine.getId()) {
            rlLine.setVisibility(GONE);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetLine();
            }
        } else if (id == ivWrite.getId()) {
            rlLine.setVisibility(GONE);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetWrite();
            }
        } else if (id == tvKx.getId()) {
            setEditType(tvKx);
        } else if (id == tvBrush.getId()) {
            setEditType(tvBrush);
        } else if (id == tvChoose.getId()) {
            setPaintConfig(tvChoose);
        } else if (id == tvColor.getId()) {
            setPaintConfig(tvColor);
        } else if (id == tvLine.getId()) {
            setPaintConfig(tvLine);
        } else if (id == tvThickness.getId()) {
            setPaintConfig(tvThickness);
        } else if (id == ivClose.getId()) {
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onClose();
            }
        }
    }
}
