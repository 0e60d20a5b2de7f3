// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (served, but a payment cannot be made
// here): billing stand-in; every payment answers unpaid (resultStatus 4000, payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // Always unpaid here; the real call runs the Alipay payment.
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }
}
