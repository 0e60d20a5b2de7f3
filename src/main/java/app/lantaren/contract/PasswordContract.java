package app.lantaren.contract;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 密码合约接口
 */
public interface PasswordContract {

    /**
     * 密码显示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示开红包错误
         *
         * @param code 错误码
         */
        void showOpenRedPacketError(int code);

        /**
         * 显示开红包结果
         *
         * @param money 抢到的金币
         */
        void showRedPacketOpened(int money);
    }

    /**
     * 核实密码model
     *
     */
    interface Model {
        /**
         * 开红包
         *
         * @param redId      红包id
         * @param subscriber 订阅者回调
         */
        void openRedPacket(String redId, ApiObserver<Integer> subscriber);
    }

    /**
     * 监听密码
     *
     */
    interface Listener {
        /**
         * 开红包
         *
         * @param redId 红包id
         */
        void openRedPacket(String redId);
    }
}
