/*
 * Submits identity and bank-account details for real-name verification through a
 * BankAccountSignGateway. bindInfo forwards all ten strings to signBankAccount in the same order.
 * Success reaches the views as bindInfoSuccess with no data, and failure as bindInfoFailed with
 * the API error code. Each outcome goes through a static helper that forwards to forEachView.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.RealNameContract;
import app.gateway.BankAccountSignGateway;
import app.net.subscriber.ApiObserver;

/**
 *实名认证
 */
public class RealNameAuthPresenter extends BasePresenter<RealNameContract.View2> implements RealNameContract.Presenter {
    private RealNameContract.Model model;

    public RealNameAuthPresenter(RealNameContract.View2 realNameView2) {
        super(realNameView2);
        model = new BankAccountSignGateway();
    }

    @Override
    public void bindInfo(String name, String id_number, String phone, String account_type, String account,
                                   String sign_type, String info_page_url, String bmblbm_gage_url, String idCardStartTime,
                                   String idCardEndTime) {
        // No argument is checked or changed here; empty or null strings are passed on exactly as
        // given.
        model.signBankAccount(name, id_number, phone, account_type, account, sign_type, info_page_url, bmblbm_gage_url, idCardStartTime,
                idCardEndTime, new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        onAuthSubmitted(RealNameAuthPresenter.this, v -> v.bindInfoSuccess());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        onAuthFailed(RealNameAuthPresenter.this, v -> v.bindInfoFailed(e.getCode()));
                    }
                });
    }

    public static void onAuthSubmitted(RealNameAuthPresenter realNameAuthPresenter, ViewAction<RealNameContract.View2> view2ViewAction) {
        realNameAuthPresenter.forEachView(view2ViewAction);
    }

    public static void onAuthFailed(RealNameAuthPresenter realNameAuthPresenter, ViewAction<RealNameContract.View2> view2ViewAction) {
        realNameAuthPresenter.forEachView(view2ViewAction);
    }
}
