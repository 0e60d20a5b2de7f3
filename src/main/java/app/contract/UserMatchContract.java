package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import presenter3.BaseView;

import java.util.List;

/**
 * 速配契约接口
 */
public interface UserMatchContract {

    /**
     * Model层：负责数据的处理。
     */
    interface UserMatchModel {
        /**
         * 获取用户申请数量
         *
         * @param sub 订阅者
         */
        void loadApplyNum(ApiObserver<UserApplyNumBean> sub);

        /**
         * 获取好友申请数量
         *
         * @param sub 订阅者
         */
        void loadFriendApplyCount(ApiObserver<Integer> sub);

        /**
         * 请求获取匹配用户分页
         *
         * @param sex    筛选的性别
         * @param roleId 筛选的角色
         * @param sub    订阅者
         */
        void loadUserPage(int sex, int roleId, ApiObserver<List<UserInfo>> sub);

        /**
         * 筛选用户
         *
         * @param userList 用户列表
         * @param sub      订阅者
         */
        void filterUserInfos(List<UserInfo> userList, ApiObserver<List<UserInfo>> sub);

        /**
         * 向多个用户发送好友申请
         *
         * @param userIds 用户id列表
         * @param sub     订阅者
         */
        void sendFriendApplies(List<String> userIds, ApiObserver<Integer> sub);

        /**
         * 获取用户信息列表
         *
         * @param ids 用户id列表
         * @param sub 订阅者
         */
        void loadUserDetails(List<String> ids, ApiObserver<List<UserDetailBean>> sub);

        /**
         * 获取用户匹配状态
         *
         * @param targetId 目标用户id
         * @param sub      订阅者
         */
        void loadUserMatch(int targetId, ApiObserver<UserMatchBean> sub);

        /**
         * 发送匹配状态
         *
         * @param targetId 目标用户id
         * @param sub      订阅者
         */
        void sendMatchRequest(int targetId, ApiObserver sub);

        /**
         * 是否已申请
         *
         * @param targetId 目标用户id
         */
        boolean isApplied(int targetId);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface UserMatchPresenter {

        /**
         * 请求推荐用户
         *
         * @param isForce 是否强制
         */
        void requestRecommendUsers(boolean isForce);

        /**
         * 获取筛选的角色
         */
        int getRoleFilter();

        /**
         * 清空推荐用户缓存
         */
        void clearRecommendList();

        /**
         * 向勾选的用户发送好友申请
         */
        void sendFriendApplies();

        /**
         * 请求剩余申请次数
         *
         * @param showToast 次数用完时是否提示
         * @param abCheck   是否做AB检查
         */
        void requestApplyNum(boolean showToast, boolean abCheck);

        /**
         * 是否已申请。
         *
         * @param targetId 目标用户id
         */
        boolean isApplied(int targetId);

        /**
         * 加载用户详情列表
         *
         * @param position 点击的卡片位置
         * @param userIds  用户Id列表
         */
        void requestUserDetails(int position, List<String> userIds);

        /**
         * 记下勾选的用户id列表
         *
         * @param ids 用户id列表
         */
        void setCheckedUserIds(List<String> ids);

        /**
         * 设置筛选的性别
         *
         * @param sex 性别
         */
        void setSexFilter(int sex);

        /**
         * 设置筛选的角色
         *
         * @param roleId 角色
         */
        void setRoleFilter(int roleId);

        /**
         * 请求好友申请数量
         */
        void requestFriendApplyCount();

        /**
         * 获取当前模式
         */
        int getCurrentMode();

        /**
         * 获取用户匹配状态
         *
         * @param targetId 目标用户id
         */
        void requestUserMatch(int targetId);

        /**
         * 发送匹配申请
         *
         * @param targetId 目标用户id
         */
        void sendMatchRequest(int targetId);

    }

    /**
     * Match view. Each request has its own result callback and its own failure callback.
     */
    interface UserMatchView extends BaseView {
        /**
         * 获取用户匹配状态失败
         *
         * @param targetId 目标用户id
         * @param code     错误码
         */
        void onUserMatchFailed(int targetId, int code);

        /**
         * 显示用户信息
         *
         * @param targetId 目标用户id
         * @param matchRsp 匹配用户
         */
        void showMatch(int targetId, UserMatchBean matchRsp);

        /**
         * 好友申请已发送
         */
        void onFriendAppliesSent();

        /**
         * 好友申请发送失败
         */
        void onFriendAppliesFailed();

        /**
         * 申请次数已达上限
         */
        void onApplyLimitReached();

        /**
         * 推荐用户加载失败
         */
        void onRecommendUsersFailed();

        /**
         * 好友申请数量加载失败
         */
        void onFriendApplyCountFailed();

        /**
         * 显示用户列表
         *
         * @param userInfos 用户信息列表
         */
        void showUserInfos(List<UserInfo> userInfos);

        /**
         * 剩余申请次数加载失败
         *
         * @param showToast 次数用完时是否提示
         * @param abCheck   是否做AB检查
         */
        void onApplyNumFailed(boolean showToast, boolean abCheck);

        /**
         * 显示好友申请数量
         *
         * @param count 好友申请数量
         */
        void showFriendApplyCount(int count);

        /**
         * 显示申请数量
         *
         * @param number    申请数量
         * @param surplus   剩余申请次数
         * @param showToast 次数用完时是否提示
         * @param abCheck   是否做AB检查
         */
        void showApplyNum(UserApplyNumBean number, int surplus, boolean showToast, boolean abCheck);

        /**
         * 显示用户详情
         *
         * @param targetId    目标用户id
         * @param userDetails 用户详情列表
         */
        void showUserDetails(int targetId, List<UserDetailBean> userDetails);

        /**
         * 用户详情加载失败
         */
        void onUserDetailsFailed();

        /**
         * 匹配申请已发送
         */
        void onMatchRequestSent();

    }
}
