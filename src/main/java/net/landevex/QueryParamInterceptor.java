/*
 * This OkHttp interceptor rebuilds each outgoing request's URL with a set of client query
 * parameters appended, then passes the new request down the chain. Image URLs get a shorter set
 * without _imei and _s_n; every other URL gets both. Values mix constants, system version and
 * name, the current network type name, the session token, the channel, the current time in
 * milliseconds and an emulator flag of "1" or "0". A Content-Type header is added to every
 * request.
 */
package net.landevex;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.NetworkType;

import app.session2.UserSession;

import image.ImageUrlUtils;

public class QueryParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder httpUrl;

        // The test is made on the full URL string, query included.
        if (ImageUrlUtils.isImageUrl(request.url().url().toString())) {
            // addQueryParameter appends, so if the URL already has one of these names the old
            // value stays and a second one is added.
            httpUrl = request.url().newBuilder()
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", String.valueOf(10300))
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", String.valueOf(DeviceUtils.getSystemVersion()))
                    .addQueryParameter("_net", NetworkType.current.name())
                    .addQueryParameter("_token", UserSession.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannel())
                    .addQueryParameter("_at", String.valueOf(2))
                    .addQueryParameter("_time", System.currentTimeMillis() + "")
                    .addQueryParameter("_vm", EmulatorDetectUtil.isEmulator() ? "1" : "0");
        } else {
            httpUrl = request.url().newBuilder()
                    .addQueryParameter("_imei", DeviceUtils.getImei())
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", String.valueOf(10300))
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", String.valueOf(DeviceUtils.getSystemVersion()))
                    .addQueryParameter("_s_n", DeviceUtils.getSystemName())
                    .addQueryParameter("_net", NetworkType.current.name())
                    .addQueryParameter("_token", UserSession.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannel())
                    .addQueryParameter("_at", String.valueOf(2))
                    .addQueryParameter("_time", System.currentTimeMillis() + "")
                    .addQueryParameter("_vm", EmulatorDetectUtil.isEmulator() ? "1" : "0");
        }
        // addHeader appends rather than replaces, and the method and body are passed through
        // unchanged onto the new URL.
        Request newRequest = request.newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded").method(request.method(), request.body()).url(httpUrl.build()).build();

        return chain.proceed(newRequest);
    }
}
