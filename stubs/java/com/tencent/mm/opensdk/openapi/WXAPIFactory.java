// Stand-in for the WeChat open SDK's WXAPIFactory: nothing is ever paid. A pay request comes back as
// WeChat answers a payment the user left: the app's <package>.wxapi.WXPayEntryActivity is started
// with "user cancelled".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    /**
     * appId is ignored in this stub, while the real factory ties the returned API to that WeChat
     * app id.
     */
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
             * A pay request is answered "user cancelled" on the main thread through the app's
             * WXPayEntryActivity; other requests are not sent.
             */
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    Log.d("WXAPI", "sendReq " + req.getClass().getSimpleName() + ": not sent, WeChat is not available");
                    return false;
                }
                Intent answer = new Intent().setClassName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity");
                answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
