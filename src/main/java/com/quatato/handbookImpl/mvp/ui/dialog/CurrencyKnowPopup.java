/*
 * Centered notice dialog with a title, body, one confirm button, a close icon and a banner ad
 * slot. The setters store text and update views that are already bound, and onCreate applies any
 * stored non-empty text. Confirm only notifies the callback, while close dismisses. onCreate posts
 * loadBanner so the ad size is worked out after creation. On dismissal the ad helper is destroyed
 * before the callback's onDismiss runs.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.gmorelib.config.TTBannerAdHelper;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;

@SuppressLint("ViewConstructor")
public class CurrencyKnowPopup extends CenterPopupView {



    private String title;
    private String content;
    private String confirm;
    /**
     * 控件
     */
    TextView tvTitle;
    TextView tvConfirm;
    TextView tvContent;
    ImageView ivClose;
    /**
     * Set only in loadBanner when an ad id exists, and otherwise null; this is why onDismiss
     * checks it before calling destroy.
     */
    TTBannerAdHelper adHelper;
    FrameLayout flAd;
    /**
     * 回调
     */
    private ExplainCallback callback;

    public CurrencyKnowPopup setCallback(ExplainCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if(ObjectUtil.isNotNull(tvConfirm)){
            tvConfirm.setText(confirm);
        }
    }

    public CurrencyKnowPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_currency_know;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvContent = findViewById(R.id.tv_content);
        ivClose = findViewById(R.id.iv_close);
        flAd = findViewById(R.id.fl_ad);

        if(!StringUtils.isEmpty(content)){
            tvContent.setText(content);
        }

        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        // Replaces the layout's button label only when a non-empty text was set.
        if(!StringUtils.isEmpty(confirm)){
            tvConfirm.setText(confirm);
        }

        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Confirm leaves the popup open, so the callback decides whether to dismiss.
                if(callback != null){
                    callback.onConfirm();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // post queues loadBanner on the view's message queue, so it runs after onCreate returns
        // rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }


    private void loadBanner() {
        // Reads the ad id stored under index 4. An empty id means no banner is loaded and adHelper
        // stays null.
        String adId = AppConstant.getInstance().getAdId(4);
        if(StringUtils.isEmpty(adId)){
            return;
        }
        // Example with getMaxWidth() 900 px at density 3: width = 900 - 60 = 840. Height =
        // (int)(900f*5/6) = 750, minus 30 = 720.
        int adWidth = getMaxWidth() - DensityUtils.dp2px(getContext(), 20);
        int adHeight = (int) ((float) getMaxWidth() *5/6)  - DensityUtils.dp2px(getContext(),10);
        // The helper is built with the top activity from Utils, not this popup's context, and
        // renders into flAd.
        adHelper = new TTBannerAdHelper(Utils.getTopActivity(),flAd);
        adHelper.loadBannerAd(adId,adWidth,adHeight);
    }

    @Override
    protected void onDismiss() {
        if(ObjectUtil.isNotNull(adHelper)){
            adHelper.destroy();
        }
        // Runs on every dismissal, including close taps and dismissals the caller makes after
        // confirm.
        if(ObjectUtil.isNotNull(callback)){
            callback.onDismiss();
        }
        super.onDismiss();
    }

    public interface ExplainCallback{
        void onConfirm();
        void onDismiss();
    }
}
