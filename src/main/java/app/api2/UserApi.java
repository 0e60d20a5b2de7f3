/*
 * Issues user, login and reporting requests to the server as static calls. Most methods resolve an
 * endpoint URL from a key with ImageUrlUtils.getUrl, call the matching ApiClient API method, pass
 * the response through ApiClient.ResponseTransformer, deliver on the scheduler from
 * MainScheduler.get() and subscribe the caller's observer. getHostUrl instead takes a full URL
 * from the caller, and fetchDocument and getHostConfig load a page with Jsoup through RxUtils.
 * reportEvent, logout, updateLoginTime, reportAdvert and keepUserOnline supply their own observer
 * that ignores or only logs the outcome, so callers get no result from them. UserSession is read
 * by updateLoginTime and written by logout.
 */
package app.api2;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.db.bean.HostUrlBean;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.RegisterInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.util.List;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.net.subscriber.ApiObserver;

import app.scheduler.MainScheduler;

import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.LogUtil;
import app.util2.RxUtils;

import app.net.ApiClient;
import image.ImageUrlUtils;

import app.session2.UserSession;

import com.google.gson.JsonObject;

public class UserApi {
    public static void getUserList(ApiObserver<List<User>> subscriber){
        String url = ImageUrlUtils.getUrl("user_self_list");
        ApiClient.getInstance().getApi()
                .getUserList(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Sends the bind type, the new mobile, its verify code and the old number's verify code in one
     * request; the observer receives a String from the response.
     */
    public static void bindMobile(String bindType, String mobile, String verifyCode, String oldVerifyCode, ApiObserver<String> subscriber) {
        String url = ImageUrlUtils.getUrl("user_bind_mobile2");
        ApiClient.getInstance().getApi()
                .changeBindMobile(url, bindType, mobile, verifyCode, oldVerifyCode)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Fetches and parses a page through Jsoup inside RxUtils.subscribeAsync, so the blocking
     * connect and get run off the caller's path. A parsed document reaches the caller through
     * onNext instead of onSuccess, so the caller's observer must handle onNext.
     */
    public static void fetchDocument(String url, ApiObserver<Object> observer) {
        // The inner ApiObserver<Document> adapts results to the caller's ApiObserver<Object>;
        // RxUtils.subscribeAsync runs the source below and feeds this adapter.
        RxUtils.subscribeAsync(new ApiObserver<Document>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors are forwarded unchanged, so the caller sees the same ApiException.
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(Document doc) {
                observer.onNext(doc);
            }
        }, new ObservableOnSubscribe<Document>() {
            @Override
            public void subscribe(ObservableEmitter<Document> emitter) throws Exception {
                // Jsoup's get performs the HTTP GET and parses the body into a Document; an I/O
                // failure throws out of subscribe, which is declared to throw Exception, instead
                // of being passed to the emitter.
                Document doc = Jsoup.connect(url).get();
                emitter.onNext(doc);
            }
        });
    }

    /**
     * Fetches the fallback host config page (the vest's config URL) through fetchDocument; the
     * caller splits the page's text on $qr_split$.
     */
    public static void getHostConfig(String configUrl, ApiObserver<Object> observer) {
        fetchDocument(configUrl, observer);
    }

    /**
     * url is used as given rather than resolved from a key, and v is passed unchanged; the result
     * arrives as a HostUrlBean.
     */
    public static void getHostUrl(String url, String v, ApiObserver<HostUrlBean> subscriber) {
        ApiClient.getInstance().getApi()
                .getHostUrl(url, v)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Delivers the current user as an untyped Object, so the observer must convert it itself.
     */
    public static void getSelfUser(ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_self");
        ApiClient.getInstance().getApi()
                .getSelfUser(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void getSelfRoom(ApiObserver<RoomInfo> subscriber) {
        String url = ImageUrlUtils.getUrl("voice_self_room");
        ApiClient.getInstance().getApi()
                .getMyRoom(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void getLevelList(String userId, ApiObserver<List<UserLevelBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("level_all");
        ApiClient.getInstance().getApi()
                .getUserLevels(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Chooses the endpoint from bindType. TextUtils.isEmpty is true for null or a zero-length
     * string, so a null bindType uses login_mobile_bind_code and sends only mobileNo. A non-empty
     * bindType uses user_bind_mobile_code and sends bindType as well. subscriber is a raw
     * ApiObserver, so either result type is accepted.
     */
    public static void sendBindMobileCode(String mobileNo, String bindType, ApiObserver subscriber) {
        if (TextUtils.isEmpty(bindType)) {
            String url = ImageUrlUtils.getUrl("login_mobile_bind_code");
            ApiClient.getInstance().getApi()
                    .sendMobileCode(url, mobileNo)
                    .compose(new ApiClient.ResponseTransformer<>())
                    .observeOn(MainScheduler.get())
                    .subscribe(subscriber);
        } else {
            String url = ImageUrlUtils.getUrl("user_bind_mobile_code");
            ApiClient.getInstance().getApi()
                    .sendBindMobileCode(url, mobileNo, bindType)
                    .compose(new ApiClient.ResponseTransformer<>())
                    .observeOn(MainScheduler.get())
                    .subscribe(subscriber);
        }
    }

    /**
     * Reports the event twice: first through AppUtils.uploadLoginEvent, then to the report
     * endpoint with the fixed value 14 ahead of the event fields. The server's answer goes to the
     * empty observer and is discarded, so failures are silent.
     */
    public static void reportEvent(String eventName, String params, int result) {
        AppUtils.uploadLoginEvent(eventName, params, result);
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportEvent(url, 14, eventName, params, result)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    /**
     * Sends the logout request with an observer that only logs the outcome, then saves an empty
     * token.
     */
    public static void logout() {
        String url = ImageUrlUtils.getUrl("login_logout");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onApiError(ApiException e) {
                        LogUtil.log("退出登录-请求失败");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LogUtil.log("退出登录-请求成功");
                    }
                });
        // The empty token is saved whether the request succeeds or fails, since this line does not
        // wait on either callback.
        UserSession.getInstance().saveToken("");
    }

    public static void getChatToken(ApiObserver<String> subscriber) {
        String url = ImageUrlUtils.getUrl("user_chat_token");
        ApiClient.getInstance().getApi()
                .getChatToken(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Builds the attribute JSON only from fields that are set. A non-empty nickName, picUrl or
     * birthday goes under key "1", "3" or "4". sex goes under "2" as a string, and only when it is
     * 1 or 2. For example, nickName "Ann" with an empty picUrl and birthday and sex 0 gives
     * {"1":"Ann"}; with nothing set the body is {}. info must not be null.
     */
    public static void initUserAttr(RegisterInfo info, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_init_attr");
        JsonObject params = new JsonObject();
        if (!TextUtils.isEmpty(info.nickName)) {
            params.addProperty("1", info.nickName);
        }
        if (!TextUtils.isEmpty(info.picUrl)) {
            params.addProperty("3", info.picUrl);
        }
        if (!TextUtils.isEmpty(info.birthday)) {
            params.addProperty("4", info.birthday);
        }
        if (info.sex == 1 || info.sex == 2) {
            params.addProperty("2", String.valueOf(info.sex));
        }
        // The whole object is sent as the single string from params.toString().
        ApiClient.getInstance().getApi()
                .setUserAttr(url, params.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Like logout, updateLoginTime, keepUserOnline and skipUserAttr, this goes through
     * submitAction with nothing but the URL, so only the endpoint key tells these actions apart.
     */
    public static void resetUser(ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_reset");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void selectUser(String uid, ApiObserver<User> subscriber) {
        String url = ImageUrlUtils.getUrl("user_select");
        ApiClient.getInstance().getApi()
                .selectUser(url, uid)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Same API method as the empty-bindType branch of sendBindMobileCode, but under the
     * send_mobile_code key.
     */
    public static void sendMobileCode(String mobileNo, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("send_mobile_code");
        ApiClient.getInstance().getApi()
                .sendMobileCode(url, mobileNo)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void skipUserAttr(ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_skip_attr");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * thirdData and loginType are passed as given; the observer receives the resulting TokenBean,
     * and nothing here stores it.
     */
    public static void loginThird(String thirdData, int loginType, ApiObserver<TokenBean> subscriber) {
        String url = ImageUrlUtils.getUrl("login_third");
        ApiClient.getInstance().getApi()
                .loginByThirdParty(url, thirdData, loginType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Returns without any request when UserSession reports no login; otherwise the outcome is only
     * logged.
     */
    public static void updateLoginTime() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String url = ImageUrlUtils.getUrl("login_time");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onApiError(ApiException e) {
                        LogUtil.log("更新登录时间失败");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LogUtil.log("更新登录时间成功");
                    }
                });
    }

    /**
     * Sends two independent device reports, each with an empty observer. advert_device gets the
     * device id, OAID and Android id in that order plus a fixed 2. advert_android gets the Android
     * id, OAID and device id in reverse order, plus a fixed 3, an empty string and the channel.
     * Keep each argument order matched to its API method.
     */
    public static void reportAdvert() {
        String url = ImageUrlUtils.getUrl("advert_device");
        ApiClient.getInstance().getApi()
                .reportAdvertDevice(url, App.processName, DeviceUtils.getDeviceId(), DeviceUtils.getOaid(),
                        DeviceUtils.getAndroidId(), 2)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
        // This second request starts right after the first is subscribed and does not depend on
        // its outcome.
        String url2 = ImageUrlUtils.getUrl("advert_android");
        ApiClient.getInstance().getApi()
                .reportDeviceInfo(url2, App.processName, 3, DeviceUtils.getAndroidId(), DeviceUtils.getOaid(), DeviceUtils.getDeviceId(), "", AppUtils.getChannel())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    /**
     * Unlike updateLoginTime, this sends without checking UserSession's login state; the result is
     * only logged.
     */
    public static void keepUserOnline() {
        String url = ImageUrlUtils.getUrl("user_online_keep");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onApiError(ApiException e) {
                        LogUtil.log("用户保活失败");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LogUtil.log("用户保活成功");
                    }
                });
    }

    /**
     * 验证旧手机验证码
     */
    public static void checkOldMobileCode(String code, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_check_old_mobile_code");
        ApiClient.getInstance().getApi()
                .checkOldMobileCode(url, code)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }
}
