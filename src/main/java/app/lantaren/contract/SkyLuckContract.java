package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 天命幸运合约接口
 *
 */
public interface SkyLuckContract {

    /**
     * showSkyLuck receives the same list type that loadSkyLuck returns.
     */
    interface View2 extends BaseView {
        /**
         * 显示幸运列表
         *
         * @param list 接受数据
         */
        void showSkyLuck(List<RoomSkyLuckBean> list);

        /**
         * 显示错误
         *
         * @param code 错误码
         */
        void showSkyLuckLevel(int code);
    }

    /**
     * roomId is a String here, unlike the int room ids in the other contracts.
     */
    interface Model {
        /**
         * 获取幸运列表
         *
         * @param roomId 房间id
         * @param subscriber 订阅者回调
         */
        void loadSkyLuck(String roomId, ApiObserver<List<RoomSkyLuckBean>> subscriber);
    }

    /**
     * 监听
     *
     */
    interface Listener {
        /**
         * 获取房间id
         *
         * @param roomId 房间id
         */
        void onSkyLuckClicked(String roomId);
    }
}
