// Stand-in for the GroMore v2 mediation SDK: logs and does nothing else.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

public class GMMediationAdSdk {

    public static void initialize(Context context, GMAdConfig config) {
        Log.d("GMMediationAdSdk", "initialize: no ad network here");
    }
}
