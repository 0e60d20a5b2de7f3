/*
 * Fetches QQ or WeChat profile data through ThirdPartyUserRepositoryImpl and hands either the
 * typed result or the raw ApiException to every attached view. Each provider has its own success
 * and error callbacks, so views can tell which login produced the result.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;

import app.net.subscriber.ApiObserver;

import app.login.QqWeChatLoginContracts;

import login.repository.ThirdPartyUserRepositoryImpl;

import presenter3.BasePresenter;

public class ThirdPartyUserPresenter extends BasePresenter<QqWeChatLoginContracts.QqWeChatLoginPresenter> implements QqWeChatLoginContracts.QqWeChatLoginView {


    private QqWeChatLoginContracts.QqWeChatLoginModel model = new ThirdPartyUserRepositoryImpl();

    public ThirdPartyUserPresenter(QqWeChatLoginContracts.QqWeChatLoginPresenter view) {
        super(view);
    }


    @Override
    public void fetchQqUserInfo() {
        model.fetchQqLoginInfo(new ApiObserver<QQUserInfo>() {
            @Override
            public void onApiError(ApiException e) {
                // The whole exception is forwarded, unlike the code-only presenters, so views can
                // read both the code and the message.
                forEachView(c -> c.onQqLoginError(e));
            }

            @Override
            public void onSuccess(QQUserInfo qqUserInfo) {
                forEachView(c -> c.onQqUserInfo(qqUserInfo));
            }
        });

    }

    @Override
    public void fetchWeChatUserInfo(TokenBean token) {
        // The caller supplies the TokenBean; this presenter neither obtains nor stores it.
        model.fetchWeChatLoginInfo(token, new ApiObserver<WeChatUserInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onWeChatLoginError(e));
            }

            @Override
            public void onSuccess(WeChatUserInfoBean weChatUserInfoBean) {
                forEachView(c -> c.onWeChatUserInfo(weChatUserInfoBean));
            }
        });
    }
}
