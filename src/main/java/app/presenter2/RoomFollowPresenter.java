/*
 * Loads the followed room shows through RoomFollowModel and hands the list to the RoomFollowView.
 * Each call to onRoomListRefresh issues a new request; no paging state or cached list is kept.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;

import presenter3.BasePresenter;

import app.contract2.RoomFollowContract;

import app.gateway.RoomFollowModel;

import app.net.subscriber.ApiObserver;

import java.util.List;

public class RoomFollowPresenter extends BasePresenter<RoomFollowContract.RoomFollowView> implements RoomFollowContract.RoomFollowPresenter {
    private RoomFollowContract.RoomFollowModel model;

    public RoomFollowPresenter(RoomFollowContract.RoomFollowView view) {
        super(view);
        model = new RoomFollowModel();
    }

    @Override
    public void onRoomListRefresh() {
        model.loadRoomShows(new ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>>() {

            @Override
            public void onApiError(ApiException exception) {
                // Every API error leads to the same showEmpty call with no code, so the view
                // cannot tell which error occurred.
                forEachView(c_ -> c_.showEmpty());
            }

            @Override
            public void onSuccess(List<MyFollowRespBean.RoomShowInfoBean> roomShowInfoBeans) {
                forEachView(c_ -> c_.showRoomShows(roomShowInfoBeans));
            }
        });

    }

}
