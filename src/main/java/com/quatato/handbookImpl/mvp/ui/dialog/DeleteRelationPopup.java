/*
 * Bottom sheet that asks the user to confirm deleting a relation. The caller sets a
 * DeleteCallback, and onCreate inflates the layout and wires its two views. Only the delete view
 * reports back, through onDelete, before closing; the close icon just dismisses.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

/**
 * 删除关联信息弹窗
 */
public class DeleteRelationPopup extends BottomPopupView {
    ImageView ivClose;
    TextView tvDelete;

    /**
     * Optional; when null, tapping delete still closes the popup but reports nothing.
     */
    private DeleteCallback callback;

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    public DeleteRelationPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete_relation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here because the layout exists only once the popup is created.
        ivClose = findViewById(R.id.iv_close);
        tvDelete = findViewById(R.id.tv_delete);

        //点击关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击删除
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback runs before dismiss, so the listener sees the tap while the popup
                // is still showing.
                if(ObjectUtil.isNotNull(callback)){
                    callback.onDelete();
                }
                dismiss();
            }
        });

    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface DeleteCallback{
        void onDelete();
    }
}
