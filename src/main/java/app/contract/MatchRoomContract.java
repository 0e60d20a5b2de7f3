/*
 * Defines the three roles of the room-matching flow. The presenter's startMatchRoom has the
 * model's loadMatchRoom deliver a result to an ApiObserver. The view then gets showMatchRoom with
 * the MxMatchRoomResultBean, or onMatchFailed with an error code.
 */
package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.MxMatchRoomResultBean;
import presenter3.BaseView;

public interface MatchRoomContract {
    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface MatchRoomView extends BaseView {
        /**
         * 展示匹配到的房间。
         *
         * @param bean 房间信息。
         */
        void showMatchRoom(MxMatchRoomResultBean bean);

        /**
         * 匹配失败。
         *
         * @param code 错误码。
         */
        void onMatchFailed(int code);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface MatchRoomPresenter {
        /**
         * 启动匹配。
         */
        void startMatchRoom();
    }

    /**
     * Model层：负责数据的处理。
     */
    interface MatchRoomModel {
        /**
         * 获取匹配房间的数据。
         */
        void loadMatchRoom(ApiObserver<MxMatchRoomResultBean> sub);
    }

}
