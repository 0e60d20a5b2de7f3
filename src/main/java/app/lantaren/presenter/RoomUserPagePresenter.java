/*
 * Manages a room's blacklist through a RoomUserApi: looking up one entry by a surfing value,
 * loading pages, and removing users. Here roomType is a String throughout. Search and page load
 * both call the model's loadBlackList and differ only in the surfing, index and length they pass.
 * Each result reaches the view through a static helper that only passes the action to the
 * inherited forEachView.
 */
package app.lantaren.presenter;

import api.bridge.RoomUserApi;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomListContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;
import presenter3.BasePresenter;

import java.util.List;

public class RoomUserPagePresenter extends BasePresenter<RoomListContract.View2> implements RoomListContract.Actions {
    private RoomListContract.Model model = new RoomUserApi();

    public RoomUserPagePresenter(RoomListContract.View2 view) {
        super(view);
    }

    @Override
    public void searchBlackList(int roomId, String roomType, int surfing) {
        // A search requests the first ten entries for surfing and shows only the first. An empty
        // page is reported as code 0 through showErrorCode, the same callback failures use with
        // their real codes, so a failure with code 500 and an empty result differ only in that
        // number.
        model.loadBlackList(roomId, roomType, surfing, 0, 10, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                List<UserInfoRespBean> list = pageBean.getList();
                if (list.size() > 0) {
                    dispatchFirstUser(RoomUserPagePresenter.this, v -> v.showUserInfo(list.get(0)));
                } else {
                    dispatchEmptyUserList(RoomUserPagePresenter.this, v -> v.showErrorCode(0));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchSearchError(RoomUserPagePresenter.this, v -> v.showErrorCode(e.getCode()));
            }
        });
    }

    @Override
    public void loadBlackList(int roomId, String roomType, int index, int length) {
        // A page load passes 0 in the surfing position and lets the caller choose the window, index
        // and length.
        model.loadBlackList(roomId, roomType, 0, index, length, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                dispatchBlackListPage(RoomUserPagePresenter.this, v -> v.showBlackListPage(pageBean));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed page load is shown as the empty state, with no error code passed to the
                // view.
                dispatchBlackListPageError(RoomUserPagePresenter.this, v -> v.showEmpty());
            }
        });
    }

    @Override
    public void removeFromBlackList(int roomId, String roomType, String userIds) {
        // The userIds string is passed through unchanged to the unkick call.
        model.removeFromBlackList(roomId, roomType, userIds, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object info) {
                // Nothing from the reply is used; the view is only told that the removal finished.
                dispatchRemovedFromBlackList(RoomUserPagePresenter.this, v -> v.onRemovedFromBlackList());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRemoveFromBlackListError(RoomUserPagePresenter.this, v -> v.onRemoveFromBlackListFailed());
            }
        });
    }

    public static void dispatchBlackListPage(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchBlackListPageError(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchFirstUser(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchEmptyUserList(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchSearchError(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRemovedFromBlackList(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRemoveFromBlackListError(RoomUserPagePresenter presenter, ViewAction<RoomListContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
