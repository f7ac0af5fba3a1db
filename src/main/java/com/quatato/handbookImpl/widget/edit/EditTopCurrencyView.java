/*
 * Edit bar for a selected sticker or background, with a delete button, a text label, a colour
 * strip and an alpha seek bar. Each user action is passed to an EditTopSOrBListener. onCreate
 * looks up the views, applies the stored alpha and wires the handlers, so fields that hold views
 * stay null until it has run. setShowType then chooses the visible parts for one of five type
 * constants. setAlphaProgress stores its value first, so it works before or after onCreate. Every
 * callback is skipped while no listener is set.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditTopSOrBListener;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookColorAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.seekbar.IndicatorSeekBar;

public class EditTopCurrencyView extends EditTopBaseView {
    TextView tvDelete,tvText;
    /**
     * Receiver of close, delete, alpha, colour and colour-picker events; while it is null each
     * event is dropped.
     */
    EditTopSOrBListener listener;
    IndicatorSeekBar sbAlpha;
    ImageView editClose;
    RecyclerView rvColor;
    TextView tvColorPicker;
    LinearLayout llColor;

    public void setListener(EditTopSOrBListener listener) {
        this.listener = listener;
    }
    public static final int STICKER_CURRENCY = 1;
    public static final int BACKGROUND_VIEW = 2;
    public static final int STICKER_COLOR = 3;
    public static final int BACKGROUND_COLOR = 4;
    public static final int BACKGROUND_ALPHA = 5;
    /**
     * onCreate reads this to pick its initial visibility, so a type stored before onCreate affects
     * the first display.
     */
    private int type = STICKER_CURRENCY;//默认
    /**
     * Kept so that a value given before the seek bar exists is applied to it in onCreate.
     */
    int alpha = 255;

    public void setAlphaProgress(int alpha) {
        this.alpha = alpha;
        // sbAlpha is null before onCreate; in that case only the stored alpha changes and onCreate
        // applies it later.
        if(ObjectUtil.isNotNull(sbAlpha)){
            sbAlpha.setProgress(alpha);
        }
    }
    public int getType(){
        return type;
    }

    /**
     * 选中view底将展示的类型
     * @param showType
     * STICKER_CURRENCY
     * BACKGROUND_VIEW
     * STICKER_COLOR
     * BACKGROUND_COLOR
     * BACKGROUND_ALPHA
     */
    public void setShowType(int showType){
        // STICKER_CURRENCY and BACKGROUND_ALPHA show only tvText; STICKER_COLOR and
        // BACKGROUND_COLOR also show the colour row; BACKGROUND_VIEW shows only tvDelete; any
        // other value leaves all three hidden. The alpha seek bar is not touched here.
        type = showType;
        tvDelete.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);
        llColor.setVisibility(View.GONE);
        if(ObjectUtil.isNotNull(tvDelete)){
            if(type == STICKER_CURRENCY){
                tvText.setVisibility(View.VISIBLE);
            }else if(type == STICKER_COLOR){
                tvText.setVisibility(View.VISIBLE);
                llColor.setVisibility(View.VISIBLE);
            }else if(type == BACKGROUND_VIEW){
                tvDelete.setVisibility(View.VISIBLE);
            }else if(type == BACKGROUND_COLOR){
                tvText.setVisibility(View.VISIBLE);
                llColor.setVisibility(View.VISIBLE);
            }else if(type == BACKGROUND_ALPHA){
                tvText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_sticker;
    }

    public EditTopCurrencyView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvDelete = findViewById(R.id.tv_delete);
        tvText = findViewById(R.id.tv_text);
        sbAlpha = findViewById(R.id.sb_alpha);
        editClose = findViewById(R.id.edit_close);
        rvColor = findViewById(R.id.rv_color);
        tvColorPicker = findViewById(R.id.tv_color_picker);
        llColor = findViewById(R.id.ll_color);
        // Only two cases here: STICKER_CURRENCY shows the text label and any other stored type
        // shows delete instead. llColor keeps its layout state until setShowType runs.
        if(type == STICKER_CURRENCY){
            tvDelete.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }

        sbAlpha.setProgress(alpha);
        initColor();
        editClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissView runs before the listener is notified, on both the close and the
                // delete path.
                dismissView();
                if(ObjectUtil.isNotNull(listener)){
                    listener.onClose();
                }
            }
        });

        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismissView();
                if(ObjectUtil.isNotNull(listener)){
                    listener.onDelete();
                }
            }
        });

        sbAlpha.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                if(ObjectUtil.isNotNull(listener)){
                    // Touch start is reported as value 0 with flag true. Real values follow from
                    // onProgressChanged with flag false, so a listener must check the flag before
                    // using the number.
                    listener.onAlphaChange(0,true);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // fromUserTouch is not checked, so every progress change the seek bar reports is
                // forwarded.
                if(ObjectUtil.isNotNull(listener)){
                    listener.onAlphaChange(progress,false);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });
    }

    /**
     * Colours come from AppConfig.EDIT_COLOR in a two-row horizontal grid. A tap passes the chosen
     * colour string unchanged to onSetColor, and tvColorPicker asks the listener to open a picker.
     */
    private void initColor(){
        HandbookColorAdapter adapter = new HandbookColorAdapter();
        adapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetColor(color);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(),2,GridLayoutManager.HORIZONTAL,false);
        rvColor.setLayoutManager(manager);
        rvColor.setAdapter(adapter);
        adapter.setData(AppConfig.EDIT_COLOR);
        tvColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onShowColorPicker();
                }
            }
        });
    }
}
