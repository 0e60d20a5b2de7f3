/*
 * Shows the room header: room name, lock icon, follow button and count, random-invitation button,
 * and up to three top-ranked avatars. loadData wires the clicks, gets the follow presenter from
 * the activity and calls refreshRoomInfo, which reads the shared room info from LantaRenManager
 * and, for room types 3 to 5, requests the ranking list. onRankingsLoaded stores that list and
 * draws the avatars. Gift events from the event bus add value to the stored list and re-sort it;
 * when a sender moves into a new top-three slot, the list is requested again after one second.
 * Follow clicks go to the presenter, whose callbacks update the button and count.
 */
package app.room.panel;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;

import androidx.annotation.NonNull;
import app.binding.SliceRoomInfoBinding;
import app.lantaren.contract.ManageContract;
import app.lantaren.contract.RankingContract;
import app.dialog3.LoadingDialog;
import app.event.GiftSendEvent;
import app.event.RoomMenuRefreshEvent;
import app.event.RoomTitleChangedEvent;
import app.event.UserRoomEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import app.manager.EventTracker;
import app.manager.GoodsManager;
import manager.RandomInvitationManager;
import app.manager.LantaRenManager;
import app.im.message.DrawGiftMessage;
import app.lantaren.presenter.RankingListPresenter;
import app.lantaren.presenter.RoomFollowGuidePresenter;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间Header界面
 */
public class RoomHeaderFragment extends BaseFragment<RoomActivity, SliceRoomInfoBinding> implements Consumer<View>, RankingContract.View, ManageContract.View2 {
    /**
     * Created with the fragment; addGiftValue uses it to delay the ranking refetch by 1000 ms.
     */
    public Handler handler = new Handler();
    public RankingContract.Presenter rankPresenter;
    /**
     * Stays null until onRankingsLoaded runs, and addGiftValue does nothing while it is null, so
     * gifts sent before the first load are not counted.
     */
    public List<RankingListRespBean> rankList;
    /**
     * Set in loadData and used by the follow click in accept, so follow clicks depend on loadData
     * having run.
     */
    public ManageContract.Listener followPresenter;

    @Override
    public SliceRoomInfoBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        // Registers the @Subscribe methods below, so gift, invitation and user-room events reach
        // this fragment.
        registerBus();
        ViewClicks.clicks(viewHolder.noRankDataText, this);
        ViewClicks.clicks(viewHolder.closeIcon, this);
        ViewClicks.clicks(viewHolder.gotoRankIcon, this);
        ViewClicks.clicks(viewHolder.moreIcon, this);
        ViewClicks.clicks(viewHolder.followText, this);
        ViewClicks.clicks(viewHolder.randomInvitationText, this);
        // When this check is false the whole rank area is hidden and gets no click handler, and
        // refreshRoomInfo skips the ranking request too.
        if (AppUtils.isAlwaysEnabled()) {
            ViewClicks.clicks(viewHolder.rankContainer, this);
        } else {
            viewHolder.rankLayout.setVisibility(View.GONE);
        }
        // The activity supplies the presenter, and this fragment is passed in with it, matching
        // the ManageContract.View2 callbacks it implements.
        followPresenter = (ManageContract.Listener) getActivity().getPresenter(RoomFollowGuidePresenter.class, this);
        // Passing true means a room that is already followed starts with its follow button hidden;
        // later UserRoomEvent refreshes pass false instead.
        refreshRoomInfo(true);
    }

    /**
     * 礼物发送事件，累加排行榜礼物值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        // The gift is counted only when its goods type is 10 or the event has no nickname. The
        // quantity is giftNum times the receiver count, so 3 gifts to 2 receivers add 6 times the
        // goods worth.
        if (event.goodsInfo.goodsType == 10 || TextUtils.isEmpty(event.nickname)) {
            addGiftValue(event.sender, event.goodsInfo, event.giftNum * event.receiver.length);
        }
    }

    /**
     * 礼物消息，累加排行榜礼物值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawGiftMessage giftMessage) {
        // The goods worth comes from GoodsManager; unknown goods return null and the message is
        // ignored. The quantity is goodsNum times the other users, so goodsNum 2 with 3 other
        // users gives 6.
        GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoods(giftMessage.goodsType, giftMessage.goodsId);
        if (goodsInfo != null) {
            addGiftValue(giftMessage.getFirstUser(), goodsInfo, giftMessage.goodsNum * giftMessage.getOtherUsers().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomInvitationManager.StateEvent event) {
        // States 3 and 2 need the room info, and they leave the button alone in password rooms
        // because refreshRoomInfo hides it there. State 1 always hides it, and any other state is
        // ignored.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        switch (event.state) {
            case 3: {
                if (roomInfo == null) {
                    return;
                }
                if (roomInfo.getPasswordState() == 1) {
                    break;
                }

                // State 3 shows the event's own text, left-aligned and selected.
                viewHolder.randomInvitationText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                viewHolder.randomInvitationText.setVisibility(View.VISIBLE);
                viewHolder.randomInvitationText.setSelected(true);
                viewHolder.randomInvitationText.setText(event.text);
                break;
            }
            case 1: {
                viewHolder.randomInvitationText.setVisibility(View.GONE);
                break;
            }
            case 2: {
                if (roomInfo == null) {
                    return;
                }
                if (roomInfo.getPasswordState() == 1) {
                    break;
                }

                // State 2 shows the fixed label, centered and unselected.
                viewHolder.randomInvitationText.setVisibility(View.VISIBLE);
                viewHolder.randomInvitationText.setGravity(Gravity.CENTER);
                viewHolder.randomInvitationText.setText("随机邀请");
                viewHolder.randomInvitationText.setSelected(false);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        // false makes a followed room show its button as the disabled "already followed" label
        // instead of hiding it.
        refreshRoomInfo(false);
    }

    /**
     * 刷新房间信息
     *
     * @param justRoomInfo 为 true 时已关注状态下隐藏关注按钮
     */
    private void refreshRoomInfo(boolean justRoomInfo) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Locked rooms hide the random-invitation button; unlocked rooms ask
        // RandomInvitationManager to refresh its state instead.
        if (roomInfo.getPasswordState() == 1) {
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
            viewHolder.randomInvitationText.setVisibility(View.GONE);
        } else {
            viewHolder.lockIcon.setVisibility(View.GONE);
            RandomInvitationManager.getInstance().refreshState();
        }
        //设置房间名称
        viewHolder.roomNameText.setText(roomInfo.getRoomName());
        //仅这三类房间显示排行榜
        if (roomInfo.getRoomType() == 3 || roomInfo.getRoomType() == 4
                || roomInfo.getRoomType() == 5) {
            // A new presenter is created on every refresh and kept in rankPresenter, which the
            // delayed refetch in addGiftValue reuses.
            if (AppUtils.isAlwaysEnabled()) {
                rankPresenter = new RankingListPresenter(this);
                rankPresenter.requestRankList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", 2);
            }
        } else {
            viewHolder.rankLayout.setVisibility(View.GONE);
        }
        // Both buttons get a 15-corner filled background with a zero-width border, rebuilt on
        // every refresh.
        ShapeBuilder shapeBuilder = ShapeBuilder.create().corner(15f);
        shapeBuilder.color(R.color.c_00B51C).fill();
        shapeBuilder.strokeWidth(0).color(R.color.c_32c5ff).border();
        shapeBuilder.into(viewHolder.randomInvitationText);
        ShapeBuilder shapeBuilder1 = ShapeBuilder.create().corner(15f);
        shapeBuilder1.color(R.color.c_00B51C).fill();
        shapeBuilder1.strokeWidth(0).color(R.color.c_40000000).border();
        shapeBuilder1.into(viewHolder.followText);
        //是否是自己的房间
        if (getActivity().isCurrentUserOwner()) {
            viewHolder.followText.setVisibility(View.GONE);
        } else {
            // showFollow is the inverse of justRoomInfo: on the first load a followed room hides
            // the button, and on later refreshes it shows as disabled.
            updateFollowButton(!justRoomInfo, roomInfo.isFollow());
        }
        //设置收藏数量
        viewHolder.followNumText.setText(String.valueOf(roomInfo.getRoomFollowNum()));
    }

    @Override
    public void showRoomFollowed() {
        // Closes the loading dialog that accept opened before the follow request.
        LoadingDialog.getInstance(getActivity()).dismiss();
        updateFollowButton(true, true);
        RoomInfo data = LantaRenManager.getInstance().getRoomInfo();
        if (data != null) {
            // The stored count is not changed, only the text, so a stored 10 shows as 11.
            viewHolder.followNumText.setText(String.valueOf(data.getRoomFollowNum() + 1));
        }
    }

    @Override
    public void onRankListFailed() {

    }

    @Override
    public void showFollowGuide(UserInfo userInfo) {

    }

    @Override
    public void showPlaceholder(EasyRecyclerAndHolderView erview) {

    }

    @Override
    public void showRankings(EasyRecyclerAndHolderView erview, List<RankingListRespBean> adapter) {

    }

    /**
     * Writes the follow flag back into the shared RoomInfo, then sets the button. Followed with
     * showFollow gives a selected, disabled "already followed" label; followed without it hides
     * the button. Not followed always shows an enabled, unselected follow button. Nothing happens
     * when there is no room info.
     */
    private void updateFollowButton(boolean showFollow, boolean isFollow) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        if (isFollow) {
            roomInfo.setFollow(true);
            if (showFollow) {
                viewHolder.followText.setSelected(true);
                viewHolder.followText.setText(R.string.already_follow);
                viewHolder.followText.setEnabled(false);
                viewHolder.followText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.followText.setVisibility(View.GONE);
            }
        } else {
            roomInfo.setFollow(false);
            viewHolder.followText.setVisibility(View.VISIBLE);
            viewHolder.followText.setEnabled(true);
            viewHolder.followText.setSelected(false);
            viewHolder.followText.setText(R.string.follow);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_iv_close: {
                // Leaves the room through the activity's back handling, then records the tracking
                // event.
                getActivity().onBackPressed();
                EventTracker.getInstance().trackUmengEvent("room_back");
                break;
            }
            case R.id.id_tv_follow: {
                // Selected means the room is followed.
                if (viewHolder.followText.isSelected()) {
                    // Both branches open the shared loading dialog before the request; the follow,
                    // unfollow and error callbacks each dismiss it.
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.unfollowRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2());
                } else {
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.followRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2());
                }
                break;
            }
            case R.id.id_tv_random_invitation: {
                RandomInvitationManager.getInstance().startInvitation();
                break;
            }
            case R.id.id_iv_more: {
                // The menu and rank clicks open nothing here; they only post events for other
                // subscribers.
                EventBus.getDefault().post(new RoomMenuRefreshEvent());
                EventTracker.getInstance().trackUmengEvent("room_menu");
                break;
            }
            case R.id.id_tv_no_rank_data:
            case R.id.id_iv_goto_rank:
            case R.id.id_fl_rank: {
                EventBus.getDefault().post(new RoomTitleChangedEvent());
                EventTracker.getInstance().trackUmengEvent("room_ranking");
                break;
            }
        }
    }

    @Override
    public void showRoomUnfollowed() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        updateFollowButton(true, false);
        RoomInfo data = LantaRenManager.getInstance().getRoomInfo();
        if (data != null) {
            // The text is derived from the unchanged stored count, so a stored 10 shows as 9.
            viewHolder.followNumText.setText(String.valueOf(data.getRoomFollowNum() - 1));
        }
    }

    @Override
    public void showUnfollowRoomError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showFollowRoomError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);

    }

    /**
     * Returns the sender's entry when a ranking entry has the same user id. Otherwise it builds a
     * new entry holding only the id. That entry is not added here; addGiftValue inserts it. With
     * 10 or more entries, the new entry starts at the last entry's value, so a newcomer starts
     * from the bottom score; with fewer, it keeps the value a new bean starts with. rankList must
     * be non-null, which addGiftValue checks.
     */
    private RankingListRespBean getRankingBean(UserInfo user) {
        for (RankingListRespBean bean : rankList) {
            if (bean.getUser().getUserId() == user.getUserId()) {
                return bean;
            }
        }
        RankingListRespBean bean = new RankingListRespBean();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(user.getUserId());
        bean.setUser(userInfo);
        if (this.rankList.size() >= 10) {
            bean.setRankVal(rankList.get(rankList.size() - 1).getRankVal());
        }
        return bean;
    }

    private void addGiftValue(UserInfo sender, GoodsItemBean bean, int num) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        if (roomInfo.getRoomType() != 3 && roomInfo.getRoomType() != 4 && roomInfo.getRoomType() != 5) {
            return;

        }
        if (rankList == null) {
            return;
        }
        // Gift value is worth times quantity; worth 5 and quantity 6 add 30.
        int val = bean.getGoodsWorth() * num;
        RankingListRespBean rankBean = getRankingBean(sender);
        rankBean.setRankVal(rankBean.getRankVal() + val);
        // A newly built entry is not in the list, so oldPos is -1 and the remove does nothing.
        int oldPos = rankList.indexOf(rankBean);
        rankList.remove(rankBean);
        // Scans the descending list for the first entry with a strictly lower value, so ties place
        // the entry below equal ones. For values 50, 30, 20, a new total of 30 lands at position
        // 2.
        int pos = 0;
        for (RankingListRespBean tmp : rankList) {
            if (rankBean.getRankVal() > tmp.getRankVal()) {
                break;
            }
            pos++;
        }
        rankList.add(pos, rankBean);
        // Only landing in the top three at a new position triggers a refetch one second later, and
        // a new entry always counts as a move. Lower moves change only the local list; the avatars
        // are redrawn only through the refetch and onRankingsLoaded.
        if (pos < 3 && pos != oldPos) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rankPresenter.requestRankList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", 2);
                }
            }, 1000);
        }
    }

    @Override
    public void onRankingsLoaded(List<RankingListRespBean> rankingListRespBeans) {
        // A null response keeps the previous list and avatars.
        if (rankingListRespBeans == null) {
            return;
        }

        // Copied, so the local re-sorting in addGiftValue works on this fragment's own list.
        rankList = new ArrayList<>(rankingListRespBeans);
        viewHolder.rankContainer.removeAllViews();
        // At most three avatars, fewer when the list is shorter; an empty list clears the avatars
        // and leaves the no-data text as it was.
        int index = rankingListRespBeans.size() < 3 ? rankingListRespBeans.size() : 3;
        //倒序添加，排名第一的头像最后添加、显示在最上层
        for (int i = index - 1; i >= 0; i--) {
            View LayoutView = getActivity().getLayoutInflater().inflate(R.layout.item_room_rank, viewHolder.rankContainer, false);
            ImageView crown = LayoutView.findViewById(R.id.id_iv_crown);
            ImageView header = LayoutView.findViewById(R.id.id_iv_head);
            FrameLayout headerFrame = LayoutView.findViewById(R.id.id_fl_head);
            // First place gets the gold crown and its own border. Second and third get colored
            // borders and 12dp and 24dp left margins, so the heads overlap with an offset.
            if (i == 0) {
                crown.setImageResource(R.mipmap.img_gold_crown);
                headerFrame.setBackgroundResource(R.drawable.border_room_rank_one);
            }
            if (i == 1) {
                headerFrame.setBackgroundResource(R.drawable.border_oval_cccccc_2dp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) LayoutView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp(12);
                LayoutView.setLayoutParams(layoutParams);
            }
            if (i == 2) {
                headerFrame.setBackgroundResource(R.drawable.border_oval_f0a14e_2dp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) LayoutView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp(24);
                LayoutView.setLayoutParams(layoutParams);
            }
            ImageUtils.displayUrlWithDef(header, ImageUrlUtils.fullUrl(rankingListRespBeans.get(i).getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
            viewHolder.rankContainer.addView(LayoutView);
            // The no-data hint is hidden once any avatar is added and is never shown again here.
            viewHolder.noRankDataText.setVisibility(View.GONE);
        }
    }
}
