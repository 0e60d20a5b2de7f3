/*
 * Fetches a CancelAccountCdBean through CancelAccountModel when the user confirms cancellation and
 * passes the bean, or the error code, to the CancelAccountView. One request is made per call and
 * nothing is kept between calls.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.CancelAccountCdBean;

import presenter3.BasePresenter;

import app.contract2.CancelAccountContract;

import app.gateway.CancelAccountModel;

import app.net.subscriber.ApiObserver;

public class CancelAccountPresenter extends BasePresenter<CancelAccountContract.CancelAccountView> implements CancelAccountContract.CancelAccountPresenter {
    private CancelAccountContract.CancelAccountModel model;

    public CancelAccountPresenter(CancelAccountContract.CancelAccountView view) {
        super(view);
        model = new CancelAccountModel();
    }

    /**
     * Only loads the CancelAccountCdBean; no other request is sent from this method, and the view
     * receives the bean as returned.
     */
    @Override
    public void onCancelConfirm() {
        model.loadCancelCd(new ApiObserver<CancelAccountCdBean>() {

            @Override
            public void onApiError(ApiException exception) {
                // Only the error code reaches the view.
                forEachView(c_ -> c_.showCancelCdError(exception.getCode()));
            }

            @Override
            public void onSuccess(CancelAccountCdBean cancelAccountCdBean) {
                forEachView(c_ -> c_.showCancelCd(cancelAccountCdBean));
            }
        });
    }

}
