/*
 * Caches the current user's contract list fetched from UserApi2 and answers lookups by user id and
 * goods id from that cache. register() subscribes to EventBus and loads at once. After that, a
 * ContractRefreshEvent, or a contract or chat message whose sender or receiver is the current
 * user, triggers another full load. Each successful load replaces the cache and posts
 * ContractUpdateEvent. removeContract asks the server first and drops the matching local entry
 * only on success.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api2.UserApi2;
import app.chatmessage.ContractMessage;
import app.chatmessage.ExtendedChatMessage;
import app.chatmessage.ExtendedChatMessageExt;
import app.event.ContractRefreshEvent;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import event.ContractUpdateEvent;

/**
 * Owns user contract info.
 * It must be registered manually before receiving event callbacks.
 */
public class UserContractManager {

    private static UserContractManager instance;
    /**
     * Replaced wholesale by loadContracts() with the server list, so it can become null if the
     * server returns null; getContract, getContractList, hasContract, removeContract and
     * replaceContracts check for that.
     */
    private List<UserContractInfoBean> contracts = new ArrayList<>();

    private UserContractManager() {
    }


    public static UserContractManager getInstance() {
        if (instance == null) {
            instance = new UserContractManager();
        }
        return instance;
    }

    private void reload() {
        loadContracts(null);
    }

    /**
     * @param detail   The contract info.
     * @param callback The callback result.
     */
    public void removeContract(UserDetailContractBean detail, ApiObserver callback) {
        // detail, its contractData and its user are read before the request is sent. callback must
        // be non-null, because both outcomes call it directly.
        UserApi2.removeContract(detail.contractData.getUser()
                        .getUserId(),
                UserInfo.buildSelf(),
                new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        int position = -1;

                        // Finds the first entry for the removed user; removing by index after the
                        // loop keeps the list unchanged while it is iterated.
                        for (int i = 0; contracts != null && i < contracts.size(); i++) {
                            UserContractInfoBean contract = contracts.get(i);
                            if (contract.getUser()
                                    .getUserId() == detail.contractData.getUser()
                                    .getUserId()) {
                                position = i;
                                break;
                            }
                        }

                        // If no entry matches, the cache is left as it is, but the caller still
                        // gets success.
                        if (position >= 0) {
                            contracts.remove(position);
                        }

                        callback.onSuccess(o);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        callback.onApiError(e);
                    }
                });
    }

    /**
     * Returns the first entry for userId whose contract info is non-null; entries without info are
     * passed over, so null means no usable contract.
     */
    public UserContractInfoBean getContract(int userId) {
        if (contracts != null) {
            for (UserContractInfoBean contract : contracts) {
                if (contract.getUser()
                        .getUserId() == userId) {
                    if (contract.getContractInfo() != null) {
                        return contract;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns a copy, so callers cannot change the cache and a later load does not alter a list
     * already handed out.
     */
    public List<UserContractInfoBean> getContractList() {
        if (contracts == null) return new ArrayList<>();
        return new ArrayList<>(contracts);
    }

    /**
     * @param userId  The user Id.
     * @param goodsId The goods Id.
     * @return true if the user has a contract with the given goods.
     */
    public boolean hasContract(int userId, int goodsId) {
        if (contracts == null) return false;
        // Example: with user 5 holding goods 12, hasContract(5, 12) is true and hasContract(5, 13)
        // is false; entries with null contract info never match.
        for (UserContractInfoBean contract : contracts) {
            if (contract.getUser()
                    .getUserId() == userId) {
                if (contract.getContractInfo() != null) {
                    if (contract.getContractInfo()
                            .getGoodsId() == goodsId) return true;
                }
            }
        }
        return false;
    }

    public void register() {
        EventBusHelper.register(this);
        // Loads at once so the cache is filled without waiting for the first event.
        this.reload();
    }

    /**
     * callback may be null. On error the cache is kept. On success the cache is replaced,
     * ContractUpdateEvent is posted first, and the callback then gets a copy.
     */
    public void loadContracts(ApiObserver<List<UserContractInfoBean>> callback) {
        UserApi2.getContracts(UserSession.getInstance()
                        .getUser().userId,
                new ApiObserver<List<UserContractInfoBean>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (callback != null) callback.onApiError(e);
                    }

                    @Override
                    public void onSuccess(List<UserContractInfoBean> data) {
                        contracts = data;
                        EventBus.getDefault().post(new ContractUpdateEvent());
                        if (callback != null) callback.onSuccess(getContractList());
                    }
                });

    }

    /**
     * Reuses the current list when there is one; dataList must be non-null, since addAll throws on
     * null.
     */
    public void replaceContracts(List<UserContractInfoBean> dataList) {
        if (contracts == null) {
            contracts = new ArrayList<>();
        } else {
            contracts.clear();
        }

        contracts.addAll(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractRefreshEvent event) {
        // Handlers run on the main thread, and each reload is a full network request.
        this.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage event) {
        // Only messages sent by or to the current user trigger a reload.
        if (event.userId == UserSession.getInstance()
                .getUser().userId || event.toUserId == UserSession.getInstance()
                .getUser().userId) {
            this.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedChatMessageExt event) {
        if (event.userId == UserSession.getInstance()
                .getUser().userId || event.toUserId == UserSession.getInstance()
                .getUser().userId) {
            this.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedChatMessage event) {
        if (event.userId == UserSession.getInstance()
                .getUser().userId || event.toUserId == UserSession.getInstance()
                .getUser().userId) {
            this.reload();
        }
    }
}
