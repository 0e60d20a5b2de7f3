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
        void showRecordLoading();

        /**
         * Toggles the member list alongside the gift record view.
         */
        void showRecordEmpty();

        /**
         * Counterpart of showRecordEmpty.
         */
        void hideRecordLoading();
    }

    /**
     * page and size are passed unchanged to loadGiftRecords.
     */
    interface Listener {
        /**
         * 获取礼物记录
         *
         * @param page 页码
         * @param size 大小
         */
        void onRecordSelected(int page, int size);

        /**
         * 禁用礼物记录
         *
         * @param recordId    记录id
         * @param disableType 禁用类型
         */
        void onRecordClicked(int recordId, int disableType);
    }

    /**
     * model  合约接口
     */
    interface Model {
        /**
         * 获取礼物记录
         *
         * @param page       页码
         * @param size       大小
         * @param subscriber 订阅者回调
         */
        void loadGiftRecords(int page, int size, ApiObserver<List<GiftRecordRespBean>> subscriber);

        /**
         * 禁用礼物记录
         *
         * @param recordId    记录id
         * @param disableType 禁用类型
         * @param subscriber  订阅者回调
         */
        void deleteGiftRecord(int recordId, int disableType, ApiObserver subscriber);
    }
}
