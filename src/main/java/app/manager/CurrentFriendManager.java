/*
 * Caches the current user's friends for the whole process and keeps that cache in step with the
 * server, the block list and pushed events. A full load goes through loadFriendList into
 * setFriendList, which clears the list, drops ids that BlackListCache holds, gives each friend a
 * letter bucket and posts RoomRefreshEvent. Changes to a single user come through refreshFriend,
 * removeFriend and the EventBus handlers, which all edit the same list in place. A Handler loop
 * polls active times every two minutes once resetActiveTimer starts it, and clear cancels the
 * pending poll. The loading flag keeps list loads one at a time and also holds back loadRooms.
 */
package app.manager;

import com.github.promeg.pinyinhelper.Pinyin;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.activity.ActivityStack;
import app.api2.FriendApi;
import app.api2.UserApi2;
import app.chatmessage.FriendApplyMessage;
import app.dialog.FriendApplyDialog;
import event.FriendRemarkEvent;
import event.FriendTitleEvent;
import app.event.FriendTitleLostEvent;
import app.im.RongManager;
import app.message.RoomRefreshEvent;
import app.message.UserFlagBean;
import app.message.UserIdBean;
import app.message.UserIdRecord;
import app.net.subscriber.ApiObserver;
import app.notification.NotificationHelper;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.EventBusHelper;

import callback.RequestCallback;

import chat.EmptyChatHolder;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.chat.view.CpNumView;
import com.lorvovex.voicefun.friend.bean.resp.FriendActiveTimeBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendListInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.manager.ConversationManager.ConversationRefreshEvent;
import state.FriendRoomsLoadedEvent;

/**
 * Process-wide friend list cache. It keeps the current user's friends, the set of ids still marked
 * "new", and the recommended rooms. Every list it hands out is the live backing list, so callers
 * see later changes and sorts.
 */
public class CurrentFriendManager {
    /**
     * Two minutes between active-time polls (2 * 60 * 1000 = 120000 ms).
     */
    private static final int ACTIVE_CHECK_DELAY_MS = 2 * 60 * 1000;
    /**
     * The handler never checks this code. It exists so that removeMessages in clear and
     * resetActiveTimer can cancel a pending poll.
     */
    private static final int MSG_ACTIVE_CHECK = 876;
    private static final CurrentFriendManager INSTANCE = new CurrentFriendManager();
    /**
     * This list is only cleared and refilled, never reassigned, so references handed out by
     * getFriends and the sorting getters stay valid.
     */
    private List<FriendInfoBean> friends = new ArrayList<>();
    /**
     * Ids still flagged as new. markNewFriend and removeNewFriend mirror this list to preferences
     * under a per-user key, and only the constructor restores it.
     */
    private List<Integer> newFriendIds = new ArrayList<>();
    /**
     * Any message on this handler triggers a poll. Each poll queues the next one, so only one
     * MSG_ACTIVE_CHECK should be pending at a time.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            refreshActiveTimes();
        }
    };
    /**
     * Replaced as a whole by each successful loadRooms.
     */
    private List<RoomInfo> rooms = new ArrayList<>();
    /**
     * True from the start of loadFriendList until its callback runs. loadRooms only reads it.
     */
    private boolean loading;

    /**
     * Restores the persisted "new friend" ids for the logged-in user. The stored list comes back
     * as List<Double>, because it is read through List.class, so each entry is narrowed to int
     * here. With no user at construction time the set starts empty.
     */
    private CurrentFriendManager() {
        // Registering here means the onEvent handlers below receive posts as soon as getInstance
        // is first called.
        EventBusHelper.register(this);
        if (UserSession.getInstance().getUser() != null) {
            // The key ends with the user id, so each account keeps its own saved set. Because this
            // runs only once, a later login in the same process does not reload it.
            List list = AppPrefs.getInstance().getObject("NEW_FRIEND_GIF_SHOW_LIST" + UserSession.getInstance().getUser().userId, java.util.List.class);
            if (list != null && list.size() > 0) {
                for (double userId : (List<Double>) list) {
                    newFriendIds.add((int) userId);
                }
            }
        }
    }

    public static CurrentFriendManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for active times changed since the last stored timestamp. Every path,
     * success, error or not logged in, reschedules the next poll, so the loop keeps running while
     * the process lives. The exception is an empty success body, or a user lost before the reply,
     * which reschedule before returning.
     */
    private void refreshActiveTimes() {
        // Both checks are needed, because the preference key below is built from getUser().userId.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser() != null) {
            // The stored cursor is per user, so switching accounts does not reuse another user's
            // time window.
            FriendApi.getFriendTime(AppPrefs.getInstance().getLong("LAST_FRIEND_ACTIVE_TIME" + UserSession.getInstance().getUser().userId), new ApiObserver<FriendActiveTimeBean>() {
                @Override
                public void onApiError(ApiException e) {
                    handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
                }

                @Override
                public void onSuccess(FriendActiveTimeBean requestData) {
                    // The next poll is scheduled before any early return, so a null body still
                    // keeps the loop alive.
                    handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
                    if (UserSession.getInstance().getUser() == null) {
                        return;
                    }
                    if (requestData == null) {
                        return;
                    }
                    // The cursor is saved before matching friends. A later failure therefore does
                    // not re-request the same window.
                    AppPrefs.getInstance().putLong("LAST_FRIEND_ACTIVE_TIME" + UserSession.getInstance().getUser().userId, requestData.time);
                    if (friends == null) {
                        return;
                    }
                    HashMap<Integer, Long> userTime = requestData.userTime;
                    if (userTime == null) {
                        // EmptyChatHolder is posted here even though the reply carried no per-user
                        // times, so listeners still hear that a poll finished.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyChatHolder());
                        return;
                    }
                    // Each key is matched to at most one friend, the first with that id. Unknown
                    // ids are ignored. The cost is entries × friends.
                    for (Map.Entry<Integer, Long> listEntry : userTime.entrySet()) {
                        for (FriendInfoBean friendInfoBean : friends) {
                            if (friendInfoBean.getUser().getUserId() == listEntry.getKey()) {
                                friendInfoBean.getUser().setLastActiveTime(listEntry.getValue());
                                break;
                            }
                        }
                    }

                    // Posted once after the whole loop, so listeners are told about all the
                    // updated times together.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyChatHolder());
                }
            });
        } else {
            handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
        }
    }

    /**
     * Replaces the whole list. The list is cleared first, so an empty or null input leaves no
     * friends and still fires the refresh event. Blocked users are filtered out before indexing.
     */
    public void setFriendList(List<FriendInfoBean> friendList) {
        friends.clear();
        if (friendList == null || friendList.size() == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RoomRefreshEvent());
            return;
        }
        // When nothing is blocked, filterBlocked returns the input itself. The caller's bean
        // objects are then indexed and added directly.
        friendList = BlackListCache.getInstance().filterBlocked(friendList);
        for (FriendInfoBean friendInfoBean : friendList) {
            // A non-empty remark takes priority over the nickname as the sort key.
            String sortName = TextUtils.isEmpty(friendInfoBean.getRemarks()) ? friendInfoBean.getUser().getNickName() : friendInfoBean.getRemarks();
            //设置排序的字母
            try {
                // Takes the first letter of the first "-"-separated segment. Anything outside A to
                // Z, or a null or empty name that throws here, falls into the "#" bucket.
                String firstStr = Pinyin.toPinyin(sortName, "-").split("-")[0]
                        .substring(0, 1).toUpperCase();
                // firstStr is always one character, so contains works as a letter test. For
                // example, a first segment "zhang" gives "Z", while one starting with "7" gives
                // "7" and goes to "#".
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstStr)) {
                    friendInfoBean.setPinYinIndex(firstStr);
                } else {
                    friendInfoBean.setPinYinIndex("#");
                }
            } catch (Exception e) {
                friendInfoBean.setPinYinIndex("#");
            }
        }

        // 列表赋值,出发事件
        friends.addAll(friendList);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomRefreshEvent());
    }

    /**
     * The local remark is updated only after the server accepts it. The caller's callback always
     * gets the result, even when the user is not in the cached list.
     */
    public void updateRemarks(int userId, String remarks, ApiObserver callback) {
        FriendApi.setRemarks(userId, remarks, new ApiObserver() {
            @Override
            public void onSuccess(Object requestData) {
                // The lookup runs when the reply arrives, so it sees the list as it is then, not
                // as it was when the call was made.
                FriendInfoBean friendInfo = findFriend(userId);

                if (friendInfo != null) {
                    friendInfo.setRemarks(remarks);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FriendRemarkEvent(friendInfo.getUserId(), remarks));
                }

                callback.onSuccess(requestData);
            }

            @Override
            public void onApiError(ApiException exception) {
                callback.onApiError(exception);
            }
        });
    }

    /**
     * Applies only to the first friend with this id. Unknown ids are a no-op. If the change
     * crosses a threshold, that threshold is stored so the UI can play its effect. The integral is
     * updated after the crossing is computed from the old value.
     */
    public void addFriendIntegral(int userId, int integralChange) {
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() != userId) {
                continue;
            }

            int beforeIntegral = friend.getFriendIntegral();
            int afterIntegral = beforeIntegral + integralChange;
            // findCrossedLimit gets the old and new totals. A positive result is stored as the
            // crossed threshold, and zero or less means nothing was crossed.
            int playLimit = CpNumView.findCrossedLimit(beforeIntegral, afterIntegral);

            if (playLimit > 0) {
                friend.setFriendIntegralPlay(playLimit);
            }

            friend.setFriendIntegral(afterIntegral);
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserIdBean(userId));
            return;
        }
    }

    /**
     * Fetches fresh details. It appends the user if absent, or updates only the friend state if it
     * changed. An unchanged state returns without firing a refresh. Errors are ignored.
     */
    public void refreshFriend(int userId) {
        UserApi2.getUserDetail(String.valueOf(userId), new ApiObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean userDetailBean) {
                // A user who is not cached is added directly and bypasses setFriendList.
                // BlackListCache is not consulted for that user, and this method assigns no pinyin
                // index.
                FriendInfoBean friend = findFriend(userId);

                if (friend == null) {
                    FriendInfoBean newFriend = FriendInfoBean.conversionBean(userDetailBean);

                    friends.add(newFriend);
                } else if (friend.getFriendState() != userDetailBean.friendState) {
                    friend.setFriendState(userDetailBean.friendState);
                } else {
                    return;
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new RoomRefreshEvent());
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    /**
     * Persists the whole id list under a key scoped to the current user. This requires a logged-in
     * user. Duplicates are not prevented.
     */
    public void markNewFriend(int userId) {
        newFriendIds.add(userId);
        AppPrefs.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + UserSession.getInstance().getUser().userId, newFriendIds);
    }

    /**
     * Only the first friend with this id is removed, and RoomRefreshEvent is posted only when one
     * was found.
     */
    public void removeFriend(int userId) {
        // The loop breaks right after remove, which avoids a ConcurrentModificationException from
        // continuing the iteration.
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() == userId) {
                friends.remove(friend);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RoomRefreshEvent());
                break;
            }
        }
    }

    /**
     * A linear scan by id. Friend state is not checked, so any cached entry counts, including ones
     * that getPendingFriends or getBlacklistedFriends would return.
     */
    public boolean isFriend(int userId) {
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * newFriendIds may hold duplicates from markNewFriend, and any single match returns true.
     */
    public boolean isNewFriend(int userId) {
        if (newFriendIds.size() == 0) return false;
        for (Integer newFriendId : newFriendIds) {
            if (newFriendId == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only memory is cleared. The persisted new-friend ids stay in preferences, and the rooms list
     * is kept.
     */
    public void clear() {
        this.friends.clear();
        newFriendIds.clear();
        // This stops the poll loop, because a poll is scheduled only by a running poll or by
        // resetActiveTimer. A request already in flight still reschedules when it answers.
        handler.removeMessages(MSG_ACTIVE_CHECK);
    }

    /**
     * Returns the live entry, so changes to it show in the cached list. Returns null when the id
     * is absent.
     */
    public FriendInfoBean findFriend(int userId) {
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() == userId) {
                return friend;
            }
        }

        return null;
    }

    /**
     * The live list, not a snapshot. setFriendList clears and refills it, and the sorting getters
     * reorder it.
     */
    public List<FriendInfoBean> getFriends() {
        return friends;
    }

    /**
     * These sort the shared list in place, so the other getters see the new order too.
     */
    public List<FriendInfoBean> getFriendsByActiveTime() {
        Collections.sort(friends, new FriendInfoBean.CompareByActiveTime());
        return friends;
    }

    public List<FriendInfoBean> getFriendsByPinyin() {
        Collections.sort(friends, new FriendInfoBean.PinyinComparator());
        return friends;
    }

    /**
     * Friend states 2 and 3 are collected here. When the cache is empty, the live list is returned
     * instead of a new copy.
     */
    public List<FriendInfoBean> getPendingFriends() {
        if (friends.size() == 0) {
            return friends;
        }

        List<FriendInfoBean> pendingFriends = new ArrayList<>();

        for (FriendInfoBean friend : friends) {
            if (friend.getFriendState() == 2 || friend.getFriendState() == 3) {
                pendingFriends.add(friend);
            }
        }

        return pendingFriends;
    }

    /**
     * Keeps only friend state 4. Like getPendingFriends, an empty cache returns the live list.
     */
    public List<FriendInfoBean> getBlacklistedFriends() {
        if (friends.size() == 0) {
            return friends;
        }

        List<FriendInfoBean> blacklistedFriends = new ArrayList<>();

        for (FriendInfoBean friend : friends) {
            if (friend.getFriendState() == 4) {
                blacklistedFriends.add(friend);
            }
        }

        return blacklistedFriends;
    }

    /**
     * Handles friend-application signals by their state code. Unlisted codes do nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        switch (message.friendState) {
            case 1:
                // In the background only a notification is posted. The dialog appears only when
                // the applicant is in the current room's user list.
                if (!ActivityStack.getInstance().isForeground()) {
                    // The room check is skipped on this path, so every application received in the
                    // background posts a notification.
                    NotificationHelper.getInstance().notifyCpApply();
                    return;
                }
                // In the foreground, the message is dropped when there are no room users or the
                // applicant is not among them.
                List<UserInfo> roomUsers = RoomUserManager.getInstance().getUserList();
                if (roomUsers == null || roomUsers.size() == 0) {
                    return;
                }
                for (UserInfo roomUser : roomUsers) {
                    if (roomUser.getUserId() == message.userInfo.getUserId()) {
                        FriendApplyDialog.show(message);
                    }
                }

                return;
            case 2:
                // If the current user was the sender, the other party is the recipient. Cases 2
                // and 4 both use this id.
                int friendUserId = message.userInfo.getUserId();
                if (friendUserId == UserSession.getInstance().getUser().userId) {
                    friendUserId = message.toUserId;   // 因为发送者默认是自己ID，这里保证toUserId是非自己的Id
                }
                if (TextUtils.isEmpty(message.applyMessage)) {
                    // With an empty apply message, a greeting is sent instead of a text. Both
                    // paths pass the event's timestamp.
                    RongManager.getInstance().sendFriendGreeting(friendUserId, message.timestamp);
                } else {
                    RongManager.getInstance().sendTextMessage(String.valueOf(friendUserId), message.applyMessage, true, message.timestamp);
                }
                break;
            case 3:
                // Case 3 sends nothing. It inserts a local incoming message from the applicant,
                // then posts the same history bean on EventBus.
                CustomChatHistoryBean customChatHistoryBean = CustomChatHistoryBean.createOtherInviteDepthFriend();
                customChatHistoryBean.sendUserId = String.valueOf(message.userInfo.getUserId());
                BaseChatMessage msg = customChatHistoryBean.toChatMessage();

                RongManager.getInstance().insertIncomingMessage3(customChatHistoryBean.sendUserId, msg, message.timestamp, null);
                org.greenrobot.eventbus.EventBus.getDefault().post(customChatHistoryBean);
                break;
            case 4:
                int refuseUserId = message.userInfo.getUserId();
                if (refuseUserId == UserSession.getInstance().getUser().userId) {
                    refuseUserId = message.toUserId;   // 因为发送者默认是自己ID，这里保证toUserId是非自己的Id
                }

                if (TextUtils.isEmpty(message.applyMessage)) {
                    // With no message text, case 4 refetches that user's details from the server
                    // instead of sending a text.
                    refreshFriend(refuseUserId);
                } else {
                    RongManager.getInstance().sendTextMessage(String.valueOf(refuseUserId), message.applyMessage, true, message.timestamp);
                }
                break;
            case 5:
                // The user is dropped from the cache first, which posts RoomRefreshEvent if that
                // user was cached.
                removeFriend(message.userInfo.getUserId());
                // The conversation refresh fires only after the unread count is cleared. Failures
                // are ignored.
                RongManager.getInstance().clearUnreadStatus(String.valueOf(message.userInfo.getUserId()), new RequestCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean s) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ConversationRefreshEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
        }
    }

    /**
     * This shares the loading flag with loadFriendList but never sets it, so it is only skipped
     * while a friend list load is running. Errors leave the rooms list unchanged.
     */
    public void loadRooms() {
        if(loading)
            return;
        FriendApi.getRecommendChatRooms(new ApiObserver<List<RoomInfo>>() {
            @Override
            public void onSuccess(List<RoomInfo> requestData) {
                // On success the rooms list is always replaced, so a null or empty reply clears
                // it.
                rooms.clear();
                if (requestData != null && requestData.size() > 0) {
                    rooms.addAll(requestData);
                }
                // Posted after every successful reply, even one that emptied the list.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FriendRoomsLoadedEvent());
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    /**
     * The live list. loadRooms replaces its contents in place.
     */
    public List<RoomInfo> getRoomList() {
        return rooms;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdRecord userIdBean) {
        // This only touches the friend cache. BlackListCache is not updated here.
        removeFriend(userIdBean.userId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent friendTitleEvent) {
        // Only the first match gets the title. Ids that are not cached are ignored, and no refresh
        // event is posted.
        for (FriendInfoBean f : friends) {
            if (f.getUserId() == friendTitleEvent.userId) {
                f.setFriendTitle(friendTitleEvent.title);
                break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleLostEvent friendTitleLostEvent) {
        for (FriendInfoBean f : friends) {
            if (f.getUserId() == friendTitleLostEvent.userId) {
                // A lost title is stored as the empty string, not as null.
                f.setFriendTitle("");
                break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFlagBean event) {
        // complex asks for a full reload. Otherwise only this one user is refetched, which adds
        // the user if absent or updates their friend state.
        if (event.complex) {
            loadFriendList();
        } else {
            refreshFriend(event.userId);
        }
    }

    /**
     * Restarts the poll countdown without doubling queued messages, then reloads the list.
     */
    public void resetActiveTimer() {
        handler.removeMessages(MSG_ACTIVE_CHECK);
        // Because the old message is removed first, repeated calls still leave a single pending
        // poll.
        handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
        loadFriendList();
    }

    /**
     * Removes by value, not by index. Storage is rewritten only when something was actually
     * removed.
     */
    public void removeNewFriend(int userId) {
        if (newFriendIds.remove(Integer.valueOf(userId))) {
            AppPrefs.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + UserSession.getInstance().getUser().userId, newFriendIds);
        }
    }

    /**
     * Only one load runs at a time. The flag is reset on both paths. A null success body keeps the
     * old list and fires no event.
     */
    public void loadFriendList() {
        // A second call while a load is running is dropped, not queued. The running load's result
        // and RoomRefreshEvent serve both callers.
        if(loading)
            return;
        // Set before the request starts, so a call made before the reply comes back is rejected.
        loading=true;
        FriendApi.getFriendList(0,new ApiObserver<FriendListInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // Reset before anything else on each path, so a null body or a thrown error
                // display cannot leave loading stuck at true.
                loading=false;
                AppUtils.showRequestError(exception.getCode());
                // Posted on error too, so listeners waiting on a load always hear back, while the
                // old list stays.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RoomRefreshEvent());
            }

            @Override
            public void onSuccess(FriendListInfoBean requestData) {
                loading=false;
                if(requestData==null) {
                    return;
                }
                // If getFriendList returns null or an empty list, setFriendList clears the cache
                // and still posts RoomRefreshEvent.
                setFriendList(requestData.getFriendList());
            }
        });
    }

    public void clearInviteFlags() {
        // Resets the invite flag on every cached friend. No event is posted.
        for(FriendInfoBean friendInfoBean : friends) {
            friendInfoBean.setInvite(false);
        }
    }
}
