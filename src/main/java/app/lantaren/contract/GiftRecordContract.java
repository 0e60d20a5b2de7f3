package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 礼物记录合约接口
 *
 */
public interface GiftRecordContract {
    /**
     * 礼物记录
     */
    interface View extends BaseView {
        /**
         * 显示礼物记录
         *
         * @param records 礼物记录
         */
        void showGiftRecords(List<GiftRecordRespBean> records);

        /**
         * 显示礼物记录错误
         */
        void showLoadRecordsError();

        /**
         * The room's gift records were cleared.
         */
        void showRecordEmpty();

        void showClearRecordsError();
    }

    /**
     * roomId and roomType are passed unchanged to the model.
     */
    interface Listener {
        /**
         * 获取礼物记录
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         */
        void loadGiftRecords(int roomId, int roomType);

        /**
         * 清空礼物记录
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         */
        void clearGiftRecords(int roomId, int roomType);
    }

    /**
     * model  合约接口
     */
    interface Model {
        /**
         * 获取礼物记录
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void loadGiftRecords(int roomId, int roomType, ApiObserver<List<GiftRecordRespBean>> subscriber);

        /**
         * 清空礼物记录
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void clearGiftRecords(int roomId, int roomType, ApiObserver subscriber);
    }
}
