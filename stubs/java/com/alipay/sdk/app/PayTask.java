// Stand-in for the Alipay SDK's PayTask: nothing is paid; payV2 answers "6001" (user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with {resultStatus=6001, result="", memo=...}: the user did not pay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "stand-in: Alipay is not available, payment cancelled");
        Log.d(TAG, "payV2 -> " + result);
        return result;
    }
}
