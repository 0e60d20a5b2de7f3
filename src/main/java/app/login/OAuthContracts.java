package app.login;

import android.content.Intent;

import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;

import androidx.annotation.Nullable;
import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for the login routes (phone, WeChat, QQ, Ali one-tap): fetching each route's login token
 * and loading the WeChat or QQ user profile.
 */
public interface OAuthContracts {
    interface OAuthView {
        void reloadVestData();

        void loginWithQq();

        void loginWithWeChat();

        void loginWithPhone(String phoneNum, String verifyCode);

        void loginWithAli();

        void onDestroy();

        /**
         * The Intent may be null, as the annotation on data allows.
         */
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    interface OAuthPresenter extends BaseView {
        /**
         * Gets the login route (7 phone, 9 QQ, 11 Ali) and the error code of a failed login; the
         * payload is null.
         */
        void onLoginFailed(int loginType, int code, BaseBean payload);

        void onUserLoaded(User data);
    }

    interface OAuthModel {
        /**
         * Each route's token call sends UserApi.loginThird with its login type and returns a
         * TokenBean.
         */
        void fetchWeChatToken(String code, ApiObserver<TokenBean> observer);

        void fetchPhoneToken(String phoneNum, String verifyCode, ApiObserver<TokenBean> observer);

        /**
         * Needs the TokenBean from fetchWeChatToken before it can load the WeChat profile.
         */
        void fetchWeChatUserInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> observer);

        void fetchAliToken(String token, ApiObserver<TokenBean> observer);

        void fetchQqToken(String openId, String accessToken, ApiObserver<TokenBean> observer);

        /**
         * Unlike the WeChat call, this takes no token argument.
         */
        void fetchQqUserInfo(ApiObserver<QQUserInfo> observer);
    }
}
