/*
 * Lists rooms from either browsing history or followed rooms, chosen by the type read from the
 * launch bundle. Every refresh goes through loadRooms, which creates the presenters for the
 * current type. Followed rooms come back through showFollows and are sorted by online count;
 * history comes back through showRoomShows. Both write into roomList, which the adapter reads and
 * updateEmptyView checks. In linear mode each row has a swipe delete button; for followed rooms it
 * confirms and then unfollows the room at the saved position, and showRoomUnfollowed removes that
 * row.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.config2.StaticResourceManager;
import app.contract2.MyFollowContract;
import app.contract2.RoomFollowContract;
import app.binding.ItemRecentlyBrowseBinding;
import app.binding.RecentlyBrowseBinding;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.event.UserRoomEvent;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import image.ImageUrlUtils;
import dialog.InputDialog;
import app.manager.LantaRenManager;
import app.presenter2.MyFollowPresenter;
import app.presenter2.RoomFollowPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.lantaren.contract.ManageContract;
import app.lantaren.presenter.RoomFollowGuidePresenter;
import app.session2.UserSession;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间历史 / 我的关注 房间列表
 */
public class RecentlyBrowseActivity extends BaseActivity<RecentlyBrowseBinding> implements MyFollowContract.MyFollowView, ManageContract.ManageView, RoomFollowContract.RoomFollowView {
    public static String TYPE_KEY = "type";
    //房间历史
    public static int TYPE_HISTORY = 1;
    //我的关注
    public static int TYPE_FOLLOW = 2;
    /**
     * If the bundle is missing, this stays 0, which matches neither constant, so each type check
     * falls to its else branch.
     */
    private int type;
    /**
     * Row whose delete button was tapped; both the confirm dialog and showRoomUnfollowed index
     * roomList with it, and it is reset to 0 after a removal.
     */
    private int position;
    private MyFollowContract.MyFollowPresenter followPresenter;
    private ManageContract.IManagePresenter roomPresenter;
    private RoomFollowContract.RoomFollowPresenter historyPresenter;
    private RecentlyRoomAdapter adapter;
    /**
     * Null until the first result arrives; the adapter and the empty check both treat null as an
     * empty list.
     */
    private List<MyFollowRespBean.RoomShowInfoBean> roomList;
    //右侧菜单创建器
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int index) {
            // Each row gets a single right-side item, 52dp wide and 48dp high, so menu position 0
            // is always this delete button.
            SwipeMenuItem cancel = new SwipeMenuItem(RecentlyBrowseActivity.this);
            cancel.setWidth(DensityUtils.dpToPx(52));
            cancel.setHeight(DensityUtils.dpToPx(48));
            cancel.setBackgroundColor(R.color.c_ffffff);
            cancel.setImage(R.mipmap.ic_im_del);
            rightMenu.addMenuItem(cancel);
        }
    };

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setTitle(getResources().getString(type == TYPE_HISTORY ? R.string.history_room : R.string.my_follow));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        // This flag picks between a linear list with swipe menus and a two-column grid with no
        // swipe menu.
        if (AppUtils.isAlwaysEnabled()) {
            binding.actRv.setLayoutManager(new TryLinearLayoutManager(this));
            binding.actRv.setSwipeMenuCreator(swipeMenuCreator);
            binding.actRv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
                    bridge.closeMenu();
                    if (bridge.getPosition() == 0) {
                        // The row is stored now because the confirm dialog's callback runs later
                        // and reads it from this field.
                        position = adapterPosition;
                        //为我的关注
                        if (type == TYPE_FOLLOW) {
                            showCancelFollowConfirm();
                        }
                    }
                }
            });
        } else {

            binding.actRv.setLayoutManager(new GridLayoutManager(this, 2));
        }
        adapter = new RecentlyRoomAdapter();
        binding.actRv.setAdapter(adapter);
        // The type must be read before autoRefresh below, because loadRooms branches on it.
        if (pageHelper.getBundle() != null) {
            type = pageHelper.getBundle().getInt(TYPE_KEY);
        }
        if (type == TYPE_FOLLOW) {
            binding.failedView.setEmptyText(getString(R.string.follow_room_no_data_desc));
        } else {
            binding.failedView.setEmptyText(getString(R.string.room_history_no_data));
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RecentlyBrowseActivity.this.loadRooms();
            }
        });
        // There is no paging; each refresh replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        // This triggers onRefresh and then loadRooms, which is how the first load starts.
        binding.refreshLayout.autoRefresh();
    }

    private void loadRooms() {
        if (type == TYPE_FOLLOW) {
            // New presenters are created on every refresh; showCancelFollowConfirm uses
            // roomPresenter, which exists only after a load of the follow type.
            followPresenter = new MyFollowPresenter(this);
            roomPresenter = new RoomFollowGuidePresenter(this);
            followPresenter.loadFollows(0L);
            binding.actRv.setSwipeItemMenuEnabled(true);
        } else {
            binding.actRv.setSwipeItemMenuEnabled(false);
            historyPresenter = new RoomFollowPresenter(this);
            historyPresenter.onRoomListRefresh();
        }
    }

    @Override
    public void showFollows(MyFollowRespBean result) {
        binding.refreshLayout.finishRefresh();
        // If the result or its follow list is null, roomList keeps its previous contents but the
        // views are still refreshed.
        if (result != null && result.getFollow() != null) {
            roomList = sortByOnlineNum(result.getFollow());
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void showRoomShows(List<MyFollowRespBean.RoomShowInfoBean> result) {
        binding.refreshLayout.finishRefresh();
        // History results are stored unsorted and may be null, which counts as empty.
        roomList = result;
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void showEmpty() {
        // roomList is left unchanged here, so the empty check reflects whatever was loaded before.
        binding.refreshLayout.finishRefresh();
        updateEmptyView();
    }

    @Override
    public void showRoomFollowed() {

    }

    @Override
    public void showFollowRoomError(int code) {

    }

    @Override
    public void showUnfollowRoomError(int code) {
        // On failure the row stays in the list; only the dialog is closed and the error is shown.
        LoadingDialog.getInstance(this).dismiss();
        updateEmptyView();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showFollowGuide(UserInfo info) {
    }

    @Override
    public void showRoomUnfollowed() {
        LoadingDialog.getInstance(this).dismiss();
        //取消关注的是当前所在房间时，同步关注状态
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // position must still point at the row that was unfollowed; if that room is the one
        // currently open, its follow flag is cleared and an event is posted so listeners see the
        // new state.
        if (roomInfo != null && roomList.get(position).getRoomId() == roomInfo.getRoomId()) {
            roomInfo.setFollow(false);
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), roomInfo));
        }
        roomList.remove(position);
        // The row is removed from roomList before the notification, so getItemCount already
        // matches the removal animation.
        adapter.notifyItemRemoved(position);
        position = 0;
        updateEmptyView();
    }

    @Override
    public RecentlyBrowseBinding createBinding() {
        return RecentlyBrowseBinding.inflate(getLayoutInflater());
    }

    //取消关注
    private void showCancelFollowConfirm() {
        AppUtils.showConfirmDialog(this, getString(R.string.text_cancel_follow_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int i) {
                try {
                    // This reads the saved row; an exception from the lookup or a null
                    // roomPresenter is caught and printed, and then no loading dialog appears.
                    roomPresenter.unfollowRoom(roomList.get(position).getRoomId(), roomList.get(position).getRoomType());
                    LoadingDialog.getInstance(RecentlyBrowseActivity.this).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void updateEmptyView() {
        if (roomList == null || roomList.size() == 0) {
            // An empty or null list shows the failed view with the empty text chosen in initData.
            binding.failedView.showNoNetView();
        } else {
            binding.failedView.hideEmptyView();
        }
    }

    /**
     * Works on a copy and swaps whenever a later room has more users online, giving descending
     * order; for counts [3,9,5], i=0 swaps to [9,3,5], then i=1 swaps to [9,5,3].
     */
    private List<MyFollowRespBean.RoomShowInfoBean> sortByOnlineNum(List<MyFollowRespBean.RoomShowInfoBean> roomList) {
        List<MyFollowRespBean.RoomShowInfoBean> list = new ArrayList<>(roomList);
        //在线多的在前
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getOnlineNum() < list.get(j).getOnlineNum()) {
                    MyFollowRespBean.RoomShowInfoBean first = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, first);
                }
            }
        }
        return list;
    }

    public class RecentlyRoomHolder extends BaseViewHolder<MyFollowRespBean.RoomShowInfoBean, ItemRecentlyBrowseBinding> {
        public RecentlyRoomHolder(ItemRecentlyBrowseBinding itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final MyFollowRespBean.RoomShowInfoBean roomBean, int position) {
            ImageUtils.displayUrlWithDef(binding.ivRoomPic, ImageUrlUtils.toFullUrl(roomBean.getRoomPic()), R.mipmap.ic_pic_default);
            binding.tvOnlineNum.setText(String.valueOf(roomBean.getOnlineNum()));
            binding.tvRoomName.setText(roomBean.getRoomName());
            // Password state 1 marks a locked room and shows the lock icon.
            binding.ivLock.setVisibility(roomBean.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            if (AppUtils.isAlwaysEnabled()) {
                binding.ivRoomOnlineNumState.setVisibility(View.GONE);
                // Only the first tag id is used; it is looked up by room type and the id as a
                // string, and the label is hidden when no match is found.
                if (roomBean.getTagIds() != null && roomBean.getTagIds().size() != 0) {
                    Integer tagId = roomBean.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean infoBean = StaticResourceManager.getInstance().getTagInfoBean(roomBean.getRoomType(), String.valueOf(tagId));
                    if (infoBean == null) {
                        binding.itemLabelTv.setVisibility(View.GONE);
                    } else {
                        binding.itemLabelTv.setVisibility(View.VISIBLE);
                        //如果存在颜色使用颜色
                        if (!TextUtils.isEmpty(infoBean.getTagColor())) {
                            // The tag color must be a string Color.parseColor accepts, or this
                            // line throws.
                            binding.itemLabelTv.setBackgroundColor(Color.parseColor(infoBean.getTagColor()));
                        } else {
                            binding.itemLabelTv.setBackgroundColor(Color.parseColor("#00B51C"));
                        }
                        binding.itemLabelTv.setText(infoBean.getName());
                    }
                } else {
                    binding.itemLabelTv.setVisibility(View.GONE);
                }
            } else {
                // In grid mode the indicator appears at 10 or more users online, so 10 shows it
                // and 9 hides it.
                if (roomBean.getOnlineNum() >= 10) {
                    binding.ivRoomOnlineNumState.setVisibility(View.VISIBLE);
                } else {
                    binding.ivRoomOnlineNumState.setVisibility(View.GONE);
                }
                binding.itemLabelTv.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row always opens the room it
            // currently shows.
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // 加密房间且不是自己的房间时先输入密码
                    if (roomBean.getPasswordState() == 1 && roomBean.getUserId() !=
                            UserSession.getInstance().getUser().userId) {
                        // Whatever text is entered is passed as the room password when joining.
                        new InputDialog(RecentlyBrowseActivity.this)
                                .setOnInputListener(new InputDialog.InputListener() {
                                    @Override
                                    public void onInput(String text) {
                                        // History joins with the plain call; follow joins pass the
                                        // extra arguments 3 and the user's own nickname.
                                        if (type == TYPE_HISTORY) {
                                            RoomNavigator.joinRoom(RecentlyBrowseActivity.this, roomBean.getRoomId(), roomBean.getRoomType(), text);
                                        } else {
                                            RoomNavigator.joinRoomWithExtra(RecentlyBrowseActivity.this, roomBean.getRoomId(), roomBean.getRoomType(), text, 3, UserInfo.buildSelf().getNickName());
                                        }
                                    }
                                })
                                .setConfirmTextRes(R.string.text_confirm)
                                .show();
                    } else if (type == TYPE_HISTORY) {
                        // Unlocked rooms and the user's own rooms join with an empty password.
                        RoomNavigator.joinRoom(RecentlyBrowseActivity.this, roomBean.getRoomId(), roomBean.getRoomType(), "");
                    } else {
                        RoomNavigator.joinRoomWithExtra(RecentlyBrowseActivity.this, roomBean.getRoomId(), roomBean.getRoomType(), "", 3, UserInfo.buildSelf().getNickName());
                    }
                }
            });
        }
    }

    public class RecentlyRoomAdapter extends RecyclerView.Adapter<RecentlyRoomHolder> {
        @Override
        public void onBindViewHolder(@NonNull RecentlyRoomHolder holder, int position) {
            holder.bindData(roomList.get(position), position);
        }

        @NonNull
        @Override
        public RecentlyRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentlyRoomHolder(ItemRecentlyBrowseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so the adapter is safe to attach before any data
            // arrives.
            return roomList == null ? 0 : roomList.size();
        }
    }
}
