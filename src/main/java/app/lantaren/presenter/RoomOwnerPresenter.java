/*
 * Sends room invitations and reads the random-invitation button state through a RoomSeatApi model,
 * forwarding each result to every attached view. The two random-invitation calls first read the
 * current room from LantaRenManager and go ahead only when its owner id matches the signed-in
 * user; otherwise they return without telling the views.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.net.subscriber.ApiObserver;
import app.manager.LantaRenManager;
import app.lantaren.contract.SearchContract;
import api.bridge.RoomSeatApi;

import presenter3.BasePresenter;

public class RoomOwnerPresenter extends BasePresenter<SearchContract.View2>
        implements SearchContract.Listener {
    /**
     * 数据层
     */
    private SearchContract.Model roomModel = new RoomSeatApi();

    public RoomOwnerPresenter(SearchContract.View2 view) {
        super(view);
    }

    @Override
    public void inviteUsers(int roomId, String roomType, String userIds) {
        // The userIds string is passed on unchanged and echoed back to the views in both outcomes,
        // so a view can tell which invitation the result belongs to.
        roomModel.inviteUsers(roomId, roomType, userIds, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showInviteError(e.getCode(), userIds));
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showUsersInvited(userIds));
            }
        });
    }

    @Override
    public void sendRandomInvitation() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        // A null room, or a room owned by someone else, ends the call silently, with no request
        // and no view callback.
        if (room == null || room.getUserId() != UserInfo.buildSelf().getUserId()) {
            return;
        }
        int roomId = room.getRoomId();
        int roomType = room.getRoomType();
        // The room type goes to the model as a string, e.g. type 3 becomes "3".
        roomModel.sendRandomInvitation(roomId, "" + roomType, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showRandomInvitationError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showRandomInvitationSent());
            }
        });
    }

    @Override
    public void loadRandomButton() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        if (room == null || room.getUserId() != UserInfo.buildSelf().getUserId()) {
            return;
        }
        int roomId = room.getRoomId();
        int roomType = room.getRoomType();
        roomModel.loadRandomButton(roomId, "" + roomType, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed lookup is shown as the button being off.
                forEachView(view -> view.showRandomButtonOff());
            }

            @Override
            public void onSuccess(Integer integer) {
                // Only a returned value of exactly 1 turns the button on; any other value turns it
                // off. The value is unboxed, so a null result would throw.
                if (integer == 1) {
                    forEachView(view -> view.showRandomButtonOn());
                }else {
                    forEachView(view -> view.showRandomButtonOff());
                }
            }
        });
    }



}
