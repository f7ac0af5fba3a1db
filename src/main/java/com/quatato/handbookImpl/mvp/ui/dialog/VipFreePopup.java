/*
 * Shows a centered free-offer popup with a close icon and a buy row, and records analytics for
 * showing, acting and closing. Tapping the buy row notifies the VipCallback, marks isSee and
 * dismisses. onDismiss then logs a close event only while isSee is still false, so every dismissal
 * other than the buy tap counts as a close.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.UMEventUtils;

public class VipFreePopup extends CenterPopupView {
    ImageView ivContent;
    ImageView ivClose;
    LinearLayout llBuy;
    VipCallback callback;

    /**
     * Set only by the buy row; it keeps onDismiss from logging a close after the buy action.
     */
    boolean isSee = false;

    public VipFreePopup(@NonNull Context context) {
        super(context);
    }

    public void setCallback(VipCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_free;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivContent = findViewById(R.id.iv_content);
        ivClose = findViewById(R.id.iv_close);
        llBuy = findViewById(R.id.ll_buy);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // isSee is set before dismiss because dismiss leads to onDismiss, which reads it.
        llBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(ObjectUtil.isNotNull(callback)){
                    callback.onBuyClick();
                }
                isSee = true;
                UMEventUtils.umStorePopup(getContext(),"click","观看广告");
                dismiss();
            }
        });

        UMEventUtils.umStorePopup(getContext(),"show","免费领取");

    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!isSee){
            UMEventUtils.umStorePopup(getContext(),"click","关闭");
        }
    }

    public interface VipCallback{
        void onBuyClick();
    }
}
