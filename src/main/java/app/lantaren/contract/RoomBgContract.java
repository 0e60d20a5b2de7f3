/*
 * Room backgrounds either go up as a file for review or are saved as a chosen background. Each
 * path has its own success and error callbacks. The presenter's save takes a whole
 * BackgroundItemBean.BackgroundContentBean, but the model wants only a roomBackId string, so the
 * implementation extracts the id.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.common.bean.BackgroundItemBean;

import java.io.File;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

import presenter3.BaseView;

/**
 * 房间背景合约接口: choosing one of the room backgrounds, or uploading one's own for review.
 *
 */
public interface RoomBgContract {

    interface RoomBgView extends BaseView {
        void onUploadSuccess();

        void onError(int code);

        void onBackgroundSaved();

        void onSaveBackgroundFailed(int code);
    }

    interface Model {
        /**
         * Takes a BaseApiObserver, unlike updateRoomBackground, which takes an ApiObserver.
         */
        void uploadFile(File file, BaseApiObserver<Object> observer);

        /**
         * roomBackId is passed as a String; failure surfaces as onSaveBackgroundFailed with its
         * code.
         */
        void updateRoomBackground(int roomId, String roomBackId, int roomType, ApiObserver<Object> observer);
    }

    interface RoomBgPresenter {
        void uploadBackground(File file);

        void saveRoomBackground(int roomId, BackgroundItemBean.BackgroundContentBean bean, int roomType);
    }
}
