package app.lantaren.contract;

import java.io.File;

import app.net.subscriber.BaseApiObserver;
import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Groups the upload and send contracts; uploading a file and sending its content are separate
 * steps with their own success and error callbacks.
 */
public class FileUploadContract {

    /**
     * Upload errors and send errors report separately, so a failed send can follow a successful
     * upload.
     */
    public interface View2 extends BaseView {
        /**
         * 显示上传错误
         *
         * @param code 错误码
         */
        void showUploadError(int code);

        /**
         * 显示上传成功
         */
        void showUploadEmpty();

        /**
         * 显示发送成功
         */
        void hideProgress();

        /**
         * 显示发送错误
         *
         * @param code 错误码
         */
        void showProgress(int code);
    }

    /**
     * The upload observer is the base observer type while sendMessage takes an ApiObserver.
     */
    public interface Model {
        /**
         * 上传内容
         *
         * @param uid        用户id
         * @param key        内容key
         * @param size       内容大小
         * @param contents   文件内容
         * @param subscriber 订阅者
         */
        void uploadFile(int uid, String key, int size, File contents, BaseApiObserver subscriber);

        /**
         * 发送内容
         *
         * @param roomId     房间id
         * @param duration   内容时间
         * @param peerUserId 用户id
         * @param content    内容信息
         * @param subscriber 订阅者
         */
        void sendMessage(int roomId, int duration, int peerUserId, String content, ApiObserver subscriber);
    }

    /**
     * cmdType is carried through both callbacks so the listener can tell which command the content
     * belongs to.
     */
    public interface Listener {
        /**
         * 内容上传
         *
         * @param uid      用户id
         * @param key      内容key
         * @param size     内容大小
         * @param contents 文件内容
         * @param cmdType  指令类型
         */
        void onUploaded(int uid, String key, int size, File contents, int cmdType);

        /**
         * 内容已发送
         *
         * @param roomId     房间id
         * @param duration   内容时间
         * @param peerUserId 用户id
         * @param content    内容信息
         * @param cmdType    指令类型
         */
        void onSent(int roomId, int duration, int peerUserId, String content, int cmdType);
    }
}
