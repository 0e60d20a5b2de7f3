// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.AuthRecorder (not served): records
// auth events for upload. One-click login is not available here, so nothing is recorded.
package com.mobile.auth;

import android.content.Context;

import com.mobile.auth.gatewayauth.sdktools.upload.pns.UploaderBase;

public class AuthRecorder {

    public AuthRecorder(Context context, UploaderBase uploader) {
    }
}
