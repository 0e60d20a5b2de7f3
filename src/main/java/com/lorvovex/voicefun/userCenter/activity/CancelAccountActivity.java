/*
 * Confirms account cancellation: an icon acts as a checkbox, and tapping it toggles the selected
 * state of itself and of the cancel button. A tap on the button is ignored until it is selected;
 * when selected, it shows the loading dialog and asks the presenter to check the cancellation
 * cooldown. The presenter answers through showCancelCd or showCancelCdError, and both dismiss the
 * dialog. A positive cooldown time gives a message with the remaining time; otherwise
 * CancelAccountCodeActivity is opened.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.userCenter.bean.CancelAccountCdBean;

import androidx.annotation.Nullable;

import app.binding.CancelAccountBinding;
import app.contract2.CancelAccountContract;
import app.dialog3.LoadingDialog;
import app.dialog3.MessageDialog;
import app.presenter2.CancelAccountPresenter;
import app.util2.AppUtils;
import app.util2.ShapeBuilder;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * 注销账号
 *
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountBinding> implements Consumer<View>, CancelAccountContract.CancelAccountView {

    //注销账号presenter
    private CancelAccountContract.CancelAccountPresenter presenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        //注销账号presenter
        presenter = new CancelAccountPresenter(this);
        // The button background has corner radius 20 and uses c_eeeeee for the solid fill and
        // c_cb1010 for the border.
        ShapeBuilder shape = ShapeBuilder.builder().radius(20.0F);
        shape.color(R.color.c_eeeeee).solid();
        shape.color(R.color.c_cb1010).border();
        shape.into(binding.cancelAccountTv);
        // The page starts unchecked, so the button does nothing until the icon is tapped.
        binding.cancelIcon.setSelected(false);
        // The icon is registered with a delay of 0, while the button uses the plain clicks call.
        ViewClicks.clicksWithDelay(binding.cancelIcon, this, 0);
        ViewClicks.clicks(binding.cancelAccountTv, this);
    }

    @Override
    public void showCancelCdError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void showCancelCd(CancelAccountCdBean data) {
        LoadingDialog.getInstance(this).dismiss();
        // A time above 0 means cancellation is still blocked; TimeUtils.formatDuration turns that
        // time into the wait shown in the title. A time of 0 or less goes on to the code page.
        if (data.time > 0) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setTitleText(String.format("您的注销行为过于频繁，请于%s后重试", TimeUtils.formatDuration(data.time)));
            messageDialog.setConfirmText(AppUtils.getString3(R.string.i_know_2));
            messageDialog.show();
        } else {
            pageHelper.start(CancelAccountCodeActivity.class);
        }

    }

    @Override
    public CancelAccountBinding createBinding() {
        return CancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel_account:
                // Selected only through the icon toggle below, so the request is sent only after
                // the user has ticked the icon.
                if (view.isSelected()) {
                    LoadingDialog.getInstance(this).show();
                    presenter.onCancelConfirm();
                }
                break;
            case R.id.iv_cancel:
                if (view.isSelected()) {
                    // The new state is copied onto the icon and onto the button, so the button
                    // always matches the checkbox.
                    view.setSelected(false);
                    binding.cancelIcon.setSelected(false);
                    binding.cancelAccountTv.setSelected(false);
                } else {
                    view.setSelected(true);
                    binding.cancelIcon.setSelected(true);
                    binding.cancelAccountTv.setSelected(true);
                }
                break;
        }
    }
}
