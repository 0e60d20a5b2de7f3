/*
 * Top room panel that slides in from above and acts as its own click consumer for three views. A
 * close click posts OpenEvent(false), which reaches this fragment's own handler and
 * BottomSlidePanelFragment's, so both panels close together; a finish click posts EmptyEvent. An
 * OpenEvent with isOpen set shows the panel again.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.binding.SliceRoomMicHideTopBinding;
import app.event.EmptyEvent;
import app.event.OpenEvent;
import app.manager.LantaRenManager;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.DensityUtils;
import app.util2.ViewClicks;

public class FinishPanelFragment extends BaseFragment<RoomActivity, SliceRoomMicHideTopBinding> implements Consumer<View> {
    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.micHideLayout, this);
        ViewClicks.clicks(viewHolder.closeButton, this);
        ViewClicks.clicks(viewHolder.finishText, this);
    }

    @Override
    public Animation getHideAnimation() {
        // -91dp converted to pixels; a negative Y end moves the panel upward by that amount over
        // 200 ms, and the show animation runs the same path in reverse.
        int offset = DensityUtils.dpToPx(-91.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public boolean isCacheable() {
        // Same rule as BottomSlidePanelFragment: room owner and room type value 5.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType2() == 5;
    }

    @Override
    public Animation getShowAnimation() {
        int offset = DensityUtils.dpToPx(-91.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
        animation.setDuration(200);
        return animation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenEvent event) {
        if (event.isOpen) {
            show();
        } else {
            onDismiss();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // A click whose view id is neither iv_close nor tv_finish, such as a tap on micHideLayout
        // if its id differs, matches no case and posts nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                // This fragment is subscribed to OpenEvent as well, so the post dismisses this
                // panel through onEvent too.
                EventBus.getDefault().post(new OpenEvent(false));
                break;
            case R.id.tv_finish:
                EventBus.getDefault().post(new EmptyEvent());
                break;
        }
    }

    @Override
    public SliceRoomMicHideTopBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicHideTopBinding.inflate(inflater, container, false);
    }
}
