/*
 * Centered dialog with a title, body text, cancel and confirm, whose button choices are reported
 * through UMEventUtils.umPermissionShow. The setters store text and also update the view when
 * onCreate has already bound it, so they can be called before or after showing. Cancel dismisses
 * and then notifies the callback. Confirm only reports and notifies, leaving the popup open. Every
 * dismissal, from any cause, tells HomePopupHelper to release its popup.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;

@SuppressLint("ViewConstructor")
public class CurrencyApplyPermissionPopup extends CenterPopupView {



    private String title;
    private String content;
    /**
     * 控件
     */
    TextView tvTitle;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvContent;
    /**
     * 回调
     */
    private ExplainCallback callback;

    /**
     * Returns this so the call can be chained after construction.
     */
    public CurrencyApplyPermissionPopup setCallback(ExplainCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
        // Before onCreate the view is still null, so the value is only stored and applied later in
        // onCreate.
        if(ObjectUtil.isNotNull(tvContent)){
            tvContent.setText(content);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if(ObjectUtil.isNotNull(tvTitle)){
            tvTitle.setText(title);
        }
    }

    public CurrencyApplyPermissionPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_apply_permission_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvContent = findViewById(R.id.tv_content);


        // Empty or unset text leaves whatever the layout defines.
        if(!StringUtils.isEmpty(content)){
            tvContent.setText(content);
        }

        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dismiss is requested first, then the refusal is recorded and onCancel runs.
                dismiss();
                UMEventUtils.umPermissionShow(getContext(),"拒绝");
                if(callback != null){
                    callback.onCancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Confirm does not dismiss, so the callback owner must close the popup, for
                // example once the permission flow continues.
                UMEventUtils.umPermissionShow(getContext(),"同意");
                if(callback != null){
                    callback.onConfirm();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal for cancel and for any other way the popup closes.
        HomePopupHelper.getInstance().dismissPopup();
    }

    public interface ExplainCallback{
        void onCancel();
        void onConfirm();
    }
}
