/*
 * Drives a list of ExBean entries: it loads, clears and deletes entries and sends reunion applies
 * through FriendManagerBridge, then tells every attached view about each result or its error code.
 * Delete and reunion calls take the whole bean but send only its user's id, and they hand the same
 * bean back to views on success.
 */
package app.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.bean.ExBean;

import java.util.List;

import app.contract3.ExBeanContract;
import app.friend.bridge.FriendManagerBridge;
import app.net.subscriber.ApiObserver;
import presenter3.BasePresenter;

public class FriendListPresenter extends BasePresenter<ExBeanContract.ExBeanView> implements ExBeanContract.ExBeanListener {
	
    public FriendListPresenter(ExBeanContract.ExBeanView mView) {
        super(mView);
    }
    
    /**
     * Public and non-final, so it can be swapped after construction. By default it is a
     * FriendManagerBridge.
     */
    public ExBeanContract.ExBeanRequest friendApi = new FriendManagerBridge();

    @Override
    public void requestExList() {
        friendApi.loadExBeanList(new ApiObserver<List<ExBean>>() {
            @Override
            public void onSuccess(List<ExBean> data) {
                // The list is passed to views as received, so an empty list still goes to
                // showExBeanList rather than showExBeanEmpty.
                forEachView(p -> p.showExBeanList(data));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.showExBeanError(exception.getCode()));
            }
        });
    }

    @Override
    public void clearExList() {
        friendApi.clearExBeans(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // A successful clear switches views to the empty state without reloading.
                forEachView(ExBeanContract.ExBeanView::showExBeanEmpty);
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onClearExListFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void deleteEx(ExBean bean) {
        // bean.getUserInfo() must be non-null, since the user id is read before any request is
        // made.
        friendApi.deleteExBean(bean.getUserInfo().getUserId(), new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(p -> p.onExDeleted(bean));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onDeleteExFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void sendReunionApply(ExBean bean, String message) {
        friendApi.sendReunionApply(bean.getUserInfo().getUserId(), message, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(p -> p.onReunionApplySent(bean));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onReunionApplyFailed(exception.getCode()));
            }
        });
    }

}
