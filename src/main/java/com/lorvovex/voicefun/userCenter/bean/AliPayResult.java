/*
 * Reads only the resultStatus entry from a payment result map and ignores the rest.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.Map;

/**
 * The result map returned by the Alipay SDK's payV2; resultStatus "9000" means paid.
 */
public class AliPayResult {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves resultStatus null.
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }
}
