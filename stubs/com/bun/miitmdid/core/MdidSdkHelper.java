// Stand-in for the MSA (Mobile Security Alliance) OAID SDK, com.bun.miitmdid (not served): no
// device here has an OAID provider, so every init reports that the device is not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        // Always unsupported here; the listener is never called.
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
