/*
 * Centered dialog that shows a scene template's name and preview and lets the user obtain it. When
 * AppConstant has no ad id for key 3, the ad badge is hidden and tapping the obtain area confirms
 * at once. Otherwise a rewarded video plays through AdManagerHelper, and confirmation is sent only
 * from its completion callback. Every dismissal reports onCancel.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneTemplateDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;

/**
 * 获取场景模版弹窗
 */
public class GainScenePopup extends CenterPopupView {
    TextView tvTitle;
    ImageView ivScene;
    LinearLayout llGainScene;
    ImageView ivAd;

    /**
     * Required before onCreate runs, since its name and preview are read there without a null
     * check.
     */
    SceneTemplateDo sceneInfo;

    GainSceneCallback callback;

    public void setCallback(GainSceneCallback callback) {
        this.callback = callback;
    }

    public GainScenePopup(Context context,SceneTemplateDo info) {
        super(context);
        this.sceneInfo = info;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gain_scene;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        ivScene = findViewById(R.id.iv_scene);
        llGainScene = findViewById(R.id.ll_gain_scene);
        ivAd = findViewById(R.id.iv_ad);

        //设置数据
        tvTitle.setText(sceneInfo.getName());
        GlideHelper.show(sceneInfo.getScenePreview(), ivScene);
        //激励广告
        if(StringUtils.isEmpty(AppConstant.getInstance().getAdId(3))){
            // Hides the ad badge when no ad id is configured, matching the direct-confirm path
            // below.
            ivAd.setVisibility(GONE);
        }
        llGainScene.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The ad id is read again at tap time rather than reused from onCreate.
                if(StringUtils.isEmpty(AppConstant.getInstance().getAdId(3))){
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onConfirm();
                    }
                }else{
                    // The ad helper is built with the current top activity, not this popup's
                    // context, and onConfirm waits for its callback.
                    new AdManagerHelper(Utils.getTopActivity()).rewardVideoAd(3, new Callback() {
                        @Override
                        public void onCallback() {
                            if(ObjectUtil.isNotNull(callback)){
                                callback.onConfirm();
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Lets the dialog grow as tall as the full screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 1.0f);
    }

    @Override
    protected  void onDismiss() {
        super.onDismiss();
        if(ObjectUtil.isNotNull(adHelper)){
            adHelper.clear();
        }
        // Runs on every dismissal, so it also follows a confirm if the dialog is closed afterward.
        if(ObjectUtil.isNotNull(callback)){
            callback.onCancel();
        }
    }

    AdManagerHelper adHelper;

    public interface GainSceneCallback{
        void onConfirm();
        void onCancel();
    }
}
