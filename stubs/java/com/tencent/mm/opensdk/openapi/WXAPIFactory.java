// Stand-in for the WeChat open SDK's WXAPIFactory: requests are never sent, so no pay result ever arrives.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {

            /**
             * True when the WeChat package (com.tencent.mm) is installed on the device.
             */
            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            /**
             * Sends nothing and returns false.
             */
            @Override
            public boolean sendReq(BaseReq req) {
                Log.d("WXAPI", "sendReq " + req.getClass().getSimpleName() + ": not sent, WeChat is not available");
                return false;
            }
        };
    }
}
