/*
 * Passes contract-list operations straight to UserApi2: loading a user's contracts, submitting a
 * reordered contract list, and fetching contracts that are still waiting to be processed.
 */
package app.gateway;

import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.ContractListContract;
import app.net.subscriber.ApiObserver;

public class ContractGateway implements ContractListContract.ContractListModel {


    @Override
    public void loadContracts(int userId, ApiObserver<List<UserContractInfoBean>> callback) {
        // The userId selects whose contracts are requested, and the list arrives through the
        // callback.
        UserApi2.getContracts(userId, callback);
    }

    @Override
    public void sortContracts(List<UserContractInfoBean> contractList, ApiObserver<Object> callback) {
        // The order of contractList is what gets submitted.
        UserApi2.sortContracts(contractList, callback);
    }

    @Override
    public void loadWaitProcess(ApiObserver<List<ContractWaitProcessBean>> callback) {
        // Takes no arguments and fetches the unreceived contracts, which the callback receives as
        // a list.
        UserApi2.getUnreceivedContracts(callback);
    }
}
