/*
 * Keeps, per logged-in user, a comma-joined list of conversation partner ids in AppPrefs, and
 * keeps it in step with a server copy through UserPresenter. Until a per-user synced flag is set,
 * onConversationsChanged only asks the presenter for the server list. onUserListLoaded stores that
 * list, posts ConversationRefreshEvent and sets the flag two seconds later. Once synced,
 * onConversationsChanged rebuilds the id set from the messages. When that set differs from the
 * stored one, it rewrites the stored list and uploads it with updateUserList, while the shared
 * lastUpdateTime limits non-removal updates to one per second.
 */
package app.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.lorvovex.voicefun.chat.bean.MessageListBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import app.room.contract.RoomContracts;
import app.util2.AppPrefs;
import presenter4.UserPresenter;

/**
 * Acts as the presenter's view, so the server list and upload results come back through the
 * RoomContracts.ListView2 callbacks below.
 */
public class ConversationManager implements RoomContracts.ListView2 {

    /**
     * Throttle window for onConversationsChanged: a non-removal update runs only if more than this
     * many milliseconds have passed since lastUpdateTime.
     */
    private static final int MIN_INTERVAL_MS = 1000;
    private static String cacheKeyPrefix = "persistence_native_asdjflajfalsjdflasdjf";
    private final UserPresenter presenter = new UserPresenter(this);
    /**
     * Stamped by sync requests, server loads, successful uploads and every non-removal update that
     * passes the friend-list checks, whether or not that update then runs.
     */
    public static long lastUpdateTime;
    /**
     * Used only as the prefix of the AppPrefs key for the synced flag; syncFlagKey appends the
     * current user id, so each account syncs once on its own.
     */
    private static String conversationClassName = "com.lorvovex.voicefun.bussinessModel.ConversationListManager";

    private ConversationManager() {
    }

    /**
     * Adds a comma only between items, so ["3","7"] is stored as "3,7" and an empty list as an
     * empty string, replacing whatever was stored.
     */
    private void saveIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            sb.append(id);
            if ((ids.size() - 1) > i && ids.size() > 1) {
                sb.append(",");
            }
        }
        this.saveIdString(sb.toString());
    }

    private String loadIdString() {
        return AppPrefs.getInstance().getString(this.storageKey());
    }

    private void markSynced() {
        AppPrefs.getInstance().putBoolean(this.syncFlagKey(), true);
    }

    /**
     * Keyed by the current user id, so accounts on one device keep separate lists.
     */
    private String storageKey() {
        return cacheKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    private void clearIds() {
        AppPrefs.getInstance().putString(this.storageKey(), "");
    }

    /**
     * Deduplicates in place through a HashSet, so the caller's list is rewritten and loses its
     * order. A removal always rewrites and uploads; otherwise the work is done only when the sets
     * differ. For example, stored {1,2} against new {2,1} is skipped, while {1,3} fails to contain
     * 2 and is written.
     */
    private void updateConversations(List<String> ids, boolean del) {
        // Remove duplicate ids.
        Set<String> set = new HashSet<>(ids);
        ids.clear();
        ids.addAll(set);
        if (del) {
            this.clearIds();
            this.saveIds(ids);
            // uploadIds reads the list back from storage, so it has to come after saveIds.
            getInstance().uploadIds(del);
        } else {
            // Both lists are duplicate-free, so equal sizes plus every stored id found in the new
            // list means the sets match and nothing is written.
            if (this.getConversationUserIds().size() == ids.size()) {
                for (String id : this.getConversationUserIds()) {
                    if (!ids.contains(id)) {
                        this.clearIds();
                        this.saveIds(ids);
                        getInstance().uploadIds(del);
                        break;
                    }
                }
            } else {
                this.clearIds();
                this.saveIds(ids);
                getInstance().uploadIds(del);
            }
        }
    }

    private void requestSync() {
        if (!this.isSynced()) {
            this.presenter.loadUserList();
        }
    }

    /**
     * Clearing the flag as well as the ids makes the next requestSync fetch the server list again.
     */
    private void resetSync() {
        this.clearIds();
        AppPrefs.getInstance()
                .putBoolean(this.syncFlagKey(), false);
    }

    /**
     * Empty entries are dropped because splitting an empty server string yields one empty item.
     */
    private void onIdsReceived(List<String> list) {
        List<String> newIds = new ArrayList<>();
        for (String id : list) {
            if (!TextUtils.isEmpty(id)) {
                newIds.add(id);
            }
        }

        this.saveIds(newIds);

        EventBus.getDefault()
                .post(new ConversationRefreshEvent());

        // The sync flag is set only after 2 s; until then onUserListLoaded can accept another
        // server list. Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishDelayedSync(ConversationManager.this);
            }
        }, 2000L);
    }

    private static ConversationManager instance;

    public static ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    /**
     * Serializes the stored list, not the caller's. An empty list is sent only for a removal, so
     * deleting the last conversation still uploads an empty string, while an empty non-removal
     * update sends nothing.
     */
    private void uploadIds(boolean del) {
        if (instance != null) {
            List<String> ids = this.getConversationUserIds();
            if (ids.size() == 0 && !del) return;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                sb.append(id);
                if ((ids.size() - 1) > i && ids.size() > 1) {
                    sb.append(",");
                }
            }
            presenter.updateUserList(sb.toString());
        }
    }

    private void saveIdString(String string) {
        AppPrefs.getInstance().putString(this.storageKey(), string);
    }


    private String syncFlagKey() {
        return conversationClassName + UserInfo.buildSelf().getUserId();
    }

    public static void finishDelayedSync(ConversationManager manager) {
        manager.markSynced();
    }

    private boolean isSynced() {
        return AppPrefs.getInstance().getBooleanOrDefault(this.syncFlagKey(), false);
    }

    /**
     * Stores the user ids of the given conversations.
     *
     * @param messageList   conversation list
     * @param friendList    friend list
     * @param isRemoveViews whether ids were removed
     */
    public void onConversationsChanged(List<MessageListBean> messageList,
                                       List<FriendInfoBean> friendList, boolean isRemoveViews) {
        if (messageList == null) return;
        // The copy keeps later changes to the caller's list out of the loops below.
        List<MessageListBean> messages = new ArrayList<>();
        messages.addAll(messageList);

        // Before the first sync nothing is written: the server list is requested and the clock
        // stamped, so a non-removal call within the next second is skipped.
        if (!this.isSynced()) {
            this.requestSync();
            lastUpdateTime = System.currentTimeMillis();
        } else {
            if (isRemoveViews) {
                List<String> ids = new ArrayList<>();
                for (MessageListBean message : messages) {
                    int id = message.userData.getUserId();
                    // Negative ids are not stored; each id is kept as its decimal string, e.g. 42
                    // becomes "42".
                    if (id >= 0) {
                        ids.add("" + id);
                    }
                }
                this.updateConversations(ids, isRemoveViews);
            } else {
                // Nothing is written when the friend list is missing or empty, or when it holds a
                // single entry with a negative id.
                if (friendList == null || friendList.size() == 0) return;
                if (friendList.size() == 1 && friendList.get(0).getUserId() < 0) return;
                List<String> ids = new ArrayList<>();

                for (MessageListBean message : messages) {
                    int id = message.userData.getUserId();
                    if (id >= 0) {
                        ids.add("" + id);
                    }
                }

                long updateTime = System.currentTimeMillis();

                // Example: with lastUpdateTime at 1000, a call at 1800 is skipped (800 ms) and
                // moves the stamp to 1800. A call at 2100 is then skipped too, and one at 2900
                // runs.
                if (updateTime - lastUpdateTime > MIN_INTERVAL_MS) {
                    updateConversations(ids, isRemoveViews);
                }

                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * The list of user ids.
     *
     * @return The array of user id.
     */
    public List<String> getConversationUserIds() {
        // Deduplicates through a HashSet and drops empty entries, so an empty stored string yields
        // an empty list. Order is not preserved, and the result is a new list the caller may
        // change.
        Set<String> set = new HashSet<>(this.getStoredIds());
        List<String> list = new ArrayList<>();
        list.addAll(set);
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            if (TextUtils.isEmpty(it.next())) {
                it.remove();
            }
        }
        return list;
    }


    @Override
    public void onUserListUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onUpdateUserListFailed() {

    }

    @Override
    public void onLoadUserListFailed() {

    }

    /**
     * Stored ids.
     *
     * @return The array of user id.
     */
    public List<String> getStoredIds() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove; split drops
        // trailing empty items, and an empty stored string gives one empty item.
        List<String> array = Arrays.asList(this.loadIdString()
                .split(","));
        return array;
    }

    @Override
    public synchronized void onUserListLoaded(String userIds) {
        // The user id list is split by ",".
        if (this.isSynced()) return;
        lastUpdateTime = System.currentTimeMillis();
        this.onIdsReceived(Arrays.asList(userIds.split(",")));
    }

    /**
     * An event for refreshing.
     */
    public static class ConversationRefreshEvent {
    }

    /**
     * Removes a user id.
     *
     * @param id The user id.
     */
    public void removeConversationUserId(int id) {
        // Rewrites storage locally only; unlike updateConversations, it does not upload.
        String userId = String.valueOf(id);
        List<String> userIds = this.getConversationUserIds();
        if (userIds.contains(userId)) {
            userIds.remove(userId);
        }
        this.saveIds(userIds);
    }

    /**
     * If not synced, sync it.
     */
    public void requestSyncIfNeeded() {
        if (!isSynced()) {
            this.requestSync();
        }
    }
}
