package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 房间列表合约接口
 *
 */
public interface RoomListContract {

    /**
     * view
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示黑名单列表
         *
         * @param data 黑名单用户分页数据
         */
        void showBlackListPage(PageBean<UserInfoRespBean> data);

        /**
         * 显示线
         *
         * @param userInfo 用户数据对象
         */
        void showUserInfo(UserInfoRespBean userInfo);

        /**
         * 显示空状态
         */
        void showEmpty();

        /**
         * 移出黑名单失败
         */
        void onRemoveFromBlackListFailed();

        /**
         * 移出黑名单成功
         */
        void onRemovedFromBlackList();

        /**
         * 显示提示文字
         * @param code 状态码
         */
        void showErrorCode(int code);

    }

    /**
     * model
     *
     */
    interface Model {
        /**
         * 获取房间黑名单
         *
         * @param roomId 房间id
         * @param roomType 房间类型
         * @param surfing 搜索的冲浪号, 0 为不搜索
         * @param index 起始位置
         * @param length 条数
         * @param subscriber 订阅者回调
         */
        void loadBlackList(int roomId, String roomType, int surfing, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> subscriber);


        /**
         * 移出黑名单
         *
         * @param roomId 房间id
         * @param roomType 房间类型
         * @param userIds 逗号分隔的用户id
         * @param subscriber 订阅者回调
         */
        void removeFromBlackList(int roomId, String roomType, String userIds, ApiObserver subscriber);
    }

    /**
     * searchBlackList takes no row count, unlike loadBlackList, so the presenter decides the page
     * size of the search.
     */
    interface Actions {
        void searchBlackList(int roomId, String roomType, int surfing);

        /**
         * index and length are passed through to the Model's loadBlackList call.
         */
        void loadBlackList(int roomId, String roomType, int index, int length);

        /**
         * 移出黑名单
         *
         * @param roomId 房间id
         * @param roomType 房间类型
         * @param userIds 逗号分隔的用户id
         */
        void removeFromBlackList(int roomId, String roomType, String userIds);
    }
}
