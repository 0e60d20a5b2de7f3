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
        void showNextTopicSelected();

        void showSelectTopicError(int topicId);

        void showLoadTopicsError();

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

        void showTopicSelected(int topicId);

        void showCloseTopicsError();

        void showSelectNextTopicError();

        void showTopicsClosed();

    }

    /**
     * The name the room topic panels implement.
     */
    interface View extends View2 {
    }

    /**
     * Every call is keyed by roomId plus roomType; setTopicEnabled takes an open flag
     * where selectTopic and applyTopic take a topic id.
     */
    interface Model {

        /**
         * 选择话题
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param topicId    话题id
         * @param subscriber 订阅者回调
         */
        void selectTopic(int roomId, int roomType, int topicId, ApiObserver subscriber);

        /**
         * 更新话题实体
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param open       是否打开
         * @param subscriber 订阅者回调
         */
        void setTopicEnabled(int roomId, int roomType, boolean open, ApiObserver subscriber);

        /**
         * 申请话题
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param topicId    话题id
         * @param subscriber 订阅者回调
         */
        void applyTopic(int roomId, int roomType, int topicId, ApiObserver subscriber);

        /**
         * 获取话题实体列表
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void loadTopics(int roomId, int roomType, ApiObserver<List<RoomSelectTopicBean>> subscriber);
    }

    /**
     * onTopicSelected passes the topic id that applyTopic expects; the other callbacks carry no
     * arguments.
     */
    interface Listener {
        void closeTopics();

        void selectNextTopic();

        /**
         * 选择话题
         *
         * @param topicId 话题id
         */
        void onTopicSelected(int topicId);

        void loadTopics();


    }
}
