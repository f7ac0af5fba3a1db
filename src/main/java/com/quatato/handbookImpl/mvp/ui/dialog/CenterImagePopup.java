/*
 * Centered popup that shows one of three things, chosen from the URL passed in: a Lottie animation
 * loaded from that URL, an image loaded with Glide, or a bundled drawable. A close button is shown
 * only when asked for. Taps on the content go to a CenterImageCallback, and dismissal stops a
 * running animation before the callback's onDismiss is called.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;

public class CenterImagePopup extends CenterPopupView {
    ImageView ivPop, ivClose;
    LottieAnimationView lotPop;
    String url = "";
    /**
     * Set once in the constructor; decides whether ivClose is shown.
     */
    boolean isShowClose = false;
    private CenterImageCallback callback;

    public CenterImagePopup(Context context, String imgUrl, boolean showClose) {
        super(context);
        url = imgUrl;
        isShowClose = showClose;
    }

    public void setCallback(CenterImageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPop = findViewById(R.id.iv_pop);
        ivClose = findViewById(R.id.iv_close);
        lotPop = findViewById(R.id.lot_pop);
        // The three checks run in turn and do not exclude each other, so the last one that matches
        // decides what shows. A URL containing both ".json" and ".png" ends with the Glide image
        // visible. A URL that matches none of them leaves both views as the layout sets them, and
        // an empty URL shows the bundled drawable.
        if (StringUtils.isEmpty(url)) {
            ivPop.setVisibility(View.VISIBLE);
            lotPop.setVisibility(View.GONE);
            ivPop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gongxinin_popup));
        }
        if (url.contains(".json")) {
            ivPop.setVisibility(View.GONE);
            lotPop.setVisibility(View.VISIBLE);
            lotPop.setAnimationFromUrl(url);
            lotPop.playAnimation();
        }
        if (url.contains(".png") || url.contains(".jpg") || url.contains(".gif")) {
            ivPop.setVisibility(View.VISIBLE);
            lotPop.setVisibility(View.GONE);
            GlideHelper.show(url, ivPop, new RequestOptions());
        }
        ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        ivPop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With the bundled drawable, a tap dismisses the popup and the callback's onClick
                // still runs afterwards; with any other URL the popup stays open.
                if (StringUtils.isEmpty(url)){
                    dismiss();
                }
                if (ObjectUtil.isNotNull(callback)){
                    callback.onClick();
                }
            }
        });
        lotPop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (StringUtils.isEmpty(url)){
                    dismiss();
                }
                if (ObjectUtil.isNotNull(callback)){
                    callback.onClick();
                }
            }
        });
    }

    /**
     * The animation is cancelled only while it runs. The callback's onDismiss is called before the
     * base dismissal.
     */
    @Override
    protected void onDismiss() {
        if (ObjectUtil.isNotNull(lotPop) && lotPop.isAnimating()) {
            lotPop.cancelAnimation();
        }
        if (ObjectUtil.isNotNull(callback)) {
            callback.onDismiss();
        }
        super.onDismiss();
    }

    public interface CenterImageCallback {

        void onClick();

        void onDismiss();

    }
}
