// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.AuthScheduler (not served): schedules
// metric uploads. One-click login is not available here, so nothing is scheduled.
package com.mobile.auth;

import android.content.Context;

import com.mobile.auth.gatewayauth.sdktools.upload.pns.UploaderBase;

public class AuthScheduler {

    public AuthScheduler(Context context, UploaderBase uploader) {
    }

    public void setMode(int mode) {
    }
}
