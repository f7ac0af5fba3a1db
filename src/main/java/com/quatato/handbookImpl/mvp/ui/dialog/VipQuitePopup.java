/*
 * Shows a centered popup listing VIP perks in a four-column grid, with a quit link and a buy link.
 * Both links dismiss it; the difference is isQuite, which only the buy link clears first.
 * onDismiss calls the CenterImageCallback only while isQuite is true, so the host hears about
 * every dismissal except one caused by the buy link.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.ui.adapter.VipTequanSmallItemAdapter;

public class VipQuitePopup extends CenterPopupView {
    ImageView ivPop;
    RecyclerView rlTequan;
    TextView tvQuite;
    TextView tvBuy;
    private CenterImageCallback callback;

    /**
     * True by default, so closing the popup any way other than the buy link also counts as
     * quitting.
     */
    boolean isQuite = true;

    public VipQuitePopup(@NonNull Context context) {
        super(context);
    }

    public void setCallback(CenterImageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_quite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPop = findViewById(R.id.iv_pop);
        rlTequan = findViewById(R.id.rl_tequan);
        tvQuite = findViewById(R.id.tv_quite);
        tvBuy = findViewById(R.id.tv_buy);

        VipTequanSmallItemAdapter adapter = new VipTequanSmallItemAdapter();
        rlTequan.setLayoutManager(new GridLayoutManager(getContext(),4));
        rlTequan.setAdapter(adapter);

        // The grid holds the AppConfig.VIP_TEQUAN list, laid out four items per row.
        adapter.setData(AppConfig.VIP_TEQUAN);

        tvQuite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before dismiss so that the onDismiss check already sees the buy choice.
                isQuite = false;
                dismiss();
            }
        });
    }


    @Override
    protected void onDismiss() {
        // The host callback runs before the base class's dismiss handling.
        if (isQuite) {
            if (ObjectUtil.isNotNull(callback)){
                callback.onDismiss();
            }
        }
        super.onDismiss();
    }

    public interface CenterImageCallback{
        void onDismiss();
    }
}
