/*
 * Fetches one page of bill dealings and passes the result to every attached view. loadDealings
 * hands the filter id, page number and page size straight to the gateway model, and its observer
 * calls showDealings on success or showDealingsError on failure.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;

import presenter3.BasePresenter;

import app.contract2.BillDealingsContract;

import app.gateway.BillDealingsGateway;

import app.net.subscriber.ApiObserver;

public class BillPresenter extends BasePresenter<BillDealingsContract.BillDealingsView> implements BillDealingsContract.BillDealingsPresenter {

    /**
     * Each presenter creates its own gateway, and the shown code never reassigns it.
     */
    private BillDealingsContract.BillDealingsModel model = new BillDealingsGateway();

    public BillPresenter(BillDealingsContract.BillDealingsView view) {
        super(view);
    }


    @Override
    public void loadDealings(int filterId, int pageNum, int pageSize) {

        model.loadDealings(filterId, pageNum, pageSize, new ApiObserver<BillDealingsBean>() {

            @Override
            public void onApiError(ApiException apiException) {
                // On failure only the error code reaches showDealingsError; no dealings list is
                // sent.
                forEachView(view -> view.showDealingsError(apiException.getCode()));
            }

            @Override
            public void onSuccess(BillDealingsBean returnData) {
                // The bean is passed on as received, without filtering or merging it with earlier
                // pages.
                forEachView(view -> view.showDealings(returnData));
            }
        });
    }
}
