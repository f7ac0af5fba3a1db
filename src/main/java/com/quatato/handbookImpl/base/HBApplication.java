/*
 * Application entry point that keeps a static reference to itself and sets up shared libraries in
 * onCreate. Utilities, the downloader, the Umeng pre-init, audio and popup styling always start.
 * Umeng's full init and the ad SDK start only once the stored "is_agreement" flag is true. init()
 * is public, so it can be called again later to start the consent-gated SDKs.
 */
package com.quatato.handbookImpl.base;

import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import cn.hutool.core.util.ObjectUtil;

import com.arialyy.aria.core.Aria;
import com.jess.arms.base.BaseApplication;
import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.TTAdManagerHolder;
import com.quatato.handbookImpl.utils.AudioUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.umenglib.UmengInitalUtils;

public class HBApplication extends BaseApplication {
    private static final String TAG = HBApplication.class.getSimpleName();


    private static HBApplication application;

    public static HBApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first instance is stored, so getInstance returns null until onCreate has run.
        if (ObjectUtil.isNull(application)){
            application = this;
        }
        // 初始化Utils
        Utils.init(this);
        Aria.init(this);
        // preInit runs before consent is checked; the full Umeng init happens later in initUmeng.
        UmengInitalUtils.preInit(this, AppChannelUtil.getChannel(this));
        init();
        //初始化声音系统
        AudioUtils.init(this);
        XPopup.setShadowBgColor(Color.parseColor("#9F000000"));
    }

    public void init(){
        //判断是否同意政策
        if (SPUtils.getInstance().getBoolean("is_agreement")) {
            initUmeng();
            initCSJ();
        }
    }


    public void initCSJ(){
        // Consent is checked again because initCSJ is public and can be called directly, and it is
        // skipped in ad-pass mode; the initAdSdk flag is set before the SDK itself starts.
        if (SPUtils.getInstance().getBoolean("is_agreement") && !AppConstant.getInstance().isAdPassMode()) {
            AppConstant.getInstance().setInitAdSdk(true);
            TTAdManagerHolder.init(application);
        }

    }


    private void initUmeng() {
        // Umeng init runs on a new background thread, so onCreate does not wait for it; the push
        // listener is set on that same thread after init returns.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                UmengInitalUtils.init(getApplicationContext(), AppChannelUtil.getChannel(getApplicationContext()));
                // A push opens the target page for a logged-in user and the splash activity
                // otherwise.
                UmengInitalUtils.pushListener = () -> {
                    if (AppConstant.getInstance().isLogin()) {
                        UmengInitalUtils.jump2Page(getApplicationContext());
                    } else {
                        UmengInitalUtils.toSplashActivity(getApplicationContext());
                    }

                };


            }
        });
        thread.start();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes from secondary dex
        // files can be loaded.
        MultiDex.install(base);
    }
}
