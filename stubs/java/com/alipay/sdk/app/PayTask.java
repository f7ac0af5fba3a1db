// Stand-in for the Alipay SDK's PayTask: nothing is paid; payV2 answers "6001" (user cancelled).
// Only a test may make payments succeed (payForTest), never the app.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook, off by default: while on, a payment succeeds as Alipay reports one, to the order's
     * notify_url with its out_trade_no, and payV2 answers "9000".
     */
    public static void payForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Returns at once with {resultStatus=6001, result="", memo=...}: the user did not pay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Alipay's payV2 opens its cashier and blocks until the user finishes; this one shows
        // nothing and answers without waiting for anyone.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "stand-in: Alipay is not available, payment cancelled");
        if (paidForTest && notifyPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "stand-in: paid (set by a test)");
        }
        Log.d(TAG, "payV2 -> " + result);
        return result;
    }

    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("{\"out_trade_no\":\"" + order.get("out_trade_no") + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            return http.getResponseCode() == 200;
        } catch (Exception e) {
            Log.d(TAG, "notify failed", e);
            return false;
        }
    }
}
