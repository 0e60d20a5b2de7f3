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
     * showImageProgress gets a file with its upload progress.
     */
    interface View extends BaseView {
        /**
         * 显示内容
         *
         * @param url     图片地址
         * @param content 内容信息
         */
        void showMessage(String url, String content);

        /**
         * Takes no arguments, unlike FollowContract's showAdminRemoved.
         */
        void onSendFailed();

        /**
         * @param code 错误码
         */
        void showSendTextError(int code);

        /**
         * @param content 发送的内容
         */
        void showTextSent(String content);

        /**
         * 显示上传进度
         *
         * @param file     文件
         * @param progress 进度
         */
        void showImageProgress(File file, int progress);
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
        void sendText(String content, List<AtUser> atUsers);

        /**
         * File variant of sendText.
         */
        void sendImage(File f);
    }
}
