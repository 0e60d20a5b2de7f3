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
         * Each failure carries its error code.
         */
        void showWaitProcessError(int code);
        void showSortContractsError(int code);
        void showContractsSorted();
        void showContractsError();
    }

    interface ContractListPresenter {
        void loadWaitProcess();
        void loadContracts(int userId);
        /**
         * Saves the order of the given contracts.
         */
        void sortContracts(List<UserContractInfoBean> contractList);
    }

    interface ContractListModel {
        /**
         * Loads the contracts of one user.
         */
        void loadContracts(int userId, ApiObserver<List<UserContractInfoBean>> observer);
        void loadWaitProcess(ApiObserver<List<ContractWaitProcessBean>> observer);
        /**
         * Saves the order of the given contracts in one request.
         */
        void sortContracts(List<UserContractInfoBean> contractList, ApiObserver<Object> observer);
    }
}
