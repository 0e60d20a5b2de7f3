package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import presenter3.BaseView;

/**
 * 获取房间列表契约类。
 */
public interface RoomListContract {
    /**
     * Model层：负责数据的处理。
     */
    interface RoomListModel {
        /**
         * 网络获取房间列表。
         *
         * @param channel 渠道。
         * @param page    页数。
         * @param dataLen 参数。
         * @param sub     被观察者监听。
         */
        void loadRoomList(String channel, int page, int dataLen, ApiObserver<RoomListRespBean> sub);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface RoomListView2 extends BaseView {
        /**
         * 房间列表加载失败
         *
         * @param code 错误码
         */
        void onRoomListFailed(int code);

        /**
         * 显示房间列表。
         *
         * @param bean 数据。
         */
        void showRoomList(RoomListRespBean bean);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface RoomListPresenter {

        /**
         * 请求房间列表数据。
         *
         * @param channel 渠道。
         * @param page    页数。
         * @param dataLen 参数。
         */
        void requestRoomPage(String channel, int page, int dataLen);
    }
}
