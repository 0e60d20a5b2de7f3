// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.AuthEvent (not served):
// type only; one-click login is not available here.
package com.mobile.auth.gatewayauth;

public class AuthEvent {
}
