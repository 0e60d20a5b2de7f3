/*
 * Keeps the current room's red packets as a newest-first list of countdown items, plus a flag set
 * when loading fails with one specific code. Joining a room clears the list and reloads it from
 * the server. Chat messages become new-packet and removal events through the static post methods,
 * and the singleton handles them on the main thread to add, dedupe or schedule removal. register
 * has to be called before any of these events are handled, because the constructor does not
 * subscribe.
 */
package app.manager;

import app.api2.RoomRequests;
import voiceevent.JoinRoomEvent;
import app.event.VolumeEvent;
import app.im.message.RedPacketMessage;
import app.net.subscriber.ApiObserver;
import app.util2.EventBusHelper;
import app.util2.LogUtil;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.lantaren.bean.RedInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.slice.RoomSkyReadPackgeShowSlice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Manager for red packets.
 */
public class RedPacketManager {

    private static RedPacketManager instance;
    /**
     * Index 0 is the newest item; both the server load and live additions insert at the front.
     */
    private List<RoomSkyReadPackgeShowSlice.ReadPackage> redPacketList = new ArrayList<>();
    private boolean blackUser;

    public static RedPacketManager getInstance() {
        if (instance == null) {
            instance = new RedPacketManager();
        }
        return instance;
    }

    public List<RoomSkyReadPackgeShowSlice.ReadPackage> getRedPacketList() {
        return redPacketList;
    }

    private RedPacketManager() {
    }

    /**
     * Post new red packet notification.
     */
    public static void postNewRedPacket(RedPacketMessage message) {
        RedInfoBean bean = new RedInfoBean();
        bean.redId = message.redId;
        bean.time = message.time;
        bean.redGoodsLevel = message.redGoodsLevel;
        CacheUserSimpleInfo user = new CacheUserSimpleInfo();
        // The user copy keeps only the nickname and head picture.
        user.setNickName(message.userInfo.getNickName());
        user.setHeadPic(message.userInfo.getHeadPic());
        bean.user = user;
        EventBus.getDefault().post(new NewRedPacketEvent(bean));
    }

    private boolean containsRedPacket(String redId) {
        // Iterates over a copy of the list and matches by redId.
        for (RoomSkyReadPackgeShowSlice.ReadPackage readPackage : new ArrayList<>(redPacketList)) {
            if (readPackage.redInfo.redId.equals(redId)) return true;
        }
        return false;
    }

    private void clearRedPacketList() {
        // Clearing also resets the black-user flag, so each join or reload starts with it false.
        setBlackUser(false);
        for (RoomSkyReadPackgeShowSlice.ReadPackage readPackage : redPacketList) {
            readPackage.release();
        }
        redPacketList.clear();
    }

    public static void postRedPacketRemoved(RedPacketMessage message) {
        EventBus.getDefault().post(new RedPacketRemovedEvent(message));
    }

    private RoomSkyReadPackgeShowSlice.ReadPackage createRedPacketItem(RedInfoBean bean) {
        RoomSkyReadPackgeShowSlice.ReadPackage readPackage = new RoomSkyReadPackgeShowSlice.ReadPackage();
        // The remaining and timestamp fields both start from the message time. The countdown
        // starts at once, and a server time may shorten it later.
        readPackage.type = bean.redGoodsLevel;
        readPackage.statusText = "";
        readPackage.redInfo = bean;
        readPackage.remainingMillis = bean.time;
        readPackage.timestamp = bean.time;
        readPackage.startCountdown();
        // Because each item goes in at the front, loading a server list in order reverses it,
        // putting its last entry first.
        redPacketList.add(0, readPackage);
        return readPackage;
    }

    private void loadRedPackets(RoomInfo roomInfo) {
        RoomRequests.getRedRoomList(roomInfo.getRoomId(), roomInfo.getRoomType(), new ApiObserver<List<RedInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // The flag is set only for error code 170010. Other errors are only logged, and
                // the list stays as it was cleared on join.
                if (e.getCode() == 170010) {
                    setBlackUser(true);
                }
                LogUtil.error(e.getCode());
            }

            @Override
            public void onSuccess(List<RedInfoBean> redInfoBeans) {
                clearRedPacketList();
                for (RedInfoBean bean : redInfoBeans) {
                    createRedPacketItem(bean);
                }

                // A bulk load posts null, whereas a live addition posts its single item.
                RoomSkyReadPackgeShowSlice.postReadPackageEvent(null);
            }
        });
    }

    public void register() {
        EventBusHelper.register(this);
    }

    public boolean isBlackUser() {
        return blackUser;
    }

    public void setBlackUser(boolean blackUser) {
        this.blackUser = blackUser;
    }

    //------- events -------//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinRoomEvent joinRoomEvent) {
        // The list is cleared first, and a reload happens only if the manager already holds room
        // info.
        clearRedPacketList();

        // load red packet list
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info != null) {
            loadRedPackets(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VolumeEvent leaveRoomEvent) {
        clearRedPacketList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketRemovedEvent event) {
        for (RoomSkyReadPackgeShowSlice.ReadPackage readPackage : new ArrayList<>(redPacketList)) {
            // Only the first match is handled, and it is scheduled for removal rather than dropped
            // from the list here.
            if (readPackage.redInfo.redId.equals(RedPacketRemovedEvent.getMessage(event).redId)) {
                readPackage.scheduleAutoRemove();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewRedPacketEvent event) {
        // A redId already in the list is ignored, so a repeated message starts no second
        // countdown.
        if (!containsRedPacket(NewRedPacketEvent.getRedInfo(event).redId)) {
            RoomSkyReadPackgeShowSlice.ReadPackage item = createRedPacketItem(NewRedPacketEvent.getRedInfo(event));
            RoomSkyReadPackgeShowSlice.postReadPackageEvent(item);

            // load countdown time
            RoomRequests.getRedTime(item.redInfo.redId, new ApiObserver<Integer>() {
                @Override
                public void onApiError(ApiException e) {

                }

                @Override
                public void onSuccess(Integer integer) {
                    // The server time can only shorten the countdown. For example, a local 30000
                    // with server 12000 restarts at 12000, while server 45000 leaves it running.
                    // Errors are ignored.
                    if (item.remainingMillis > integer) {
                        item.remainingMillis = integer;
                        item.startCountdown();
                    }
                }
            });
        }
    }

    /**
     * Event for red packet removed.
     */
    public static class RedPacketRemovedEvent {
        private final RedPacketMessage message;

        public RedPacketRemovedEvent(RedPacketMessage message) {
            this.message = message;
        }

        public static RedPacketMessage getMessage(RedPacketRemovedEvent event) {
            return event.message;
        }
    }

    /**
     * Event for new red packet.
     */
    public static class NewRedPacketEvent {
        private RedInfoBean redInfo;

        public NewRedPacketEvent(RedInfoBean redInfoBean) {
            redInfo = redInfoBean;
        }

        public static RedInfoBean getRedInfo(NewRedPacketEvent event) {
            return event.redInfo;
        }
    }
}
