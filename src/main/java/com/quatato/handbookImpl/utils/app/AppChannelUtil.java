/*
 * Resolves the app's distribution channel name. getMetaData reads a string from the application's
 * manifest meta-data and returns "" when the key is absent or the lookup fails. getChannel reads
 * UMENG_CHANNEL through getMetaData and keeps it if it is one of a fixed set of known names;
 * otherwise it asks HumeSDK for a channel.
 */
package com.quatato.handbookImpl.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.umcrash.UMCrash;

public class AppChannelUtil {

    public static final String CHANNEL = "UMENG_CHANNEL";
    public static final String TAG = AppChannelUtil.class.getSimpleName();

    /**
     * 获取当前metaData
     */
    public static String getMetaData(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        String value = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getMetaData: ", e );
            UMCrash.generateCustomLog(e,"getMetaData");
        }
        return null == value ? "" : value;
    }

    /**
     * 返回渠道。使用第三方来获取
     */
    public static String getChannel(Context context) {
        String umChannel = getMetaData(context, AppChannelUtil.CHANNEL);
        String packageChannel = "";
        switch (umChannel){
            case "huawei":
            case "oppo":
            case "xiaomi":
            case "c360":
            case "vivo":
            case "baidu":
            case "wandoujia":
            case "meizu":
            case "rongyao":
            case "yingyongbao":
            case "default":
            case "devdebug":
            case "samsung":
                packageChannel = umChannel;
                break;
            default:
                // For an unrecognised meta-data value, the HumeSDK channel is used only when it is
                // non-empty; otherwise the meta-data value is returned, even if it is "".
                packageChannel = HumeSDK.getChannel(context);
                if (ObjectUtil.isNotEmpty(packageChannel)){
                    umChannel = packageChannel;
                }
                break;
        }
        return umChannel;
    }
}
