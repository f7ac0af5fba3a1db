/*
 * Shows a centered popup that offers a discounted VIP item. onCreate fills the title, the
 * discounted price text and an optional label image from the goods object, and starts a countdown
 * when the item has time left. A Timer thread posts message 1 each second to a Handler, which
 * calls setCountDown to take one second off and redraw the remaining time. Buying and closing both
 * dismiss the popup. onDismiss stops the timer, drops pending messages and notifies the callback,
 * so the callback must be set before the popup is shown for either event to reach it.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class VipSaleTipsPopup extends CenterPopupView {

    TextView tvTitle;
    TextView tvCountdown;
    TextView tvDex;
    TextView tvBuy;
    ImageView ivLogo;
    TextView tvClose;

    VipGoodsDo goodsDo;

    Timer timer;
    /**
     * Remaining time in milliseconds, copied from getGoodsLeftTime and reduced by 1000 on each
     * tick.
     */
    long countDownTime;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the popup, so ticks
     * from the Timer thread are handled there; only what == 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setCountDown();
            }
        }
    };

    VipSaleCallback callback;

    public void setCallback(VipSaleCallback callback) {
        this.callback = callback;
    }

    public VipSaleTipsPopup(@NonNull Context context, VipGoodsDo item) {
        super(context);
        this.goodsDo = item;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_sale_main;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvCountdown = findViewById(R.id.tv_countdown);
        tvDex = findViewById(R.id.tv_dex);
        tvBuy = findViewById(R.id.tv_buy);
        ivLogo = findViewById(R.id.iv_logo);
        tvClose = findViewById(R.id.tv_close);

        // Prices are integer cents: with an original price of 2990 and a discount price of 1990,
        // saleOut is 1000 and dex becomes "19.90".
        int saleOut = goodsDo.getOrignPrice() - goodsDo.getDiscountPrice();
        DecimalFormat format = new DecimalFormat("#0.00");

        // The cast to float keeps the cents fraction before dividing by 100, and "#0.00" always
        // prints two decimals, so 5 becomes "0.05".
        String dex = format.format((float) goodsDo.getDiscountPrice() / 100);
        String saleStr = format.format((float) saleOut / 100);

        tvTitle.setText(goodsDo.getName());
        // Only a positive left time shows the countdown and starts the timer; zero or a negative
        // value hides it. Both branches fill the buy text the same way.
        if (goodsDo.getGoodsLeftTime() > 0) {
            countDownTime = goodsDo.getGoodsLeftTime();
            tvCountdown.setVisibility(VISIBLE);
            // The tips resource is a format string whose placeholder takes the formatted discount
            // price; the unit string is appended after it.
            String dexTips = String.format(getResources().getString(goodsDo.getBuyTipsText()), dex);
            tvDex.setText(dexTips + goodsDo.getUnitStr());
            initTimer();
        } else {
            tvCountdown.setVisibility(GONE);
            String dexTips = String.format(getResources().getString(goodsDo.getBuyTipsText()), dex);
            tvDex.setText(dexTips + goodsDo.getUnitStr());
        }
        if (ObjectUtil.isNotEmpty(goodsDo.getLabel())) {
            ivLogo.setVisibility(VISIBLE);
            GlideHelper.show(goodsDo.getLabel(), ivLogo, GlideHelper.getDefaultRequestOption());
        } else {
            ivLogo.setVisibility(GONE);
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipSaleTipsPopup.this.dismiss();
            }
        });
        tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The buy callback runs before dismiss, so onBuyClick always reaches the listener
                // before onDismiss.
                if (ObjectUtil.isNotNull(callback))
                    callback.onBuyClick();
                VipSaleTipsPopup.this.dismiss();
            }
        });
    }

    /**
     * Any earlier timer is cancelled first so repeated calls never stack ticks; the first tick
     * comes after one second, then one every second.
     */
    public void initTimer() {
        if (ObjectUtil.isNotNull(timer)) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so it only sends a message and
                // leaves the view update to the Handler.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    /**
     * The decrement happens before drawing, so the first shown value is one second below the
     * start. For example, 3,725,000 ms becomes 3,724,000 ms, which is 3724 s: hour 1, minute 2,
     * second 4, shown as "01:02:04". Hours are not wrapped, and "#00" only sets a minimum of two
     * digits.
     */
    public void setCountDown() {
        countDownTime -= 1000;
        // Anything under one second, including negative values from later ticks, shows all zeros.
        if (countDownTime < 1000) {
            tvCountdown.setText("00:00:00");
        } else {
            DecimalFormat format = new DecimalFormat("#00");
            int hour = (int) ((countDownTime / 1000) / 3600);
            int minute = (int) ((countDownTime / 1000) / 60 % 60);
            int second = (int) ((countDownTime / 1000) % 60);

            tvCountdown.setText("优惠倒计时 " + format.format(hour) + ":" + format.format(minute) + ":" + format.format(second));
        }
    }

    public boolean isToPay() {
        // True only when the channel info and its sys config are both non-null and the sale VIP
        // type equals 1. The ternary keeps a null channel info from being dereferenced.
        boolean isToPay = ObjectUtil.isNotNull(ObjectUtil.isNotNull(AppConstant.getInstance().getChannelInfo()) ? AppConstant.getInstance().getChannelInfo().getSysConfig() : null) && AppConstant.getInstance().getChannelInfo().getSysConfig().getSaleVipType() == 1;
        return isToPay;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stopping the timer and clearing queued messages keeps setCountDown from running after
        // the popup has closed.
        if (ObjectUtil.isNotNull(timer))
            timer.cancel();
        if (ObjectUtil.isNotNull(mHandler))
            mHandler.removeCallbacksAndMessages(null);
        if (ObjectUtil.isNotNull(callback))
            callback.onDismiss();
    }

    /**
     * The popup itself calls onBuyClick and onDismiss.
     */
    public interface VipSaleCallback {
        void onDismiss();

        void onBuyClick();

        void onAgreeClick();
    }
}
