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
 * Contract for the QQ and WeChat OAuth flow: fetching tokens, refreshing them and loading the user
 * profile.
 */
public interface OAuthContracts {
    interface OAuthView {
        void showLoadingDialog();

        void hideLoadingDialog();

        void showAuthFailure();

        void onAuthSuccess(String openId, String accessToken);

        void onAuthCancelled();

        void onDestroy();

        /**
         * The Intent may be null, as the annotation on data allows.
         */
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    interface OAuthPresenter extends BaseView {
        /**
         * The phase and status codes are passed through unchanged. The payload type depends on
         * which call produced it.
         */
        void onOAuthResult(int phase, int status, BaseBean payload);

        void onUserLoaded(User data);
    }

    interface OAuthModel {
        /**
         * WeChat and QQ each have a fetch and a refresh call with matching shapes, and both return
         * a TokenBean.
         */
        void fetchWeChatToken(String code, ApiObserver<TokenBean> observer);

        void refreshWeChatToken(String account, String type, ApiObserver<TokenBean> observer);

        /**
         * Needs the TokenBean from a fetch or refresh call before it can load the WeChat profile.
         */
        void fetchWeChatUserInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> observer);

        void fetchQqToken(String code, ApiObserver<TokenBean> observer);

        void refreshQqToken(String account, String type, ApiObserver<TokenBean> observer);

        /**
         * Unlike the WeChat call, this takes no token argument.
         */
        void fetchQqUserInfo(ApiObserver<QQUserInfo> observer);
    }
}
