/*
 * Shows a bottom sheet for a mic seat's background picture, with two actions: pick and crop a
 * photo to upload, or reset the background. Both actions send the request through a
 * MicInfoEditPresenter and show the shared loading dialog. Results come back through the
 * FileUploadContract.View2 methods, where showMicPictureUploaded uses selectType to choose the
 * toast, and both result paths hide the loading dialog. A toggle decides whether a request carries
 * micInfo's mic id or 0. showDialog is the entry point and sets micInfo before the dialog is
 * shown.
 */
package dialog;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import androidx.annotation.NonNull;

import app.binding.CustomMicBgPictureBinding;

import app.dialog3.LoadingDialog;
import app.dialog3.PreparedDialog;

import app.manager.LantaRenManager;

import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.lantaren.contract.FileUploadContract;
import app.lantaren.presenter.MicInfoEditPresenter;

import java.io.File;

import io.reactivex.functions.Consumer;

public class MicBackgroundDialog extends PreparedDialog<CustomMicBgPictureBinding> implements Consumer<View>, FileUploadContract.View2 {


    /**
     * Matches the value the name popup sends for a reset, so a reset is told apart from an upload
     * in showMicPictureUploaded.
     */
    private static final int RESET_TYPE = 2323;

    /**
     * Set only by showDialog and read in both action branches, so creating the dialog through the
     * constructor and clicking an action needs micInfo assigned first.
     */
    private MicInfo micInfo;

    /**
     * Created together with the dialog and kept after dismiss, because its callbacks arrive after
     * the sheet has closed.
     */
    private final MicInfoEditPresenter presenter = new MicInfoEditPresenter(this);

    public static void showDialog(Context context, MicInfo micInfo) {
        MicBackgroundDialog dialog = new MicBackgroundDialog(context);
        dialog.micInfo = micInfo;
        dialog.show();
    }

    public MicBackgroundDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }


    /**
     * 获取弹出的动画
     */
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    /**
     * 获取消失的动画
     */
    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public CustomMicBgPictureBinding createBinding(LayoutInflater inflate, ViewGroup viewGroup) {
        CustomMicBgPictureBinding binding = CustomMicBgPictureBinding.inflate(inflate, viewGroup, false);
        // Full width and a fixed 207 dp height, pinned to the bottom of the parent RelativeLayout
        // so the slide animations move it from and to the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(207.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(params);
        return binding;
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        ViewClicks.clicks(this.binding.ivAllmicSelect, this);
        ViewClicks.clicks(this.binding.tvResetPhoto, this);
        ViewClicks.clicks(this.binding.tvSelectPhoto, this);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_allmic_select:
                // Only flips the selected state; it is read when a request is sent, and while
                // selected the request carries 0 instead of micInfo's mic id.
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                break;
            case R.id.tv_select_photo:
                // The sheet closes before the crop flow starts; the callback below still reads
                // binding and the toggle state, which outlive the dismiss.
                dismiss();
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder();
                // Circle crop, with camera and storage permissions handed to the crop request.
                builder.cropCircle = true;
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build().startCrop(new CropRequest.CropCallback() {
                    @Override
                    public void onSuccess(File file) {
                        int micId = micInfo.getMicId();
                        int roomId = LantaRenManager.getInstance().getRoomId();
                        int roomType2 = LantaRenManager.getInstance().getRoomType2();
                        LoadingDialog.getInstance(getContext()).show();
                        // selectType 0 makes showMicPictureUploaded show the "submitted for
                        // review" toast. For example, mic id 3 with the toggle selected sends 0 as
                        // the mic id.
                        presenter.uploadMicPicture(roomId, String.valueOf(roomType2), binding.ivAllmicSelect.isSelected() ? 0 : micId, file, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is shown only on success, so a crop error has nothing
                        // to hide and is just logged.
                        LogUtil.log(e.toString());

                    }
                });
                break;
            case R.id.tv_reset_photo:
                dismiss();
                int micId = micInfo.getMicId();
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType2 = LantaRenManager.getInstance().getRoomType2();
                LoadingDialog.getInstance(getContext()).show();
                // A reset sends no file and uses RESET_TYPE, which picks the "reset took effect"
                // toast in showMicPictureUploaded.
                presenter.uploadMicPicture(roomId, String.valueOf(roomType2), binding.ivAllmicSelect.isSelected() ? 0 : micId, null, RESET_TYPE);
                break;
        }
    }

    @Override
    public void showMicPictureUploaded(int selectType) {
        if (selectType == RESET_TYPE) {
            ToastUtil.showShort("重置已经生效");
        } else {
            ToastUtil.showShort("麦位背景已经提交审核");
        }

        // Hides the loading dialog shown by either action, after the toast.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showSetMicNameError() {

    }

    @Override
    public void showUploadMicPictureError() {
        // On failure only the loading dialog is hidden; no toast is shown.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showMicNameSet(int selectType) {

    }
}
