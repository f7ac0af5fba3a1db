/*
 * Centered popup for editing either a nickname or a signature, with the mode chosen by the
 * showType passed to the constructor. The constructor stores the current value and the mode.
 * onCreate binds the views, shows the current value as a hint, caps the input length for the mode
 * and wires the clear, close and confirm buttons. Confirm checks the text and passes it to the
 * callback given through setCallback, then dismisses.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

@SuppressLint("ViewConstructor")
public class ChangeNicknamePopup extends CenterPopupView {

    ImageView ivClear;
    EditText etName;
    TextView tvTitle;
    TextView tvConfirm;
    LinearLayout llContent;
    ImageView ivClose;
    ChangeCallback callback;
    String nickname;
    /**
     * Mode flag: in onCreate, any value other than CHANGE_NAME is treated as signature mode,
     * including an unknown value such as 5.
     */
    int showType = CHANGE_NAME;

    public static final int CHANGE_SIGN = 2;
    public static final int CHANGE_NAME = 1;

    public ChangeNicknamePopup(Context context, String name,int showType) {
        super(context);
        this.nickname = name;
        this.showType = showType;
    }

    public void setCallback(ChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_nikname;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClear = findViewById(R.id.iv_clear);
        etName = findViewById(R.id.et_name);
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        llContent = findViewById(R.id.ll_content);
        ivClose = findViewById(R.id.iv_close);

        // The old value is shown only as a hint, so the field starts empty and tapping confirm
        // without typing is rejected as empty.
        etName.setHint(nickname);

        if(showType == CHANGE_NAME){
            tvTitle.setText("修改昵称");
            // The length filter cuts input at 8 characters, so pasting a 10-character name keeps
            // only the first 8. Signatures get 32.
            InputFilter[] filters = {new InputFilter.LengthFilter(8)};
            etName.setFilters(filters);
        }else{
            tvTitle.setText("修改签名");
            InputFilter[] filters = {new InputFilter.LengthFilter(32)};
            etName.setFilters(filters);
        }

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = etName.getText().toString();
                if(StringUtils.isEmpty(newName)){
                    ToastUtils.showShort(showType == CHANGE_NAME?"昵称不能为空":"签名不能为空");
                    return;
                }
                // The comparison is exact and case-sensitive, and an unchanged value is refused
                // without calling back.
                if(newName.equals(nickname)){
                    ToastUtils.showShort(showType == CHANGE_NAME?"输入的新昵称与老昵称相同，无需修改":"输入的新签名与老签名相同，无需修改");
                    return;
                }
                // With no callback set, the popup still dismisses and the typed value is lost.
                if(ObjectUtil.isNotNull(callback)){
                    callback.onChangeClick(newName);
                }
                dismiss();
            }
        });

    }

    public interface ChangeCallback{
        void onChangeClick(String newName);
    }

}
