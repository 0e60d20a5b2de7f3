package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 话题合约接口
 *
 */
public interface TopicContract {
    /**
     * 话题展示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示空话题
         */
        void showTopicEmpty();

        /**
         * 显示话题计数
         *
         * @param size 话题大小
         */
        void showTopicCount(int size);

        /**
         * 显示加载
         */
        void showTopicLoading();

        /**
         * 显示话题
         *
         * @param topicList 话题列表
         */
        void showTopicList(List<RoomSelectTopicBean> topicList);

        /**
         * 显示手动话题
         *
         * @param dataList 话题列表数据
         */
        void showTopics(List<RoomSelectTopicBean> dataList);

        /**
         * 显示手动话题用户
         *
         * @param user 用户信息
         */
        void showTopicUser(UserInfo user);

        /**
         * 显示话题错误
         *
         * @param code 错误码
         */
        void showTopicError(int code);

        /**
         * 隐藏加载
         */
        void hideTopicLoading();

        /**
         * 显示话题已更新
         */
        void hideTopicDialog();

        /**
         * 显示话题已删除
         */
        void showTopicDialog();

    }

    /**
     * The name the room topic panels implement.
     */
    interface View extends View2 {
    }

    /**
     * Every call is keyed by roomId plus a topic index; setTopicEnabled takes an open flag
     * where the others take a type.
     */
    interface Model {

        /**
         * 警报话题实体
         *
         * @param roomId     房间id
         * @param index      索引
         * @param type       类别
         * @param subscriber 订阅者回调
         */
        void updateTopic(int roomId, int index, int type, ApiObserver subscriber);

        /**
         * 更新话题实体
         *
         * @param roomId     房间id
         * @param index      索引
         * @param open       是否打开
         * @param subscriber 订阅者回调
         */
        void setTopicEnabled(int roomId, int index, boolean open, ApiObserver subscriber);

        /**
         * 删除话题实体
         *
         * @param roomId     房间id
         * @param index      索引
         * @param type       类别
         * @param subscriber 订阅者回调
         */
        void deleteTopic(int roomId, int index, int type, ApiObserver subscriber);

        /**
         * 获取话题实体列表
         *
         * @param roomId     房间id
         * @param index      索引
         * @param subscriber 订阅者回调
         */
        void loadTopics(int roomId, int index, ApiObserver<List<RoomSelectTopicBean>> subscriber);
    }

    /**
     * onTopicSelected passes the index that deleteTopic expects; the other callbacks carry no
     * arguments.
     */
    interface Listener {
        /**
         * 关闭话题
         */
        void onTopicReset();

        /**
         * 开启话题
         */
        void onTopicEdited();

        /**
         * 删除
         *
         * @param index 索引
         */
        void onTopicSelected(int index);

        /**
         * 话题列表
         */
        void onTopicCleared();


    }
}
