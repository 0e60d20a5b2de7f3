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
         * 显示密码输入对话框
         *
         * @param rawPasswordType 密码类型
         */
        void showPasswordDialog(int rawPasswordType);

        /**
         * 显示密码错误
         *
         * @param code 错误码
         */
        void showPasswordError(int code);
    }

    /**
     * 核实密码model
     *
     */
    interface Model {
        /**
         * 核实密码
         *
         * @param password   密码
         * @param subscriber 订阅者回调
         */
        void verifyPassword(String password, ApiObserver<Integer> subscriber);
    }

    /**
     * 监听密码
     *
     */
    interface Listener {
        /**
         * 核实密码
         *
         * @param password 密码
         */
        void onPasswordSet(String password);
    }
}
