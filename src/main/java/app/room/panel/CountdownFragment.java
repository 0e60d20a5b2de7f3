/*
 * Drives the combo-send ring. The presenter obtained in loadData calls startCountdown, which arms
 * the ring with 6000, shows the panel, starts the looping pulse and posts VisibleEvent(false).
 * Each tap on the ring plays a short pop and asks the presenter to send another combo. The panel
 * hides on ring timeout, on onCancel and on most errors through hideCountdown, which stops the
 * animation, dismisses and posts VisibleEvent(true).
 */
package app.room.panel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.view.CircleProgressView;

import app.binding.RoomComboBinding;
import app.event.VisibleEvent;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.lantaren.contract.GiftSendContract;
import app.lantaren.presenter.GiftSendPresenter;

import fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class CountdownFragment extends BaseFragment<RoomActivity, RoomComboBinding> implements GiftSendContract.GiftSendView {
    public Handler handler;
    /**
     * Assigned at the end of loadData. The click listener set just before it dereferences this
     * field only when a tap happens.
     */
    public GiftSendContract.GiftSendPresenterApi giftSendPresenter;

    public CountdownFragment() {
        handler = new Handler();
    }

    @Override
    public void loadData() {
        viewHolder.cpvCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPulseOnce();
                giftSendPresenter.sendCombo();
            }
        });
        viewHolder.cpvCombo.setCallback(new CircleProgressView.CountDownListener() {
            @Override
            public void onCountDownFinished() {
                hideCountdown();
            }
        });
        // Registers this fragment as the view of the activity's GiftSendPresenter; its callbacks
        // arrive through the GiftSendView methods below.
        giftSendPresenter = (GiftSendContract.GiftSendPresenterApi) getActivity().getPresenter(GiftSendPresenter.class, this);
    }

    @Override
    public void onCancel() {
        hideCountdown();
    }

    @Override
    public void startCountdown() {
        viewHolder.cpvCombo.setCountDown(6000);
        show();
        startPulseLoop();
        // Posted false while the ring shows; hideCountdown posts true to reverse it.
        EventBus.getDefault().post(new VisibleEvent(false));
    }

    @Override
    public void onRoomError(int code, int sendType) {
        // 60003 hides the ring, then shows the balance dialog when sendType is 1, otherwise the
        // text_package_limit toast.
        if (code == 60003) {
            hideCountdown();
            if (sendType == 1) {
                AppUtils.showBalanceInsufficientDialog(getActivity());
                return;
            } else {
                ToastUtil.showShortRes(R.string.text_package_limit);
                return;
            }
        }
        if (code == 40015) {
            hideCountdown();
            ToastUtil.showShortRes(R.string.text_user_not_in_room);
            return;
        }
        // 60038 returns without hiding, so the ring keeps counting and further taps still send.
        if (code == 60038) {
            return;
        }
        // Any other code hides the ring and shows the generic request error for that code.
        hideCountdown();
        AppUtils.showRequestError(code);
    }

    @Override
    public void hideCountdown() {
        // Clearing first stops the infinite pulse from startPulseLoop, which would otherwise keep
        // running on the dismissed view.
        viewHolder.sliceRoomCombo.clearAnimation();
        onDismiss();
        EventBus.getDefault().post(new VisibleEvent(true));
    }

    @Override
    public RoomComboBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return RoomComboBinding.inflate(inflater, viewGroup, false);
    }

    // One shrinking pop on tap, then back to the repeating pulse.
    private void playPulseOnce() {
        viewHolder.sliceRoomCombo.clearAnimation();
        // Scales from 1.3 down to 1.0 around the view centre; 1 is Animation.RELATIVE_TO_SELF, so
        // 0.5 means half the view's own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(300L);
        viewHolder.sliceRoomCombo.startAnimation(scaleAnimation);
        // Waits the same 300 ms as the pop, so the pulse restarts just as the pop finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseLoop();
            }
        }, 300L);
    }

    private void startPulseLoop() {
        viewHolder.sliceRoomCombo.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(750L);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // One pass grows from 1.0 to 1.1 in 750 ms and REVERSE shrinks it back, giving a 1.5 s
        // breath that repeats until hideCountdown clears it.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        viewHolder.sliceRoomCombo.startAnimation(scaleAnimation);
    }
}
