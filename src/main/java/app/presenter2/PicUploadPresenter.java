/*
 * Uploads an avatar file through FileUploadGateway and forwards progress, the resulting picture
 * URL, or the error code to every attached view.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.AvatarUploadContract;
import app.gateway.FileUploadGateway;
import app.net.subscriber.BaseApiObserver;

import java.io.File;

public class PicUploadPresenter extends BasePresenter<AvatarUploadContract.AvatarUploadView> implements AvatarUploadContract.AvatarUploadPresenter {

    private AvatarUploadContract.AvatarUploadModel model = new FileUploadGateway();

    public PicUploadPresenter(AvatarUploadContract.AvatarUploadView rootView) {
        super(rootView);
    }

    @Override
    public void onAvatarChosen(final int portraitId, File file) {
        // portraitId is echoed in every callback, so a view managing several avatar slots can tell
        // which upload an update belongs to.
        model.uploadAvatar(portraitId, file, new BaseApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showAvatarUploadFailed(portraitId, e.getCode()));
            }

            @Override
            public void onProgress(int progress) {
                // Progress values are passed through exactly as the observer reports them.
                forEachView(view -> view.showAvatarProgress(portraitId, progress));
            }

            @Override
            public void onSuccess(String picUrl) {
                forEachView(view -> view.showAvatarUrl(portraitId, picUrl));
            }
        });
    }
}
