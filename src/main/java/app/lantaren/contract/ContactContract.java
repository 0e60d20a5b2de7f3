package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import presenter3.BaseModel;
import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 联系合约接口
 *
 */
public interface ContactContract {

    /**
     * 联系人  展示界面
     *
     */
    interface View2 extends BaseView {
        /**
         * 加载系统管理员失败
         */
        void onLoadSystemAdminsFailed();

        /**
         * 显示手动联系人数据
         *
         * @param dataList 数据集合
         */
        void showContactList(List<UserInfo> dataList);
    }

    /**
     * 联系model数据
     *
     */
    interface Model extends BaseModel {
        /**
         * 获取房间系统管理员
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void loadSystemAdmins(int roomId, int roomType, ApiObserver<List<UserInfoRespBean>> subscriber);
    }

    /**
     * 联系人监听器
     */
    interface Listener {
        /**
         * Loads the system admins of the current room.
         */
        void refresh();
    }
}
