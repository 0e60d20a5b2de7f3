/*
 * Fetches a fresh chat token from the server and caches it in AppPrefs under a key tied to the
 * current user. It then asks the view to connect with that token. On failure the view gets the
 * error code instead, through the second static helper.
 */
package rongtoken;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.delegate.StringCallbackDelegate;

import presenter3.BasePresenter;

import app.session2.UserSession;

import app.net.subscriber.ApiObserver;

import app.token.TokenManager;

import app.util2.AppPrefs;
import app.util2.LogUtil;

public class RongTokenPresenter extends BasePresenter<TokenManager.TokenCallback> implements TokenManager.TokenRequester {
    private TokenManager.TokenFetcher model = new StringCallbackDelegate();

    public RongTokenPresenter(TokenManager.TokenCallback view) {
        super(view);
    }

    public static void dispatchToView(RongTokenPresenter presenter, BasePresenter.ViewAction<TokenManager.TokenCallback> action) {
        presenter.forEachView(action);
    }

    public static void dispatchToViewAlt(RongTokenPresenter presenter, BasePresenter.ViewAction<TokenManager.TokenCallback> action) {
        presenter.forEachView(action);
    }

    @Override
    public void requestToken() {
        model.fetch(new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException exception) {
                // Nothing is stored on failure, so any token cached earlier under this user's key
                // is left as it was.
                dispatchToViewAlt(RongTokenPresenter.this, view -> view.onTokenFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(String chat_token) {
                LogUtil.log("ChatAppRongYun", "从服务端获取最新Token成功，保存至Sp中");
                // The key joins the constant prefix to the current user's id, so each user keeps a
                // separate cached token. The save runs before connectWithToken, so the cache is
                // written even if connecting later fails.
                AppPrefs.getInstance().putString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId, chat_token);
                dispatchToView(RongTokenPresenter.this, view -> view.connectWithToken(chat_token));
            }
        });
    }
}
