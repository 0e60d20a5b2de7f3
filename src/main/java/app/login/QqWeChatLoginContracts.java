/*
 * Declares the QQ and WeChat profile contract: the view side asks for either profile, the model
 * fetches it through an ApiObserver, and the presenter side receives the QQUserInfo or
 * WeChatUserInfoBean, or an ApiException for each platform. Only the WeChat path takes a
 * TokenBean, which is passed from the view call through to the model call.
 */
package app.login;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

public interface QqWeChatLoginContracts {
    interface QqWeChatLoginView extends BaseView {
        void fetchQqUserInfo();

        void fetchWeChatUserInfo(TokenBean token);
    }

    interface QqWeChatLoginModel {
        void fetchQqLoginInfo(ApiObserver<QQUserInfo> callback);

        void fetchWeChatLoginInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> callback);
    }

    interface QqWeChatLoginPresenter extends BaseView {
        void onQqUserInfo(QQUserInfo payload);

        void onQqLoginError(ApiException e);

        void onWeChatUserInfo(WeChatUserInfoBean payload);

        void onWeChatLoginError(ApiException e);
    }
}
