/*
 * Sends two mic-seat edits, a picture upload and a name change, through a MicUploadApi and turns
 * each server reply into view callbacks or toasts. On success, each request hands the caller's
 * selectType back to the view through a static dispatch helper. On failure, it picks a toast by
 * error code and then reports the failure to the view. Code 40056 on either request goes to
 * showBanDuration, which reads the ban length from the exception's data info. The dispatch helpers
 * only pass an action to the inherited forEachView.
 */
package app.lantaren.presenter;

import api.bridge.MicUploadApi;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.lantaren.contract.FileUploadContract;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import presenter3.BasePresenter;

import java.io.File;

public class MicInfoEditPresenter extends BasePresenter<FileUploadContract.View2> implements FileUploadContract.Listener {
    /**
     * One API object, created with the presenter, carries both requests.
     */
    private final MicUploadApi model = new MicUploadApi();

    public MicInfoEditPresenter(FileUploadContract.View2 view) {
        super(view);
    }

    @Override
    public void uploadMicPicture(int room_id, String room_type, int microphone_index, File file, int selectType) {
        // The selectType argument is never sent to the server; on success it goes back to the view
        // unchanged.
        model.uploadMicPicture(room_id, room_type, microphone_index, file, new BaseApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchMicPictureUploaded(MicInfoEditPresenter.this, v -> v.showMicPictureUploaded(selectType));
            }

            @Override
            public void onApiError(ApiException e) {
                // Codes 40055 and 40056 are checked before the generic toast, which appends the
                // numeric code; a failure with code 500 shows the generic text ending in :500.
                if (e.getCode() == 40055) {
                    ToastUtil.showShort("自定义图不可用");
                } else if (e.getCode() == 40056) {
                    dispatchBanDuration(MicInfoEditPresenter.this, e);
                } else {
                    ToastUtil.showShort("麦位图修改失败，请重新上传:" + e.getCode());
                }
                // The view gets the upload error after every failure, including the
                // ones handled above.
                dispatchUploadMicPictureError(MicInfoEditPresenter.this, v -> v.showUploadMicPictureError());
            }
        });
    }

    @Override
    public void setMicName(int room_id, int room_type, int microphone_index, String microphone_name, int selectType) {
        // Unlike uploadMicPicture, room_type here is an int and the observer is the typed
        // ApiObserver.
        model.setMicName(room_id, room_type, microphone_index, microphone_name, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchMicNameSet(MicInfoEditPresenter.this, v -> v.showMicNameSet(selectType));
            }

            @Override
            public void onApiError(ApiException e) {
                // The codes are checked in the same order as on the picture path, with one extra
                // case: 40045 shows a string resource instead of a literal.
                if (e.getCode() == 40055) {
                    ToastUtil.showShort("自定义名称不可用");
                } else if (e.getCode() == 40045) {
                    ToastUtil.showShortRes(R.string.contain_key_desc);
                } else if (e.getCode() == 40056) {
                    dispatchBanDuration(MicInfoEditPresenter.this, e);
                } else {
                    ToastUtil.showShort("麦位名称修改失败:" + e.getCode());
                }
                // The view gets the set-name error after every failure, whatever the code.
                dispatchSetMicNameError(MicInfoEditPresenter.this, v -> v.showSetMicNameError());
            }
        });
    }

    public static void dispatchMicPictureUploaded(MicInfoEditPresenter presenter, ViewAction<FileUploadContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    /**
     * Unlike the other helpers, this one calls a private method on the presenter instead of
     * running a view action.
     */
    public static void dispatchBanDuration(MicInfoEditPresenter presenter, ApiException e) {
        presenter.showBanDuration(e);
    }

    public static void dispatchUploadMicPictureError(MicInfoEditPresenter presenter, ViewAction<FileUploadContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMicNameSet(MicInfoEditPresenter presenter, ViewAction<FileUploadContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchSetMicNameError(MicInfoEditPresenter presenter, ViewAction<FileUploadContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    // the ban duration may arrive as an integral or a floating-point number
    private void showBanDuration(ApiException e) {
        // Parsing as long first keeps whole numbers exact: 3600 is formatted with
        // formatDuration(3600) and the method returns, while 3600.5 throws here and falls through
        // to the double parse.
        try {
            long duration = Long.parseLong(e.getDataInfo().toString());
            ToastUtil.showShort("你的房间因为违规，自定义功能已经被封禁，封禁时长" + TimeUtils.formatDuration(duration));
            return;
        } catch (Exception ignored) {
        }
        try {
            // The cast drops the fraction, so 3600.9 is formatted as 3600. If the data info is
            // null or not numeric, both parses throw into their catch blocks and no toast is
            // shown.
            double duration = Double.parseDouble(e.getDataInfo().toString());
            ToastUtil.showShort("你的房间因为违规，自定义功能已经被封禁，封禁时长" + TimeUtils.formatDuration((long) duration));
        } catch (Exception ignored) {
        }
    }
}
