/*
 * Declares a refreshable list of followed room shows that reuses
 * MyFollowRespBean.RoomShowInfoBean. Besides the list callback, the view has only showEmpty, which
 * takes no code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;
import presenter3.BaseView;

import java.util.List;

public interface RoomFollowContract {
    interface RoomFollowView extends BaseView {
        void showRoomShows(List<MyFollowRespBean.RoomShowInfoBean> shows);
        void showEmpty();
    }
    interface RoomFollowPresenter {
        void onRoomListRefresh();
    }
    interface RoomFollowModel {
        void loadRoomShows(ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer);
    }
}
