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
         * 显示成员
         *
         * @param info 成员信息
         */
        void showMember(UserInfoRespBean info);

        /**
         * 显示成员列表
         *
         * @param data 成员数据
         */
        void showMemberPage(PageBean<UserInfoRespBean> data);

        /**
         * 显示空的列表
         */
        void showMemberEmpty();

        /**
         * 显示加载
         */
        void showMemberDialog();

        /**
         * 隐藏加载
         */
        void hideMemberList();

        /**
         * 显示刷新成功
         */
        void onRefreshComplete();

        /**
         * 显示刷新失败
         *
         * @param code 错误码
         */
        void showMemberCount(int code);

        /**
         * 更新在线排名
         */
        void onRefreshFailed();
    }

    /**
     * partyId is the room id; type goes with it in every call.
     */
    interface Model {
        /**
         * 更新房间信息
         *
         * @param partyId    房间id
         * @param type       类型
         * @param partyName  房间名称
         * @param noticeText 公告文字
         * @param subscriber 订阅者回调
         */
        void updateRoomInfo(int partyId, int type, String partyName, String noticeText, ApiObserver subscriber);

        /**
         * 获取房间信息
         *
         * @param partyId    房间id
         * @param type       类型
         * @param index      索引
         * @param pageNo     页码
         * @param pageSize   页面大小
         * @param subscriber 订阅者回调
         */
        void loadMembers(int partyId, int type, int index, int pageNo, int pageSize, ApiObserver<PageBean<UserInfoRespBean>> subscriber);

        /**
         * 给聚会送礼
         *
         * @param partyId    房间id
         * @param type       类型
         * @param giftId     礼物id
         * @param num        数量
         * @param msgInfo    消息信息
         * @param subscriber 订阅者回调
         */
        void sendGift(int partyId, int type, int giftId, long num, String msgInfo, ApiObserver subscriber);
    }

    /*
     * 监听房间
     */
    interface Listener {
        /**
         * 房间名称更新
         *
         * @param partyId   房间id
         * @param type      类型
         * @param partyName 房间名称
         */
        void onNameChanged(int partyId, int type, String partyName);

        /**
         * 房间礼物
         *
         * @param partyId 房间id
         * @param type    类型
         * @param giftId  礼物id
         * @param num     数量
         * @param msgInfo 消息信息
         */
        void onGiftSent(int partyId, int type, int giftId, long num, String msgInfo);

        /**
         * 离开房间
         *
         * @param partyId  房间id
         * @param userId   用户id
         * @param category 类
         */
        void onMemberRemoved(int partyId, int userId, int category);

        /**
         * 加入房间
         *
         * @param partyId  房间id
         * @param userId   用户id
         * @param category 类
         * @param anchor   锚点
         */
        void onMemberAdded(int partyId, int userId, int category, int anchor);
    }
}
