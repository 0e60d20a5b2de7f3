/*
 * Shows a confirm dialog with a styled confirm button and cancel button, and sends their clicks
 * through accept to the registered listeners. An optional countdown is controlled by the
 * countingDown flag, which prepareContent reads, so enableCountdown only has an effect if it is
 * called before the content is prepared. When the countdown is on, a 3-second CountDownTimer
 * starts one second after preparation and writes the remaining seconds onto the cancel button.
 * Until onFinish calls resetCancelButton, accept ignores cancel taps. Neither button dismisses the
 * dialog by itself; closing it is left to the listeners.
 */
package dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.annotation.NonNull;

import app.binding.DialogConfirmContractBinding;

import app.dialog3.PreparedDialog;

import app.util2.AppUtils;
import app.util2.RxUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * 通用确认对话框。
 * 可开启倒计时：倒计时期间取消按钮显示剩余秒数且不可点击，
 * 倒计时结束后取消按钮恢复可点击状态。
 */
public class CountdownConfirmDialog extends PreparedDialog<DialogConfirmContractBinding> implements Consumer<View> {
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    private CountDownTimer countdownTimer;
    /**
     * Set by enableCountdown and cleared only by resetCancelButton when the timer finishes; while
     * it is true, cancel taps are dropped in accept.
     */
    private boolean countingDown = false;

    public CountdownConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        // 确认按钮：绿色渐变背景，绿色边框，圆角8
        ShapeBuilder confirmShapeBuilder = ShapeBuilder.create();
        confirmShapeBuilder.setCornerRadius(8f);
        confirmShapeBuilder.setStroke(2f, R.color.c_00B51C);
        confirmShapeBuilder.setGradient(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_00B51C, R.color.c_00B51C);
        confirmShapeBuilder.applyTo(binding.idTvConfirm);

        // 取消按钮：灰色背景，灰色边框，圆角8
        ShapeBuilder cancelShapeBuilder = ShapeBuilder.create();
        cancelShapeBuilder.setCornerRadius(8f);
        cancelShapeBuilder.setStroke(2f, R.color.c_eeeeee);
        cancelShapeBuilder.setSolidColor(R.color.c_eeeeee);
        cancelShapeBuilder.applyTo(binding.idTvCancel);

        ViewClicks.clicks(binding.idTvCancel, this);
        ViewClicks.clicks(binding.idTvConfirm, this);
        setCanceledOnTouchOutside(false);

        // 倒计时：禁用取消按钮，显示秒字
        if (countingDown) {
            binding.idTvCancel.setTextColor(AppUtils.getColor2(R.color.c_999999));
            // Runs for 3000 ms and ticks about every 1000 ms; onTick truncates, so 2,990 ms
            // remaining shows as "2s".
            countdownTimer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    showRemainTime(seconds);
                }

                public void onFinish() {
                    resetCancelButton();
                }
            };

            // The timer is created at once but started one second later on the main thread, so for
            // that first second the cancel label keeps its layout text while taps on it are
            // already ignored.
            RxUtils.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    countdownTimer.start();
                }
            }, 1000);
        }
    }

    @Override
    public void accept(View view) {
        int id = view.getId();
        if (id == R.id.id_tv_cancel) {
            // 倒计时期间禁用取消按钮
            if (countingDown) {
                // Returning here only swallows the tap; nothing is queued, so the user must tap
                // again after the countdown ends.
                return;
            }
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        } else if (id == R.id.id_tv_confirm) {
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        }
    }

    @Override
    public DialogConfirmContractBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogConfirmContractBinding.inflate(inflater, parent, false);
    }

    public TextView getTvTitle() {
        return binding.idTvConfirmText;
    }

    public UserPicView getUserPicView() {
        return binding.ivUserPic;
    }

    /**
     * Both listener setters return this so they can be chained after the constructor.
     */
    public CountdownConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CountdownConfirmDialog setConfirmListener(final ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public void setCancelText(String str){
        binding.idTvCancel.setText(str);
    }

    public void setConfirmText(String str){
        binding.idTvConfirm.setText(str);
    }

    public void setTitleText(String str){
        binding.idTvConfirmText.setText(str);
    }

    public void enableCountdown() {
        this.countingDown = true;
    }

    private void resetCancelButton() {
        countingDown = false;
        // Overwrites any label set through setCancelText with the fixed text "拒绝" once the
        // countdown ends.
        binding.idTvCancel.setTextColor(AppUtils.getColor2(R.color.c_999999));
        binding.idTvCancel.setText("拒绝");
    }

    private void showRemainTime(int seconds) {
        // For example, 2 seconds becomes "2s"; the result replaces the cancel button's text on
        // each tick.
        String remainTime = String.format("%ds", seconds);
        binding.idTvCancel.setText("" + remainTime);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
