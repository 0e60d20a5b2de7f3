package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * Emoji lists arrive as a map of group key to emojis; entity-send and list-fetch errors have
 * separate callbacks.
 */
public interface EmojiContract {

    /**
     * showEntityRisk carries both the type that was sent and the status code.
     */
    interface View2 extends BaseView {
        /**
         * 展示表情列表
         *
         * @param emojiCollectionList 表情集合
         */
        void showEmojiList(Map<String, List<EmojInfo>> emojiCollectionList);

        /**
         * 显示实体风险
         *
         * @param type 类别
         * @param code 状态码
         */
        void showEntityRisk(int type, int code);

        /**
         * 显示表情包错误响应
         *
         * @param code 错误码
         */
        void showEmojiPackErrorResponse(int code);

        /**
         * 显示发送表情错误
         *
         * @param code 错误码
         */
        void showSendEmojiError(int code);
    }

    /**
     * sendEntityDataResp resolves with a String result; the list requester takes no parameters.
     */
    interface Model {
        /**
         * 发送实体数据响应
         *
         * @param type       类别
         * @param subType    子类别
         * @param index      索引
         * @param user       用户信息
         * @param groupId    组id
         * @param subscriber 订阅者回调
         */
        void sendEntityDataResp(int type, int subType, int index, UserInfo user, String groupId, ApiObserver<String> subscriber);

        /**
         * 表情资源列表requester
         *
         * @param subscriber 订阅者回调
         */
        void emojiResourceListRequester(ApiObserver<Map<String, List<EmojInfo>>> subscriber);
    }

    /**
     * onCtxEmoji carries the same type, subType and index fields that sendEntityDataResp sends.
     */
    interface Listener {
        /**
         * 上下文表情
         *
         * @param type    类别
         * @param subType 子类别
         * @param index   索引
         */
        void onCtxEmoji(int type, int subType, int index);

        /**
         * 请求表情列表
         */
        void onRequestEmojiList();
    }
}
