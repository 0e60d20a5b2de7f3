package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 房间信息合约接口
 *
 */
public interface RoomProfileContract {
    /**
     * 房间数据展示处理
     */
    interface View2 extends BaseView {
        /**
         * 显示搜到的禁言用户
         *
         * @param info 成员信息
         */
        void showMember(UserInfoRespBean info);

        /**
         * 显示禁言列表
         *
         * @param data 成员数据
         */
        void showMemberPage(PageBean<UserInfoRespBean> data);

        void showMessagesBanned();

        void showLoadBanListError();

        void showBanMessagesError();

        void showUnbanMessagesError();

        /**
         * 搜索失败，或没有搜到（code 为 0）
         *
         * @param code 错误码
         */
        void showSearchError(int code);

        void showMessagesUnbanned();
    }

    /**
     * roomId and roomType go together in every call.
     */
    interface Model {
        /**
         * 解除禁言
         *
         * @param roomId        房间id
         * @param roomType      房间类型
         * @param userIds       用户id，逗号分隔
         * @param messageExtern 消息附加信息
         * @param subscriber    订阅者回调
         */
        void unbanMessages(int roomId, int roomType, String userIds, String messageExtern, ApiObserver subscriber);

        /**
         * 获取禁言列表
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param surfing    搜索的用户id，0 为不搜索
         * @param index      起始索引
         * @param size       页面大小
         * @param subscriber 订阅者回调
         */
        void loadBanList(int roomId, int roomType, int surfing, int index, int size, ApiObserver<PageBean<UserInfoRespBean>> subscriber);

        /**
         * 禁言
         *
         * @param roomId        房间id
         * @param roomType      房间类型
         * @param userId        用户id
         * @param time          禁言时长
         * @param messageExtern 消息附加信息
         * @param subscriber    订阅者回调
         */
        void banMessages(int roomId, int roomType, int userId, long time, String messageExtern, ApiObserver subscriber);
    }

    /*
     * 监听禁言
     */
    interface Listener {
        /**
         * 解除禁言
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         * @param userIds  用户id，逗号分隔
         */
        void unbanMessages(int roomId, int roomType, String userIds);

        /**
         * 禁言
         *
         * @param roomId        房间id
         * @param roomType      房间类型
         * @param userId        用户id
         * @param time          禁言时长
         * @param messageExtern 消息附加信息
         */
        void banMessages(int roomId, int roomType, int userId, long time, String messageExtern);

        /**
         * 在禁言列表中搜索用户
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         * @param surfing  用户id
         */
        void searchBanList(int roomId, int roomType, int surfing);

        /**
         * 获取禁言列表
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         * @param index    起始索引
         * @param size     页面大小
         */
        void loadBanList(int roomId, int roomType, int index, int size);
    }
}
