/*
 * Fetches the signed-in user's profile from QQ or WeChat for the QQ/WeChat login model. Both
 * methods repeat the profile lookups of LoginRepositoryImpl and report to the caller's observer.
 */
package login.repository;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.net.subscriber.ApiObserver;

import app.login.QqWeChatLoginContracts;
import app.thirdlogin.QqManager;
import app.util2.GsonUtils;
import app.wxapi.WeChatApi;

public class ThirdPartyUserRepositoryImpl implements QqWeChatLoginContracts.QqWeChatLoginModel {

    @Override
    public void fetchQqLoginInfo(final ApiObserver<QQUserInfo> response) {
        // The QQ SDK call uses whatever token QqManager currently holds.
        UserInfo mInfo = new UserInfo(App.appContext, QqManager.getInstance().getQQToken2());
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onError(UiError uiError) {
                response.onApiError(new ApiException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                // A cancel becomes an ApiException with code -9 and an empty message.
                response.onApiError(new ApiException(-9, ""));
            }

            @Override
            public void onComplete(Object jsonObject) {
                // Turns the SDK's JSONObject back into text and parses it with Gson into
                // QQUserInfo.
                QQUserInfo qqUserInfo = GsonUtils.fromJson(((JSONObject) jsonObject).toString(), QQUserInfo.class);
                response.onSuccess(qqUserInfo);
            }
        });
    }

    @Override
    public void fetchWeChatLoginInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> response) {
        // Reads thirdToken and thirdUserKey from tokenBean.thirdTokenInfo, which must be non-null.
        TokenBean.ThirdTokenInfoBean thirdTokenInfo = tokenBean.thirdTokenInfo;
        WeChatApi.getUserInfo(thirdTokenInfo.thirdToken, thirdTokenInfo.thirdUserKey, "", response);
    }
}
