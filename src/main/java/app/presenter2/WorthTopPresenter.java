/*
 * Fetches a user's worth ranking list and relays it, or a failure notice, to every attached view.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.UserWorthTopInfoBean;

import app.contract2.WorthTopContract;
import app.gateway.UserWorthTopGateway;
import app.net.subscriber.ApiObserver;

import java.util.List;

public class WorthTopPresenter extends ModelPresenter<UserWorthTopGateway, WorthTopContract.WorthTopView> implements WorthTopContract.WorthTopPresenter {

    @Override
    public void loadWorthTop(String userId) {
        // model is inherited, typed as UserWorthTopGateway through the presenter's generic
        // argument.
        model.loadWorthTop(userId, new ApiObserver<List<UserWorthTopInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure passes no error code to the view.
                forEachView(view -> view.onLoadWorthTopFailed());
            }

            @Override
            public void onSuccess(List<UserWorthTopInfoBean> userWorthTopInfoBeanList) {
                forEachView(view -> view.showWorthTop(userWorthTopInfoBeanList));
            }
        });
    }
}
