/*
 * Asks the current user to pick a sex when the stored profile value is neither 1 nor 2, then saves
 * the choice. ensureSexSelected is the entry point, and it shows this dialog with the dialog
 * acting as its own confirm and cancel listener. The confirm button saves 1 and the cancel button
 * saves 2 through ProfileEditPresenter. On success the session user is updated and a
 * SexChangedEvent is posted on the default EventBus.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.contract2.SettingContract;

import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import app.presenter2.ProfileEditPresenter;

import app.session2.UserSession;

import app.util2.AppUtils;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;

public class SexSelectDialog extends ConfirmDialog implements ConfirmDialog.OnConfirmListener, ConfirmDialog.OnCancelListener {

    /**
     * Posted only after a successful save, carrying the value just stored (1 or 2). The
     * constructor always replaces the field's default.
     */
    public static class SexChangedEvent {
        public int sex = 1;

        public SexChangedEvent(int sex) {
            this.sex = sex;
        }
    }

    public static String DATA_COMPLETION_TAG = "Data_completion";

    public SexSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Any value other than 1 or 2, such as 0, counts as unset. A false result means the dialog is
     * now showing, and the choice arrives later through SexChangedEvent.
     */
    public static boolean ensureSexSelected(Context context) {
        UserInfo userInfo = UserInfo.buildSelf();
        if (userInfo.getSex() == 1 || userInfo.getSex() == 2) {
            return true;
        }
        SexSelectDialog sexSelectDialog = new SexSelectDialog(context);
        sexSelectDialog.setConfirmListener(sexSelectDialog);
        sexSelectDialog.setCancelListener(sexSelectDialog);
        sexSelectDialog.show();
        return false;
    }


    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Confirm maps to sex 1. Both failure and success dismiss the shared LoadingDialog and
        // this prompt, so a failed save closes the prompt without retrying. Only success updates
        // UserSession and posts the event, and the session is updated first so subscribers already
        // read the new value.
        ProfileEditPresenter presenter = new ProfileEditPresenter(new SettingContract.SettingView() {
            @Override
            public void onProfileSaveFailed(int code) {
                AppUtils.showRequestError(code);
                LoadingDialog.getInstance(SexSelectDialog.this.getContext()).dismiss();
                SexSelectDialog.this.dismiss();
            }

            @Override
            public void onProfileSaved() {
                UserSession.getInstance().getUser().setSex(1);
                LoadingDialog.getInstance(SexSelectDialog.this.getContext()).dismiss();
                ToastUtil.showShort("修改性别成功");
                SexSelectDialog.this.dismiss();
                EventBus.getDefault().post(new SexChangedEvent(1));

            }
        });
        presenter.updateSex("1");
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        // Same flow as onConfirm but with sex 2; the cancel button is the second choice, not a way
        // to skip.
        ProfileEditPresenter presenter = new ProfileEditPresenter(new SettingContract.SettingView() {
            @Override
            public void onProfileSaveFailed(int code) {
                AppUtils.showRequestError(code);
                LoadingDialog.getInstance(SexSelectDialog.this.getContext()).dismiss();
                SexSelectDialog.this.dismiss();
            }

            @Override
            public void onProfileSaved() {
                UserSession.getInstance().getUser().setSex(2);
                LoadingDialog.getInstance(SexSelectDialog.this.getContext()).dismiss();
                ToastUtil.showShort("修改性别成功");
                SexSelectDialog.this.dismiss();
                EventBus.getDefault().post(new SexChangedEvent(2));
            }
        });
        presenter.updateSex("2");
    }

    @Override
    public void bindEvents() {
        // super.bindEvents runs first, so the texts, colours and backgrounds set below are applied
        // after the base class's own setup.
        super.bindEvents();
        setCanceledOnTouchOutside(false);
        setMessageText("先选一下性别,让我们更好的为你推荐可能喜欢你的人~");
        // Confirm is labelled male and cancel female, matching the values 1 and 2 that onConfirm
        // and onCancel save.
        getConfirmView().setText("男");
        getCancelView().setText("女");
        getCancelView().setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        getConfirmView().setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        // One builder with radius 18 is reused, and its solid colour is changed between the two
        // applyTo calls. The confirm button gets c_32c5ff and the cancel button gets c_ff3dc8.
        ShapeBuilder shapeBuilder = ShapeBuilder.create().setCornerRadius(18f);
        shapeBuilder.setSolidColor(R.color.c_32c5ff).applyTo(getConfirmView());
        shapeBuilder.setSolidColor(R.color.c_ff3dc8).applyTo(getCancelView());

    }
}
