/*
 * Card bound to one UserInfo through setData, which fills the header, hides gift and report on the
 * viewer's own card and draws the friend button. The mic buttons are all hidden and then re-shown
 * by updateMenuVisibility from the room flags the caller passes. Every mic and friend tap is
 * forwarded to the RoomCardCallback when one is set; gift and the more button post EventBus
 * events, while report and chat start activities directly. isSelf compares the session user's id
 * with the card's user and decides much of what shows.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;

import org.greenrobot.eventbus.EventBus;

import app.binding.UserCardBinding;
import app.event.ReceiverEvent;
import app.event.OpenUserMenuEvent;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.vest.VestManager;

/**
 * A user's card: avatar, name, sex and id, the friend button (apply, applied, rejoin or chat,
 * as on the user's page), gift and report, and in a room the mic controls the viewer may use.
 * The mic and friend actions go to the RoomCardCallback.
 */
public class UserCardView extends FrameLayout {
    private final UserCardBinding binding;
    /**
     * Set by setData; click handlers read it at tap time, so they act on the latest user shown.
     */
    private UserInfo userInfo;
    /**
     * Optional; each mic or friend tap does nothing while it is null.
     */
    private RoomCardCallback roomCardCallback;

    public UserCardView(Context context) {
        this(context, null);
    }

    public UserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UserCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvPushMicUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onPushMicUp();
                }
            }
        });
        binding.tvPushMicDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onPushMicDown();
                }
            }
        });
        binding.tvMicOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onMicOff();
                }
            }
        });
        binding.tvMicOn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onMicOn();
                }
            }
        });
        binding.tvMicLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onMicLock();
                }
            }
        });
        binding.tvInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCardCallback != null) {
                    roomCardCallback.onInvite();
                }
            }
        });
        binding.ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's menu (kick, ban from chat, report) opens over the card.
                if (userInfo != null) {
                    EventBus.getDefault().post(new OpenUserMenuEvent(userInfo));
                }
                // After the menu event is posted, the callback also hears onOpenSeatPanel, so both
                // happen on one tap.
                if (roomCardCallback != null) {
                    roomCardCallback.onOpenSeatPanel();
                }
            }
        });
        binding.tvGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    // Posts a ReceiverEvent carrying the user; nothing happens before setData.
                    EventBus.getDefault().post(new ReceiverEvent(userInfo));
                }
            }
        });
        binding.tvMenuReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                // The report screen takes the user id as a string, with type 1 for a user.
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra(ReportActivity.EXTRA_DATA_ID, String.valueOf(userInfo.getUserId()));
                intent.putExtra(ReportActivity.EXTRA_DATA_TYPE, 1);
                getContext().startActivity(intent);
            }
        });
    }

    public void setRoomCardCallback(RoomCardCallback roomCardCallback) {
        this.roomCardCallback = roomCardCallback;
    }

    public void setData(UserInfo userInfo) {
        this.userInfo = userInfo;
        // userInfo must not be null here, since its getters are called directly.
        binding.ivHead.setPicWithSex(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());
        binding.userNameView.setTextWithNobleLevel(userInfo.getNickName(), userInfo.getNobleLevel());
        binding.userNameView.setLevels(userInfo.getFensaRia(), userInfo.getCharmLevel());
        binding.ivGender.setSex(userInfo.getSex());
        // The shown ID is the getSurfing value, not getUserId.
        binding.tvId.setText("ID:" + userInfo.getSurfing());
        binding.tvUserInfoExtra.setUserInfoExtra(userInfo);
        boolean self = isSelf();
        binding.tvGift.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.tvMenuReport.setVisibility(self ? View.GONE : View.VISIBLE);
        // The friend button depends on the new user, so it is redrawn on every setData.
        updateFriendButton();
    }

    /**
     * The viewer's mic controls: the viewer takes themselves up or down; for another user a room
     * manager gets take-down, mic on or off and lock while that user is on a mic, invite while not.
     */
    public void updateMenuVisibility(boolean isSelfRoom, boolean isOnMic, boolean isMicMuted) {
        // Starting with everything hidden keeps controls from a previous call or user from
        // lingering.
        hideMicControls();
        if (userInfo == null) {
            return;
        }
        // On the viewer's own card only up or down shows, chosen by isOnMic; isMicMuted is
        // ignored.
        if (isSelf()) {
            binding.tvPushMicUp.setVisibility(isOnMic ? View.GONE : View.VISIBLE);
            binding.tvPushMicDown.setVisibility(isOnMic ? View.VISIBLE : View.GONE);
            return;
        }
        // Another user's controls show only when isSelfRoom is true or AppUtils.isType1User()
        // returns true; otherwise all stay hidden.
        if (!isSelfRoom && !AppUtils.isType1User()) {
            return;
        }
        if (isOnMic) {
            binding.tvPushMicDown.setVisibility(View.VISIBLE);
            // Only the opposite of the current state shows: a muted mic offers mic on, an open one
            // offers mic off.
            binding.tvMicOn.setVisibility(isMicMuted ? View.VISIBLE : View.GONE);
            binding.tvMicOff.setVisibility(isMicMuted ? View.GONE : View.VISIBLE);
            binding.tvMicLock.setVisibility(View.VISIBLE);
        } else {
            binding.tvInvite.setVisibility(View.VISIBLE);
        }
    }

    public void hideMicControls() {
        binding.tvPushMicUp.setVisibility(View.GONE);
        binding.tvPushMicDown.setVisibility(View.GONE);
        binding.tvMicOn.setVisibility(View.GONE);
        binding.tvMicOff.setVisibility(View.GONE);
        binding.tvMicLock.setVisibility(View.GONE);
        binding.tvInvite.setVisibility(View.GONE);
    }

    /**
     * Draws the friend button from the user's friendState and deleteUserId, as the user's page
     * does: a former friend can rejoin unless an application is pending (1); 0 and 5 offer an
     * application, 2 to 4 open the chat. Hidden on the viewer's own card.
     */
    public void updateFriendButton() {
        // Without a user, or on the viewer's own card, the button is hidden.
        if (userInfo == null || isSelf()) {
            binding.tvFriendState.setVisibility(View.GONE);
            return;
        }
        binding.tvFriendState.setVisibility(View.VISIBLE);
        // Enabled state and white text are reset first, since case 1 disables the button and the
        // view is reused across users.
        binding.tvFriendState.setEnabled(true);
        binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        // A deleteUserId above 0 takes precedence over friendState unless an application is
        // pending. For example, deleteUserId 7 with friendState 3 shows the rejoin button, while
        // with friendState 1 it falls to the applied case.
        if (userInfo.deleteUserId > 0 && userInfo.friendState != 1) {
            binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_complex);
            binding.tvFriendState.setText(AppUtils.getString3(R.string.complex));
            binding.tvFriendState.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomCardCallback != null) {
                        roomCardCallback.onApplyFriend();
                    }
                }
            });
            return;
        }
        switch (userInfo.friendState) {
            case 1:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setEnabled(false);
                // The listener is removed, so the disabled button reacts to nothing.
                binding.tvFriendState.setOnClickListener(null);
                break;
            case 2:
            case 3:
            case 4:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_32c5ff_r24);
                binding.tvFriendState.setText(R.string.chat);
                binding.tvFriendState.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat with the user id passed as a string.
                        ChatActivity.start(getContext(), String.valueOf(userInfo.getUserId()));
                    }
                });
                break;
            // Any other state, including 0 and 5, shows the apply button, labelled with the vest's
            // sex name for the user's sex, and sends onPrimaryAction.
            default:
                binding.tvFriendState.setBackgroundResource(R.drawable.r100_green_00b51c);
                binding.tvFriendState.setText(VestManager.getInstance().getVest().getSexName(userInfo.getSex()));
                binding.tvFriendState.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (roomCardCallback != null) {
                            roomCardCallback.onPrimaryAction();
                        }
                    }
                });
                break;
        }
    }

    private boolean isSelf() {
        // False when either side is missing, so with no logged-in user every card counts as
        // someone else's.
        return UserSession.getInstance().getUser() != null && userInfo != null
                && UserSession.getInstance().getUser().userId == userInfo.getUserId();
    }

    /**
     * What the card's buttons ask of the room.
     */
    public interface RoomCardCallback {
        /**
         * Apply to be friends with no message.
         */
        void onPrimaryAction();

        /**
         * Apply again (a former friend), with a message.
         */
        void onApplyFriend();

        /**
         * A tap on invite, shown for another user who is off the mic.
         */
        void onInvite();

        /**
         * A tap on mic up, shown on the viewer's own card while off the mic.
         */
        void onPushMicUp();

        /**
         * A tap on mic down, for the viewer, or for another user who is on the mic.
         */
        void onPushMicDown();

        /**
         * Sent by the more button, after the menu event.
         */
        void onOpenSeatPanel();

        void onMicOff();

        void onMicOn();

        /**
         * A tap on lock, shown with the on-mic controls for another user.
         */
        void onMicLock();
    }
}
