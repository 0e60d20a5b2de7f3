/*
 * Asks WeChat's open API for a user profile through the shared ApiClient and hands the reply to
 * the given observer.
 */
package app.wxapi;

import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;

import app.net.ApiClient;
import app.net.subscriber.ApiObserver;
import app.scheduler.MainScheduler;

/**
 * Calls to WeChat's own open API (not the app's backend), whose replies carry no BaseBean
 * envelope.
 */
public class WeChatApi {

    /**
     * Loads the WeChat profile of the user the access token and open id belong to.
     */
    public static void getUserInfo(String accessToken, String openId, String lang, ApiObserver<WeChatUserInfoBean> observer) {
        // Results and errors reach the observer through MainScheduler.get().
        ApiClient.getInstance().getApi()
                .getWeChatUserInfo(accessToken, openId, lang)
                .observeOn(MainScheduler.get())
                .subscribe(observer);
    }
}
