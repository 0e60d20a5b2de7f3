/*
 * A lazily created singleton holds two live lists in memory. One is the received applications; the
 * other is the sender ids, read from AppPrefs under a key tied to the signed-in user. load
 * rebuilds the ids synchronously, then fetches the applications asynchronously. On success it
 * replaces the list and posts an EmptyStateN event so that screens refresh. clear empties both
 * lists for sign-out. Sending an application goes straight to FriendApi and touches neither list.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.ApplyListBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api2.FriendApi;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.GsonUtils;
import state.EmptyStateN;

/**
 * The friend applications the signed-in user received (the list and the ids of their senders,
 * the ids also kept in AppPrefs), and the sending of applications.
 */
public class ApplyApi {
    /**
     * A prefix only; appliedIdsKey appends the user id.
     */
    private static final String APPLIED_IDS_KEY = "ALREADY_APPLY_USER_ID_LIST";
    private static ApplyApi instance;

    /**
     * Handed out directly by getApplyList, so callers see and can change the live list.
     */
    private final List<FriendInfoBean> applyList = new ArrayList<>();
    private final List<Integer> appliedUserIds = new ArrayList<>();

    private ApplyApi() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ApplyApi getInstance() {
        if (instance == null) {
            instance = new ApplyApi();
        }
        return instance;
    }

    private static String appliedIdsKey() {
        // For user 42 the key is "ALREADY_APPLY_USER_ID_LIST42", so each account keeps its own
        // ids. It needs a signed-in user, because getUser() is dereferenced.
        return APPLIED_IDS_KEY + UserSession.getInstance().getUser().userId;
    }

    /**
     * Reads the stored sender ids and fetches the received applications.
     */
    public void load() {
        // Cleared first, so a repeated load does not duplicate ids.
        appliedUserIds.clear();
        String stored = AppPrefs.getInstance().getString(appliedIdsKey());
        // Nothing is parsed when no ids are stored.
        if (!stored.isEmpty()) {
            appliedUserIds.addAll(GsonUtils.fromJsonList(stored, Integer.class));
        }
        // Asynchronous: the apply list is still the old one when load returns.
        FriendApi.getApplyList(new ApiObserver<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // A null body leaves the list untouched and posts no event.
                if (data != null) {
                    setApplyList(data.getFriendList());
                    EventBus.getDefault().post(new EmptyStateN());
                }
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * Forgets everything, on sign-out.
     */
    public void clear() {
        applyList.clear();
        appliedUserIds.clear();
    }

    public List<FriendInfoBean> getApplyList() {
        return applyList;
    }

    public int getApplyCount() {
        return applyList.size();
    }

    public void setApplyList(List<FriendInfoBean> list) {
        // The held list is refilled rather than replaced, so references from getApplyList stay
        // valid; a null list leaves it empty.
        applyList.clear();
        if (list != null) {
            applyList.addAll(list);
        }
    }

    public void clearApplyList() {
        applyList.clear();
    }

    public void removeApply(int userId) {
        // The iterator's remove is used so that every entry from userId can be dropped during the
        // loop without a ConcurrentModificationException.
        Iterator<FriendInfoBean> iterator = applyList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUserId() == userId) {
                iterator.remove();
            }
        }
    }

    /**
     * Tells the screens that show application counts to refresh them.
     */
    public void notifyApplyRemoved(int userId) {
        // Posts the same event as a successful load, so listeners re-read the counts.
        EventBus.getDefault().post(new EmptyStateN());
    }

    public List<Integer> getAppliedUserIds() {
        return appliedUserIds;
    }

    public boolean isApplied(int userId) {
        // The int is boxed to Integer, so the ids are compared by value.
        return appliedUserIds.contains(userId);
    }

    public boolean contains(int userId) {
        // Same answer as isApplied.
        return isApplied(userId);
    }

    /**
     * Sends a friend application of the given type, with its extra text, to userId.
     */
    public void sendApply(int userId, int applyType, String extra, ApiObserver callback) {
        // The user id goes to the server as a string; the outcome reaches only callback.
        FriendApi.applyFriend(String.valueOf(userId), applyType, extra, callback);
    }

    public void apply(int userId, int applyType, ApiObserver callback) {
        // Same as sendApply with empty extra text.
        sendApply(userId, applyType, "", callback);
    }
}
