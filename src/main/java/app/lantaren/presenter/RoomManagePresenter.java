/*
 * Manages a room's message bans through a RoomMessageApi: banning, unbanning, listing banned users
 * a page at a time, and looking up one entry by a surfing value. Each request's observer maps
 * success and failure to its own view callback, routed through a static helper that only passes
 * the action to the inherited forEachView. Search and page load both call loadBanList on the model
 * and differ only in the arguments they pass.
 */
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
    public void unbanMessages(int roomId, int roomType, String userIds) {
        // An empty string fills the fourth model argument, and the raw ApiObserver leaves the
        // success data untyped and unused.
        model.unbanMessages(roomId, roomType, userIds, "", new ApiObserver() {

            @Override
            public void onSuccess(Object data) {
                dispatchMessagesUnbanned(RoomManagePresenter.this, v -> v.showMessagesUnbanned());
            }

            @Override
            public void onApiError(ApiException e) {
                // Unlike the search path, errors here carry no code to the view.
                dispatchUnbanMessagesError(RoomManagePresenter.this, v -> v.showUnbanMessagesError());
            }
        });
    }

    @Override
    public void searchBanList(int roomId, int roomType, int surfing) {
        // A search requests the first ten entries for surfing but shows only the first; a page of
        // three users shows just list.get(0).
        model.loadBanList(roomId, roomType, surfing, 0, 10, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                List<UserInfoRespBean> list = pageBean.getList();
                // An empty list is reported as code 0 through showSearchError, which also carries
                // error codes on failure.
                if (list.size() > 0) {
                    dispatchShowMember(RoomManagePresenter.this, v -> v.showMember(list.get(0)));
                } else {
                    dispatchSearchEmpty(RoomManagePresenter.this, v -> v.showSearchError(0));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchSearchError(RoomManagePresenter.this, v -> v.showSearchError(e.getCode()));
            }
        });
    }

    @Override
    public void loadBanList(int roomId, int roomType, int index, int length) {
        // Passing 0 as surfing together with the caller's index and length gives plain paging,
        // with no search value applied.
        model.loadBanList(roomId, roomType, 0, index, length, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                // The view receives the whole PageBean, not just its list.
                dispatchShowMemberPage(RoomManagePresenter.this, v -> v.showMemberPage(pageBean));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchLoadBanListError(RoomManagePresenter.this, v -> v.showLoadBanListError());
            }
        });
    }

    @Override
    public void banMessages(int roomId, int roomType, int user_id, long time, String message_extern) {
        // time and message_extern pass through unchanged, and the view learns only success or
        // failure, with no error code.
        model.banMessages(roomId, roomType, user_id, time, message_extern, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchMessagesBanned(RoomManagePresenter.this, v -> v.showMessagesBanned());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchBanMessagesError(RoomManagePresenter.this, v -> v.showBanMessagesError());
            }
        });
    }

    public static void dispatchShowMemberPage(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchLoadBanListError(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMessagesUnbanned(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchUnbanMessagesError(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMessagesBanned(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchBanMessagesError(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowMember(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchSearchEmpty(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchSearchError(RoomManagePresenter presenter, ViewAction<RoomProfileContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
