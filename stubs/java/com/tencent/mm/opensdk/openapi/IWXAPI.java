// Stand-in for the WeChat open SDK's IWXAPI.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Hands the response WeChat started the app's wxapi activity with to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
