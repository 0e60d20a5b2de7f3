// Stand-in for the Aliyun number-auth SDK's UploadListener (not served): told of upload results;
// nothing is uploaded here.
package com.mobile.auth.gatewayauth.sdktools.upload.pns;

public class UploadListener {
}
