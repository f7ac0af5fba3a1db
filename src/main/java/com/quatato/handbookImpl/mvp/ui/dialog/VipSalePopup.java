/*
 * Shows a centered VIP sale popup with a close icon and a buy button, and records show, buy and
 * close analytics. The buy tap notifies the VipCallback, sets isBuy and dismisses. onDismiss logs
 * a close only while isBuy is false, so any dismissal except the buy tap counts as a close.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.UMEventUtils;

public class VipSalePopup extends CenterPopupView {
    ImageView ivContent;
    ImageView ivClose;
    TextView tvBuy;
    VipCallback callback;

    /**
     * Set only by the buy button, before dismiss, so the onDismiss check sees it.
     */
    boolean isBuy = false;

    public VipSalePopup(@NonNull Context context) {
        super(context);
    }

    public void setCallback(VipCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_sale;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivContent = findViewById(R.id.iv_content);
        ivClose = findViewById(R.id.iv_close);
        tvBuy = findViewById(R.id.tv_buy);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(ObjectUtil.isNotNull(callback)){
                    callback.onBuyClick();
                }
                isBuy = true;
                UMEventUtils.umStorePopup(getContext(),"click","付费");
                dismiss();
            }
        });

        // Logs the show event each time the popup's view is created.
        UMEventUtils.umStorePopup(getContext(),"show","会员促销");

    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!isBuy){
            UMEventUtils.umStorePopup(getContext(),"click","关闭");
        }
    }

    public interface VipCallback{
        void onBuyClick();
    }
}
