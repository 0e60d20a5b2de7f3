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
        void showSkyLuckError(int code);
    }

    /**
     * redId is the red packet's id, a String.
     */
    interface Model {
        /**
         * 获取幸运列表
         *
         * @param redId 红包id
         * @param subscriber 订阅者回调
         */
        void loadSkyLuck(String redId, ApiObserver<List<RoomSkyLuckBean>> subscriber);
    }

    /**
     * 监听
     *
     */
    interface Listener {
        /**
         * 获取幸运列表
         *
         * @param redId 红包id
         */
        void loadSkyLuck(String redId);
    }
}
