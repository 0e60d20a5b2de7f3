/*
 * Relays contract requests from the view to a ContractListModel and back. loadContracts fetches a
 * user's contracts, sortContracts sends a reordered list to be saved, and loadWaitProcess fetches
 * pending contract items. Each call hands the model an ApiObserver, whose success or failure is
 * forwarded to every attached view through forEachView.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;

import presenter3.BasePresenter;

import app.contract2.ContractListContract;
import app.gateway.ContractGateway;
import app.net.subscriber.ApiObserver;

import java.util.List;

public class ContractPresenter extends BasePresenter<ContractListContract.ContractListView> implements ContractListContract.ContractListPresenter {

    /**
     * Public and non-final, so another ContractListModel can be assigned before calls are made.
     */
    public ContractListContract.ContractListModel model = new ContractGateway();

    public ContractPresenter(ContractListContract.ContractListView rootView) {
        super(rootView);
    }

    @Override
    public void loadContracts(int userId) {
        model.loadContracts(userId, new ApiObserver<List<UserContractInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A load failure passes no error code, unlike the other two calls.
                forEachView(view -> view.showContractsError());
            }

            @Override
            public void onSuccess(List<UserContractInfoBean> userContractInfoBeans) {
                forEachView(view -> view.showContracts(userContractInfoBeans));
            }
        });
    }

    @Override
    public void sortContracts(List<UserContractInfoBean> contractList) {

        // The list is passed as given; its order is what gets submitted.
        model.sortContracts(contractList, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // A sort failure forwards the error code for the view to interpret.
                forEachView(view -> view.showSortContractsError(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                // Success carries no data; the view only learns that the sort was accepted.
                forEachView(view -> view.showContractsSorted());
            }
        });
    }

    @Override
    public void loadWaitProcess() {
        model.loadWaitProcess(new ApiObserver<List<ContractWaitProcessBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure in loading pending contracts sends its code to showWaitProcessError.
                forEachView(view -> view.showWaitProcessError(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractWaitProcessBean> waitProcessBeans) {
                forEachView(view -> view.showWaitProcess(waitProcessBeans));
            }
        });
    }
}
