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
         * 获取用户好友数量
         *
         * @param sub 订阅者
         */
        void loadFriendCount(ApiObserver<Integer> sub);

        /**
         * 请求获取匹配用户分页
         *
         * @param page  分页
         * @param age   用户年龄
         * @param sub   订阅者
         */
        void loadUserPage(int page, int age, ApiObserver<List<UserInfo>> sub);

        /**
         * 筛选用户
         *
         * @param userList 用户列表
         * @param sub      订阅者
         */
        void filterUserInfos(List<UserInfo> userList, ApiObserver<List<UserInfo>> sub);

        /**
         * 获取匹配用户数量
         *
         * @param userCounts 用户列表
         * @param sub        订阅者
         */
        void loadMatchCount(List<String> userCounts, ApiObserver<Integer> sub);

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
         * 是否匹配
         *
         * @param targetId 目标用户id
         */
        boolean isMatching(int targetId);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface UserMatchPresenter {

        /**
         * 设置匹配
         *
         * @param isEnable 是否匹配
         */
        void setMatchEnabled(boolean isEnable);

        /**
         * 获取申请数量
         */
        int getApplyCount();

        /**
         * 开始匹配
         */
        void startMatch();

        /**
         * 停止匹配
         */
        void stopMatch();

        /**
         * 更新开关
         *
         * @param openEdu      开关一
         * @param friendSwitch 朋友开启
         */
        void updateSwitches(boolean openEdu, boolean friendSwitch);

        /**
         * 是否匹配状态。
         *
         * @param targetId 目标用户id
         */
        boolean isMatched(int targetId);

        /**
         * 邀请用户
         *
         * @param roomId  房间Id
         * @param userIds 用户Id列表
         */
        void inviteUsers(int roomId, List<String> userIds);

        /**
         * 加载用户信息列表
         *
         * @param ids 用户id列表
         */
        void requestUserDetails(List<String> ids);

        /**
         * 关注用户
         *
         * @param targetId 目标用户id
         */
        void followUser(int targetId);

        /**
         * 取关用户
         *
         * @param targetId 目标用户id
         */
        void unfollowUser(int targetId);

        /**
         * 刷新用户列表
         */
        void refreshList();

        /**
         * 获取当前模式
         */
        int getCurrentMode();

        /**
         * 移除用户申请
         *
         * @param targetId 目标用户id
         */
        void removeUser(int targetId);

        /**
         * 接收用户申请
         *
         * @param targetId 目标用户id
         */
        void acceptUser(int targetId);

    }

    /**
     * Match view. The presenter calls showLoading and hideLoading in pairs around requests. It
     * uses showRetry when a request fails, and onNoMatch or showEmptyState when there is no data.
     */
    interface UserMatchView extends BaseView {
        /**
         * 显示页面
         *
         * @param currentPage 页面标识
         * @param width       页面宽度
         */
        void showPage(int currentPage, int width);

        /**
         * 显示用户信息
         *
         * @param targetId 目标用户id
         * @param matchRsp 匹配用户
         */
        void showMatch(int targetId, UserMatchBean matchRsp);

        /**
         * 显示加载页面
         */
        void showLoading();

        /**
         * 隐藏加载页面
         */
        void hideLoading();

        /**
         * 显示重试页面
         */
        void showRetry();

        /**
         * 无匹配用户
         */
        void onNoMatch();

        /**
         * 显示空状态
         */
        void showEmptyState();

        /**
         * 显示用户列表
         *
         * @param userInfos 用户信息列表
         */
        void showUserInfos(List<UserInfo> userInfos);

        /**
         * 显示切换状态
         *
         * @param openEdu      开关一
         * @param friendSwitch 朋友开启
         */
        void showSwitchState(boolean openEdu, boolean friendSwitch);

        /**
         * 显示匹配数量
         *
         * @param count 匹配数量
         */
        void showMatchCount(int count);

        /**
         * 显示申请数量
         *
         * @param number        申请数量
         * @param friendCount   好友数量
         * @param openEdu       开关一
         * @param friendSwitch  朋友开启
         */
        void showApplyNum(UserApplyNumBean number, int friendCount, boolean openEdu, boolean friendSwitch);

        /**
         * 显示用户详情
         *
         * @param targetId    目标用户id
         * @param userDetails 用户详情列表
         */
        void showUserDetails(int targetId, List<UserDetailBean> userDetails);

        /**
         * 开始匹配
         */
        void onMatchStarted();

        /**
         * 停止匹配
         */
        void onMatchStopped();

    }
}
