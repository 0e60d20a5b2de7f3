// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.utils.ResourceUtils (not
// served): finds a resource of the app by name and type.
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class ResourceUtils {

    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
