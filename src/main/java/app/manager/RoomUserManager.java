/*
 * Keeps the in-memory member list of the current room and the contract lists hanging off each
 * member. refreshUsers loads the list from RoomRequests, and EventBus subscribers on the main
 * thread patch it incrementally for joins, leaves, level changes, contract changes and mic or
 * profile updates. Each change is re-announced through RefreshEvent, UserAddedEvent,
 * UserRemovedEvent, UserLevelChangedEvent or ContractsChangedEvent so views can redraw. register
 * must be called to subscribe and trigger the first load. RetryEvent counts are compared with the
 * local list size, and two consecutive mismatches force a reload.
 */
package app.manager;

import app.api2.RoomRequests;
import app.chat.message.UserLevelRewardMessage;
import app.chatmessage.ContractMessage;
import app.event.UserLevelChangedEvent;
import app.event.RemoveRoomUserEvent;
import app.im.message.ContractStatusMessage;
import app.im.message.UserBanMessage;
import app.im.message.UserIdMessage;
import app.im.message.UserOperateMessage;
import app.im.message.UserPairMessage;
import app.im.message.SimpleMessage;
import app.level.UserLevelUtils;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import cylara.CylaRaReporter;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoPageRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import event.ResultEvent;
import message.LevelChangeMessage;
import roomevent.ContractsChangedEvent;
import roomevent.RefreshEvent;
import roomevent.ReloadEvent;
import voiceevent.RetryEvent;
import userlist.UserAddedEvent;
import userlist.UserRemovedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间成员列表缓存
 */
public class RoomUserManager {
    /**
     * getUserList hands out this same instance, and refreshUsers and clearUsers empty and refill
     * it rather than replacing it. A reference held by a caller therefore always shows the current
     * contents.
     */
    private List<UserInfo> userList = new ArrayList<>();
    private static RoomUserManager instance;

    public static RoomUserManager getInstance() {
        if (instance == null) {
            instance = new RoomUserManager();
        }
        return instance;
    }

    private RoomUserManager() {
    }

    /**
     * Returns the member's own list object, not a copy, or null when the user is not cached or has
     * no list.
     */
    public List<CacheUserContractInfo> getContracts(int userId) {
        UserInfo userInfo = findUser(userId);
        if (userInfo != null) {
            return userInfo.getContractList();
        }
        return null;
    }

    /**
     * Linear scan that returns the first member with a matching id, or null.
     */
    public UserInfo findUser(int userId) {
        for (UserInfo user : userList) {
            if (user.getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    /**
     * Only contracts whose two parties are both in the room list qualify, and the first qualifying
     * one seeds the result. A later contract replaces it only when both have non-null contract
     * info and its level is strictly higher. For example, levels 2, 3, 3 select the second
     * contract. The result carries both UserInfo objects and the type, but not the level.
     */
    public RoomContractInfo getBestContract(int userId) {
        UserInfo owner = RoomUserManager.this.findUser(userId);
        if (owner == null || owner.getContractList() == null || owner.getContractList().size() <= 0) {
            return null;
        }
        CacheUserContractInfo bestContract = null;
        for (CacheUserContractInfo contract : owner.getContractList()) {
            if (hasBothUsers(contract)) {
                if (bestContract == null) {
                    bestContract = contract;
                } else {
                    if (contract.getContractInfo() == null || bestContract.getContractInfo() == null) {
                        continue;
                    }
                    if (contract.getContractLevel() > bestContract.getContractLevel()) {
                        bestContract = contract;
                    }
                }
            }
        }
        if (bestContract == null) {
            return null;
        } else {
            RoomContractInfo roomContractInfo = new RoomContractInfo();
            roomContractInfo.setUserInfo(RoomUserManager.this.findUser(bestContract.getUserId()));
            roomContractInfo.setToUser(RoomUserManager.this.findUser(bestContract.getToUserId()));
            roomContractInfo.setContractType(bestContract.getContractType());
            return roomContractInfo;
        }
    }

    /**
     * Qualifying also requires both parties on a mic. A strictly higher goods price wins. Then, if
     * the two contract infos are equal, a higher level wins. For example, price 100 at level 1
     * versus an equal-info price 100 at level 3 selects the level-3 contract. A price switch in
     * the first check makes the second check compare the contract with itself, so it cannot switch
     * again.
     */
    public RoomContractInfo getBestPricedContract(int userId) {
        UserInfo owner = RoomUserManager.this.findUser(userId);
        if (owner == null || owner.getContractList() == null || owner.getContractList().size() <= 0) {
            return null;
        }
        CacheUserContractInfo bestContract = null;
        for (CacheUserContractInfo contract : owner.getContractList()) {
            if (hasBothUsers(contract) && areBothOnMic(contract)) {
                if (bestContract == null) {
                    bestContract = contract;
                } else {
                    if (contract.getContractInfo() != null && bestContract.getContractInfo() != null) {
                        if (contract.getContractInfo().getGoodsPrice() > bestContract.getContractInfo().getGoodsPrice()) {
                            bestContract = contract;
                        }
                    }
                    if (contract.getContractInfo() != null && bestContract.getContractInfo() != null) {
                        if (contract.getContractInfo().equals(bestContract.getContractInfo()) && contract.getContractLevel() > bestContract.getContractLevel()
                        ) {
                            bestContract = contract;
                        }
                    }
                }
            }
        }
        if (bestContract == null) {
            return null;
        } else {
            RoomContractInfo roomContractInfo = new RoomContractInfo();
            roomContractInfo.setUserInfo(RoomUserManager.this.findUser(bestContract.getUserId()));
            roomContractInfo.setToUser(RoomUserManager.this.findUser(bestContract.getToUserId()));
            roomContractInfo.setContractType(bestContract.getContractType());
            return roomContractInfo;
        }
    }

    private boolean hasBothUsers(CacheUserContractInfo contract) {
        UserInfo user, toUser;
        user = findUser(contract.getUserId());
        toUser = findUser(contract.getToUserId());
        return user != null && toUser != null;
    }

    /**
     * A mic id of 0 from findMicIdByUserId is treated as not seated.
     */
    private boolean areBothOnMic(CacheUserContractInfo contract) {
        int micId = LantaRenManager.getInstance().findMicIdByUserId(contract.getUserId());
        int toMicId = LantaRenManager.getInstance().findMicIdByUserId(contract.getToUserId());
        return micId != 0 && toMicId != 0;
    }

    public void clearUsers() {
        userList.clear();
    }

    /**
     * Subscribes before loading, so messages that arrive while the request is in flight are still
     * handled.
     */
    public void register() {
        EventBusHelper.register(this);
        refreshUsers();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage levelMessage) {
        handleLevelMessage(levelMessage, true);
    }


    /**
     * roomId is captured before the request so the response can be matched to the room that asked
     * for it. API errors are ignored, and the list keeps its previous contents.
     */
    public void refreshUsers() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        RoomRequests.getRoomUserList(roomId, LantaRenManager.getInstance().getRoomType2(), 0, 5000, new ApiObserver<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPage) {
                // Drops the response if the user switched rooms while the request was pending, so
                // another room's members never overwrite the list.
                if (roomId != LantaRenManager.getInstance().getRoomId()) {
                    return;
                }
                userList.clear();
                if (userInfoPage != null && userInfoPage.getList() != null) {
                    for (UserInfoRespBean userInfoRespBean : userInfoPage.getList()) {
                        userList.add(userInfoRespBean.toUserInfo());
                    }
                }
                EventBus.getDefault().post(new RefreshEvent());
                // A fresh load resets the RetryEvent mismatch streak.
                userCountMismatchCount = 0;
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public void release() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage levelMessage) {
        handleLevelMessage(levelMessage, false);
    }

    /**
     * State 0 is ignored. With an empty list, a full reload runs instead of a patch. For the local
     * user (isSelf), levels are copied from UserSession; otherwise the single levelType/level pair
     * is merged in through UserLevelUtils. Only the first matching member is updated, and a seated
     * member's mic entry is pointed at the updated UserInfo.
     */
    private void handleLevelMessage(LevelChangeMessage levelMessage, boolean isSelf) {
        if (levelMessage.state == 0) {
            return;
        }
        if (userList == null || userList.size() == 0) {
            refreshUsers();
            return;
        }
        for (UserInfo userInfo : userList) {
            if (userInfo.getUserId() != levelMessage.user.getUserId()) {
                continue;
            }
            if (isSelf) {
                userInfo.setLevelList(UserSession.getInstance().getUserLevels());
            } else {
                userInfo.setLevelList(UserLevelUtils.setLevel(userInfo.getLevelList(), levelMessage.levelType, levelMessage.level));
            }
            int micId = LantaRenManager.getInstance().findMicIdByUser(levelMessage.user.getUserId());
            if (micId != 0) {
                LantaRenManager.getInstance().getMicInfo(micId).setMicUser(userInfo);
            }
            EventBus.getDefault().post(new UserLevelChangedEvent(userInfo));
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage outMessage) {
        // When the departing id is the local user, the whole list is cleared and no
        // UserRemovedEvent is posted.
        if (outMessage.userId == UserSession.getInstance().getUser().userId) {
            userList.clear();
        } else {
            removeUserById(userList, outMessage.userId);
            EventBus.getDefault().post(new UserRemovedEvent(outMessage.userId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage joinMessage) {
        // Only a member new to the list produces UserAddedEvent. A known member is moved and
        // announced through RefreshEvent inside addOrMoveUser.
        if (addOrMoveUser(joinMessage.userInfo)) {
            EventBus.getDefault().post(new UserAddedEvent(joinMessage.userInfo));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPairMessage deleteMessage) {
        UserInfo owner, toUser;
        owner = findUser(deleteMessage.userId);
        toUser = findUser(deleteMessage.toUserId);
        removeContract(owner, deleteMessage.toUserId);
        removeContract(toUser, deleteMessage.userId);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractStatusMessage changeMessage) {
        UserInfo owner, toUser;
        owner = findUser(changeMessage.userId);
        updateContractLevel(owner, changeMessage.toUserId, changeMessage.contractLevel);
        toUser = findUser(changeMessage.toUserId);
        updateContractLevel(toUser, changeMessage.userId, changeMessage.contractLevel);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        // Only result 3 is handled. It copies the session user's head picture into the cached
        // entry and, when seated, into the current mic's user, then posts RefreshEvent.
        switch (event.result) {
            case 3:
                for (UserInfo userInfo : userList) {
                    if (userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
                        userInfo.setHeadPic(UserSession.getInstance().getUser().getHeadPic());
                        break;
                    }
                }
                if (LantaRenManager.getInstance().isOnMic()) {
                    MicInfo mic = LantaRenManager.getInstance().getCurrentMic();
                    if (mic != null) {
                        mic.getMicUser().setHeadPic(UserSession.getInstance().getUser().getHeadPic());
                    }
                }
                EventBus.getDefault().post(new RefreshEvent());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage event) {
        UserInfo owner, toUser;
        owner = findUser(event.userId);
        addContract(owner, event.toUserId, event.contractType);
        toUser = findUser(event.toUserId);
        addContract(toUser, event.userId, event.contractType);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveRoomUserEvent event) {
        removeUserById(userList, event.userInfo.getUserId());
        EventBus.getDefault().post(new UserRemovedEvent(event.userInfo.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        if (event.refresh) {
            refreshUsers();
        } else {
            EventBus.getDefault().post(new RefreshEvent());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RetryEvent event) {
        if (event.count != userList.size()) {
            userCountMismatchCount++;
        } else {
            userCountMismatchCount = 0;
        }
        if (userCountMismatchCount >= 2) {
            userCountMismatchCount = 0;
            CylaRaReporter.getInstance().correctRoom(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType2(), userList.size(), event.count);
            refreshUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        // operateType 2 is the only handled value. If the local user is the target, the event's
        // time is stored as the room's message-ban time, and the list is reloaded in every case.
        if (userOperateMessage.operateType == 2) {
            if (userOperateMessage.toUserId == UserSession.getInstance().getUser().userId) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setMessageBanTime(userOperateMessage.time);
                }
            }
            refreshUsers();
        }
    }

    /**
     * The break after removal is required because continuing a for-each over an ArrayList after
     * remove would throw ConcurrentModificationException. Only the first member with the id is
     * removed.
     */
    private void removeUserById(List<UserInfo> list, int userId) {
        for (UserInfo userInfo : list) {
            if (userInfo.getUserId() == userId) {
                list.remove(userInfo);
                break;
            }
        }
    }

    /**
     * Members are matched with equals, not by id. A found member is removed and re-appended, which
     * moves it to the end, and the method returns false. Otherwise the user is appended and true
     * is returned.
     */
    private boolean addOrMoveUser(UserInfo user) {
        if (userList.size() == 0) {
            userList.add(user);
            return true;
        }
        int index = -1;
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).equals(user)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            userList.remove(index);
            userList.add(user);
            // 更新
            EventBus.getDefault().post(new RefreshEvent());
            return false;
        }
        userList.add(user);
        return true;
    }

    /**
     * Removes the first contract involving otherUserId on either side. Returning right after the
     * removal keeps the for-each loop from continuing over the modified list.
     */
    private void removeContract(UserInfo user, int otherUserId) {
        // A null user or a null contract list means there is nothing to remove.
        if (user == null || user.getContractList() == null) {
            return;
        }
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == otherUserId || contract.getToUserId() == otherUserId) {
                user.getContractList().remove(contract);
                return;
            }
        }
    }

    /**
     * Sets the level on the first contract that involves otherUserId on either side. If none
     * matches, nothing is created and nothing changes.
     */
    private void updateContractLevel(UserInfo user, int otherUserId, int level) {
        if (user == null || user.getContractList() == null) {
            return;
        }
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == otherUserId || contract.getToUserId() == otherUserId) {
                contract.setContractLevel(level);
                return;
            }
        }
    }

    /**
     * Replaces any existing contract with otherUserId by a new one at level 1, owned by this user
     * and stamped with the current time. The list is created when absent.
     */
    private void addContract(UserInfo user, int otherUserId, int type) {
        if (user == null) {
            return;
        }
        if (user.getContractList() == null) {
            user.setContractList(new ArrayList<>());
        }
        // The loop only finds the old contract, and removal happens after the loop, so the list is
        // not modified during iteration. Only the first match is replaced.
        CacheUserContractInfo oldContract = null;
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == otherUserId || contract.getToUserId() == otherUserId) {
                oldContract = contract;
                break;
            }
        }
        if (oldContract != null) {
            user.getContractList().remove(oldContract);
        }
        CacheUserContractInfo contractInfo = new CacheUserContractInfo();
        contractInfo.setUserId(user.getUserId());
        contractInfo.setToUserId(otherUserId);
        contractInfo.setContractType(type);
        contractInfo.setContractLevel(1);
        contractInfo.setCreatTime(System.currentTimeMillis());
        user.getContractList().add(contractInfo);
    }

    /**
     * Streak of consecutive RetryEvent count mismatches. It is reset by a successful refresh, by a
     * matching event, and after each forced reload.
     */
    public int userCountMismatchCount = 0;
}
