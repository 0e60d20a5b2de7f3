/*
 * onFileChosen passes the file and picAddType to PicUploadModel.uploadFile. The presenter forwards
 * the upload's progress, failure and resulting URL to every attached view. Each call starts an
 * independent upload with its own observer. Nothing here cancels or orders them, so callbacks for
 * different positions can interleave.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.FileUploadContract;

import app.gateway.PicUploadModel;

import app.net.subscriber.BaseApiObserver;

import java.io.File;

/**
 * Presenter that uploads one chosen file and reports its progress and result back by list
 * position.
 */
public class FileUploadPresenter extends BasePresenter<FileUploadContract.FileUploadView> implements FileUploadContract.FileUploadPresenter {
    /**
     * Created once in the constructor and shared by every upload this presenter starts.
     */
    private FileUploadContract.FileUploadModel model;

    public FileUploadPresenter(FileUploadContract.FileUploadView view) {
        super(view);
        model = new PicUploadModel();
    }

    @Override
    public void onFileChosen(int position, int picAddType, File file) {
        // position is captured by every callback so that the view can match progress, errors and
        // the URL to the right item.
        model.uploadFile(picAddType, file, new BaseApiObserver<String>() {
            @Override
            public void onApiError(ApiException exception) {
                // Only the error code is handed to the view, alongside the item's position.
                forEachView(c_ -> c_.showUploadFailed(position, exception.getCode()));
            }

            @Override
            public void onProgress(int progress) {
                // May run many times for one upload, and every value is passed on.
                forEachView(c_ -> c_.showUploadProgress(position, progress));
            }

            @Override
            public void onSuccess(String picUrl) {
                // The server URL for the file is delivered here together with the same position as
                // the progress updates.
                forEachView(c_ -> c_.showUploadUrl(position, picUrl));
            }

        });
    }

}
