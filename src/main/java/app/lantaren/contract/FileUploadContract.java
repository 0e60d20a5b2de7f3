package app.lantaren.contract;

import java.io.File;

import app.net.subscriber.BaseApiObserver;
import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Mic seat customisation: uploading a seat picture and setting a seat name are separate
 * requests with their own success and error callbacks.
 */
public class FileUploadContract {

    /**
     * Picture and name results report separately; the success callbacks get back the selectType
     * the request was made with.
     */
    public interface View2 extends BaseView {
        void showMicNameSet(int selectType);

        void showUploadMicPictureError();

        void showSetMicNameError();

        void showMicPictureUploaded(int selectType);
    }

    /**
     * The upload observer is the base observer type while setMicName takes an ApiObserver.
     */
    public interface Model {
        /**
         * 上传麦位图
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param micId      麦位id
         * @param file       图片文件
         * @param subscriber 订阅者
         */
        void uploadMicPicture(int roomId, String roomType, int micId, File file, BaseApiObserver subscriber);

        /**
         * 设置麦位名称
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param micId      麦位id
         * @param micName    麦位名称
         * @param subscriber 订阅者
         */
        void setMicName(int roomId, int roomType, int micId, String micName, ApiObserver subscriber);
    }

    /**
     * selectType is carried through to the success callbacks so the view can tell a reset from
     * a change.
     */
    public interface Listener {
        /**
         * 上传麦位图
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param micId      麦位id
         * @param file       图片文件
         * @param selectType 请求类型
         */
        void uploadMicPicture(int roomId, String roomType, int micId, File file, int selectType);

        /**
         * 设置麦位名称
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param micId      麦位id
         * @param micName    麦位名称
         * @param selectType 请求类型
         */
        void setMicName(int roomId, int roomType, int micId, String micName, int selectType);
    }
}
