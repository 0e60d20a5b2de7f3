package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import app.binding.SliceRoomGiftSpecialEffectsBinding;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import event.ShowGiftSwitchEvent;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间-礼物特效开关
 */
public class RoomGiftSwitchFragment extends BaseFragment<RoomActivity, SliceRoomGiftSpecialEffectsBinding> {

    private void updateSwitchButton() {
        // The button offers the opposite of the current setting: an "open" prompt while effects
        // are off, a "close" prompt while they are on.
        if (!AppUtils.isGiftEffectsEnabled()) {
            viewHolder.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            viewHolder.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_e92577_r20);
            viewHolder.tvChangeGiftAndEffects.setText(AppUtils.getString3(R.string.account_gift_and_effects_open));
        } else {
            viewHolder.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_eeeeee_r20);
            viewHolder.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_242323));
            viewHolder.tvChangeGiftAndEffects.setText(AppUtils.getString3(R.string.account_gift_and_effects_close));
        }
    }

    public static void refreshStatus(RoomGiftSwitchFragment fragment) {
        fragment.updateSwitchButton();
    }

    @Override
    public SliceRoomGiftSpecialEffectsBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGiftSpecialEffectsBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        registerBus();
        updateSwitchButton();
        ViewClicks.clicks(viewHolder.tvChangeGiftAndEffects, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (AppUtils.isGiftEffectsEnabled()) {
                    AppUtils.disableGiftEffects();
                    ToastUtil.showShort(AppUtils.getString3(R.string.account_gift_and_effects_is_close));
                } else {
                    AppUtils.enableGiftEffects();
                    ToastUtil.showShort(AppUtils.getString3(R.string.account_gift_and_effects_is_open));
                }
                // Re-read after the toggle so the button shows the setting just stored.
                refreshStatus(RoomGiftSwitchFragment.this);
            }
        });
        ViewClicks.clicks(viewHolder.sliceRoomGiftspecialeffects, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Posts a dismiss event before closing this panel itself.
                EventBus.getDefault().post(new DismissPanelEvent());
                onDismiss();
            }
        });
    }

    @Override
    public Animation getHideAnimation() {
        // Slides the panel down by 257dp in 200 ms; the show animation is the exact reverse, so
        // the height must match the panel layout.
        int height = DensityUtils.dp2px(257.0F);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation getShowAnimation() {
        int height = DensityUtils.dp2px(257.0F);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowGiftSwitchEvent event) {
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }
}
