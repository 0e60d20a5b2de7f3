/*
 * Uploads an image file chosen by the view through ImageUploadGateway, first rejecting paths that
 * are not regular files. It reports the resulting URL, or a failure, to every attached view.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.FileContract;
import app.gateway.ImageUploadGateway;
import app.net.subscriber.BaseApiObserver;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import java.io.File;

public class ImageParsePresenter extends BasePresenter<FileContract.FileView> implements FileContract.FilePresenter {

    private final ImageUploadGateway model = new ImageUploadGateway();

    public ImageParsePresenter(FileContract.FileView rootView) {
        super(rootView);
    }

    @Override
    public void onImageChosen(File imgFile) {
        // A missing path or a directory is rejected before any upload; showUploadFailed still
        // runs so the view can end its waiting state.
        if (!imgFile.isFile()) {
            ToastUtil.showShort("图片解析失败，请重试");
            forEachView(view -> view.showUploadFailed());
            return;
        }
        model.uploadImage(imgFile, new BaseApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> {
                    view.showUploadFailed();
                    // Called inside forEachView, so the request error is shown once per attached
                    // view.
                    AppUtils.showRequestError(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object o) {
                // The URL is taken from the toString() of the upload result.
                forEachView(view -> view.showImageUrl(o.toString()));
            }
        });
    }
}
