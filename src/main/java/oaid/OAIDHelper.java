/*
 * Asks the MSA SDK for the device's OAID and hands it to a Callback. request starts the SDK with
 * this object as its listener; the SDK later calls OnSupport, which passes the id on. Some init
 * failure codes are recorded in the log.
 */
package oaid;

import android.content.Context;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.util2.LogUtil;

/**
 * Reads the device's OAID through the MSA SDK. The callback gets the OAID only when the device
 * supports it; otherwise it is not called.
 */
public class OAIDHelper implements IIdentifierListener {

    private final Callback callback;

    public OAIDHelper(Callback callback) {
        this.callback = callback;
    }

    public void request(Context context) {
        // this is passed as the listener, so the SDK's answer comes back through OnSupport on this
        // same object.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        // Only these four failure codes are recorded; any other code is not logged here.
        if (code == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT || code == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT
                || code == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE || code == ErrorCode.INIT_HELPER_CALL_ERROR) {
            LogUtil.record("OAIDHelper_", " InitSdk: " + code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // On an unsupported device or a null supplier the callback never runs, so callers must not
        // wait on it.
        if (isSupport && supplier != null) {
            callback.onResult(supplier.getOAID());
        }
    }

    public interface Callback {
        void onResult(String result);
    }
}
