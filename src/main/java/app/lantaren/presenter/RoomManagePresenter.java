package app.lantaren.presenter;

import api.bridge.RoomMessageApi;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomProfileContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;
import presenter3.BasePresenter;

import java.util.List;

public class RoomManagePresenter extends BasePresenter<RoomProfileContract.View2> implements RoomProfileContract.Listener {

    private RoomProfileContract.Model model = new RoomMessageApi();

    public RoomManagePresenter(RoomProfileContract.View2 view) {
        super(view);
    }

    @Override
    public void onNameChanged(int roomId, int roomType, String userIds) {
        // An empty string is always sent as the fourth argument; only the userIds come from the
        // caller.
        model.updateRoomInfo(roomId, roomType, userIds, "", new ApiObserver() {

            @Override
            public void onSuccess(Object data) {
                dispatchRefreshComplete(RoomManagePresenter.this, v -> v.onRefreshFailed());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRefreshFailed(RoomManagePresenter.this, v -> v.onRefreshComplete());
            }
        });
    }

    @Override
    public void onMemberRemoved(int roomId, int roomType, int surfing) {
        // Requests the first page of 10 with the given surfing value; only the first member is
        // shown.
        model.loadMembers(roomId, roomType, surfing, 0, 10, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                List<UserInfoRespBean> list = pageBean.getList();
                // An empty list is reported as count 0 through showMemberCount, which also carries
                // error codes on failure.
                if (list.size() > 0) {
                    dispatchShowMember(RoomManagePresenter.this, v -> v.showMember(list.get(0)));
                } else {
                    dispatchMemberCountEmpty(RoomManagePresenter.this, v -> v.showMemberCount(0));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchMemberCountError(RoomManagePresenter.this, v -> v.showMemberCount(e.getCode()));
            }
        });
    }

    @Override
    public void onMemberAdded(int roomId, int roomType, int index, int length) {
        // Passes 0 in the surfing position and takes the window from the caller.
        model.loadMembers(roomId, roomType, 0, index, length, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                dispatchShowMemberPage(RoomManagePresenter.this, v -> v.showMemberPage(pageBean));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchShowMemberDialog(RoomManagePresenter.this, v -> v.showMemberDialog());
            }
        });
    }

    @Override
    public void onGiftSent(int roomId, int roomType, int user_id, long time, String message_extern) {
        // On success the member list shows its empty state; on failure it is hidden.
        model.sendGift(roomId, roomType, user_id, time, message_extern, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchShowMemberEmpty(RoomManagePresenter.this, v -> v.showMemberEmpty());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchHideMemberList(RoomManagePresenter.this, v -> v.hideMemberList());
            }
        });
    }

    public static void dispatchShowMemberPage(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowMemberDialog(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRefreshComplete(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRefreshFailed(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowMemberEmpty(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchHideMemberList(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowMember(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMemberCountEmpty(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMemberCountError(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
