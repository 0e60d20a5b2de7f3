/*
 * Plays an entrance banner, with a user's name, levels and noble animation, when a user with a
 * noble level joins, and once for the current user shortly after the room opens. Banners pass
 * through a queue: showNobleBanner filters and enqueues, and showNextBanner shows one banner at a
 * time under the isShowing guard. After a fixed hold it moves to the next banner until the queue
 * is empty, and then it hides the views.
 */
package app.room.panel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;

import app.binding.SliceRoomUserJoinBinding;
import app.im.message.UserBanMessage;
import app.level.LevelConfigCache;
import app.level.UserLevelUtils;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.PagUtils;
import app.util2.PathUtils;
import fragment.BaseFragment;
import app.level.resource.NobleLevel;
import org.greenrobot.eventbus.Subscribe;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RoomJoinBannerFragment extends BaseFragment<RoomActivity, SliceRoomUserJoinBinding> {


    /**
     * Users waiting for their banner, shown oldest first.
     */
    private List<UserInfo> pendingUsers = new ArrayList<>();
    private AnimationSet animationSet;

    /**
     * How long each banner stays before the next one is taken; the fade-out set in initAnimations
     * ends at 4300 ms, inside this window.
     */
    private static final int HOLD_DURATION_MS = 5000;
    private static final int DISPLAY_DURATION_MS = 300;
    /**
     * True while a banner's hold runs. showNextBanner sets it, and its delayed runnable clears it,
     * as does a missing view.
     */
    private boolean isShowing = false;


    /**
     * Nothing is queued for level 0, for a level with no animation name, or when the animation
     * file is not on disk.
     */
    private void showNobleBanner(UserInfo userInfo, int userNobleLevel) {
        if (userNobleLevel == 0) {
            return;
        }

        NobleLevel level = LevelConfigCache.getInstance().getNobleLevel(userNobleLevel);
        if (TextUtils.isEmpty(level.getJoinRoomTrackAnim())) {
            return;
        }
        File dir = new File(PathUtils.getLevelDir(), level.getJoinRoomTrackAnim());
        if (!dir.exists()) {
            return;
        }

        pendingUsers.add(userInfo);
        showNextBanner();
    }

    private void loadNobleIcon(UserInfo userInfo) {
        NobleLevel level = LevelConfigCache.getInstance().getNobleLevel(userInfo.getNobleLevel());
        File dir = new File(PathUtils.getLevelDir(), level.getJoinRoomTrackAnim());
        if (!dir.exists()) {
            showNextBanner();
            return;
        }
        viewHolder.pagView.setVisibility(View.VISIBLE);
        PagUtils.playPath(viewHolder.pagView, dir.getPath());
    }

    /**
     * 播放每个进场
     */
    private void showNextBanner() {
        if (viewHolder == null) {
            isShowing = false;
            return;
        }

        if (isShowing) {
            return;
        }

        if (pendingUsers.size() <= 0) {
            viewHolder.pagView.setVisibility(View.INVISIBLE);
            viewHolder.sliceRoomUserJoin.setVisibility(View.INVISIBLE);
            return;
        }

        isShowing = true;
        viewHolder.sliceRoomUserJoin.setVisibility(View.VISIBLE);
        // Takes the oldest queued user, so banners play in arrival order.
        UserInfo userInfo = pendingUsers.remove(0);
        viewHolder.tvUserName.setText(userInfo.getNickName());
        viewHolder.tvUserName.setLevels(userInfo.getFensaRia(), userInfo.getCharmLevel());
        loadNobleIcon(userInfo);

        viewHolder.llTextContainer.startAnimation(animationSet);

        viewHolder.llTextContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowing = false;
                if (viewHolder == null) {
                    return;
                }

                showNextBanner();
            }
        }, HOLD_DURATION_MS);

    }

    @Override
    public void loadData() {
        registerBus();

        PagUtils.setLoopCount(viewHolder.pagView, 1);

        initAnimations();
        viewHolder.tvUserName.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The manager flag is set before the banner is shown, so the user's own banner
                // appears once, one second after loadData, until the flag is cleared elsewhere.
                if (!LantaRenManager.getInstance().isOnCreateRoom()) {
                    LantaRenManager.getInstance().setOnCreateRoom(true);
                    showSelfNobleBanner();
                }
            }
        }, 1000);

    }

    //显示自己的贵族信息
    private void showSelfNobleBanner() {
        // Level type 3 of a level list is read as the noble level: here it comes from the session,
        // and in onEvent from the message's user.
        showNobleBanner(UserInfo.buildSelf(), UserLevelUtils.getLevelByType(UserSession.getInstance().getUserLevels(), (byte) 3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage joinMessage) {
        int userNobleLevel = UserLevelUtils.getLevelByType(joinMessage.userInfo.getLevelList(), (byte) 3);
        showNobleBanner(joinMessage.userInfo, userNobleLevel);
    }

    @Override
    public SliceRoomUserJoinBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomUserJoinBinding.inflate(inflater, container, false);
    }

    private void initAnimations() {
        // Fades in over 300 ms after a 500 ms delay and fades out over 300 ms from 4000 ms.
        // fillAfter keeps the final transparent state until the next banner starts the set again.
        AlphaAnimation animation1 = new AlphaAnimation(0f, 1.0f);
        animation1.setDuration(DISPLAY_DURATION_MS);
        animation1.setStartOffset(500);

        AlphaAnimation animation2 = new AlphaAnimation(1f, 0.0f);
        animation2.setDuration(DISPLAY_DURATION_MS);
        animation2.setStartOffset(4000);

        animationSet = new AnimationSet(false);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(animation2);
    }
}
