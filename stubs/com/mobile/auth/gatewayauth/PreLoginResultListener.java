// Stand-in for the Aliyun number-auth SDK's PreLoginResultListener (not served): the result of
// fetching the number ahead of the login page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
