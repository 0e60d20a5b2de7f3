/*
 * Dialog whose onCreate, show and dismiss are native methods backed by the library loaded in the
 * static block. The Java side only stores the context. The one-argument constructor looks up the
 * style authsdk_loading_dialog by name at runtime and uses that id as the theme.
 */
package com.mobile.auth.gatewayauth.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mobile.auth.gatewayauth.utils.ResourceUtils;

public class LoadingDialog extends Dialog {
    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    private native void a();
    @Override
    public native void onCreate(Bundle var1);
    @Override
    public native void show() ;
    @Override
    public native void dismiss() ;

    private Context context;
    private ImageView loadingImage;
    private Animation rotateAnimation;

    public LoadingDialog(@NonNull Context context) {
        // The style is found by name rather than through R, so it must exist in the app's
        // resources under that exact name.
        this(context, ResourceUtils.getIdentifier(context, "authsdk_loading_dialog", "style"));
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
