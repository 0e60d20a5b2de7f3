/*
 * Room panel that slides in from and out toward the bottom, driven by OpenEvent posts on the event
 * bus. loadData registers the fragment on the bus and attaches a click consumer to
 * sliceRoomMicHideBottom. The show and hide animations mirror each other, and isCacheable ties the
 * panel to a room owner in a type-5 room.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.binding.SliceRoomMicHideBottomBinding;
import app.event.OpenEvent;
import app.manager.LantaRenManager;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.DensityUtils;
import app.util2.ViewClicks;

public class BottomSlidePanelFragment extends BaseFragment<RoomActivity, SliceRoomMicHideBottomBinding> {
    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.sliceRoomMicHideBottom, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
            }
        });
    }

    @Override
    public Animation getHideAnimation() {
        // TranslateAnimation takes (fromX, toX, fromY, toY), so Y runs from 0 to +300dp in pixels
        // and the panel moves down by 300dp over 200 ms.
        int offset = DensityUtils.dpToPx(300.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public boolean isCacheable() {
        // True only when both checks on the LantaRenManager singleton hold: the user owns the room
        // and the room type value is 5.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType2() == 5;
    }

    @Override
    public Animation getShowAnimation() {
        int offset = DensityUtils.dpToPx(300.0F);
        // Mirror of the hide animation: Y starts 300dp below the resting position and ends at 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
        animation.setDuration(200);
        return animation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenEvent event) {
        // true shows the panel and false dismisses it; FinishPanelFragment's close button is one
        // poster of the false case.
        if (event.isOpen) {
            show();
        } else {
            onDismiss();
        }
    }

    @Override
    public SliceRoomMicHideBottomBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicHideBottomBinding.inflate(inflater, container, false);
    }
}
