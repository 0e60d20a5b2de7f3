package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.AtUser;

import java.io.File;
import java.util.List;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

/**
 * Text and file messages share this contract; a file is uploaded before it is sent.
 */
public interface ChatInputContract {

    /**
     * showImageProgress gets a file with its duration.
     */
    interface View extends BaseView {
        /**
         * 显示内容
         *
         * @param msgId   消息id
         * @param content 内容信息
         */
        void showMessage(String msgId, String content);

        /**
         * Takes no arguments, unlike FollowContract's showAdminRemoved.
         */
        void onSendFailed();

        /**
         * 显示下载错误
         *
         * @param code 错误码
         */
        void showAtCount(int code);

        /**
         * 显示发送标签
         *
         * @param message 消息
         */
        void showInputError(String message);

        /**
         * 显示手动
         *
         * @param file     文件
         * @param duration 内容时间
         */
        void showImageProgress(File file, int duration);
    }

    /**
     * uploadFile resolves with a String result; sendMessage takes content plus extra.
     */
    interface Model {
        /**
         * 上传文件
         *
         * @param roomId     房间id
         * @param type       类型
         * @param user       用户信息
         * @param file       文件
         * @param subscriber 订阅者回调
         */
        void uploadImage(int roomId, int type, UserInfo user, File file, BaseApiObserver<String> subscriber);

        /**
         * 发送消息
         *
         * @param roomId     房间id
         * @param type       类型
         * @param content    内容
         * @param extra      附加信息
         * @param subscriber 订阅者回调
         */
        void sendMessage(int roomId, int type, String content, String extra, ApiObserver subscriber);
    }

    /**
     * Text with mentioned users, or a file.
     */
    interface Listener {
        /**
         * 发送
         *
         * @param content 内容
         * @param atUsers @的用户
         */
        void onAtUsersPicked(String content, List<AtUser> atUsers);

        /**
         * File variant of onAtUsersPicked.
         */
        void onImagePicked(File f);
    }
}
