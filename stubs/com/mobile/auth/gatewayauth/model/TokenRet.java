// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.model.TokenRet (not
// served): the JSON result of a token request ({"code": ..., "token": ...}).
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
