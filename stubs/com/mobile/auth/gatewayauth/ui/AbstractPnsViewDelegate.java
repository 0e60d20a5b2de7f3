// Stand-in for the Aliyun number-auth SDK's AbstractPnsViewDelegate (not served): fills a custom
// layout added to the SDK's login page. That page is never shown here, so onViewCreated is never
// called and there is no view to look in.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }

    public Context getContext() {
        return null;
    }
}
