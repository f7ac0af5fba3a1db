/*
 * Text-editing bar for a selected board text. Three panels (font list, colour and alpha, alignment
 * and spacing) are switched by tab buttons, and stepper buttons change font size, line spacing and
 * letter spacing. setBoardText copies size, spacing and alpha from a BoardText into local fields.
 * The steppers change those copies and report each new value to an EditTopTextListener; the shown
 * code never writes back into the BoardText. onCreate looks up the views and fills the labels from
 * a BoardText set earlier, so setBoardText works before or after it. setFontList needs onCreate
 * first, because fontAdapter is created there.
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

import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditTopTextListener;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookColorAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookFontAdapter;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.seekbar.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class EditTopTextView extends EditTopBaseView implements View.OnClickListener {
    /**
     * 文字输入
     */
    ImageView editTextInputBt;
    /**
     * 文字字体
     */
    ImageView editTextFontBt;
    ImageView editTextColorBt;
    ImageView editTextLayout;
    ImageView editLessFontSizeBt;
    ImageView editAddFontSizeBt;
    TextView editFontSize,editRowSpace,editFontSpace;
    RecyclerView rvFrontType;
    LinearLayout llColor,llAlign;
    LinearLayout llShadow,llBold;
    LinearLayout llAlignLeft,llCenter,llAlignRight;
    LinearLayout llRowSpace;
    ImageView editLessRowSpace,editAddRowSpace;
    LinearLayout llFontSpace;
    ImageView editLessFontSpace,editAddFontSpace;

    /**
     * Created in initFontView during onCreate and filled by setFontList.
     */
    HandbookFontAdapter fontAdapter;
    /**
     * 文字字号
     */
    private int fontSize;
    /**
     * 行间距 0.8 ~ 1.8，步长 0.1
     */
    private float lineSpace;

    /**
     * 文字间距 0.8 ~ 1.8，步长 0.1
     */
    private float wordSpace;

    /**
     * 文字当前属性
     */
    private BoardText boardText;

    /**
     * Holds the text alpha; the label next to it shows the value divided by 255 as a percentage.
     */
    IndicatorSeekBar seekbar;
    TextView tvAlpha;
    RecyclerView rvColor;
    TextView tvColorPicker;

    /**
     * Null-checked before every call, so events are dropped while it is unset.
     */
    private EditTopTextListener listener;

    public void setListener(EditTopTextListener listener) {
        this.listener = listener;
    }

    ImageView editTextClose;

    public EditTopTextView(Context context) {
        super(context);
    }

    /**
     * A null argument is ignored and the previous state is kept. The size is truncated to int, so
     * 23.7 becomes 23. Each view is updated only if onCreate has already found it; otherwise
     * onCreate repeats the copy.
     */
    public void setBoardText(BoardText boardText) {
        if(ObjectUtil.isNull(boardText)){
            return;
        }
        this.boardText = boardText;
        fontSize = (int) boardText.getPaintAttrs().size();
        lineSpace = this.boardText.getLineSpace();
        wordSpace = this.boardText.getWordSpace();
        if(ObjectUtil.isNotNull(editFontSize)){
            editFontSize.setText(fontSize+"");
        }
        if(ObjectUtil.isNotNull(editRowSpace)){
            editRowSpace.setText(lineSpace+"x");
        }
        if(ObjectUtil.isNotNull(editFontSpace)){
            editFontSpace.setText(wordSpace+"x");
        }
        // tvAlpha is found together with seekbar in initColorView, so this check covers both.
        if(ObjectUtil.isNotNull(seekbar)){
            int alpha = boardText.getAlpha();
            seekbar.setProgress(alpha);
            // Integer division truncates: alpha 128 gives 12800 / 255 = 50%, and 255 gives 100%.
            int result = alpha * 100 / 255;
            tvAlpha.setText("透明度 " + result + "%");
        }
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editTextInputBt = findViewById(R.id.edit_text_input_bt);
        editTextFontBt = findViewById(R.id.edit_text_font_bt);
        editTextColorBt = findViewById(R.id.edit_text_color_bt);
        editTextLayout = findViewById(R.id.edit_text_layout);
        editLessFontSizeBt = findViewById(R.id.edit_less_font_size_bt);
        editFontSize = findViewById(R.id.edit_font_size);
        editAddFontSizeBt = findViewById(R.id.edit_add_font_size_bt);
        rvFrontType = findViewById(R.id.rv_front_type);
        llColor = findViewById(R.id.ll_color);
        llAlign = findViewById(R.id.ll_align);
        editTextClose = findViewById(R.id.edit_close);
        tvColorPicker = findViewById(R.id.tv_color_picker);

        editTextInputBt.setOnClickListener(this);
        editTextFontBt.setOnClickListener(this);
        editTextColorBt.setOnClickListener(this);
        editTextLayout.setOnClickListener(this);
        editLessFontSizeBt.setOnClickListener(this);
        editAddFontSizeBt.setOnClickListener(this);
        editTextClose.setOnClickListener(this);
        tvColorPicker.setOnClickListener(this);
        // The spacing labels used below are found in initAlignView, so the BoardText block must
        // stay after these three calls.
        initFontView();
        initColorView();
        initAlignView();
        // Applies a BoardText given before the views existed; only size and spacing are copied
        // here.
        if(ObjectUtil.isNotNull(boardText)){
            fontSize = (int) boardText.getPaintAttrs().size();
            lineSpace = this.boardText.getLineSpace();
            wordSpace = this.boardText.getWordSpace();
            editFontSize.setText(fontSize+"");
            editRowSpace.setText(lineSpace+"x");
            editFontSpace.setText(wordSpace+"x");
        }
    }

    /**
     * Fonts are shown in a three-column grid. A tap passes the ItemInfoDo and its position to
     * onSetFontType, and the add-font item calls onAddFontType.
     */
    private void initFontView(){
        fontAdapter = new HandbookFontAdapter();
        fontAdapter.setCallback(new HandbookFontAdapter.FontCallback() {
            @Override
            public void onFontClick(ItemInfoDo data, int position) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetFontType(data,position);
                }
            }

            @Override
            public void onAddFontClick() {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onAddFontType();
                }
            }
        });
        rvFrontType.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvFrontType.setAdapter(fontAdapter);
    }

    private void initColorView(){
        tvAlpha = findViewById(R.id.tv_alpha);
        seekbar = findViewById(R.id.seekbar);
        rvColor = findViewById(R.id.rv_color);
        seekbar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                if(ObjectUtil.isNotNull(listener)){
                    // Same start-of-touch signal as the alpha bar elsewhere: value 0 with flag
                    // true, followed by real values with flag false.
                    listener.onSetAlpha(0,true);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if(ObjectUtil.isNotNull(listener)){
                    listener.onSetAlpha(progress,false);
                }
                // Uses progressFloat, so 191.0 shows 74% (19100 / 255 ≈ 74.9, truncated by the int
                // cast).
                int result = (int) ((progressFloat * 100) / 255);
                tvAlpha.setText("透明度 " + result + "%");
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });
        HandbookColorAdapter adapter = new HandbookColorAdapter();
        adapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetColor(color);
                }
            }
        });
        // Two rows laid out horizontally, filled from AppConfig.EDIT_COLOR; a tap forwards the
        // colour string as is.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2,GridLayoutManager.HORIZONTAL,false);
        rvColor.setLayoutManager(manager);
        rvColor.setAdapter(adapter);
        adapter.setData(AppConfig.EDIT_COLOR);
    }

    /**
     * Finds the alignment panel, including the spacing labels and steppers; every clickable view
     * here goes to onClick.
     */
    private void initAlignView(){
        llShadow = findViewById(R.id.ll_shadow);
        llBold = findViewById(R.id.ll_bold);
        llAlignLeft = findViewById(R.id.ll_align_left);
        llCenter = findViewById(R.id.ll_center);
        llAlignRight = findViewById(R.id.ll_align_right);
        llRowSpace = findViewById(R.id.ll_row_space);
        editLessRowSpace = findViewById(R.id.edit_less_row_space);
        editRowSpace = findViewById(R.id.edit_row_space);
        editAddRowSpace = findViewById(R.id.edit_add_row_space);
        llFontSpace = findViewById(R.id.ll_font_space);
        editLessFontSpace = findViewById(R.id.edit_less_font_space);
        editFontSpace = findViewById(R.id.edit_font_space);
        editAddFontSpace = findViewById(R.id.edit_add_font_space);

        llShadow.setOnClickListener(this);
        llBold.setOnClickListener(this);
        llAlignLeft.setOnClickListener(this);
        llCenter.setOnClickListener(this);
        llAlignRight.setOnClickListener(this);
        editLessRowSpace.setOnClickListener(this);
        editAddRowSpace.setOnClickListener(this);
        editLessFontSpace.setOnClickListener(this);
        editAddFontSpace.setOnClickListener(this);
    }


    /**
     * Values accepted by the public setShowView for choosing the visible panel.
     */
    public static final int VIEW_FONT = 1;//字体
    public static final int VIEW_COLOR = 2;//颜色
    public static final int VIEW_LAYOUT = 3;//布局
    /**
     * 设置文字编辑中对应的view展示
     * @param viewId
     * VIEW_FONT
     * VIEW_COLOR
     * VIEW_LAYOUT
     */
    public void setShowView(int viewId){
        // All three panels are hidden first, then at most one is shown; an unknown value leaves
        // all of them hidden.
        rvFrontType.setVisibility(View.GONE);
        llColor.setVisibility(View.GONE);
        llAlign.setVisibility(View.GONE);
        if(viewId == VIEW_FONT){
            rvFrontType.setVisibility(View.VISIBLE);
        }else if(viewId == VIEW_COLOR){
            llColor.setVisibility(View.VISIBLE);
        }else if(viewId == VIEW_LAYOUT){
            llAlign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same switching as the public overload, but chosen by the tab view that was tapped; only
     * onClick calls it.
     */
    private void setShowView(View view){
        rvFrontType.setVisibility(View.GONE);
        llColor.setVisibility(View.GONE);
        llAlign.setVisibility(View.GONE);
        if(view == editTextFontBt){
            rvFrontType.setVisibility(View.VISIBLE);
        }else if(view == editTextColorBt){
            llColor.setVisibility(View.VISIBLE);
        }else if(view == editTextLayout){
            llAlign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares view ids, so each wired view needs a distinct id in the layout.
        int id = v.getId();
        if (id == editTextInputBt.getId()) {
            // The bar is dismissed before onAddText is sent.
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onAddText();
            }
        } else if (id == editTextFontBt.getId()) {
            setShowView(editTextFontBt);
        } else if (id == editTextColorBt.getId()) {
            setShowView(editTextColorBt);
        } else if (id == editTextLayout.getId()) {
            setShowView(editTextLayout);
        } else if (id == editLessFontSizeBt.getId()) {
            // Font size is kept within 8 to 80. At 8 a decrease leaves 8 but still reports it, and
            // a size above 80 from setBoardText can only go down.
            if(fontSize > 8){
                fontSize--;
            }
            editFontSize.setText(fontSize+"");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetFontSize(fontSize);
            }
        } else if (id == editAddFontSizeBt.getId()) {
            if(fontSize < 80){
                fontSize++;
            }
            editFontSize.setText(fontSize+"");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetFontSize(fontSize);
            }
        } else if (id == editTextClose.getId()) {
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onClose();
            }
        } else if (id == llShadow.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onShadow();
            }
        } else if (id == llBold.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onBold();
            }
        } else if (id == llAlignLeft.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onAlignLeft();
            }
        } else if (id == llCenter.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onCenter();
            }
        } else if (id == llAlignRight.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onAlignRight();
            }
        } else if (id == editLessRowSpace.getId()) {
            // Steps of 0.1 go through CalculationUtils. The guard tests the value before the step,
            // so 0.9 steps to 0.8, and further taps keep reporting 0.8. The label reads like 1.2x.
            if(lineSpace > 0.8f){
                lineSpace = CalculationUtils.floatSubtract(lineSpace,0.1f);
            }
            editRowSpace.setText(lineSpace+"x");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetRowSpace(lineSpace);
            }
        } else if (id == editAddRowSpace.getId()) {
            // Upward mirror of the decrease: from 1.7 one tap reaches 1.8, and after that the
            // value stays but is still reported.
            if(lineSpace < 1.8f){
                lineSpace = CalculationUtils.floatAdd(lineSpace,0.1f);
            }
            editRowSpace.setText(lineSpace+"x");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetRowSpace(lineSpace);
            }
        } else if (id == editLessFontSpace.getId()) {
            // Letter spacing follows the same 0.8 to 1.8 rules and steps as line spacing.
            if(wordSpace > 0.8f){
                wordSpace = CalculationUtils.floatSubtract(wordSpace,0.1f);
            }
            editFontSpace.setText(wordSpace+"x");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetFontSpace(wordSpace);
            }
        } else if (id == editAddFontSpace.getId()) {
            if(wordSpace < 1.8f){
                wordSpace = CalculationUtils.floatAdd(wordSpace,0.1f);
            }
            editFontSpace.setText(wordSpace+"x");
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetFontSpace(wordSpace);
            }
        }else if (id == tvColorPicker.getId()) {
            if (ObjectUtil.isNotNull(listener)) {
                listener.onShowColorPicker();
            }
        }
    }

    /**
     * A null list becomes a new empty one. The add-font entry is inserted at index 0 of the
     * caller's own list, so the adapter receives that entry followed by the fonts.
     */
    public void setFontList(List<ItemInfoDo> fontList){
        if(ObjectUtil.isNull(fontList)){
            fontList = new ArrayList<>();
        }
        // 列表首位为“添加字体”项
        ItemInfoDo addFont = new ItemInfoDo(-99);
        fontList.add(0,addFont);
        fontAdapter.setData(fontList);
    }
}
