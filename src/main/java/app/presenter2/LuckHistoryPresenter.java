/*
 * Runs three luck requests through LuckHistoryModel: opening a luck box, loading the history for a
 * type, and loading the user's luck goods info. Every error first goes to
 * AppUtils.showRequestError and then, as a code, to the view's matching failure method. Every
 * success passes the bean or list unchanged to the view. The three calls share no state and the
 * code imposes no order on them.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;

import app.contract2.LuckHistoryContract;

import app.gateway.LuckHistoryModel;

import app.net.subscriber.ApiObserver;

import app.util2.AppUtils;

import java.util.List;

public class LuckHistoryPresenter extends ModelPresenter<LuckHistoryModel, LuckHistoryContract.LuckHistoryView> implements LuckHistoryContract.LuckHistoryPresenter {
    @Override
    public void openLuckBox() {
        model.openLuckBox(new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // The general error display comes before the view callback; the view still gets
                // the code to update its own state.
                AppUtils.showRequestError(exception.getCode());
                forEachView(c_ -> c_.onOpenLuckBoxFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
                forEachView(c_ -> c_.showLuckBoxPrizes(userLuckGoodsInfoBean));
            }
        });
    }

    @Override
    public void loadLuckHistory(int type) {
        // The type value is passed to the model unchanged; no range is checked here.
        model.loadLuckHistory(type, new ApiObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                AppUtils.showRequestError(exception.getCode());
                forEachView(c_ -> c_.onLuckHistoryFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
                forEachView(c_ -> c_.showLuckHistory(luckHistoryInfoBeanList));
            }
        });
    }

    @Override
    public void loadUserLuck() {
        // Both this and openLuckBox receive a UserLuckGoodsInfoBean, but each uses a
        // different model call and view method, so the two results are shown separately.
        model.loadLuckGoodsInfo(new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                AppUtils.showRequestError(exception.getCode());
                forEachView(c_ -> c_.onUserLuckFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
                forEachView(c_ -> c_.showUserLuck(userLuckGoodsInfoBean));
            }
        });
    }

}
