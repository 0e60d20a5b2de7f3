/*
 * Sets per-request timeouts through OkHttp chain overrides. Requests whose upload_or_download
 * header equals 1 get 60-second connect, read and write timeouts, and all others get 10 seconds.
 * The three timeout header names are stripped from the request before it proceeds.
 */
package app.net.error;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用接口Header配置超时
 *
 */
public class TimeoutInterceptor implements Interceptor {


    public static final String UPLOAD_HEADER = "upload_or_download";
    public static final String CONNECT_TIMEOUT_HEADER = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT_HEADER = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT_HEADER = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String uploadOrDownload = request.header(UPLOAD_HEADER);
        // An absent or empty header gives false without parsing. "1" gives true, while "0" or "2"
        // give false, and a non-numeric value makes Integer.valueOf throw NumberFormatException.
        boolean isLongTimeout = !TextUtils.isEmpty(uploadOrDownload) && Integer.valueOf(uploadOrDownload) == 1;
        // Values are milliseconds to match the TimeUnit below: 60 * 1000 = 60000 for long
        // requests, 10 * 1000 = 10000 otherwise.
        int connectTimeout = isLongTimeout ? 60 * 1000 : 10 * 1000;
        int readTimeout = isLongTimeout ? 60 * 1000 : 10 * 1000;
        int writeTimeout = isLongTimeout ? 60 * 1000 : 10 * 1000;
        // The timeout headers are removed from this copy so they are not sent on; the upload
        // header itself stays on the request.
        Request.Builder builder = request.newBuilder();
        builder.removeHeader(CONNECT_TIMEOUT_HEADER);
        builder.removeHeader(READ_TIMEOUT_HEADER);
        builder.removeHeader(WRITE_TIMEOUT_HEADER);
        request = builder.build();
        // Each withXTimeout call returns a chain carrying that override, so proceed sends the
        // rebuilt request with these three limits.
        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
