// Stand-in for the Alipay SDK's PayTask: nothing is paid; payV2 answers "6001" (user cancelled) unless a test set a result.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the next payV2 call returns this map (e.g. resultStatus "9000" for paid) instead
     * of the cancelled result. Used once.
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
    }

    /**
     * Returns at once with {resultStatus=6001, result="", memo=...}: the user did not pay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = takeNextResult();
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "stand-in: Alipay is not available, payment cancelled");
        }
        Log.d(TAG, "payV2 -> " + result);
        return result;
    }
}
