// Stand-in for the Aliyun number-auth SDK's UploaderBase (not served): uploads SDK logs and
// metrics. Nothing is uploaded here.
package com.mobile.auth.gatewayauth.sdktools.upload.pns;

public abstract class UploaderBase {

    public void setListener(UploadListener listener) {
    }
}
