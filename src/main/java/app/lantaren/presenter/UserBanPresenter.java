/*
 * Mutes and unmutes users in the current room and answers ban-status queries from a local cache of
 * UserInfoRespBean entries matched by user id. Successful mute and unmute calls write the cached
 * message-ban time, and so do UserOperateMessage events of operate type 2, which arrive on the
 * main thread; each creates an entry when none exists. checkBanStatus reads the cache first and
 * asks UserInfoApi only when the user is absent, then caches the reply. Room id and type come from
 * LantaRenManager at each call.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import app.lantaren.contract.UserBanContract;

import presenter3.BasePresenter;

import app.manager.LantaRenManager;

import api.bridge.UserInfoApi;

import java.util.ArrayList;
import java.util.List;

import app.im.message.UserOperateMessage;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.util2.EventBusHelper;

import app.session2.UserSession;

import app.net.subscriber.ApiObserver;

public class UserBanPresenter extends BasePresenter<UserBanContract.UserBanView> implements UserBanContract.UserBanPresenterApi {
    public UserBanContract.UserBanModel model;
    /**
     * Searched front to back by findCachedUser, which returns the first entry with a matching id;
     * entries are added here but never removed.
     */
    public List<UserInfoRespBean> cachedUsers = new ArrayList<>();

    public UserBanPresenter() {
        model = new UserInfoApi();
        EventBusHelper.register(this);
    }

    @Override
    public void muteUser(UserInfo user) {
        // The same fixed ban time is sent and, on success, cached; because any positive cached
        // time counts as banned, later checks for this user report banned without a request.
        model.muteUserInRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), user, 1094004736L, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onBanFailed(user.getUserId(), e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // Reuse the cached entry or create one holding only the id, then record the ban
                // time on it.
                UserInfoRespBean bean = findCachedUser(user.getUserId());
                if (bean == null) {
                    bean = new UserInfoRespBean();
                    bean.setUserId(user.getUserId());
                    cachedUsers.add(bean);
                }
                bean.setMessageBanTime(1094004736L);
                forEachView(view -> view.onBanSuccess(user.getUserId()));
            }
        });
    }

    @Override
    public void checkBanStatus(int userId) {
        UserInfoRespBean bean = findCachedUser(userId);
        if (bean != null) {
            // A cache hit answers at once: a ban time above zero means banned, while zero or a
            // negative value means not banned.
            forEachView(view -> view.onPendingActionResult(bean.getMessageBanTime() > 0));
        } else {
            model.getUserInfo(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), userId, new ApiObserver<UserInfoRespBean>() {
                @Override
                public void onApiError(ApiException e) {
                    forEachView(view -> view.onCheckBanStatusFailed());
                }

                @Override
                public void onSuccess(UserInfoRespBean data) {
                    // The reply is appended without re-checking the cache; later checks skip the
                    // request as long as its user id matches the one asked for.
                    cachedUsers.add(data);
                    forEachView(view -> view.onPendingActionResult(data.getMessageBanTime() > 0));
                }
            });
        }
    }

    @Override
    public void unmuteUser(UserInfo user) {
        // On success the cached ban time is set to 0.
        model.unmuteUserInRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onUnbanFailed(user.getUserId(), e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                UserInfoRespBean bean = findCachedUser(user.getUserId());
                if (bean == null) {
                    bean = new UserInfoRespBean();
                    bean.setUserId(user.getUserId());
                    cachedUsers.add(bean);
                }
                bean.setMessageBanTime(0);
                forEachView(view -> view.onUnbanSuccess(user.getUserId()));
            }
        });
    }

    /**
     * Linear search returning null when absent; each caller reacts to null by either creating an
     * entry or fetching one.
     */
    private UserInfoRespBean findCachedUser(int userId) {
        for (UserInfoRespBean user : cachedUsers) {
            if (user.getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only operate type 2 updates ban state; other operate types are ignored.
        if (message.operateType == 2) {
            UserInfoRespBean bean = findCachedUser(message.getToUser().getUserId());
            if (bean == null) {
                bean = new UserInfoRespBean();
                bean.setUserId(message.getToUser().getUserId());
                cachedUsers.add(bean);
            }
            // The message time is stored even when it is zero, so a lifted ban clears the cached
            // state the same way unmuteUser does.
            bean.setMessageBanTime(message.time);
            // showBanState is called only when the target is the logged-in user; a ban on anyone
            // else just updates the cache.
            if (message.time > 0) {
                if (message.getToUser().getUserId() == UserSession.getInstance().getUser().userId) {
                    forEachView(view -> view.showBanState(true));
                }
            } else {
                if (message.getToUser().getUserId() == UserSession.getInstance().getUser().userId) {
                    forEachView(view -> view.showBanState(false));
                }
            }
        }
    }
}
