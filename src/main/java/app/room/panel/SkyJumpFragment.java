/*
 * Banner that announces a RedPacketMessage. postSkyMessage wraps the message in a SkyMessageEvent
 * on EventBus, and onEvent fills in the avatar, nickname and background before showing. Each show
 * slides the banner in from the left and restarts a 6 second auto-dismiss timer, so a second
 * message 4 s after the first keeps it up until 10 s. Clicking the banner closes it and joins the
 * room of the last shown message, which currentMessage carries from onEvent to accept.
 */
package app.room.panel;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import fragment.BaseFragment;

import app.binding.SliceRoomSkyJumpShowBinding;
import app.im.message.RedPacketMessage;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class SkyJumpFragment extends BaseFragment<RoomActivity, SliceRoomSkyJumpShowBinding> implements Consumer<View> {
    private static final int DISMISS_DELAY_MS = 6000;

    /**
     * Set by onEvent and read by accept for the room id to join.
     */
    private RedPacketMessage currentMessage;
    /**
     * Any message on this handler closes the banner; resetDismissTimer is the only sender.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
            onDismiss();
            return false;
        }
    });
    /**
     * Every pending message is removed first, so only the latest timer fires.
     */
    private void resetDismissTimer() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0,DISMISS_DELAY_MS);
    }

    /**
     * Animates translationX from minus the root's current width to 0 over 500 ms, so the banner
     * enters from the left edge.
     */
    private void slideInBanner() {
        int width = viewHolder.getRoot().getWidth();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(viewHolder.getRoot(), "translationX", -width,0);
        transAnimator.setDuration(500);
        transAnimator.start();
    }

    public static void postSkyMessage(RedPacketMessage message) {
        EventBus.getDefault().post(new SkyMessageEvent(message));
    }

    public static class SkyMessageEvent {
        public RedPacketMessage message;

        public SkyMessageEvent(RedPacketMessage message) {
            this.message = message;
        }
    }

    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.getRoot(), this);

        // Gives idVMask rounded corners and a bottom-to-top gradient from R.color.c_80000000 to
        // R.color.c_transparent.
        ShapeBuilder b = ShapeBuilder.builder();
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_80000000);
        colors.add(R.color.c_transparent);
        b.setGradientColors(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        b.setCornerRadius(8f).setShadowRadius(8f);
        b.applyTo(viewHolder.idVMask);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkyMessageEvent event) {
        currentMessage = event.message;
        ImageUtils.displayUrlWithDef(viewHolder.ivPic, ImageUrlUtils.toFullUrl(currentMessage.userInfo.getHeadPic()), R.mipmap.bg_skyjump_back_default);
        viewHolder.tvName.setText(currentMessage.userInfo.getNickName());
        // redGoodsLevel 2 selects the super background; any other level uses the regular one.
        if (currentMessage.redGoodsLevel == 2) {
            viewHolder.ivBgBackground.setImageResource(R.mipmap.bg_skyjump_back_super);
        } else {
            viewHolder.ivBgBackground.setImageResource(R.mipmap.bg_skyjump_back);
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        slideInBanner();
        resetDismissTimer();
    }

    @Override
    public void accept(View v) throws Exception {
        onDismiss();
        RoomNavigator.joinRoomByIdWithAction(getActivity(), currentMessage.roomId + "", 0, "", "");
    }

    @Override
    public SliceRoomSkyJumpShowBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomSkyJumpShowBinding.inflate(inflater, container, false);
    }
}
