/*
 * A single instance, registered on the EventBus when it is built, reloads the current room's
 * administrator list each time a RoomJoinedEvent arrives. On success it replaces the list and
 * posts ShowEvent. All permission checks compare user ids against that one list, and the signed-in
 * user comes from UserInfo.buildSelf(). While the list is empty, every admin-based check answers
 * false. reset empties it and getManagers exposes it.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.api2.RoomRequests;
import app.event.RoomJoinedEvent;
import app.event.ShowEvent;
import app.net.subscriber.ApiObserver;

/**
 * The administrators of the room the user is in, fetched each time a room is joined, and what
 * the signed-in user may do there as one of them.
 */
public class RoomPermissions {
    /**
     * Built eagerly, so the constructor's EventBus registration happens when the class is first
     * initialised, which is normally the first getInstance call.
     */
    private static final RoomPermissions INSTANCE = new RoomPermissions();

    /**
     * Written only by refresh's success callback and by reset. getManagers returns this same list,
     * so holders see every later refresh.
     */
    private final List<UserInfo> managers = new ArrayList<>();

    private RoomPermissions() {
        EventBus.getDefault().register(this);
    }

    public static RoomPermissions getInstance() {
        return INSTANCE;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refresh is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinedEvent event) {
        refresh();
    }

    /**
     * Fetches the administrators of the current room; the manager screen is told when they
     * arrive.
     */
    public void refresh() {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        // A room id of 0 sends no request and leaves the previous list as it was.
        if (roomId == 0) {
            return;
        }
        RoomRequests.getUserAdminList(roomId, LantaRenManager.getInstance().getRoomType2(), new ApiObserver<List<UserInfoRespBean>>() {
            @Override
            public void onSuccess(List<UserInfoRespBean> list) {
                // The room id captured at request time is checked again. A reply for room 12 that
                // arrives after joining room 34 is dropped, so it cannot overwrite room 34's list.
                if (roomId != LantaRenManager.getInstance().getRoomId()) {
                    return;
                }
                // Clearing first makes each success a full replacement, not a merge. A null list
                // leaves it empty, and ShowEvent is still posted.
                managers.clear();
                if (list != null) {
                    for (UserInfoRespBean bean : list) {
                        managers.add(toUserInfo(bean));
                    }
                }
                ShowEvent.post();
            }

            // Failures are ignored, so the list keeps whatever it held before the request.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * The user id is always copied. The profile fields are set only when the nested user is
     * present; otherwise they keep a fresh UserInfo's defaults.
     */
    private static UserInfo toUserInfo(UserInfoRespBean bean) {
        UserInfo info = new UserInfo();
        info.setUserId(bean.getUserId());
        CacheUserSimpleInfo user = bean.getUser();
        if (user != null) {
            info.setNickName(user.getNickName());
            info.setHeadPic(user.getHeadPic());
            info.setSex(user.getSex());
            info.setBirthday(user.getBirthday());
            info.setCity(user.getCity());
            info.setHeadgearId(user.getHeadgearId());
            info.setUserState(user.getUserState());
            info.setUserType(user.getUserType());
            info.setSurfing(user.getSurfing());
            info.setNewUser(user.isNewUser());
        }
        return info;
    }

    /**
     * Forgets the administrators, for a new session.
     */
    public void reset() {
        managers.clear();
    }

    public List<UserInfo> getManagers() {
        return managers;
    }

    public int getAdminCount() {
        return managers.size();
    }

    /**
     * Membership is decided by user id alone, so two UserInfo objects with the same id both count
     * as admin.
     */
    public boolean isAdmin(UserInfo user) {
        if (user == null) {
            return false;
        }
        for (UserInfo manager : managers) {
            if (manager.getUserId() == user.getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the signed-in user administers the current room.
     */
    public boolean isManager() {
        return isAdmin(UserInfo.buildSelf());
    }

    /**
     * isEnabled, canManageMic and isMessageEnabled all give exactly the isManager answer.
     */
    public boolean isEnabled() {
        return isManager();
    }

    public boolean canManageMic() {
        return isManager();
    }

    public boolean isMessageEnabled() {
        return isManager();
    }

    /**
     * The room owner may see it even when not in the admin list.
     */
    public boolean canShowFireNum() {
        return LantaRenManager.getInstance().isRoomOwner() || isManager();
    }

    /**
     * An administrator may manage the room's ordinary members: not the owner, not another
     * administrator, not themself.
     */
    public boolean canManage(UserInfo user) {
        // Example: the signed-in user is id 5 and an admin, and the owner is 7. Then user 7 gives
        // false as owner, admin user 9 gives false, user 5 gives false as self, and user 3 gives
        // true. With no RoomInfo, the owner test never excludes anyone.
        if (!isManager() || user == null) {
            return false;
        }
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        boolean owner = room != null && room.getUserId() == user.getUserId();
        return !owner && !isAdmin(user) && user.getUserId() != UserInfo.buildSelf().getUserId();
    }
}
