/*
 * Bottom sheet for typing or editing a board text item and adjusting its font size. An existing
 * BoardText can be supplied through setData before or after onCreate; both paths copy its size,
 * text, cursor position and typeface into the edit field. Every button goes through the single
 * onClick, which checks the text and forwards it with the current fontSize to TextInputCallback.
 * The isDismiss flag lets the font, color and layout buttons close the sheet without also
 * triggering callback.onDismiss.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

/**
 * 编辑输入文字弹窗
 */
public class EditTextInputPopup extends BottomPopupView implements View.OnClickListener {

    EditText editTextInputEd;
    ImageView editTextInput, editTextFont, editTextColor,
            editTextLayout, editLessFontSize, editAddFontSize;
    TextView editFontSize, editTextSure, editClearText;

    TextInputCallback callback;
    /**
     * Set to true only by the font, color and layout branches, so onDismiss can tell those
     * hand-offs apart from other closes.
     */
    private boolean isDismiss = false;

    public void setCallback(TextInputCallback callback) {
        this.callback = callback;
    }

    public EditTextInputPopup(Context context) {
        super(context);
    }

    private BoardText boardText;
    /**
     * Working size, applied through TextView.setTextSize in sp. It starts at 12 until setData or
     * setFontSize changes it, and the minus and plus buttons keep it within 1 to 40.
     */
    private int fontSize = 12;

    public void setData(BoardText boardText) {
        if (ObjectUtil.isNull(boardText)) return;
        this.boardText = boardText;
        // The paint size is truncated to an int, so 14.7 becomes 14.
        this.fontSize = (int) boardText.getPaintAttrs().size();
        // Views exist only after onCreate; before that the values stay in fields and onCreate
        // applies them.
        if(ObjectUtil.isNotNull(editFontSize)){
            editFontSize.setText(fontSize + "");
        }
        if (ObjectUtil.isNotNull(editTextInputEd)) {
            editTextInputEd.setTextSize(fontSize);
            editTextInputEd.setText(boardText.getText());
            // Places the cursor after the last character of the existing text.
            editTextInputEd.setSelection(boardText.getText().length());
            editTextInputEd.setTypeface(boardText.getTypeface());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_input_text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editTextInputEd = findViewById(R.id.edit_text_input_ed);
        editTextInput = findViewById(R.id.edit_text_input);
        editTextFont = findViewById(R.id.edit_text_font);
        editTextColor = findViewById(R.id.edit_text_color);
        editTextLayout = findViewById(R.id.edit_text_layout);
        editLessFontSize = findViewById(R.id.edit_less_font_size);
        editFontSize = findViewById(R.id.edit_font_size);
        editAddFontSize = findViewById(R.id.edit_add_font_size);
        editTextSure = findViewById(R.id.edit_text_sure);
        editClearText = findViewById(R.id.edit_clear_text);

        editTextFont.setOnClickListener(this);
        editTextColor.setOnClickListener(this);
        editTextLayout.setOnClickListener(this);
        editTextSure.setOnClickListener(this);
        editClearText.setOnClickListener(this);
        editLessFontSize.setOnClickListener(this);
        editAddFontSize.setOnClickListener(this);

        // Applies the default or previously set size first; the block below overrides it when
        // setData supplied a BoardText before creation.
        editFontSize.setText(fontSize + "");
        editTextInputEd.setTextSize(fontSize);

        if (ObjectUtil.isNotNull(boardText)) {
            fontSize = (int) boardText.getPaintAttrs().size();
            editFontSize.setText(fontSize + "");
            editTextInputEd.setTextSize(fontSize);
            editTextInputEd.setText(boardText.getText());
            editTextInputEd.setSelection(boardText.getText().length());
            editTextInputEd.setTypeface(boardText.getTypeface());
        }
    }

    /**
     * Updates the size without clamping; the 1 to 40 limit lives only in onClick. The null check
     * on editFontSize also covers the edit field, since both are found together in onCreate.
     */
    public void setFontSize(int curFontSize) {
        this.fontSize = curFontSize;
        if(ObjectUtil.isNotNull(editFontSize)){
            editFontSize.setText(fontSize + "");
            editTextInputEd.setTextSize(fontSize);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Read for every button, including the size buttons that ignore it.
        String text = editTextInputEd.getText().toString();
        if (id == editTextSure.getId()) {
            if (StringUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            // The sheet is dismissed before onSure runs, and this branch does not set isDismiss,
            // so a plain close here can also report onDismiss. The field is cleared afterward so
            // the next showing starts empty.
            dismiss();
            if(ObjectUtil.isNotNull(callback)){
                callback.onSure(text,fontSize);
            }
            editTextInputEd.setText("");
        } else if (id == editClearText.getId()) {
            editTextInputEd.setText("");
            if(ObjectUtil.isNotNull(callback)){
                callback.onClear();
            }
        } else if (id == editTextFont.getId()) {
            if (StringUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            // Marked before dismiss so onDismiss skips callback.onDismiss for this hand-off.
            isDismiss = true;
            dismiss();
            if(ObjectUtil.isNotNull(callback)){
                callback.onFontClick(text,fontSize);
            }
        } else if (id == editTextColor.getId()) {
            if (StringUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            isDismiss = true;
            dismiss();
            if(ObjectUtil.isNotNull(callback)){
                callback.onColorClick(text,fontSize);
            }
        } else if (id == editTextLayout.getId()) {
            if (StringUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            isDismiss = true;
            dismiss();
            if(ObjectUtil.isNotNull(callback)){
                callback.onLayoutClick(text,fontSize);
            }
        } else if (id == editLessFontSize.getId()) {
            // At 1 the minus button only shows a message; at 2 it steps down to 1.
            if (fontSize > 1) {
                setFontSize(fontSize - 1);
            } else {
                ToastUtils.showShort("字号不能小于1");
            }
        } else if (id == editAddFontSize.getId()) {
            // Mirrors the lower bound: 39 steps up to 40, and at 40 the plus button only shows a
            // message.
            if (fontSize < 40) {
                setFontSize(fontSize + 1);
            } else {
                ToastUtils.showShort("字号不能大于40");
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Only closes not flagged by a hand-off reach callback.onDismiss.
        if(!isDismiss){
            if(ObjectUtil.isNotNull(callback)){
                callback.onDismiss();
            }
        }

    }

    public interface TextInputCallback{
        void onFontClick(String text,int fontSize);
        void onColorClick(String text,int fontSize);
        void onLayoutClick(String text,int fontSize);
        void onSure(String text,int fontSize);
        void onClear();
        void onDismiss();
    }
}
