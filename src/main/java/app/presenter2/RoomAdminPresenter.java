/*
 * Sends moderation actions on users and rooms, such as credit lowering, bans and resets of names,
 * pictures and backgrounds, to the bag model, one model call per method. Each call gets a new
 * observer, so several actions can be in flight at once. All of them answer through the same two
 * view callbacks, which carry no action name, so a view cannot tell from a callback alone which
 * action finished.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.BagContract;

import gateway.BagModelImpl;

import app.net.subscriber.ApiObserver;

/**
 * Each action forwards to a model call and reports the result the same way: the error code goes to
 * showPatrolError, success goes to showPatrolSuccess.
 */
public class RoomAdminPresenter extends BasePresenter<BagContract.BagView> implements BagContract.BagPresenter {
    /**
     * One model, created with the presenter and shared by all ten actions.
     */
    private BagContract.BagModel roomAdminModel = new BagModelImpl();

    /**
     * Calls the superclass constructor without a view; the constructor at the end of the class
     * takes one.
     */
    public RoomAdminPresenter() {}

    /**
     * userId, banTime and reason go to the model unchanged; no range or null check is made here.
     */
    @Override
    public void lowerUserCreditLevel(int userId, long banTime, String reason) {
        roomAdminModel.lowerUserCreditLevel(userId, banTime, reason, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * The new name is forwarded as given, so an empty or null name reaches the model as is.
     */
    @Override
    public void resetRoomName(int userId, String roomName) {
        roomAdminModel.resetRoomName(userId, roomName, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * roomBg is forwarded unchanged, like every argument in this class.
     */
    @Override
    public void resetRoomBackground(int userId, String roomBg) {
        roomAdminModel.resetRoomBackground(userId, roomBg, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * Same pattern as resetRoomName, applied to the user's nickname.
     */
    @Override
    public void resetNickName(int userId, String nickName) {
        roomAdminModel.resetNickName(userId, nickName, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * Room actions take both the owner's user id and the room id; banTime is passed through
     * untouched.
     */
    @Override
    public void banRoom(int ownerUserId, int roomId, long banTime) {
        roomAdminModel.banRoom(ownerUserId, roomId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * picUrl is forwarded as given; the presenter does not check or load it.
     */
    @Override
    public void resetWallPicture(int userId, String picUrl) {
        roomAdminModel.resetWallPicture(userId, picUrl, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * pic and extra are forwarded in that order after userId.
     */
    @Override
    public void resetUserBackground(int userId, String pic, String extra) {
        roomAdminModel.resetUserBackground(userId, pic, extra, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * Takes the same three arguments as banRoom but calls the credit-lowering model method
     * instead.
     */
    @Override
    public void lowerRoomCreditLevel(int ownerUserId, int roomId, long banTime) {
        roomAdminModel.lowerRoomCreditLevel(ownerUserId, roomId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * Same shape as resetWallPicture, applied to the user's avatar.
     */
    @Override
    public void resetUserAvatar(int userId, String picUrl) {
        roomAdminModel.resetUserAvatar(userId, picUrl, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * Unlike lowerUserCreditLevel, no reason is sent, only the user and the ban time.
     */
    @Override
    public void banUser(int userId, long banTime) {
        roomAdminModel.banUser(userId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showPatrolError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showPatrolSuccess());
            }
        });
    }

    /**
     * The view given here is what forEachView notifies from every observer in this class.
     */
    public RoomAdminPresenter(BagContract.BagView view) {
        super(view);
    }
}
