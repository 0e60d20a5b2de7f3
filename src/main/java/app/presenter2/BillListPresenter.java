/*
 * The index, length and type are passed unchanged to BillModelImpl. The outcome goes to every
 * attached view: the bill response on success, the empty state on failure.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.BillRespBean;

import presenter3.BasePresenter;

import app.contract2.BillContract;

import gateway.BillModelImpl;

import app.net.subscriber.ApiObserver;

/**
 * Loads one page of bills, filtered by type.
 */
public class BillListPresenter extends BasePresenter<BillContract.BillView> implements BillContract.BillPresenter {
    /**
     * Each presenter creates its own model instance.
     */
    private BillContract.BillModel billModel = new BillModelImpl();

    public BillListPresenter(BillContract.BillView view) {
        super(view);
    }

    @Override
    public void loadBills(int index, int length, int type) {
        // On any API error the view just shows the empty state; the error code is dropped.
        billModel.loadBills(index, length, type, new ApiObserver<BillRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showBillEmpty());
            }

            @Override
            public void onSuccess(BillRespBean data) {
                // The response is forwarded as received, with no emptiness check here, so an empty
                // result goes to showBills, not to showBillEmpty.
                forEachView(ui -> ui.showBills(data));
            }
        });
    }
}
