/*
 * Supplies a Pangle network request info built from a fixed app id and ad unit id.
 */
package com.quatato.gmorelib.util;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class SplashUtils {
    /**
     * Returns a new object on each call, with nothing cached.
     */
    public static GMNetworkRequestInfo getGMNetworkRequestInfo(){
        //使用开发者平台申请的appId，和广告位id
        return new PangleNetworkRequestInfo("YOUR_APP_ID","YOUR_AD_UNIT_ID");
    }
}
