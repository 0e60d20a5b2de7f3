/*
 * Shows the user's friends in a RecyclerView grouped under sticky letter headers, with a side
 * index bar that scrolls to a section. initViews shows a loading dialog and calls
 * CurrentFriendManager.loadFriendList; the RoomRefreshEvent handler then rebuilds the shared
 * friends list that the adapter, side bar, swipe menu and update helpers all index into. That list
 * is one entry for the wall row first, then (outside gift mode) copies of the manager's
 * blacklisted friends under ☆, then the pinyin-sorted friends. newInstance picks the mode: with a
 * SendGoodInfo, tapping a friend opens a gift dialog; without one, tapping opens chat and the
 * search bar, swipe menu and sticky headers are enabled. Title and remark events patch matching
 * entries in place.
 */
package friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.friend.activity.ExListActivity;
import com.lorvovex.voicefun.friend.activity.GrantTitleActivity;
import com.lorvovex.voicefun.friend.activity.SearchFriendActivity;
import com.lorvovex.voicefun.friend.activity.SearchUserAndRoomActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.shop.bean.SendGoodInfo;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;

import androidx.annotation.NonNull;

import app.presenter.FriendRequestPresenter;

import app.manager.EventTracker;
import app.manager.CurrentFriendManager;

import app.message.RoomRefreshEvent;

import app.ui.BaseFragment;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import app.decompose.SendGoodsDialog;

import app.binding.FragmentRelationWallBinding;
import app.binding.ItemRelationContentBinding;
import app.binding.RelationHeaderBinding;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.NumberUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.contract3.GroupJoinContract;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderAdapter;
import sticky.StickyHeaderDecoration;

import org.greenrobot.eventbus.ThreadMode;

import event.FriendRemarkEvent;
import event.FriendTitleClearEvent;
import event.FriendTitleEvent;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class FriendListFragment extends BaseFragment<FragmentRelationWallBinding> implements GroupJoinContract.GroupJoinView, Consumer<View> {
    private List<FriendInfoBean> friends = new ArrayList<>();
    private FriendAdapter adapter;
    private GroupJoinContract.GroupJoinListener presenter;
    private LinearLayoutManager layoutManager;
    private SendGoodInfo sendGoodInfo;
    private SendGoodsDialog giftDialog;

    /**
     * Builds two right-side swipe items, each 52 by 48 dp. Their order matters: the click handler
     * in initViews switches on the menu position, so the first item added is position 0 and the
     * second is position 1.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem topItem = new SwipeMenuItem(getContext());
            topItem.setWidth(DensityUtils.dp2px(52.0F));
            topItem.setHeight(DensityUtils.dp2px(48.0F));
            topItem.setBackground(R.color.c_ffffff);
            topItem.setImage(R.mipmap.ic_im_top);
            rightMenu.addMenuItem(topItem); // 添加到右侧菜单。

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setWidth(DensityUtils.dp2px(52.0F));
            deleteItem.setHeight(DensityUtils.dp2px(48.0F));
            deleteItem.setBackground(R.color.c_ffffff);
            deleteItem.setImage(R.mipmap.ic_im_del);
            rightMenu.addMenuItem(deleteItem); // 添加到右侧菜单。
        }
    };

    @Override
    public FragmentRelationWallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRelationWallBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearEvent event) {
        // An empty title is what FriendItemHolder treats as no title, so a state-4 friend goes
        // back to showing the add-title prompt.
        updateFriendTitle(event.userId, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        // Closes the loading dialog that initViews shows before it asks the manager to load the
        // list.
        LoadingDialog.getInstance(getContext()).dismiss();
        // The list is rebuilt from scratch on every refresh, so repeated events never stack
        // duplicate entries.
        friends.clear();
        // Placeholder for the wall row. FriendItemHolder recognises it by this title, and its ★
        // index makes the header hidden. It always sits at position 0, which the swipe handler
        // skips.
        FriendInfoBean wallInfo = new FriendInfoBean();
        wallInfo.setFriendTitle("前度墙");
        wallInfo.setPinYinIndex("★");
        friends.add(wallInfo);
        if (sendGoodInfo == null) {
            // 不是礼物赠送时，加入索引为☆的好友副本
            List<FriendInfoBean> blackList = new ArrayList<>(CurrentFriendManager.getInstance().getBlacklistedFriends());
            for (FriendInfoBean friend : blackList) {
                // The ☆ index is set on the clone, not on the entry the manager returned. A friend
                // can therefore appear twice: once under ☆ and once in its letter section.
                FriendInfoBean last = friend.clone();
                last.setPinYinIndex("☆");
                friends.add(last);
            }
        }
        friends.addAll(CurrentFriendManager.getInstance().getFriendsByPinyin());
        // A full refresh is used because every position may have changed.
        adapter.notifyDataSetChanged();
        setToolbarTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent event) {
        updateFriendTitle(event.userId, event.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarkEvent event) {
        updateRemarks(event.userId, event.remarks);
    }


    /**
     * Once the friend is deleted, this only closes the loading dialog shown before the delete call.
     */
    @Override
    public void onFriendDeleted(int userId) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }


    @Override
    public void onDeleteFriendFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void initViews() {
        // Registration is what lets the @Subscribe handlers above receive title, remark and
        // refresh events.
        registerEventBus();
        layoutManager = new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerViewRelationWall.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        // A null sendGoodInfo means normal mode. The presenter is created only here, and deleting
        // is reachable only through the swipe menu set up in this branch.
        if (sendGoodInfo == null) {
            binding.llSearchFriend.llSearchFriend.setVisibility(View.VISIBLE);
            presenter = new FriendRequestPresenter(this);
            binding.recyclerViewRelationWall.setSwipeMenuCreator(swipeMenuCreator);
            binding.recyclerViewRelationWall.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    menuBridge.closeMenu(); // 关闭被点击的菜单。
                    // An empty list has nothing to act on. Position 0 is the wall entry and gets
                    // no swipe actions.
                    if (friends == null || friends.size() == 0) {
                        return;
                    }
                    if (adapterPosition != 0) {
                        // A position past the end of the list raises IndexOutOfBoundsException,
                        // which is caught below and shown as a data-error toast.
                        try {
                            FriendInfoBean friend = friends.get(adapterPosition);
                            int menuPosition = menuBridge.getPosition(); // 被点击的菜单项位置。

                            // Position 0 opens ReportActivity with the friend's id and DATA_TYPE
                            // 1. Position 1 asks for confirmation before deleting.
                            switch (menuPosition) {
                                case 0:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("DATA_ID", String.valueOf(friend.getUserId()));
                                    bundle.putInt("DATA_TYPE", 1);
                                    launcher.open(ReportActivity.class, bundle);
                                    break;
                                case 1:
                                    AppUtils.showConfirmDialog(getContext(),
                                            getString(R.string.delete_friend_confirm),
                                            getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(ListDialog.ListItem item, int position) {
                                                    LoadingDialog.getInstance(getContext()).show();
                                                    // Runs only after the user confirms. The loading
                                                    // dialog is closed by onFriendDeleted or
                                                    // onDeleteFriendFailed.
                                                    presenter.deleteFriend(friend.getUserId(), "");
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                                default:
                                    break;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            ToastUtil.showShortRes(R.string.data_error);
                        }
                    }
                }
            });

            // The decoration draws headers from the adapter's getHeaderId. It is added only in
            // normal mode, so gift mode shows no letter headers.
            binding.recyclerViewRelationWall.addItemDecoration(new StickyHeaderDecoration(adapter));
            // Clicks on the search bar are routed to this fragment's accept method.
            ViewClicks.clicks(binding.llSearchFriend.llSearchFriend, this);

            binding.toolbar.setRightMenuIcon(R.mipmap.ic_home_contract, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    launcher.open(SearchUserAndRoomActivity.class);
                }
            });
        } else {
            binding.llSearchFriend.llSearchFriend.setVisibility(View.GONE);
        }
        binding.recyclerViewRelationWall.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear search for the first entry whose index equals the tapped label, which is
                // then scrolled to the top with zero offset. For example, with [★, ☆, ☆, A, C],
                // tapping C scrolls to position 4. A label no entry has does nothing.
                if (friends == null || friends.size() == 0) return;
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getPinYinIndex().equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        // The label order matches the order in which onEvent builds the list: ★, then ☆, then
        // letters, then #.
        binding.sideBar.setIndexItems("★", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
                "Z", "#");
        // Stays visible until the RoomRefreshEvent handler dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        CurrentFriendManager.getInstance().loadFriendList();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the search bar's id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.ll_search_friend:
                launcher.open(SearchFriendActivity.class);
                break;
            default:
                break;
        }
    }

    private void setToolbarTitle() {
        binding.toolbar.setTitle("通讯录");
    }


    private void updateFriendTitle(int friendId, String title) {
        // Updates every entry with the id, not just the first, because a friend can appear both as
        // a ☆ copy and in its letter section. Each changed row is redrawn on its own.
        if (friends == null || friends.size() == 0) return;
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == friendId) {
                friends.get(i).setFriendTitle(title);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void updateRemarks(int friendId, String remarks) {
        // Same approach as updateFriendTitle: every matching entry gets the remark, since one
        // friend can occupy two rows.
        if (friends == null || friends.size() == 0) return;
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == friendId) {
                friends.get(i).setRemarks(remarks);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Pass null for the normal friend list, or a SendGoodInfo for gift mode. The value is put
     * straight into the field rather than into the arguments Bundle, and initViews reads it to
     * choose the mode.
     */
    public static FriendListFragment newInstance(SendGoodInfo sendGoodInfo) {
        FriendListFragment fragment = new FriendListFragment();
        fragment.sendGoodInfo = sendGoodInfo;
        return fragment;
    }

    /**
     * Headers and rows are bound from the same FriendInfoBean at a position. The header holder
     * decides from the entry's index what the header shows.
     */
    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderAdapter<BaseViewHolder> {

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
            holder.bindData(friends.get(position), position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindData(friends.get(position), position);
        }

        @Override
        public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new FriendHeaderHolder(RelationHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new FriendItemHolder(ItemRelationContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }


        @Override
        public long getHeaderId(int position) {
            if (friends == null || friends.size() == 0) {
                return 567;
            } else if (friends.size() <= position) {
                return 567;
            } else if ("★".equalsIgnoreCase(friends.get(position).getPinYinIndex())) {
                return 567;
            } else if ("☆".equalsIgnoreCase(friends.get(position).getPinYinIndex())) {
                return 567;
            }
            String letter = friends.get(position).getPinYinIndex();
            if (TextUtils.isEmpty(letter)) {
                return position > 0 ? getHeaderId(position - 1) : 567;
            } else {
                return letter.charAt(0);
            }
        }

        @Override
        public int getItemCount() {
            return friends == null ? 0 : friends.size();
        }
    }

    public class FriendHeaderHolder extends BaseViewHolder<FriendInfoBean, RelationHeaderBinding> {

        public FriendHeaderHolder(RelationHeaderBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(FriendInfoBean friend, int position) {
            // ★ hides the header entirely. ☆ shows the harem string with its icon. Any other index
            // shows the index text with the icon hidden.
            if ("★".equals(friend.getPinYinIndex())) {
                binding.llContainer.setVisibility(View.GONE);
            } else if ("☆".equals(friend.getPinYinIndex())) {
                binding.llContainer.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(AppUtils.getString3(R.string.harem));
                binding.ivIcon.setVisibility(View.VISIBLE);
            } else {
                binding.llContainer.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(friend.getPinYinIndex());
                binding.ivIcon.setVisibility(View.GONE);
            }
        }
    }

    public class FriendItemHolder extends BaseViewHolder<FriendInfoBean, ItemRelationContentBinding> {

        public FriendItemHolder(ItemRelationContentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(FriendInfoBean friend, int position) {
            // The wall row is identified only by its title text. Tapping it opens ExListActivity
            // and records the home_friend_ex event.
            if (TextUtils.equals("前度墙", friend.getFriendTitle())) {
                binding.qdqLayout.setVisibility(View.VISIBLE);
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        launcher.open(ExListActivity.class);
                        EventTracker.getInstance().trackUmengEvent("home_friend_ex");
                    }
                });
            } else {
                binding.qdqLayout.setVisibility(View.GONE);
                binding.pic.setPicNoSex(friend.getUser().getHeadPic(),
                        friend.getUser().getUserState(),
                        friend.getUser().getHeadgearId(),
                        friend.getUser().isNewUser());
                // Only friends in state 4 show the title badge. Tapping the badge opens
                // GrantTitleActivity with the friend's user id.
                if (friend.getFriendState() == 4) {
                    binding.userTitle.setVisibility(View.VISIBLE);
                    // No title shows the add-title prompt in the muted color and empty background.
                    // A set title shows it in the main text color and filled background.
                    if (TextUtils.isEmpty(friend.getFriendTitle())) {
                        binding.userTitle.setText(getString(R.string.add_user_title));
                        binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                        binding.userTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                    } else {
                        binding.userTitle.setText(friend.getFriendTitle());
                        binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                        binding.userTitle.setBackgroundResource(R.drawable.bg_user_title);
                    }
                    ViewClicks.clicks(binding.userTitle, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_USER_ID", friend.getUserId());
                            launcher.open(GrantTitleActivity.class, bundle);
                        }
                    });
                } else {
                    binding.userTitle.setVisibility(View.GONE);
                }
                // A non-empty remark is shown in place of the nickname; the noble level is shown
                // either way.
                if (TextUtils.isEmpty(friend.getRemarks())) {
                    binding.userName.setTextWithNobleLevel(friend.getUser().getNickName(), friend.getUser().getNobleLevel());
                } else {
                    binding.userName.setTextWithNobleLevel(friend.getRemarks(), friend.getUser().getNobleLevel());
                }
                binding.userName.setLevels(friend.getUser().getFensaRia(), friend.getUser().getCharmLevel());
                // The integral is turned into an int before it is formatted.
                binding.cpNum.setText(NumberUtils.formatNumber(friend.getFriendIntegral().intValue(), 0));

                // A user whose online status is hidden shows 隐身中 instead of the last-active time.
                if (friend.getUser().isOnlineHidden()) {
                    binding.activeTime.setText("隐身中");
                } else {
                    String lastActiveText = TimeUtils.formatActiveTime(friend.getUser().getLastActiveTime());
                    binding.activeTime.setText(String.format(getString(R.string.time_last_active), lastActiveText));
                }
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // In normal mode a tap opens chat with this friend. In gift mode one
                        // SendGoodsDialog is created on first use and kept; each tap binds it to
                        // the tapped friend and the good before showing it.
                        if (sendGoodInfo == null) {
                            ChatActivity.start(getContext(), String.valueOf(friend.getUserId()));
                        } else {
                            if (giftDialog == null) {
                                giftDialog = new SendGoodsDialog(getContext());
                                giftDialog.setCallback(new SendGoodsDialog.SendCallback() {
                                    @Override
                                    public void onSent(FriendInfoBean target) {
                                        // After a successful send it shows a toast and finishes
                                        // the host activity, so gift mode ends after one send.
                                        ToastUtil.showShort(getString(R.string.give_success));
                                        getActivity().finish();
                                    }
                                });
                            }
                            giftDialog.bindGood(friend, sendGoodInfo);
                            giftDialog.show();
                        }
                    }
                });

            }
        }
    }
}
