/*
 * Shows a bottom popup over an activity for setting a custom mic seat name of up to 5 characters,
 * or, after a confirmation dialog, resetting it. It shares MicInfoEditPresenter and the View2
 * contract with the picture dialog, and only the name callbacks do anything here. setupPopup saves
 * the activity window's soft input mode. showPopup switches that window to ADJUST_PAN and dismiss
 * writes the saved mode back, so the activity's keyboard behaviour is only changed while the popup
 * is up. The static show sets micInfo before showPopup and opens the keyboard 300 ms after the
 * popup appears.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import androidx.annotation.NonNull;

import app.binding.CustomMicNameBinding;

import app.dialog3.MessageDialog;

import app.manager.LantaRenManager;

import app.util2.KeyboardUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.lantaren.contract.FileUploadContract;
import app.lantaren.presenter.MicInfoEditPresenter;

import io.reactivex.functions.Consumer;

public class MicNameEditPopup extends PopupWindow implements Consumer<View>, FileUploadContract.View2 {

    /**
     * Resolved from the context by KeyboardUtils; this activity's window is the one whose soft
     * input mode is saved and changed.
     */
    private Activity activity;
    private CustomMicNameBinding binding;

    private MicInfo micInfo;

    /**
     * Same value as the literal that the reset confirmation passes to setMicName.
     */
    private static final int RESET_TYPE = 2323;


    private final MicInfoEditPresenter presenter = new MicInfoEditPresenter(this);

    /**
     * Captured in setupPopup before showPopup changes anything, so it always holds the activity's
     * own mode.
     */
    private int originalSoftInputMode;

    private Window getWindow() {
        return activity.getWindow();
    }

    private void setupPopup(Context mContext) {
        setAnimationStyle(R.style.PopupWindow_Animation);

        originalSoftInputMode = getWindow().getAttributes().softInputMode;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CustomMicNameBinding.inflate(inflater);

        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: full width, height
        // fitted to the content.
        setWidth(-1);
        setHeight(-2);
        // Applies to the popup's own window and is separate from the mode switched on the activity
        // window.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewClicks.clicks(binding.saveButton, this);
        ViewClicks.clicks(binding.resetButton, this);
    }

    public MicNameEditPopup(@NonNull Context context) {
        super(context);
        activity = KeyboardUtils.getActivity(context);
        setupPopup(context);
    }

    @Override
    public void accept(View v) throws Exception {

        switch (v.getId()) {
            case R.id.tv_save_buttom:
                // The check runs on the trimmed text, so "  abcdef " counts as 6 characters and is
                // rejected with the 5-character toast.
                String name = binding.usernameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入自定义名称");
                } else if (name.length() > 5) {
                    ToastUtil.showShort("最长输入5个字");
                } else {
                    final int micId = micInfo.getMicId();
                    final int roomId = LantaRenManager.getInstance().getRoomId();
                    final int roomType2 = LantaRenManager.getInstance().getRoomType2();
                    // selectType 0 makes showMicNameSet show the "custom name took effect" toast;
                    // the popup stays open until a result arrives.
                    presenter.setMicName(roomId, roomType2, micId, name, 0);
                }
                break;
            case R.id.tv_reset_buttom:
                // The popup is dismissed right after the confirmation is shown, so onConfirm runs
                // after the popup is gone; showMicNameSet then calls dismiss again, which only
                // writes the same saved mode back.
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitleText("确定恢复");
                dialog.setConfirmListener(new MessageDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        int micId = micInfo.getMicId();
                        int roomId = LantaRenManager.getInstance().getRoomId();
                        int roomType2 = LantaRenManager.getInstance().getRoomType2();
                        // An empty name together with RESET_TYPE asks to reset the name.
                        presenter.setMicName(roomId, roomType2, micId, "", RESET_TYPE);
                    }
                });
                dialog.show();
                dismiss();
                break;
        }
    }

    @Override
    public void showMicPictureUploaded(int selectType) {

    }

    @Override
    public void showSetMicNameError() {
        // On a name error the popup just closes, without a toast.
        dismiss();
    }

    @Override
    public void showUploadMicPictureError() {

    }

    @Override
    public void showMicNameSet(int selectType) {
        // RESET_TYPE comes only from the reset confirmation and picks the reset toast; any other
        // value means a save.
        if (selectType == RESET_TYPE) {
            ToastUtil.showShort("重置已经生效");
        } else {
            ToastUtil.showShort("自定义名称已经生效");
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set through the attributes: setSoftInputMode leaves them as they are for 0 (unspecified).
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.softInputMode = originalSoftInputMode;
        getWindow().setAttributes(attributes);
    }

    public static void show(Context context, MicInfo micInfo) {
        MicNameEditPopup popup = new MicNameEditPopup(context);
        popup.micInfo = micInfo;
        popup.showPopup();
    }

    private void showPopup() {
        View rootView = binding.getRoot();
        // Restores full opacity on the root before the popup is shown.
        rootView.setAlpha(1f);
        // The activity window is switched to ADJUST_PAN while the popup is up; dismiss puts
        // originalSoftInputMode back.
        if (originalSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Anchored to the activity's decor view at the bottom with no offset, matching the
        // full-width, wrap-content size from setupPopup.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Posting with a delay makes the keyboard request run after showAtLocation has put the
        // focusable popup on screen.
        binding.usernameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.usernameInput);
            }
        }, 300);
    }

}
