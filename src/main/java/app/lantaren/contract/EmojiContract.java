package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * Emoji lists arrive as a map of group key to emojis; sending an emoji and loading the list
 * report back through the view.
 */
public interface EmojiContract {

    /**
     * What the presenter reports back: a send error, a play count, a play result (emoji id and
     * how many times it plays) and a loaded emoji map.
     */
    interface View extends BaseView {
        /**
         * 显示发送表情错误
         *
         * @param code 错误码
         */
        void showEmojiError(int code);

        void showEmojiCount(int count);

        /**
         * 播放表情
         *
         * @param emojiId 表情id
         * @param times   播放次数/结果
         */
        void showEmojiPlay(int emojiId, int times);

        /**
         * 展示表情列表
         *
         * @param emojis 表情集合
         */
        void showEmojis(Map<String, List<EmojInfo>> emojis);
    }

    /**
     * sendEmoji resolves with a String result; loadEmojis gives the map of group key to emojis.
     */
    interface Model {
        /**
         * 发送表情消息
         *
         * @param roomId      房间id
         * @param roomType    房间类型
         * @param messageType 消息类别
         * @param userInfo    用户信息
         * @param content     内容
         * @param subscriber  订阅者回调
         */
        void sendEmoji(int roomId, int roomType, int messageType, UserInfo userInfo, String content, ApiObserver<String> subscriber);

        /**
         * 表情资源列表
         *
         * @param subscriber 订阅者回调
         */
        void loadEmojis(ApiObserver<Map<String, List<EmojInfo>>> subscriber);
    }

    interface Listener {
        /**
         * 发送表情
         */
        void sendEmoji(int roomId, int roomType, int emojiId);

        /**
         * 请求表情列表
         */
        void loadEmojis();
    }
}
