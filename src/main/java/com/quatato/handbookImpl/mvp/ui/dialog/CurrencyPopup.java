/*
 * General centered dialog with a title, an HTML-formatted body, confirm, an optional cancel and a
 * banner ad. The chainable setters store values and update views that are already bound, so they
 * work before or after onCreate. isAutoDismiss decides whether a dismissal counts as a cancel.
 * Cancel sets it true, and confirm sets it false before onConfirm, so closing after confirm does
 * not also report onCancel. The banner is loaded after creation and destroyed on dismissal.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
public class CurrencyPopup extends CenterPopupView {



    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    /**
     * 控件
     */
    TextView tvTitle;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvContent;
    LinearLayout llPopup;
    /**
     * While true, onDismiss reports onCancel. Calling setAutoDismiss(false) before any button is
     * tapped stops onCancel for dismissals that come from neither button.
     */
    private boolean isAutoDismiss = true;
    /**
     * One-way flag with no setter to clear it. It hides the cancel text and the view with id view.
     */
    private boolean isOnlyConfirm;

    /**
     * Hidden together with tvCancel in confirm-only mode.
     */
    View view;
    FrameLayout flAd;

    TTBannerAdHelper adHelper;

    public CurrencyPopup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if(ObjectUtil.isNotNull(tvCancel)){
            tvCancel.setText(cancelText);
        }
        return this;
    }

    public CurrencyPopup setContent(String content) {
        this.content = content;
        if(ObjectUtil.isNotNull(tvContent)){
            // The content is parsed as HTML, so "<b>5</b>" shows a bold 5. Title and button texts
            // are set as plain text.
            tvContent.setText(Html.fromHtml(content));
        }
        return this;
    }

    public CurrencyPopup setTitle(String title) {
        this.title = title;
        if(ObjectUtil.isNotNull(tvTitle)){
            tvTitle.setText(title);
        }
        return this;
    }

    public CurrencyPopup setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if(ObjectUtil.isNotNull(tvConfirm)){
            tvConfirm.setText(confirmText);
        }
        return this;
    }

    /**
     * 回调
     */
    private CurrencyCallback callback;
    public CurrencyPopup setCallback(CurrencyCallback callback) {
        this.callback = callback;
        return this;
    }

    public CurrencyPopup(@NonNull Context context) {
        super(context);
    }


    public CurrencyPopup setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
        return this;
    }

    public CurrencyPopup setOnlyConfirm() {
        isOnlyConfirm = true;
        // If the views exist, they are hidden at once. If not, onCreate applies the flag once it
        // binds them.
        if(ObjectUtil.isNotNull(tvCancel)){
            tvCancel.setVisibility(GONE);
        }
        if(ObjectUtil.isNotNull(view)){
            view.setVisibility(GONE);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_currency;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        llPopup = findViewById(R.id.ll_popup);
        view = findViewById(R.id.view);
        flAd = findViewById(R.id.fl_ad);


        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if(!StringUtils.isEmpty(content)){
            tvContent.setText(Html.fromHtml(content));
        }

        if(!StringUtils.isEmpty(cancelText)){
            tvCancel.setText(cancelText);
        }

        if(!StringUtils.isEmpty(confirmText)){
            tvConfirm.setText(confirmText);
        }
        if(isOnlyConfirm){
            tvCancel.setVisibility(GONE);
        }
        if(isOnlyConfirm){
            view.setVisibility(GONE);
        }

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Resets the flag so that a cancel tapped after a confirm that left the popup open
                // still reports onCancel. Example: confirm sets false, then cancel sets true and
                // dismiss leads to onCancel.
                isAutoDismiss = true;
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Confirm does not dismiss, so onConfirm is expected to close the popup, and that
                // close will not trigger onCancel.
                isAutoDismiss = false;
                if(callback != null){
                    callback.onConfirm();
                }
            }
        });


        post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    private void loadBanner() {
        String adId = AppConstant.getInstance().getAdId(4);
        // An empty ad id skips the banner, so adHelper stays null and onDismiss skips destroy.
        if(StringUtils.isEmpty(adId)){
            return;
        }
        int adWidth = getMaxWidth() - DensityUtils.dp2px(getContext(), 20);
        // Same sizing as the know popup: a 900 px max width at density 3 gives 840 by 720.
        int adHeight = (int) ((float) getMaxWidth() *5/6)  - DensityUtils.dp2px(getContext(),10);
        adHelper = new TTBannerAdHelper(Utils.getTopActivity(),flAd);
        adHelper.loadBannerAd(adId,adWidth,adHeight);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The base dismissal runs first, then onCancel only when the flag is still true, and the
        // ad helper is destroyed last.
        if(ObjectUtil.isNotNull(callback) && isAutoDismiss){
            callback.onCancel();
        }
        if(ObjectUtil.isNotNull(adHelper)){
            adHelper.destroy();
        }
    }

    public interface CurrencyCallback{
        void onCancel();
        void onConfirm();
    }

}
