package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for user contracts and pending requests.
 */
public interface ContractListContract {

    interface ContractListView extends BaseView {
        void showContracts(List<UserContractInfoBean> list);
        /**
         * Pending items use their own bean type.
         */
        void showWaitProcess(List<ContractWaitProcessBean> list);
        /**
         * Separate total and count, so they may differ.
         */
        void showContractTotal(int count);
        void showContractCount(int count);
        /**
         * Takes no argument, so the view shows a generic error.
         */
        void showContractError();
        void showEmptyContracts();
    }

    interface ContractListPresenter {
        void onContractRefresh();
        void onContractSelected(int mLeft);
        /**
         * Passes a changed list of contracts.
         */
        void onContractsChanged(List<UserContractInfoBean> header);
    }

    interface ContractListModel {
        /**
         * Loads contracts starting at an index.
         */
        void loadContracts(int index, ApiObserver<List<UserContractInfoBean>> observer);
        void loadWaitProcess(ApiObserver<List<ContractWaitProcessBean>> observer);
        /**
         * Signs the given contracts in one request.
         */
        void signContracts(List<UserContractInfoBean> mDatas, ApiObserver<Object> observer);
    }
}
