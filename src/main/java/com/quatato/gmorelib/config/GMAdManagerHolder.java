/*
 * Initializes the mediation ad SDK at most once per class load, using a static flag and a config
 * built from fixed app settings, the device's Android ID, Pangle options and a privacy config.
 * togglePersonal works separately: it turns a boolean into a consent value, wraps it in a
 * one-entry JSON array and pushes it to the TT SDK. Call init before loading ads. togglePersonal
 * does not check the init flag.
 */
package com.quatato.gmorelib.config;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class GMAdManagerHolder {

    /**
     * Set only after initialize returns, so later init calls skip the SDK entirely.
     */
    private static boolean sInit = false;  // 是否初始化

    public static final String AppId = "YOUR_APP_ID"; // 应用ID
    public static final String SplashAdId = "YOUR_SPLASH_AD_ID"; // 开屏广告ID


    public static void init(Context context) {
        doInit(context);
    }

    // SDK初始化
    private static void doInit(Context context) {
        // Second and later calls do nothing, so the config built on the first call stays in
        // effect.
        if (!sInit) {
            /**
             * 配置V2初始化数据
             * 参数1：上下文
             * 参数2：配置对象
             */
            GMMediationAdSdk.initialize(context, buildV2Config(context));
            sInit = true;
        }
    }

    // V2配置文件
    public static GMAdConfig buildV2Config(Context context) {
        // Each call builds a new config object, and a null result from getAndroidId is passed
        // directly to setPublisherDid.
        return new GMAdConfig
                .Builder()
                .setAppId(AppId) // 应用ID
                .setAppName("手帐喵_android") // 应用名称
                .setDebug(false) // 关闭调试日志
                .setPublisherDid(getAndroidId(context)) // 设备标识
                .setOpenAdnTest(false) // 关闭adn测试
                .setPangleOption(
                        new GMPangleOption // 穿山甲平台的配置
                                .Builder()
                                .setIsPaid(false) // 应用是否为用户付费应用
                                .setTitleBarTheme(1) // 落地页titleBar 主题
                                .setAllowShowNotify(true) // 允许SDK展示通知栏下载信息
                                .setAllowShowPageWhenScreenLock(true) // 允许落地页展示在锁屏界面上面
                                .setDirectDownloadNetworkType(4, 3) // 允许直接下载的网络状态集合
                                .setIsUseTextureView(true) // 使用TextureView控件播放视频
                                .setNeedClearTaskReset() // 下载管控页面点击“完成”后清除任务
                                .setKeywords("") // 透传广告关键词
                                .build())
                .setPrivacyConfig(new GMPrivacyConfig() { // 隐私相关配置项
                    // Returns a fixed value instead of reading the device's MAC address.
                    @Override public String getMacAddress() { // 不提供MAC地址
                        return "";
                    }

                    @Override public boolean isCanUsePhoneState() { // 允许SDK获取手机的deviceid等信息
                        return true;
                    }

                    @Override public GMAdConstant.ADULT_STATE getAgeGroup() {  // 年龄分级：成人
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }
                })
                .build();
    }


    // 获取设备id，失败时返回null
    public static String getAndroidId(Context context) {
        // Stays null when the lookup throws, so callers get null rather than an exception and must
        // handle it.
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ANDROID_ID;
    }

    // 三方个性化广告开关
    // isClose: true：不允许SDK使用用户信息来提供个性化广告，personal_ads_type传"0"。
    // isClose: false：允许SDK使用用户信息来提供个性化广告，personal_ads_type传"1"。
    public static void togglePersonal(boolean isClose) {
        // For example, togglePersonal(true) sends "0", which produces the data
        // [{"name":"personal_ads_type","value":"0"}].
        updateData(
                isClose ? "0" : "1"
        );
    }

    private static void updateData(String userDataConsent) {
        // The new config sets only the data field before being handed to updateAdConfig.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(getData(userDataConsent))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    private static String getData(String userDataConsent) {
        // Returned unchanged if JSON building throws, in which case updateData sends an empty data
        // string.
        String dataValue = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // The array always holds exactly this one entry, and the value is the consent string
            // passed in.
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", userDataConsent); // 添加 value 字段
            jsonArray.put(jsonObject);
            dataValue = jsonArray.toString();
        } catch (Exception e) {
            Log.e("GMAdManager", "getData: ", e);
        }
        return dataValue;
    }

}
