/*
 * Center popup that plays a Lottie animation across the full window width; tapping the animation
 * closes the popup and then fires the Callback given to the constructor, which may be null.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

public class ScenePhotoPopup extends CenterPopupView {

    Callback callback;
    LottieAnimationView lavPhoto;

    public ScenePhotoPopup(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scene_photo;
    }

    @Override
    protected void onCreate() {
        lavPhoto = findViewById(R.id.lav_photo);
        lavPhoto.playAnimation();
        lavPhoto.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismissal is requested before the callback, so the callback runs while the popup
                // is already closing.
                dismiss();
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onCallback();
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // The factor of 1f leaves the window width unchanged, so 1080 px stays 1080 px as the
        // maximum.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 1f);
    }
}
