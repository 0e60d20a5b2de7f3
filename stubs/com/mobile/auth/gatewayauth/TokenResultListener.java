// Stand-in for the Aliyun number-auth SDK's TokenResultListener (not served): the JSON result of
// a login token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
