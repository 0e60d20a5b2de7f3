package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseView;

/**
 * 自身信息合约接口
 *
 */
public interface SelfInfoContract {

    /**
     * 标记
     *
     */
    interface Marker {
    }

    /**
     * view  合约
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示自己信息
         *
         * @param user 用户信息
         */
        void showSelfInfo(UserInfo user);
    }
}
