/*
 * A double-checked singleton builds one OkHttpClient with three interceptors and a Retrofit
 * instance over it. getApi, getApiService and getService all return the same ApiService proxy.
 * ResponseTransformer converts a stream of BaseBean envelopes into their payloads or
 * ApiExceptions. clearSession acts on the shared client, so it affects every request made through
 * the proxy.
 */
package app.net;

import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.api2.ApiService;
import app.net.error.ResponseCodeInterceptor;
import app.net.error.TimeoutInterceptor;

import image.ImageUrlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import net.landevex.QueryParamInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Every ApiService method takes its full URL from the
 * navigation map, so the base URL is only the root of the host set in AppPrefs. Requests run on the
 * io scheduler.
 */
public class ApiClient {

    /**
     * volatile is what makes the double-checked locking in getInstance sound, so another thread
     * cannot see a partly built ApiClient.
     */
    private static volatile ApiClient instance;

    private final OkHttpClient client;
    private final ApiService apiService;

    private ApiClient() {
        // Interceptors run in the order added for every request: query parameters first, then the
        // timeout handling, then the response-code check.
        client = new OkHttpClient.Builder()
                .addInterceptor(new QueryParamInterceptor())
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new ResponseCodeInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ImageUrlUtils.getFullUrl("/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    /**
     * Cancels the requests still running and drops the pooled connections, so nothing sent under
     * the old login is delivered after it.
     */
    public void clearSession() {
        // cancelAll stops both queued and running calls, and evictAll closes the pooled
        // connections. The client stays usable for new requests afterwards.
        client.dispatcher().cancelAll();
        client.connectionPool().evictAll();
    }

    /**
     * Unwraps the envelope: code 0 gives dataInfo; any other code fails with an ApiException
     * carrying that code and dataInfo (as the message when it is text). Code 0 without dataInfo
     * fails with an ApiException of code 0, which ApiObserver takes as success with null data.
     */
    public static class ResponseTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {
        @Override
        public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
            return upstream.flatMap(bean -> {
                if (bean.code != 0) {
                    // Example: code 1001 with dataInfo "expired" yields the message "expired". An
                    // object dataInfo yields the message "" but is still passed as the exception's
                    // third argument.
                    String message = bean.dataInfo instanceof String ? (String) bean.dataInfo : "";
                    return Observable.error(new ApiException(bean.code, message, bean.dataInfo));
                }
                if (bean.dataInfo == null) {
                    return Observable.error(new ApiException(0, ""));
                }
                return Observable.just(bean.dataInfo);
            });
        }
    }
}
