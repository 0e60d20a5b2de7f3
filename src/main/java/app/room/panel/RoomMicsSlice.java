/*
 * Renders the room's mic seats as rows of item views and keeps them in step with seat data from
 * LantaRenManager and with EventBus events. reloadMics rebuilds micInfos and holders, both keyed
 * by mic id; addMicAt places each item into a row LinearLayout by columns; bindHolder draws a seat
 * and is re-run through refreshMicViewAt whenever an event changes it. Taking or switching a seat
 * goes through a RECORD_AUDIO permission request, and its callback requests the seat held in
 * ownMicId, using lastMicId to roll back a failed switch. Emoji animations are serialized per seat
 * through animPlaying and pendingEmojs, gifts play as a scale animation or a per-seat SVGA queue,
 * and countdowns run as Handler tasks. The value of getRoomType2 picks the layout, the column
 * count and which views exist, so several holder fields can be null.
 */
package app.room.panel;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomInviteMicActivity;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.MicAnimPlayView;
import com.lorvovex.voicefun.lantaren.view.MicNameView;
import com.lorvovex.voicefun.lantaren.view.WaveView;

import fragment.BaseFragment;

import app.event.AtUserInfoEvent;
import app.event.EmptyEvent;
import app.event.EmojiResultEvent;
import app.event.HideStateEvent;
import app.event.MicClearEvent;
import app.event.MicEvent;
import app.event.MicIdEvent;
import app.event.MicGiftChangedEvent;
import app.event.OpenMicMenuEvent;
import app.event.MicInfoPostEvent;
import app.event.MicNsEvent;
import app.event.MicPlayingEvent;
import app.event.MicReleaseEvent;
import app.event.OpenEvent;
import app.event.StateEvent;
import app.event.GiftCountStateEvent;
import app.event.UpEvent;
import app.event.UserInfoEvent;
import app.event.UserLevelChangedEvent;

import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.RoomPermissions;
import app.manager.RoomUserManager;
import app.manager.LantaRenManager;

import app.chat.handler.ChatHandlerHolder;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.lantaren.presenter.RoomMicPresenter;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.SvgaUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.image.ImageLoader;
import app.session2.UserSession;
import app.vest.VestManager;
import app.lantaren.contract.MicContract;
import app.im.message.AtMessage;
import app.im.message.RoomMicrophoneListMessage;
import app.binding.SliceRoomMicsBinding;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import roomevent.ContractsChangedEvent;
import roomevent.RefreshEvent;
import roomevent.ReloadEvent;
import userlist.UserAddedEvent;
import userlist.UserRemovedEvent;

import com.opensource.svgaplayer.SVGACallback;

import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Mic seat panel hosted by RoomActivity; as MicContract.View2 it receives the presenter's result
 * for a hide-state update through onMicUpdated or onUpdateMicFailed.
 */
public class RoomMicsSlice extends BaseFragment<RoomActivity, SliceRoomMicsBinding> implements MicContract.View2 {
    public static final String TAG = "RoomMicsSlice___";
    /**
     * Used only in room type 3 seat bookkeeping: a micCount of 5 means one visible seat was just
     * freed, and 6 (this plus one) means the row is full.
     */
    private static final int maxMicCount = 5;
    private MicContract.Listener presenter;
    /**
     * Current seat data keyed by mic id; -1 is the owner's seat and, in room type 3, 0 is the
     * trailing empty placeholder seat.
     */
    private SparseArray<MicInfo> micInfos = new SparseArray<>();
    private SparseArray<MicViewHolder> holders = new SparseArray<>();
    /**
     * Mic id the current user sits on or is requesting; 0 means no seat. It is set before a
     * permission request because permissionCallback reads it to choose the seat.
     */
    private int ownMicId = 0;
    /**
     * Seat held before a switch began; on a failed request ownMicId is restored from it, and it is
     * reset to 0 once a request finishes.
     */
    private int lastMicId = 0;
    /**
     * Count of item views added so far; addMicAt uses it to decide which row gets the next view,
     * so it must match the views in the layout.
     */
    private int micCount = 0;
    /**
     * Items per row, set by reloadMics for the room type (5, 6 or 2) before any item is added.
     */
    private int columns = 0;
    //是否是编辑模式，房主操作
    private boolean editMode;
    /**
     * Created on the fragment's construction thread; runs the per-second countdowns, the emoji
     * result timeout and the gif animation fallback.
     */
    private Handler handler = new Handler();
    /**
     * At most one running countdown per mic id; a task removes itself when its seat time reaches
     * 0.
     */
    private SparseArray<CountDownTask> countDownTasks = new SparseArray<>();
    /**
     * Per-seat queue of grade-4 gifts waiting for their SVGA animation; the head of the list is
     * the gift currently playing.
     */
    private SparseArray<List<GoodsItemBean>> giftQueues = new SparseArray<>();
    /**
     * True while a seat is showing an emoji animation or its result; later emojis for that seat go
     * to pendingEmojs.
     */
    private SparseBooleanArray animPlaying = new SparseBooleanArray();
    /**
     * Per-seat FIFO of emojis that arrived while an animation was playing; an emptied list is
     * removed from the array.
     */
    private SparseArray<List<PendingEmoj>> pendingEmojs = new SparseArray<>();

    /**
     * Shared by every seat request path, so whatever ownMicId holds when the permission result
     * arrives decides the seat requested.
     */
    private CropRequest.CropCallbackAdapter permissionCallback = new CropRequest.CropCallbackAdapter() {
        @Override
        public void onPermissionsDenied(Throwable e) {
            ToastUtil.showShort(e.getMessage());
            LogUtil.info(TAG, "获取权限失败,房间类型：" + LantaRenManager.getInstance().getRoomType2());
            if (LantaRenManager.getInstance().getRoomType2() == 2) {
                LantaRenManager.getInstance().exitRoom();
                hideWithAnimation(false);
                getActivity().onBackPressed();
            } else {
                ownMicId = 0;
            }
        }

        @Override
        public void onPermissionsGranted() {
            LogUtil.info(TAG, "获取权限成功");
            // requestMic asks for the seat in ownMicId; callers set ownMicId (and lastMicId on a
            // switch) before starting the permission request.
            LantaRenManager.getInstance().requestMic(ownMicId, new LantaRenManager.MicRequestCallback() {
                @Override
                public void onError(int code) {
                    // Each known error code shows its own string resource; 40029 and 40034 also
                    // post MicIdEvent with the seat that was asked for, and any other code goes to
                    // the generic error display.
                    if (code == 40029) {
                        EventBus.getDefault().post(new MicIdEvent(ownMicId));
                        ToastUtil.showShortRes(R.string.text_mics_is_full);
                    } else if (code == 40034) {
                        EventBus.getDefault().post(new MicIdEvent(ownMicId));
                        ToastUtil.showShortRes(R.string.text_mics_need_review);
                    } else if (code == 40017) {
                        ToastUtil.showShortRes(R.string.text_mic_been_occupied);
                    } else if (40016 == code) {
                        ToastUtil.showShortRes(R.string.no_mic_can_use_tip);
                    } else {
                        AppUtils.showRequestError(code);
                    }
                    // A failed request restores the seat held before the attempt, so a failed
                    // switch leaves the user on the old seat and a failed first request leaves 0.
                    ownMicId = lastMicId;
                    lastMicId = 0;
                }

                @Override
                public void onSuccess(int micId) {
                    // A granted owner seat (-1) also posts UpEvent(TRUE); every success redraws
                    // the returned seat and ends the switch by clearing lastMicId.
                    if (micId == -1) {
                        EventBus.getDefault().post(new UpEvent(Boolean.TRUE));
                    }
                    refreshMicViewAt(micId);
                    lastMicId = 0;
                }
            });
        }
    };

    /**
     * Appends after the last added item, since micCount is the next free position.
     */
    private void addMic(MicInfo micInfo) {
        addMicAt(micInfo, micCount);
    }

    /**
     * The row is chosen from micCount, not from index: with columns 5 and micCount 7 the view goes
     * into row 7 / 5 = 1, while a micCount of 10 starts a new row. index % columns is the slot
     * within that row, and the new view shifts later items right.
     */
    private void addMicAt(MicInfo micInfo, int index) {
        micInfos.put(micInfo.getMicId(), micInfo);
        LinearLayout rowLayout;
        if (micCount % columns == 0) {
            rowLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dpToPx(2.0f);
            // Room type 5 rows overlap by a negative top margin instead of the 2dp gap used
            // elsewhere.
            if (LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getRoomType() == 5) {
                layoutParams.topMargin = DensityUtils.dpToPx(-4.0f);
            }
            // Children may draw outside the row so seat animations are not clipped.
            rowLayout.setClipChildren(false);
            viewHolder.sliceRoomMics.addView(rowLayout, layoutParams);
        } else {
            rowLayout = (LinearLayout) viewHolder.sliceRoomMics.getChildAt(micCount / columns);
        }
        MicViewHolder holder = createHolder(rowLayout, micInfo);
        rowLayout.addView(holder.itemView, index % columns);
        holders.put(micInfo.getMicId(), holder);
        micCount++;
    }

    //释放麦位时清空表情队列和展示队列
    private void clearPendingEmoj(int micId) {
        if (LantaRenManager.getInstance().getRoomType2() != 2) {
            pendingEmojs.remove(micId);
            // dispatchNextEmoj clears the playing flag and, with the queue already removed, finds
            // nothing to play and may post MicReleaseEvent for the user's own seat.
            if (animPlaying.get(micId)) {
                dispatchNextEmoj(micId);
            }
        }
    }

    /**
     * Stops the small gift scale animation of a seat, if that seat has a view.
     */
    private void cancelHolderAnim(int micId) {
        if (holders.get(micId) == null) {
            return;
        }
        holders.get(micId).cancelAnim();
    }

    /**
     * Clears the interactive gift queue and stops the SVGA of a seat, if that seat has a view.
     */
    private void cancelGiftAnim(int micId) {
        if (holders.get(micId) == null) {
            return;
        }
        holders.get(micId).stopGift(micId);
    }

    /**
     * Starts at most one countdown per seat; later binds of the same seat while it ticks do not
     * add a second task.
     */
    private void scheduleCountDown(MicInfo micInfo) {
        if (countDownTasks.get(micInfo.getMicId()) == null) {
            CountDownTask task = new CountDownTask(micInfo);
            handler.postDelayed(task, 1000);
            countDownTasks.put(micInfo.getMicId(), task);
        }
    }

    /**
     * Inflates the item layout for the room type and wires its click handlers; the mic id is
     * captured once, so clicks always look up the current MicInfo for that id in micInfos.
     */
    private MicViewHolder createHolder(ViewGroup parent, MicInfo micInfo) {
        int planId = R.layout.item_mics;
        if (LantaRenManager.getInstance().getRoomType2() == 3) {
            planId = R.layout.item_mics_six;
        } else if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
            planId = R.layout.item_mics;
        } else if (LantaRenManager.getInstance().getRoomType2() == 2) {
            planId = R.layout.item_mics_1v1;
        }
        View itemView = getActivity().getLayoutInflater().inflate(planId, parent, false);
        final int micId = micInfo.getMicId();
        final MicViewHolder holder = new MicViewHolder(itemView);
        // These animation views are only looked up for other room types, so type 2 never touches
        // them; elsewhere they start hidden until an emoji plays.
        if (LantaRenManager.getInstance().getRoomType2() != 2) {
            holder.animView.setVisibility(View.GONE);
            holder.gifAnimView.setVisibility(View.GONE);
            holder.resultView.setVisibility(View.GONE);
        }
        // In room type 5 tapping the hide area flips the seat's pending edit state between 1 and 2
        // locally; the owner seat (-1) cannot be toggled, and nothing is sent until EmptyEvent.
        if (LantaRenManager.getInstance().getRoomType2() == 5) {
            ViewClicks.clicks(holder.hideContainer, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (micInfo.getMicId() == -1) {
                        return;
                    }
                    //房主点击编辑模式的item
                    if (micInfo.getMicShowEditState() == 1) {
                        micInfo.setMicShowEditState(2);
                    } else {
                        micInfo.setMicShowEditState(1);
                    }
                    holder.updateHideState(micInfo, micInfo.getMicShowEditState());
                }
            });

        }
        // Seat tap: blocked without chat permission, then handled differently for users not yet
        // seated (ownMicId 0) and users already on a seat.
        ViewClicks.clicks(holder.positionView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                    ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                    return;
                }
                EventTracker.getInstance().trackUmengEvent("room_mic");
                MicInfo mic = micInfos.get(micId);

                // Not yet seated: the owner is sent to seat -1, managers get the seat menu, and
                // others request the tapped seat.
                if (ownMicId == 0) {
                    // 房主上麦
                    if (mic.getMicId() == -1 && !getActivity().isCurrentUserOwner()) {
                        return;
                    }
                    //房主上1麦
                    if (getActivity().isCurrentUserOwner() && !LantaRenManager.getInstance().isOnMic()) {
                        ownMicId = -1;
                        CropRequest.CropRequestBuilder.newBuilder(getActivity())
                                .setPermissions(Manifest.permission.RECORD_AUDIO)
                                .build()
                                .startCrop(permissionCallback);
                        return;
                    }

                    // Micstate 1 is drawn as locked by bindHolder; only users who can manage mics
                    // get the menu there, others get a toast.
                    if (mic.getMicState() == 1) {
                        if (RoomPermissions.getInstance().canManageMic() || AppUtils.isType1User()) {
                            EventBus.getDefault().post(new OpenMicMenuEvent(mic));
                        } else {
                            ToastUtil.showShortRes(R.string.mic_lock_desc);
                        }
                    } else {
                        //普通用户
                        if (RoomPermissions.getInstance().canManageMic() || AppUtils.isType1User()) {
                            EventBus.getDefault().post(new OpenMicMenuEvent(mic));
                        } else {
                            // ownMicId must be set before startCrop so permissionCallback requests
                            // this seat.
                            ownMicId = mic.getMicId();
                            CropRequest.CropRequestBuilder.newBuilder(getActivity())
                                    .setPermissions(Manifest.permission.RECORD_AUDIO)
                                    .build()
                                    .startCrop(permissionCallback);
                        }
                    }

                } else {
                    // 房主管理
                    if (getActivity().isCurrentUserOwner() && LantaRenManager.getInstance().getRoomType2() != 2) {
                        if (LantaRenManager.getInstance().getRoomType2() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("mic_id", 0);
                            getHelper().startActivity(RoomInviteMicActivity.class, bundle);
                        } else {
                            EventBus.getDefault().post(new OpenMicMenuEvent(mic));
                        }
                    }

                    // For managers and type-1 users this returns, so they never reach the
                    // switch-seat path below.
                    if ((AppUtils.isType1User() || RoomPermissions.getInstance().canManageMic()) && LantaRenManager.getInstance().getRoomType2() != 2) {
                        if (LantaRenManager.getInstance().getRoomType2() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("mic_id", 0);
                            getHelper().startActivity(RoomInviteMicActivity.class, bundle);
                        } else {
                            EventBus.getDefault().post(new OpenMicMenuEvent(mic));
                        }
                        return;
                    }

                    // 直接换麦位
                    if ((LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) && ownMicId != 0) {
                        if (!getActivity().isCurrentUserOwner()) {
                            if (mic.getMicState() == 1) {
                                if (RoomPermissions.getInstance().canManageMic() || AppUtils.isType1User()) {
                                    EventBus.getDefault().post(new OpenMicMenuEvent(mic));
                                } else {
                                    ToastUtil.showShortRes(R.string.mic_lock_desc);
                                }
                            } else {
                                new ConfirmDialog(getActivity()).setMessageResId(R.string.text_change_mic_confirm).setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // The old seat is kept in lastMicId so a failed request
                                        // can restore it in permissionCallback.
                                        lastMicId = ownMicId;
                                        ownMicId = mic.getMicId();
                                        CropRequest.CropRequestBuilder.newBuilder(getActivity())
                                                .setPermissions(Manifest.permission.RECORD_AUDIO)
                                                .build()
                                                .startCrop(permissionCallback);
                                    }
                                }).show();
                            }
                        }
                    }
                }
            }
        });
        // Avatar tap: the owner tapping seat -1 while off mic takes it; otherwise the seated
        // user's profile, or the room owner's for seat -1, is posted as UserInfoEvent.
        ViewClicks.clicks(holder.userPicView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                EventTracker.getInstance().trackUmengEvent("room_mic_user");
                if (micId == -1 && LantaRenManager.getInstance().isRoomOwner()) {
                    //房主自己点自己，如果不在麦上就去直接上麦
                    if (!LantaRenManager.getInstance().isOnMic()) {
                        ownMicId = -1;
                        CropRequest.CropRequestBuilder.newBuilder(getActivity())
                                .setPermissions(Manifest.permission.RECORD_AUDIO)
                                .build()
                                .startCrop(permissionCallback);
                        return;
                    }
                }
                if (micId == -1) {
                    if (LantaRenManager.getInstance().getRoomInfo() != null) {
                        EventBus.getDefault().post(new UserInfoEvent(LantaRenManager.getInstance().getRoomInfo().getOwner()));
                    }
                } else {
                    MicInfo mic = micInfos.get(micId);
                    if (mic != null && mic.getMicUser() != null) {
                        EventBus.getDefault().post(new UserInfoEvent(mic.getMicUser()));
                    }
                }
            }
        });
        bindHolder(holder, micInfo);
        return holder;
    }

    /**
     * Frees the seat's animation slot and plays the next queued emoji; when the queue is empty and
     * the seat is the user's own or previous one, MicReleaseEvent is posted.
     */
    private void dispatchNextEmoj(int micId) {
        animPlaying.delete(micId);
        PendingEmoj pendingEmoj = pollPendingEmoj(micId);
        if (pendingEmoj != null) {
            playEmojAnim(micId, pendingEmoj.emoj, pendingEmoj.result);
        } else {
            if (micId == ownMicId || micId == lastMicId) {
                EventBus.getDefault().post(new MicReleaseEvent());
            }
        }
    }

    /**
     * Rebuilds every seat view from LantaRenManager's list; layout, maps, micCount and ownMicId
     * are reset first so addMicAt starts at row 0.
     */
    private void reloadMics() {
        viewHolder.sliceRoomMics.removeAllViews();
        micInfos.clear();
        holders.clear();
        micCount = 0;
        ownMicId = 0;
        List<MicInfo> checkMicInfos = LantaRenManager.getInstance().getMicInfos();
        List<MicInfo> addMicInfos = new ArrayList<>();
        // Room types 4 and 5 show every seat in list order, 5 per row.
        if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
            for (MicInfo info : checkMicInfos) {
                addMicInfos.add(info);
            }
            columns = 5;
        } else if (LantaRenManager.getInstance().getRoomType2() == 3) {
            for (int i = 0; i < checkMicInfos.size(); i++) {
                MicInfo info = checkMicInfos.get(i);
                if (info.getMicUser() == null) {
                    //房主默认为空的情况
                    continue;
                }
                if (info.getMicId() != -1) {
                    //记录小于当前用户上麦时间的index，收集排序
                    int insertIndex = -1;
                    for (int nowAddIndex = 0; nowAddIndex < addMicInfos.size(); nowAddIndex++) {
                        if (addMicInfos.get(nowAddIndex).getMicId() != -1) {
                            if (info.getTakeUpTime() < addMicInfos.get(nowAddIndex).getTakeUpTime()) {
                                insertIndex = nowAddIndex;
                                break;
                            }
                        }
                    }
                    if (insertIndex >= 0) {
                        addMicInfos.add(insertIndex, info);
                    } else {
                        addMicInfos.add(info);
                    }
                } else {
                    //房主一直放在0位置
                    addMicInfos.add(0, info);
                }
            }

            // When the owner is not seated, an empty seat -1 is put first so the owner slot is
            // always shown.
            if (addMicInfos.size() != 0 && addMicInfos.get(0).getMicId() == -1) {
                //房主如果在麦上
            } else {
                MicInfo empty = new MicInfo();
                empty.setMicId(-1);
                addMicInfos.add(0, empty);
            }
            // With fewer than 6 entries one empty seat with id 0 is appended. Example: owner slot
            // plus 3 users is 4 entries, so the list becomes 5 with the empty seat last.
            if (addMicInfos.size() < 6) {
                //麦位不满6个，补充空麦位
                MicInfo empty = new MicInfo();
                empty.setMicId(0);
                addMicInfos.add(empty);
            }
            // Room type 3 keeps all seats in a single row of 6.
            columns = 6;
        } else {
            for (MicInfo info : checkMicInfos) {
                addMicInfos.add(info);
            }
            // Any other room type uses 2 per row.
            columns = 2;
        }
        // micCount was reset to 0 above, so this walks the whole list.
        for (int i = micCount; i < addMicInfos.size(); i++) {
            MicInfo info = addMicInfos.get(i);
            // The current user's own seat is found while building, so ownMicId reflects a seat
            // taken before this panel loaded.
            if (info.getMicUser() != null && info.getMicUser().getUserId() == UserSession.getInstance().getUser().userId) {
                ownMicId = info.getMicId();
            }
            addMic(addMicInfos.get(i));
        }
    }

    /**
     * Redraws one seat from its cached MicInfo; any exception during binding is swallowed.
     */
    private void refreshMicViewAt(int micId) {
        try {
            bindHolder(holders.get(micId), micInfos.get(micId));
        } catch (Throwable ignore) {
        }
    }

    /**
     * Takes the oldest queued emoji for a seat, dropping the list once empty so get() returning
     * null means no queue; returns null when nothing is queued.
     */
    private RoomMicsSlice.PendingEmoj pollPendingEmoj(int micId) {
        if (pendingEmojs.get(micId) != null) {
            List<PendingEmoj> emojInfos = pendingEmojs.get(micId);
            PendingEmoj emoj = emojInfos.remove(0);
            if (emojInfos.size() == 0) {
                pendingEmojs.remove(micId);
            }
            return emoj;
        }
        return null;
    }

    /**
     * Appends an emoji and its result to the seat's queue, creating the list on first use.
     */
    private void queuePendingEmoj(int micId, EmojInfo info, int result) {
        PendingEmoj emoj = new PendingEmoj();
        emoj.emoj = info;
        emoj.result = result;
        List<PendingEmoj> emojInfos;
        if (pendingEmojs.get(micId) != null) {
            emojInfos = pendingEmojs.get(micId);
        } else {
            emojInfos = new ArrayList<>();
            pendingEmojs.put(micId, emojInfos);
        }
        emojInfos.add(emoj);
    }

    /**
     * Redraws contract SVGAs for seats in room types 3, 4 and 5 from the manager's seat list;
     * seats without a view or contract view are skipped.
     */
    private void refreshContracts() {
        if (LantaRenManager.getInstance().getRoomType2() != 4 && LantaRenManager.getInstance().getRoomType2() != 3 && LantaRenManager.getInstance().getRoomType2() != 5) {
            return;
        }
        List<MicInfo> checkMicInfos = LantaRenManager.getInstance().getMicInfos();
        for (MicInfo info : checkMicInfos) {
            UserInfo micUser = info.getMicUser();
            MicViewHolder viewHolder = holders.get(info.getMicId());
            if (viewHolder == null) {
                continue;
            }
            if (viewHolder.contractView == null) {
                continue;
            }
            if (micUser != null) {
                // Shows the animation of the seated user's best priced contract from the goods
                // directory, or hides it when there is none.
                RoomContractInfo contractInfo = RoomUserManager.getInstance().getBestPricedContract(micUser.getUserId());
                if (contractInfo != null && contractInfo.getContractInfo() != null) {
                    SvgaUtils.playSvgaFile(viewHolder.contractView, new File(PathUtils.getGoodsDir(), contractInfo.getContractInfo().getMicResource()));
                    viewHolder.contractView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.contractView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.contractView.setVisibility(View.GONE);
            }
        }
    }

    //刷新视图显示火力值礼物值
    private void refreshFireAndGift(MicViewHolder holder, MicInfo micInfo) {
        if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.isShowFire()) {
                holder.fireContainer.setVisibility(View.VISIBLE);
                holder.fireNumView.setText(String.valueOf(micInfo.getProfits()));
            } else {
                holder.fireContainer.setVisibility(View.GONE);
                holder.fireNumView.setText("0");
            }
            if (roomInfo != null && roomInfo.isShowGift()) {
                holder.giftContainer.setVisibility(View.VISIBLE);
                holder.giftNumView.setText(String.valueOf(micInfo.getGiffits()));
            } else {
                holder.giftContainer.setVisibility(View.GONE);
                holder.giftNumView.setText("0");
            }
        }
    }

    /**
     * Drops the seat data and takes the seat view out of the first row, then lowers micCount; the
     * holders entry stays.
     */
    private void removeMicView(int micId) {
        micInfos.remove(micId);
        LinearLayout rowLayout = (LinearLayout) viewHolder.sliceRoomMics.getChildAt(0);
        rowLayout.removeView(holders.get(micId).itemView);
        micCount--;
    }

    /**
     * Plays one emoji on a seat or queues it when that seat is busy; seats missing from micInfos
     * are ignored.
     */
    private void playEmojAnim(int micId, @NonNull final EmojInfo emoj, final int result) {
        MicInfo micInfo = micInfos.get(micId);
        if (micInfo == null) {
            return;
        }
        final MicViewHolder holder = holders.get(micId);
        boolean playing = animPlaying.get(micInfo.getMicId());
        final UserInfo sender = micInfo.getMicUser();
        if (!playing) {
            animPlaying.put(micInfo.getMicId(), true);
            String img = "";
            // result is 1-based into getResults: result 3 shows results[2], while 0 or a value
            // past the array leaves no result image.
            if (result - 1 >= 0 && result - 1 < emoj.getResults().length) {
                img = emoj.getResults()[result - 1];
            }
            final String resultImg = img;
            // Emoji types 0 and 2 use MicAnimPlayView; any other type loads an animated image into
            // gifAnimView.
            if (emoj.getEmojType() == 2 || emoj.getEmojType() == 0) {
                // 表情动画
                holder.animView.setVisibility(View.VISIBLE);
                holder.animView.setCallback(new MicAnimPlayView.FinishCallback() {
                    @Override
                    public void onFinish() {
                        showEmojResult(sender, holder, micInfo.getMicId(), emoj, resultImg);
                    }

                    @Override
                    public void onEnd(int index) {
                        holder.animView.setVisibility(View.GONE);
                        if (index > 0) {
                            return;
                        }
                        this.onFinish();
                    }
                });
                // Online emojis and non-pag files play with 0 and 0.7; local pag files with 3000
                // and 0.0.
                if (emoj.isOnline() || !emoj.getAnim().endsWith("pag")) {
                    holder.animView.play(emoj.getAnim(), false, 0, 0.7f);
                } else {
                    holder.animView.play(emoj.getAnim(), false, 3000, 0.0f);
                }
            } else {
                //特效礼物动画
                holder.gifAnimView.setVisibility(View.VISIBLE);
                // The callback is stored in the view tag so bindHolder can cancel it if the seat
                // empties mid-animation.
                GifAnimCallback callback = new GifAnimCallback(holder, micInfo.getMicId(), emoj, resultImg, sender);
                holder.gifAnimView.setTag(R.id.tag_gif_anim_callback, callback);
                if (emoj.isOnline()) {
                    ImageUtils.displayResIdCallback(holder.gifAnimView, ImageUrlUtils.buildUrl(emoj.getAnim()), callback);
                } else {
                    ImageUtils.displayResIdCallback(holder.gifAnimView, "file:///android_asset/" + emoj.getAnim(), callback);
                }
                // If the image loader never completes, this forces the result step after 3
                // seconds; the callback's done flag stops a second run.
                handler.postDelayed(new CallbackRunnable(callback), 3000L);
                //设置保护时间，如果3秒还没动画播放结束也进入结果流程
            }
        } else {
            // The queued emoji is played by dispatchNextEmoj after the current one finishes.
            queuePendingEmoj(micInfo.getMicId(), emoj, result);
        }
    }

    /**
     * Shows the result image for getResultShowTime milliseconds before freeing the seat; without a
     * result image the next emoji is dispatched at once.
     */
    private void showEmojResult(UserInfo sender, final MicViewHolder holder, final int micId, EmojInfo emoj, String resultImg) {
        if (!TextUtils.isEmpty(resultImg)) {
            holder.resultView.setVisibility(View.VISIBLE);
            ImageUtils.displayAsset(holder.resultView, resultImg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.resultView.setVisibility(View.GONE);
                    dispatchNextEmoj(micId);
                }
            }, emoj.getResultShowTime());
        } else {
            dispatchNextEmoj(micId);
        }
    }

    /**
     * Applies a hide-state string with one digit per seat; empty strings or ones under 15
     * characters are ignored.
     */
    private void updateMicHideState(String micHideState) {
        if (TextUtils.isEmpty(micHideState)) {
            return;
        }
        if (micHideState.length() < 15) {
            return;
        }
        LantaRenManager.getInstance().setMicHideState(micHideState);
        // Holders and micInfos are paired by position i, and character i gives both the shown and
        // edit state, so a leftover edit is discarded.
        for (int i = 0; i < holders.size(); i++) {
            MicViewHolder holderMicView = holders.get(holders.keyAt(i));
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            // Each character is one digit: a '2' makes state 2, drawn as hidden in room type 5.
            int newState = Integer.parseInt(String.valueOf(micHideState.charAt(i)));
            info.setMicShowState(newState);
            //接口数据返回，如果在编辑模式结束，恢复成当前显示状态
            info.setMicShowEditState(newState);
            //房主隐藏了某一个麦位，如果是自己在那个麦上，自动执行下麦操作
            if (ownMicId != 0 && ownMicId == info.getMicId() && info.getMicShowState() == 2) {
                ToastUtil.showShort("当前麦位已被房主隐藏，你已自动下麦");
                LantaRenManager.getInstance().leaveMic();
            }
            //房主本地清空麦位；等待IM不显示麦位，应该广播处理
            if (info.getMicShowState() == 2 && info.getMicUser() != null) {
                info.setMicUser(null);
                EventBus.getDefault().post(new MicEvent(info, 1));
            }
            if (holderMicView != null) {
                refreshMicViewAt(info.getMicId());
            }
        }
    }

    /**
     * Draws one seat: user or seat name, animations, countdown, lock, counters, contract, mute,
     * owner placeholder and long-press handler; called on every seat change.
     */
    private void bindHolder(MicViewHolder viewHolder, MicInfo micInfo) {
        if (viewHolder == null) {
            return;
        }
        // Without seat data the view is taken out of the first row instead of being drawn.
        if (micInfo == null) {
            //没有麦位数据时移除该视图
            if (this.viewHolder.sliceRoomMics != null) {
                LinearLayout rowLayout = (LinearLayout) this.viewHolder.sliceRoomMics.getChildAt(0);
                rowLayout.removeView(viewHolder.itemView);
            }
            return;
        }
        // Edit mode only exists in room type 5, so any other room drops it here.
        if (editMode) {
            if (LantaRenManager.getInstance().getRoomType2() != 5) {
                editMode = false;
            }
        }
        if (LantaRenManager.getInstance().getRoomType2() == 5) {
            viewHolder.updateHideState(micInfo, micInfo.getMicShowState());
        }

        UserInfo user = null;
        if (micInfo.getMicUser() != null) {
            viewHolder.userPicView.setVisibility(View.VISIBLE);
            viewHolder.waveView.setVisibility(View.VISIBLE);
            viewHolder.userPicView.setPicNoSex(micInfo.getMicUser().getHeadPic(), micInfo.getMicUser().getUserState(), micInfo.getMicUser().getHeadgearId(), micInfo.getMicUser().isNewUser());
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setNobleLevelText(micInfo.getMicUser().getNickName(), micInfo.getMicUser().getNobleLevel());
            user = micInfo.getMicUser();
        } else {
            viewHolder.userPicView.setVisibility(View.GONE);
            if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
                viewHolder.nameView.setText(micInfo.getMicName());
                viewHolder.nameView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nameView.setVisibility(View.GONE);
            }
            viewHolder.waveView.setVisibility(View.GONE);
            // When a seat empties, any emoji gif or animation still showing is cancelled or
            // stopped so it does not continue over an empty seat.
            if (LantaRenManager.getInstance().getRoomType2() != 2) {
                if (viewHolder.gifAnimView != null && viewHolder.gifAnimView.getVisibility() == View.VISIBLE) {
                    ImageLoader.ImageLoadCallback callback = (ImageLoader.ImageLoadCallback) viewHolder.gifAnimView.getTag(R.id.tag_gif_anim_callback);
                    if (callback != null) {
                        callback.onCancel();
                        viewHolder.gifAnimView.setTag(null);
                    }
                    viewHolder.gifAnimView.setVisibility(View.GONE);
                    viewHolder.resultView.setVisibility(View.GONE);
                } else if (viewHolder.animView != null && viewHolder.animView.getVisibility() == View.VISIBLE) {
                    viewHolder.animView.stop();
                    viewHolder.animView.setVisibility(View.GONE);
                    viewHolder.resultView.setVisibility(View.GONE);
                }
            }
        }
        // Countdown and lock views are only looked up outside room type 2; if the layout lacks the
        // countdown view, the rest of binding is skipped.
        if (LantaRenManager.getInstance().getRoomType2() != 2) {
            if (viewHolder.countDownView == null) {
                return;
            }
            if (micInfo.getTime() > 0) {
                viewHolder.countDownView.setVisibility(View.VISIBLE);
                // The time is in milliseconds and shown as whole seconds: 5500 shows "5s".
                viewHolder.countDownView.setText(micInfo.getTime() / 1000 + "s");
                scheduleCountDown(micInfo);
            } else {
                viewHolder.countDownView.setVisibility(View.GONE);
            }
            if (micInfo.getMicState() == 1) { //Locked
                viewHolder.lockView.setVisibility(View.VISIBLE);
                viewHolder.mongoliaPicView.setVisibility(View.GONE);
                viewHolder.positionView.setImageDrawable(null);
            } else {
                viewHolder.lockView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(micInfo.getMicPic())) {
                    viewHolder.mongoliaPicView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mongoliaPicView.setVisibility(View.GONE);
                }
                viewHolder.positionView.setImageResource(R.mipmap.img_mic);
            }
        }
        //每次有麦位变化，都刷新一下火力值和礼物值
        refreshFireAndGift(viewHolder, micInfo);

        // Contract view exists only in room types 3, 4 and 5, so other types never touch it.
        if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5 || LantaRenManager.getInstance().getRoomType2() == 3) {
            if (user == null) {
                viewHolder.contractView.setVisibility(View.GONE);
            } else {
                RoomContractInfo contractInfo = RoomUserManager.getInstance().getBestPricedContract(user.getUserId());
                if (contractInfo != null && contractInfo.getContractInfo() != null) {
                    SvgaUtils.playSvgaFile(viewHolder.contractView, new File(PathUtils.getGoodsDir(), contractInfo.getContractInfo().getMicResource()));
                    viewHolder.contractView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.contractView.setVisibility(View.GONE);
                }
            }
        }

        // Micstate 3 shows the mute icon; onEvent(MicPlayingEvent) also stops the wave for the
        // user's own seat in this state.
        if (micInfo.getMicState() == 3) {
            viewHolder.muteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.muteView.setVisibility(View.GONE);
        }
        // An empty owner seat still shows the room owner's avatar and name, masked with the leave
        // text.
        if (micInfo.getMicId() == -1 && micInfo.getMicUser() == null
                && LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getOwner() != null) {
            viewHolder.userPicView.setVisibility(View.VISIBLE);
            UserInfo userInfo = LantaRenManager.getInstance().getRoomInfo().getOwner();
            viewHolder.userPicView.setPicWithSex(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());
            viewHolder.userPicView.setMaskDesc(AppUtils.getString3(R.string.text_leave));
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setNobleLevelText(userInfo.getNickName(), userInfo.getNobleLevel());
        } else {
            viewHolder.userPicView.setMaskDesc("");
        }

        if (user != null) {
            viewHolder.waveView.setColor(VestManager.getInstance().getVest().getSexColor(user.getSex()));
        }
        final UserInfo longPressUser = user;
        // Long press on another user's avatar posts AtUserInfoEvent, except in room type 2;
        // pressing oneself or an empty seat does nothing.
        viewHolder.userPicView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressUser != null && longPressUser.getUserId() != UserSession.getInstance().getUser().userId) {
                    if (LantaRenManager.getInstance().getRoomType2() != 2) {
                        EventBus.getDefault().post(new AtUserInfoEvent(longPressUser));
                    }
                }
                return true;
            }
        });

        // Seat picture, if set, is loaded from its built URL with a default placeholder.
        if (!TextUtils.isEmpty(micInfo.getMicPic())) {
            viewHolder.defaultPicView.setVisibility(View.VISIBLE);
            ImageUtils.displayObjectDefault(viewHolder.defaultPicView, ImageUrlUtils.buildUrl(micInfo.getMicPic()), R.mipmap.ic_default_send_pic);
        } else {
            viewHolder.defaultPicView.setVisibility(View.GONE);
            viewHolder.defaultPicView.setImageDrawable(null);
        }
        // On an empty seat a custom name overrides the seat name set earlier in this method.
        if (micInfo.getMicUser() == null) {
            if (!TextUtils.isEmpty(micInfo.getMiccustomName())) {
                viewHolder.nameView.setText(micInfo.getMiccustomName());
            }
        }

        // Rooms 4 and 5 pass the current edit mode to the name view.
        if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
            viewHolder.nameView.setMicInfo(editMode, micInfo);
        }

    }

    /**
     * Presenter success after EmptyEvent: leaves edit mode, applies the returned hide states, then
     * posts OpenEvent(false) so the edit UI closes.
     */
    @Override
    public void onMicUpdated(String micHideState) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        editMode = false;
        //修改麦位隐身状态需要修改麦位UI界面的相关显示
        updateMicHideState(micHideState);
        EventBus.getDefault().post(new OpenEvent(false));
    }

    /**
     * Room type 1 has no seat panel and dismisses at once; otherwise registers events, builds
     * seats and may request a seat.
     */
    @Override
    public void loadData() {
        if (LantaRenManager.getInstance().getRoomType2() == 1) {
            onDismiss();
            return;
        }
        registerBus();
        presenter = new RoomMicPresenter(this);
        reloadMics();
        // An owner not yet on mic is sent straight to seat -1 through the permission flow.
        if (getActivity().isCurrentUserOwner() && !LantaRenManager.getInstance().isOnMic()) {
            ownMicId = -1;
            CropRequest.CropRequestBuilder.newBuilder(getActivity())
                    .setPermissions(Manifest.permission.RECORD_AUDIO)
                    .build()
                    .startCrop(permissionCallback);
        }

        // In room type 2 user types 1 and 110 do not auto-join; other non-owners off mic request a
        // seat with the ownMicId reloadMics left.
        if (LantaRenManager.getInstance().getRoomType2() == 2) {
            int userType = UserInfo.buildSelf().getUserType();
            // 这两类用户不自动上麦
            if (userType == 1 || userType == 110) {
                return;
            }
        }
        if (!getActivity().isCurrentUserOwner() && LantaRenManager.getInstance().getRoomType2() == 2 && !LantaRenManager.getInstance().isOnMic()) {
            CropRequest.CropRequestBuilder.newBuilder(getActivity())
                    .setPermissions(Manifest.permission.RECORD_AUDIO)
                    .build()
                    .startCrop(permissionCallback);
        }
    }

    @Override
    public SliceRoomMicsBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicsBinding.inflate(inflater, container, false);
    }

    /**
     * Clears gift queues and releases the presenter when events are unregistered; presenter is
     * null afterwards until loadData runs again.
     */
    @Override
    public void unregisterBus() {
        super.unregisterBus();
        if (giftQueues != null) {
            LogUtil.info(TAG, "房间最小化 or 销毁，清空所有互动礼物队列");
            giftQueues.clear();
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    /**
     * Presenter failure: closes the loading dialog and shows the request error, leaving edit
     * states as they are.
     */
    @Override
    public void onUpdateMicFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * Starts or stops a seat's voice wave; for the user's own seat the wave stays off while
     * isSpeaking is true or while the seat is in micstate 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicPlayingEvent event) {
        MicInfo micInfo = micInfos.get(event.micId);
        MicViewHolder holder = holders.get(event.micId);
        if (holder == null || holder.waveView == null) {
            return;
        }
        if (event.micId == ownMicId) {
            if (LantaRenManager.getInstance().isSpeaking()) {
                holder.waveView.stopWave();
                return;
            }
            if (micInfo.getMicState() == 3) {
                holder.waveView.stopWave();
                return;
            }
        }
        if (event.playing) {
            holder.waveView.startWave();
        } else {
            holder.waveView.stopWave();
        }
    }

    /**
     * Grade-4 gifts go to the seat's SVGA queue; others show their image on giftView and replay
     * the scale animation.
     */
    @Override
    public void showGift(int micId, GoodsItemBean goodsInfo, int giftNum) {
        LogUtil.info("RoomMicsSlice", "animate gift:" + goodsInfo.getGoodsName());
        final MicViewHolder holder = holders.get(micId);
        if (holder == null) {
            return;
        }
        if (goodsInfo.getGoodsGrade() == 4) {
            holder.enqueueGift(micId, goodsInfo, giftNum);
        } else {
            if (goodsInfo.getGoodsResource().endsWith(".gif")) {
                ImageUtils.displayObject(holder.giftView, ImageUrlUtils.buildUrl(goodsInfo.getGoodsResource()));
            } else {
                ImageUtils.displayObjectDefaultPic(holder.giftView, ImageUrlUtils.buildUrl(goodsInfo.getGoodsResource()));
            }
            holder.restartGiftAnim();
        }

    }

    /**
     * Helpers run before ownMicId is cleared because each uses it to find the seat to clean up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicClearEvent event) {
        clearPendingEmoj(ownMicId);
        cancelHolderAnim(ownMicId);
        cancelGiftAnim(ownMicId);
        refreshMicViewAt(ownMicId);
        lastMicId = 0;
        ownMicId = 0;
    }

    /**
     * Replaces the cached MicInfo with the manager's copy, which may be null, and refreshes the
     * counters when both data and view exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicGiftChangedEvent event) {
        MicInfo info = LantaRenManager.getInstance().getMicInfo(event.micId);
        MicViewHolder holder = holders.get(event.micId);
        micInfos.put(event.micId, info);
        if (info != null && holder != null) {
            refreshFireAndGift(holder, info);
        }
    }

    /**
     * Type 1 is a leave, type 0 a join, and any other type a seat change; room type 3 also adds or
     * removes views to keep its single row compact.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        if (event.type == 1) {
            //下麦，非上麦和麦位变更
            clearPendingEmoj(event.micInfo.getMicId());
            cancelHolderAnim(event.micInfo.getMicId());
            cancelGiftAnim(event.micInfo.getMicId());
            if (event.micInfo.getMicId() == ownMicId) {
                //自己下麦
                ownMicId = 0;
                lastMicId = 0;
            }
            if (LantaRenManager.getInstance().getRoomType2() == 3) {
                //房主下麦也会刷新房主为空默认UI；
                if (event.micInfo.getMicId() == -1) {
                    //房主本地清空麦位；
                } else {
                    // Example: 6 seats shown and a user leaves: micCount becomes 5, and when no
                    // empty seat 0 exists one is appended.
                    removeMicView(event.micInfo.getMicId());
                    if (micCount == maxMicCount && micInfos.get(0) == null) {
                        //不满6个，补充麦位进来
                        MicInfo empty = new MicInfo();
                        empty.setMicId(0);
                        addMic(empty);
                    }
                }
            }
        } else if (event.type == 0) {
            //上麦，同步根据这里辨别吧
            //自己上麦
            if (event.micInfo.getMicUser().getUserId() == UserSession.getInstance().getUser().userId) {
                ownMicId = event.micInfo.getMicId();
            }
            if (LantaRenManager.getInstance().getRoomType2() == 3) {
                if (event.micInfo.getMicId() == -1) {
                    micInfos.put(event.micInfo.getMicId(), event.micInfo);
                } else {
                    // With 6 views the empty seat 0 is removed and the new user appended;
                    // otherwise the user goes in before the last item, the empty seat.
                    if (micCount == maxMicCount + 1) {
                        removeMicView(0);
                        addMic(event.micInfo);
                    } else {
                        addMicAt(event.micInfo, micCount - 1);
                    }
                }
            }
        } else {
            //换麦位，同步根据这里辨别吧
            if (LantaRenManager.getInstance().getRoomType2() == 3) {
                micInfos.put(event.micInfo.getMicId(), event.micInfo);
            }
        }
        // Every seat event ends by redrawing that seat and all contract views.
        refreshMicViewAt(event.micInfo.getMicId());
        refreshContracts();
    }

    /**
     * Plays the user's own emoji result on their seat, using the activity's emoji first and the
     * face resource as fallback; nothing plays when not seated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiResultEvent event) {
        EmojInfo emojInfo = getActivity().getEmoji(event.emojId);
        if (emojInfo == null) {
            emojInfo = FaceManager.getInstance().getFaceResourceInfo(event.emojId).toEmojInfo();
        }
        if (emojInfo != null && micInfos.get(ownMicId) != null && ownMicId != 0) {
            playEmojAnim(ownMicId, emojInfo, event.result);
        }
    }

    /**
     * Redraws each seat listed in the event; a failure for one seat does not stop the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicNsEvent event) {
        for (RoomMicrophoneListMessage.MicrophoneInfo info : event.micPorNS) {
            try {
                int micId = info.index;
                MicViewHolder holderMicView = holders.get(micId);
                MicInfo micInfo = micInfos.get(micId);
                bindHolder(holderMicView, micInfo);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Looks up the user's seat; 0 means the user is not seated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelChangedEvent event) {
        int micId = LantaRenManager.getInstance().findMicIdByUser(event.userInfo.getUserId());
        if (micId == 0) {
            //该事件不关心麦上没有的用户
            return;
        }
        refreshMicViewAt(micId);
    }

    /**
     * Applies a fire counter state to every seat view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateEvent event) {
        for (int i = 0; i < holders.size(); i++) {
            MicViewHolder holder = holders.get(holders.keyAt(i));
            if (holder != null) {
                holder.updateFireVisibility(event.state);
            }
        }
    }

    /**
     * Applies a gift counter state to every seat view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftCountStateEvent event) {
        for (int i = 0; i < holders.size(); i++) {
            MicViewHolder holder = holders.get(holders.keyAt(i));
            if (holder != null) {
                holder.updateGiftVisibility(event.state);
            }
        }
    }

    /**
     * Turns edit mode on or off for all seats; closing resets each pending edit state to the shown
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenEvent event) {
        //打开编辑/关闭编辑 房主操作所有麦位图标响应事件
        editMode = event.isOpen;
        for (int i = 0; i < holders.size(); i++) {
            MicViewHolder holder = holders.get(holders.keyAt(i));
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            if (holder != null) {
                if (!editMode) {
                    //切换成非编辑模式，编辑状态同步为显示状态
                    info.setMicShowEditState(info.getMicShowState());
                }
                holder.updateHideState(info, info.getMicShowState());
            }
        }
    }

    /**
     * Switches to the seat in the event, keeping the old seat so a failed request restores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicInfoPostEvent event) {
        //切换到事件指定的麦位
        lastMicId = ownMicId;
        ownMicId = event.micInfo.getMicId();
        CropRequest.CropRequestBuilder.newBuilder(getActivity())
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .build()
                .startCrop(permissionCallback);
    }

    /**
     * Sends all seats to the presenter when any pending edit differs from its shown state,
     * otherwise only toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEvent event) {
        for (int i = 0; i < micInfos.size(); i++) {
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            if (info.getMicShowEditState() != info.getMicShowState()) {
                //有一个麦位的隐藏状态变更，就发送修改请求
                LoadingDialog.getInstance(getActivity()).show();
                presenter.updateMic(LantaRenManager.getInstance().getRoomId(), micInfos);
                return;
            }
        }
        //所有麦位的编辑状态和显示状态未变更，不调用请求接口
        ToastUtil.showShort("当前麦位没有变化，如不变动可点\"X\"退出");
    }

    /**
     * Applies a hide-state string from the event, as onMicUpdated does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideStateEvent event) {
        updateMicHideState(event.hideState);
    }

    /**
     * Plays emojis sent by other users on their seats; own messages and room type 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage roomMessage) {
        if (roomMessage.userId == UserSession.getInstance().getUser().userId) {
            return;
        }
        if (LantaRenManager.getInstance().getRoomType2() == 2) {
            return;
        }
        EmojInfo emojInfo = null;
        int result = 1;
        // Types 1 and 3 carry no emoji. Type 2 carries an emoji id in message and shows no result;
        // other types use messageType as the emoji id and message as the result, except 123 which
        // keeps 1.
        if (roomMessage.messageType == 1 || roomMessage.messageType == 3) {
            return;
        } else if (roomMessage.messageType == 2) {
            emojInfo = getActivity().getEmoji(Integer.parseInt(roomMessage.message));
            if (emojInfo == null) {
                emojInfo = FaceManager.getInstance().getFaceResourceInfo(Integer.parseInt(roomMessage.message)).toEmojInfo();
            }
            result = 0;
        } else {
            emojInfo = getActivity().getEmoji(roomMessage.messageType);
            if (roomMessage.messageType != 123) {
                result = Integer.parseInt(roomMessage.message);
            }
        }
        if (emojInfo != null) {
            // Plays only when the sender is on a seat this panel knows.
            int micId = LantaRenManager.getInstance().findMicIdByUser(roomMessage.userId);
            MicInfo micInfo = micInfos.get(micId);
            if (micInfo != null && micId != 0) {
                playEmojAnim(micId, emojInfo, result);
            }
        }
    }

    /**
     * Full rebuild of every seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        reloadMics();
    }

    /**
     * Refreshes contract views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshContracts();
    }

    /**
     * Room user list changed; contract views may need refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddedEvent noTrimEvent) {
        refreshContracts();
    }

    /**
     * Room user list changed; contract views may need refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRemovedEvent noTrimEvent) {
        refreshContracts();
    }

    /**
     * Contracts changed; redraw contract animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractsChangedEvent contractsBuyEvent) {
        refreshContracts();
    }

    /**
     * A queued emoji with its 1-based result index, as stored by queuePendingEmoj.
     */
    public static class PendingEmoj {
        public EmojInfo emoj;
        public int result;
    }

    /**
     * Image-load callback for gif emojis; it is also run by CallbackRunnable after 3 seconds,
     * whichever finishes first.
     */
    public class GifAnimCallback implements ImageLoader.ImageLoadCallback {
        public MicViewHolder holder;
        public int micId;
        public EmojInfo emoj;
        public String resultImg;
        public UserInfo sender;
        public boolean done;

        public GifAnimCallback(MicViewHolder viewHolder, int micId, EmojInfo emoj, String resultImg, UserInfo sender) {
            this.holder = viewHolder;
            this.micId = micId;
            this.emoj = emoj;
            this.resultImg = resultImg;
        }

        @Override
        public void onComplete() {
            //回调可能被多次触发，只处理第一次
            if (!done) {
                holder.gifAnimView.setVisibility(View.GONE);
                holder.gifAnimView.setTag(null);
                showEmojResult(sender, holder, micId, emoj, resultImg);
                done = true;
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Delayed fallback that forces the gif callback to complete.
     */
    public class CallbackRunnable implements Runnable {
        public GifAnimCallback callback;

        public CallbackRunnable(GifAnimCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onComplete();
        }
    }

    /**
     * Plays the gift icon's pop-in and hides it after a delay, using the view's own message queue.
     */
    public static class MicScaleAnimHelper {
        public ImageView view;
        public Runnable hideTask;

        public MicScaleAnimHelper(ImageView view) {
            this.view = view;
            this.hideTask = new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            };
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
            // Scales from 0 to full size about the view's center, with a bounce, over 1000ms.
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            BounceInterpolator interpolator = new BounceInterpolator();
            animation.setInterpolator(interpolator);
            animation.setDuration(1000);
            view.startAnimation(animation);
            // Hides the icon 2000ms after showing, so it stays visible for about 1 second after
            // the bounce ends.
            view.postDelayed(hideTask, 2000);
        }

        public void hide() {
            view.clearAnimation();
            // hideTask is removed so a hide scheduled by an earlier show cannot hide a gift that
            // has just restarted.
            view.removeCallbacks(hideTask);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Decrements a seat's time once per second and redraws the seat until it reaches 0.
     */
    public class CountDownTask implements Runnable {
        public MicInfo micInfo;

        public CountDownTask(MicInfo info) {
            micInfo = info;
        }

        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (micInfo.getTime() > 0) {
                // Time is lowered by 1000ms and clamped at 0: 1500 becomes 500, then 0.
                long time = micInfo.getTime() - 1000;
                if (time < 0) {
                    time = 0;
                }
                micInfo.setTime(time);
                refreshMicViewAt(micInfo.getMicId());
            }
            if (micInfo.getTime() > 0) {
                // The next delay subtracts the time this run took: a run taking 5ms schedules the
                // next tick after 995ms.
                handler.postDelayed(this, 1000 - System.currentTimeMillis() + now);
            } else {
                countDownTasks.remove(micInfo.getMicId());
            }
        }
    }

    /**
     * Views of one seat item; which fields are set depends on the room type, so fields looked up
     * only for some types stay null elsewhere.
     */
    public class MicViewHolder {
        public MicNameView nameView;
        public ImageView defaultPicView;
        public ImageView positionView;
        public View mongoliaPicView;
        public UserPicView userPicView;
        public ImageView muteView;
        public ImageView giftView;
        public MicScaleAnimHelper holderGiftAnim;
        public View itemView;
        public MicAnimPlayView animView;
        public ImageView resultView;
        public RelativeLayout lockView;
        public TextView countDownView;
        public WaveView waveView;
        public SVGAImageView contractView;
        public SVGAImageView interactiveGiftView;
        public ImageView hideStateView;
        public View hideContainer;
        public View defaultContainer;
        public TextView hideNameView;
        public TextView hidePositionView;
        public ImageView gifAnimView;
        public View fireContainer;
        public TextView fireNumView;
        public View giftContainer;
        public TextView giftNumView;

        public MicViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.view_mic_name);
            defaultPicView = itemView.findViewById(R.id.id_iv_mic_defaultPic);
            positionView = itemView.findViewById(R.id.id_iv_mic_position);
            mongoliaPicView = itemView.findViewById(R.id.id_iv_mic_defaultPic_mongolia);
            userPicView = itemView.findViewById(R.id.iv_pic);
            muteView = itemView.findViewById(R.id.id_iv_mute);
            giftView = itemView.findViewById(R.id.id_iv_gift);
            waveView = itemView.findViewById(R.id.id_wave_view);
            interactiveGiftView = itemView.findViewById(R.id.svga_interactive_gift);
            // Rooms 4 and 5 have contract, fire and gift counter views; room 3 has only the
            // contract view.
            if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
                contractView = itemView.findViewById(R.id.id_iv_contract);
                fireContainer = itemView.findViewById(R.id.ll_fire_container);
                fireNumView = itemView.findViewById(R.id.tv_fire_num);
                giftContainer = itemView.findViewById(R.id.ll_gift_container);
                giftNumView = itemView.findViewById(R.id.ftv_gift_num);
            }
            if (LantaRenManager.getInstance().getRoomType2() == 3) {
                contractView = itemView.findViewById(R.id.id_iv_contract);
            }
            // Only room type 5 has the hide-state views used by updateHideState.
            if (LantaRenManager.getInstance().getRoomType2() == 5) {
                hideStateView = itemView.findViewById(R.id.iv_mic_hide_state);
                defaultContainer = itemView.findViewById(R.id.ll_default_container);
                hideContainer = itemView.findViewById(R.id.ll_mic_hide_container);
                hidePositionView = itemView.findViewById(R.id.tv_mic_hide_position);
                hideNameView = itemView.findViewById(R.id.tv_mic_hide_name);
            }
            // Room type 2 layouts have no emoji, lock or countdown views.
            if (LantaRenManager.getInstance().getRoomType2() != 2) {
                animView = itemView.findViewById(R.id.id_anim_view);
                resultView = itemView.findViewById(R.id.id_iv_result);
                gifAnimView = itemView.findViewById(R.id.id_anim_view_gif);
                lockView = itemView.findViewById(R.id.id_rl_mic_lock);
                countDownView = itemView.findViewById(R.id.id_tv_count_down);
            }

            holderGiftAnim = new MicScaleAnimHelper(giftView);
        }

        //麦位火力值刷新
        public void updateFireVisibility(int state) {
            if (fireContainer == null) {
                return;
            }
            switch (state) {
                case 1:
                    fireContainer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    fireContainer.setVisibility(View.GONE);
                    break;
                case 3:
                    fireNumView.setText("0");
                    break;
                default:
                    break;
            }
        }

        //麦位礼物值刷新
        public void updateGiftVisibility(int state) {
            if (giftContainer == null) {
                return;
            }
            switch (state) {
                case 1:
                    giftContainer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    giftContainer.setVisibility(View.GONE);
                    break;
                case 3:
                    giftNumView.setText("0");
                    break;
                default:
                    break;
            }
        }

        /**
         * Draws the room type 5 hide state; in edit mode hidden seats show faded at 0.3 alpha with
         * the hide icon, outside edit mode they become invisible and disabled.
         */
        public void updateHideState(MicInfo micInfo, int state) {
            // The seat tag is set before the early returns, so it also applies to the owner seat
            // and layouts without hide views.
            AppUtils.setMicTag(editMode, hidePositionView, micInfo);
            if (micInfo.getMicId() == -1) {
                //房主展示：不显示隐藏状态
                return;
            }
            if (hideStateView == null) {
                return;
            }

            hideNameView.setText(micInfo.getMicName());
            if (editMode) {
                //编辑模式，修改xml中的两个图标，设置编辑模式
                itemView.setVisibility(View.VISIBLE);
                hideContainer.setVisibility(View.VISIBLE);
                defaultContainer.setVisibility(View.GONE);
                if (state == 2) {
                    // Hide
                    hideStateView.setImageResource(R.mipmap.ic_mic_state_hide);
                    itemView.setAlpha(0.3f);
                } else {
                    // Show
                    hideStateView.setImageResource(R.mipmap.ic_mic_state_show);
                    itemView.setAlpha(1.0f);
                }
            } else {
                //非编辑模式，显示头像，昵称,隐藏状态
                hideContainer.setVisibility(View.GONE);
                defaultContainer.setVisibility(View.VISIBLE);
                if (state == 2) {
                    //房主直接将隐藏麦位隐藏掉
                    itemView.setVisibility(View.INVISIBLE);
                    defaultContainer.setEnabled(false);
                } else {
                    itemView.setAlpha(1.0f);
                    defaultContainer.setEnabled(true);
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Hide first so a pending hide from an earlier gift cannot cut the new animation short.
         */
        public void restartGiftAnim() {
            holderGiftAnim.hide();
            holderGiftAnim.show();
        }

        /**
         * Adds count copies of the gift to the seat queue; starts playback only when the SVGA view
         * is idle, and each finished animation removes the queue head and plays the next.
         */
        public void enqueueGift(final int micId, GoodsItemBean giftInfo, int count) {
            List<GoodsItemBean> goodsItemBeans = giftQueues.get(micId);
            boolean newMicGiftQ = false;
            if (goodsItemBeans == null) {
                goodsItemBeans = new ArrayList<>();
                newMicGiftQ = true;
            }
            LogUtil.info(TAG, "当前队列长度：" + goodsItemBeans.size());
            for (int i = 0; i < count; i++) {
                goodsItemBeans.add(giftInfo);
            }
            LogUtil.info(TAG, "添加之后的队列长度：" + goodsItemBeans.size());
            if (newMicGiftQ) {
                giftQueues.put(micId, goodsItemBeans);
            }
            // When already playing, the new gifts wait in the queue for the callback set by the
            // earlier call.
            if (!interactiveGiftView.isAnimating()) {
                //未在播放时执行SVGA，否则丢入队列
                SvgaUtils.playGoodsAnimById(interactiveGiftView, 2, giftInfo.getGoodsId());
                interactiveGiftView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        List<GoodsItemBean> goodsCurrentQ = giftQueues.get(micId);
                        if (goodsCurrentQ == null || goodsCurrentQ.size() == 0) {
                            return;
                        }
                        // Removes the finished gift; a queue cleared by stopGift or unregisterBus
                        // ends the chain.
                        goodsCurrentQ.remove(0);
                        LogUtil.info(TAG, "麦位" + micId + "的动onFinished，剩余长度：" + goodsCurrentQ.size());
                        if (goodsCurrentQ.size() >= 1) {
                            SvgaUtils.playGoodsAnimById(interactiveGiftView, 2, goodsCurrentQ.get(0).getGoodsId());
                        }
                    }

                    @Override
                    public void onPause() {
                        LogUtil.info(TAG, "麦位" + micId + "的动画onPause");
                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onRepeat() {
                        LogUtil.info(TAG, "麦位" + micId + "的动画onRepeat");
                    }
                });
            }
        }

        public void cancelAnim() {
            holderGiftAnim.hide();
        }

        /**
         * Drops the seat's queued gifts and stops the running SVGA when the user leaves the seat.
         */
        public void stopGift(int micId) {
            giftQueues.put(micId, null);
            interactiveGiftView.stopAnimation(true);
            LogUtil.info(TAG, "麦位" + micId + "下麦，清空互动礼物队列");
        }
    }

}
