package app.lantaren.contract;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 搜索合约接口
 *
 */
public interface SearchContract {

    /**
     * showSearchResult carries both a code and a message, unlike the code-only error callbacks
     * elsewhere.
     */
    interface View2 extends BaseView {
        /**
         * 显示空的搜索
         */
        void showSearchEmpty();

        /**
         * 显示搜索计数
         *
         * @param count 总数
         */
        void showSearchCount(int count);

        /**
         * 隐藏搜索结果
         */
        void hideSearchEmpty();

        /**
         * 显示搜索策略
         *
         * @param target 目标
         */
        void showSearchHint(String target);

        /**
         * 显示结果  搜索
         *
         * @param code    状态码
         * @param message 消息
         */
        void showSearchResult(int code, String message);

        /**
         * 显示搜索
         */
        void showSearchLoading();


    }

    /**
     * All three lookups are keyed by uid and key; searchCount resolves to an Integer count for
     * showSearchCount.
     */
    interface Model {
        /**
         * 搜索获取详情
         *
         * @param uid        用户id
         * @param key        关键字
         * @param content    内容
         * @param subscriber 订阅者回调
         */
        void searchRoom(int uid, String key, String content, ApiObserver subscriber);

        /**
         * 获取房间列表
         *
         * @param uid        用户id
         * @param key        关键字
         * @param subscriber 订阅者回调
         */
        void searchUser(int uid, String key, ApiObserver subscriber);

        /**
         * 获取数量
         *
         * @param uid        用户id
         * @param key        关键字
         * @param subscriber 订阅者回调
         */
        void searchCount(int uid, String key, ApiObserver<Integer> subscriber);
    }

    /**
     * 监听  搜索
     */
    interface Listener {
        /**
         * 事件
         *
         * @param uid     用户id
         * @param key     关键字
         * @param content 内容
         */
        void inviteUsers(int uid, String key, String content);

        /**
         * 处理房间列表详情
         */
        void onSearchCleared();

        /**
         * 关键  搜索
         */
        void onSearchEmpty();


    }
}
