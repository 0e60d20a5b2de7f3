/*
 * Read-only order record. It holds out_trade_no, the Alipay order string in body, and the WeChat
 * prepay fields: appid, partnerid, prepayid, noncestr, timestamp, package and sign.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge order from the server. Alipay pays with the order string body; WeChat pays with the
 * prepay fields.
 */
public class PayOrderBean {
    private String out_trade_no;
    private String body;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so this annotation makes Gson map that JSON key onto
     * packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getBody() {
        return body;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
