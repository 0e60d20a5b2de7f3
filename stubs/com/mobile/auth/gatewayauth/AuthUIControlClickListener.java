// Stand-in for the Aliyun number-auth SDK's AuthUIControlClickListener (not served): clicks on
// the SDK's login page (never shown here).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObj);
}
