/*
 * Shows the room header extras: the owner's id, the popularity count, a music indicator, and the
 * rule, fire, invite and music rows that can be tapped. Room data is pulled from the room manager
 * on load and again on each UserRoomEvent. Music state comes from PlayStatusEvent and, at load
 * time, from the music manager's current song. Taps on the four rows all go to accept. Depending
 * on the row and on whether the user owns the room, it posts an EventBus event for other room
 * parts, opens a dialog or popup, or does nothing.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.FireIntroBinding;
import app.binding.SliceRoomInfoExtraBinding;
import app.event.MuteStateChangedEvent;
import app.event.PositionEvent;
import app.event.RoomSettingsChangedEvent;
import app.event.SpeakerChangedEvent;
import app.event.UserRoomEvent;
import app.manager.EventTracker;
import app.manager.RoomMusicManager;
import app.manager.LantaRenManager;
import app.event.music.PlayStatusEvent;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LogUtil;
import app.util2.SvgaUtils;
import app.util2.ViewClicks;

import fragment.BaseFragment;

import popup.BindingPopup;

import dialog.TipDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RoomInfoPresenter extends BaseFragment<RoomActivity, SliceRoomInfoExtraBinding> implements Consumer<View> {
    private RoomInfo roomInfo;
    /**
     * Despite its name, this holds the popup built from the fire intro layout, which is shown
     * under the fire row when it is tapped.
     */
    public BindingPopup musicPlayer;

    @Override
    public SliceRoomInfoExtraBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomInfoExtraBinding.inflate(inflater, container, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(PlayStatusEvent event) {
        LogUtil.logInfo("RoomMusicManager_", "state:" + event.state);
        // Two kinds of source are handled. For type 1002, states 0 and 1 hide the player and state
        // 2 shows it under the fixed label. For type 1001, state 2 shows it with the song's name
        // and any other state hides it. For example, a type 1001 event with state 2 and a song
        // named "A" shows "A".
        if (event.type == 1002) {
            switch (event.state) {
                case 0:
                case 1:
                    setMusicVisible(false);
                    break;
                case 2:
                    viewHolder.tvMusicName.setText("音乐");
                    setMusicVisible(true);
                    break;
                // Other states of type 1002 leave the indicator exactly as it was.
                default:
                    break;
            }
        }

        if (event.type == 1001) {
            if (event.state == 2) {
                viewHolder.tvMusicName.setText(event.song.getName());
                setMusicVisible(true);
            } else {
                setMusicVisible(false);
            }
        }
    }

    /**
     * Keeps the row's visibility and its SVGA animation in step, so a hidden row does not keep
     * animating.
     */
    private void setMusicVisible(boolean isOpen) {
        if (isOpen) {
            viewHolder.llMusicPlayer.setVisibility(View.VISIBLE);
            SvgaUtils.playSvga(viewHolder.svgaMusicPlayer, "room/music_play.svga");
        } else {
            viewHolder.llMusicPlayer.setVisibility(View.GONE);
            // stopAnimation() is called on the SVGA view each time the player is hidden, not just hidden from
            // view.
            viewHolder.svgaMusicPlayer.stopAnimation();
        }
    }

    private void refreshRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // With no room info or no owner yet, the method returns early and the views keep whatever
        // they showed before.
        if (roomInfo == null || roomInfo.getOwner() == null) {
            return;
        }
        // The owner's getSurfing value is turned into a string and inserted into the localized id
        // label.
        viewHolder.idTvId.setText(String.format(getActivity().getString(R.string.text_id_label), roomInfo.getOwner().getSurfing() + ""));
        // Only room types 3, 4 and 5 show the popularity number. Any other type hides the fire
        // row, and nothing in this class shows it again.
        if (roomInfo.getRoomType() == 3
                || roomInfo.getRoomType() == 4
                || roomInfo.getRoomType() == 5) {
            viewHolder.idTvPopularity.setText(String.valueOf(roomInfo.getHot()));
        } else {
            viewHolder.idLlFire.setVisibility(View.GONE);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        refreshRoomInfo();
    }

    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.idLlRules, this);
        ViewClicks.clicks(viewHolder.idLlFire, this);
        ViewClicks.clicks(viewHolder.llRoomInvite, this);
        ViewClicks.clicks(viewHolder.llMusicPlayer, this);
        // The popup layout is inflated with no parent, because it is shown in its own popup window
        // and not inside this fragment's view tree.
        FireIntroBinding fireIntroBinding = FireIntroBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        musicPlayer = new BindingPopup<>(getActivity(), fireIntroBinding);
        refreshRoomInfo();
        if (RoomMusicManager.getInstance().getCurrentSong() != null) {
            viewHolder.llMusicPlayer.setVisibility(View.VISIBLE);
            viewHolder.tvMusicName.setText("音乐");
            SvgaUtils.playSvga(viewHolder.svgaMusicPlayer, "room/music_play.svga");
        } else {
            viewHolder.llMusicPlayer.setVisibility(View.GONE);
            viewHolder.svgaMusicPlayer.stopAnimation();
        }

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_ll_rules:
                // For the room owner, tapping the rules row posts MuteStateChangedEvent and opens
                // no dialog. Other users see the room's play description in a tip dialog if room
                // info exists.
                if (getActivity().isCurrentUserOwner()) {
                    EventBus.getDefault().post(new MuteStateChangedEvent());
                    return;
                }
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                if (info != null) {
                    TipDialog dialog = new TipDialog(getActivity());
                    dialog.setContent(info.getRoomPlayDesc());
                    dialog.show();
                }
                break;
            case R.id.id_ll_fire:
                EventTracker.getInstance().trackUmengEvent("room_hot_click");
                // The popup is anchored to the fire row; 8 dp converted to pixels and the row's
                // current height are passed as offsets.
                musicPlayer.showAt(viewHolder.idLlFire, DensityUtils.dpToPx(8.0F), viewHolder.idLlFire.getHeight());
                break;
            case R.id.ll_room_invite:
                EventTracker.getInstance().trackUmengEvent("room_id_click");
                EventBus.getDefault().post(new PositionEvent(0));
                break;
            case R.id.ll_music_player:
                // Only the room owner gets a reaction here. When the shown label matches the
                // background-music string, a SpeakerChangedEvent is posted; otherwise a
                // RoomSettingsChangedEvent is posted.
                if (LantaRenManager.getInstance().isRoomOwner()) {
                    if (viewHolder.tvMusicName.getText().toString().equalsIgnoreCase(AppUtils.getString3(R.string.text_bg_music))) {
                        EventBus.getDefault().post(new SpeakerChangedEvent());
                    } else {
                        EventBus.getDefault().post(new RoomSettingsChangedEvent());
                    }
                }
                break;
        }
    }
}
