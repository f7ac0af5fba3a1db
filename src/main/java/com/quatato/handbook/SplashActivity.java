/*
 * Gates app launch on two conditions set in either order: the user's policy agreement, checked one
 * second after creation and asked for with popups if not yet stored, and the ad-config network
 * reply, which counts whether it succeeds or fails. Each path sets its flag (isAgree or
 * isResponse) and calls toNext, which goes on only once both are true. toNext counts launches and
 * then either loads a splash ad or opens the main screen. Ad load or render failure and ad close
 * all end in toMainActivity, which the isToMain flag lets run only once.
 */
package com.quatato.handbook;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lxj.xpopup.XPopup;
import com.quatato.handbook.helper.RequestAdConfig;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBApplication;
import com.quatato.handbookImpl.listener.RequestCallBack;
import com.quatato.handbookImpl.mvp.ui.dialog.ApplyPermissionFailPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ApplyPermissionPopup;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.status.StatusBarUtils;

import me.jessyan.autosize.AutoSizeConfig;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set true either from the stored "is_agreement" flag or when the user confirms either popup.
     */
    boolean isAgree = false;
    /**
     * Set true on both success and failure of the config request, so a network error never blocks
     * the launch.
     */
    boolean isResponse = false;
    /**
     * Guards toMainActivity, which several ad callbacks can reach, so the main screen is started
     * only once.
     */
    boolean isToMain = false;

    FrameLayout flAd;
    RelativeLayout rlView;
    ImageView ivGif;
    Handler adHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Takes this activity out of AutoSize's screen adaptation; its density comes from the
        // getResources override below instead.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(SplashActivity.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        flAd = findViewById(R.id.fl_ad);
        rlView = findViewById(R.id.rl_view);
        ivGif = findViewById(R.id.iv_gif);

        StatusBarUtils.setTranslucentForImageView(SplashActivity.this, 0, false, null);

        // The agreement check waits one second, while the config request started below runs in
        // parallel.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAgreement();
            }
        }, 1000);

        // Either outcome calls toNext; only success also initialises the ad SDK.
        RequestAdConfig.getAdConfigs(SplashActivity.this, new RequestCallBack() {
            @Override
            public void onSuccess() {
                isResponse = true;
                HBApplication.getInstance().initCSJ();//初始化头条SDK
                toNext();
            }

            @Override
            public void onFail() {
                isResponse = true;
                toNext();
            }
        });
        // Sends device details without waiting; its result does not affect the launch.
        RequestAdConfig.startUp(SplashActivity.this);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity goes through DensityUtils with the framework
        // resources and the argument 1.
        return DensityUtils.getResources(this, super.getResources(), 1);
    }


    /**
     * 同意政策
     */
    private void checkAgreement() {
        // Returning users who agreed before skip the popup and set isAgree directly.
        if (SPUtils.getInstance().getBoolean("is_agreement", false)) {
            isAgree = true;
            toNext();
        } else {
            // Cancelling this first popup does not exit; it leads to a second popup in
            // firstApplyFail.
            ApplyPermissionPopup applyPermissionPopup =
                    new ApplyPermissionPopup(SplashActivity.this,
                            new ApplyPermissionPopup.ApplyCallBack() {
                @Override
                public void onCancel() {
                    firstApplyFail();
                }

                @Override
                public void onConfirm() {
                    SPUtils.getInstance().put("is_agreement", true);
                    initThreeService();//初始化第三方服务
                    isAgree = true;
                    toNext();
                }
            });
            // Tapping outside cannot dismiss the popup, so the user must pick one of its two
            // buttons.
            new XPopup.Builder(SplashActivity.this).dismissOnTouchOutside(false)
                    .asCustom(applyPermissionPopup).show();
        }
    }

    /**
     * 首次启动不同意服务条款时调此提示弹窗
     */
    private void firstApplyFail() {
        ApplyPermissionFailPopup applyPermissionFailPopup =
                new ApplyPermissionFailPopup(SplashActivity.this,
                        new ApplyPermissionFailPopup.ApplyCallBack() {
            @Override
            public void onCancel() {
                // Declining the second time finishes the activity and ends the process.
                finish();
                System.exit(0);
            }

            @Override
            public void onConfirm() {
                // Confirming here has the same effect as confirming the first popup.
                SPUtils.getInstance().put("is_agreement", true);
                initThreeService();//初始化第三方服务
                isAgree = true;
                toNext();
            }
        });
        new XPopup.Builder(SplashActivity.this).dismissOnTouchOutside(false)
                .asCustom(applyPermissionFailPopup).show();
    }

    /**
     * 初始化第三方服务
     */
    private void initThreeService() {
        //初始化基础组件
        HBApplication.getInstance().init();
        //初始化头条SDK
        if (isResponse && !AppConstant.getInstance().isInitAdSdk()) {
            // Initialises the ad SDK only if the config reply has already arrived and the SDK is
            // not yet flagged as initialised; if the reply comes later, its onSuccess does the
            // initialising.
            HBApplication.getInstance().initCSJ();
        }
    }

    /**
     * 跳转方法
     */
    private void toNext() {
        //开机启动数量
        if (isAgree && isResponse) {
            // Runs when the second of the two flags becomes true; for example, a stored count of 0
            // becomes 1 on the first launch.
            long saveStartUpCount = SPUtils.getInstance().getLong("app_start_up_count", 0) + 1;
            SPUtils.getInstance().put("app_start_up_count", saveStartUpCount);
            if (saveStartUpCount == 1) {
                // Only the first counted launch records the current time under this key.
                SPUtils.getInstance().put("ad_huawei_delay_tag", System.currentTimeMillis());
            }
            String splashAdId = AppConstant.getInstance().getAdId(1);
            boolean isAgreement = SPUtils.getInstance().getBoolean("is_agreement", false);
            boolean isVip = SPUtils.getInstance().getBoolean("last_user_is_vip", false);
            // An ad is shown only if slot 1 has a non-empty id, the agreement is stored, the user
            // was last marked non-VIP, and the launch count exceeds splashShowCount; with
            // splashShowCount 2, launches 1 and 2 go straight to the main screen and launch 3
            // shows an ad.
            if (!StringUtils.isEmpty(splashAdId)
                    && isAgreement
                    && saveStartUpCount > AppConstant.getInstance().getAdConfig().getSplashShowCount()
                    && !isVip) {
                // Waits one more second on the main looper before loading the ad.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toPlayAd(splashAdId);//播放广告
                    }
                }, 1000);
            } else {
                toMainActivity();
            }
        }
    }

    /**
     * 播放广告
     */
    private void toPlayAd(String adId) {
        // 拉开屏广告 代码位
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The requested image size is the full screen width from the system display metrics and
        // the screen height from DensityUtils.
        int width = dm.widthPixels;
        int height = DensityUtils.getScreenHeight(SplashActivity.this);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).setImageAcceptedSize(width, height).build();
        // 3500 is the load time limit in milliseconds; the ad is shown only after it renders, so
        // load success alone does nothing.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Failures skip the ad and go straight on to the main screen.
                toMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                toMainActivity();
            }
        }, 3500);
    }

    /**
     * Sets the close listener before adding the ad view to flAd, so the main screen is opened
     * whenever the ad closes.
     */
    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                //splash广告关闭回调
                toMainActivity();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                //splash广告点击回调
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                //splash广告开始展示回调
            }
        });
        //把splash广告展示到容器中
        ad.showSplashView(flAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any messages still queued on adHandler, if it has been set.
        if (adHandler != null) {
            adHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 跳转到主界面
     */
    private void toMainActivity() {
        if (isToMain) return;
        isToMain = true;
        Intent toMain = new Intent();
        // The main screen is looked up by its fully qualified class name at runtime, not by a
        // class reference.
        toMain.setComponent(new ComponentName(this.getBaseContext(), "com.quatato.handbookImpl.mvp.ui.activity.MainActivity"));
        startActivity(toMain);
        // Finishing the activity keeps the back button from returning to the splash screen.
        finish();
    }

}
