/*
 * Shows a followed-rooms header followed by the user's friends, split into on-mic and off-mic
 * groups. The list holds mixed values, and the adapter picks a holder by each element's class:
 * String goes to the followed-rooms header, Integer to the empty-state row, Boolean to a group
 * title, and anything else to a friend row. initData registers these holders and starts a refresh
 * whose listener calls presenter.requestFriends. The presenter answers through showFriends or
 * onFriendsFailed, and each of them rebuilds the whole list starting with "". Sticky section
 * headers are keyed by element class, so the rooms header gets one title and every other row
 * shares the "my CP" title.
 */
package com.lorvovex.voicefun.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;

import app.binding.ActivityOnlineCpBinding;
import app.binding.ItemOnliceHeadCpBinding;
import app.binding.ItemOnlineCpBinding;
import app.binding.OnlineCpHeadRoomBinding;
import app.binding.OnlineNoDataBinding;
import app.binding.TitleTextHolderBinding;

import app.contract.FriendContract;
import app.contract2.MyFollowContract;
import app.presenter2.MyFollowPresenter;
import app.rank.FriendListPresenter;
import app.session2.UserSession;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.NameIndexUtil;
import app.util2.PagUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import dialog.InputDialog;

import state.TabPositionHolder;

import org.greenrobot.eventbus.EventBus;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import recycler.BaseRecyclerAdapter.ItemFactory;
import recycler.BaseRecyclerAdapter.OnRefreshListener;
import recycler.BaseRecyclerAdapter.ViewHolderFactory;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class OnlineCPActivity extends BaseActivity<ActivityOnlineCpBinding> implements FriendContract.FriendView {

    /**
     * Created in initData before the refresh listener can fire; it reports back through
     * showFriends or onFriendsFailed.
     */
    private FriendContract.FriendPresenter presenter;//我的朋友

    /**
     * Sorts the list in place with three keys: on-mic friends first, then higher getFriendIntegral
     * first, then nickname initial letter ascending; each friend's getUser() must be non-null.
     */
    private void sortFriends(List<FriendInfoBean> friendList) {
        Collections.sort(friendList, new Comparator<FriendInfoBean>() {
            @Override
            public int compare(FriendInfoBean o1, FriendInfoBean o2) {
                // Example: A on mic with integral 5 against B off mic with integral 10 gives A
                // first; only when both share the mic state are integrals compared, so off-mic
                // friends with 7 and 3 come out 7 then 3.
                if (!o1.isUpMicro() && o2.isUpMicro()) {
                    return 1;//按麦排序
                } else if (o1.isUpMicro() && !o2.isUpMicro()) {
                    return -1;
                }
                if (o1.getFriendIntegral() > o2.getFriendIntegral()) {
                    return -1;//按好友亲密度
                } else if (o1.getFriendIntegral() < o2.getFriendIntegral()) {
                    return 1;
                }
                return NameIndexUtil.getInitialLetter(o1.getUser().getNickName())
                        .compareTo(NameIndexUtil.getInitialLetter(o2.getUser().getNickName()));
                //按首字母排序
            }
        });


    }


    @Override
    public ActivityOnlineCpBinding createBinding() {
        return ActivityOnlineCpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onFriendsFailed() {
        // The failure list ["", 2] keeps the followed-rooms header; EmptyStateHolder hides its
        // prompt for 2, so a failed request shows no "find a CP" button.
        List<Object> list = new ArrayList<>();
        // 第一个空字符串表示标题section头部
        list.add("");
        list.add(2);

        binding.recyclerView.setNewDate(list);
        // Ends the pull-to-refresh animation on failure as on success.
        binding.recyclerView.finishRefresh();
    }

    @Override
    public void showFriends(List<FriendInfoBean> friendList) {
        // The first "" is the only String in the list and becomes the followed-rooms header; it
        // must be re-added on every call because setNewDate replaces the whole list.
        List<Object> roomList = new ArrayList<>();
        // 第一个空字符串表示标题section头部
        roomList.add("");

        if (friendList == null || friendList.size() == 0) {
            // A null or empty friend list gives ["", 1], and 1 makes EmptyStateHolder show the
            // prompt.
            roomList.add(1);
        } else {
            // Sorting before the split keeps each group in integral-then-letter order, since the
            // loop below preserves order.
            sortFriends(friendList);
            // true表示麦上的好友, false表示麦下的好友
            List<FriendInfoBean> upList = new ArrayList<>();
            List<FriendInfoBean> downList = new ArrayList<>();

            for (FriendInfoBean item : friendList) {
                if (item.isUpMicro()) {
                    upList.add(item);
                } else {
                    downList.add(item);
                }
            }

            // A group title (true or false) is inserted only before a non-empty group; example: X
            // on mic, Y and Z off mic gives ["", true, X, false, Y, Z].
            if (upList.size() > 0) {
                roomList.add(true);
                roomList.addAll(upList);
            }

            if (downList.size() > 0) {
                roomList.add(false);
                roomList.addAll(downList);
            }
        }

        binding.recyclerView.setNewDate(roomList);
        binding.recyclerView.finishRefresh();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);

        presenter = new FriendListPresenter(this);

        // Binds String elements, in practice the single leading "", to the followed-rooms header.
        binding.recyclerView.addConvertViewHolder(new ItemFactory<String>() {
            @Override
            public BaseViewHolder create(int viewType, ViewGroup parent) {
                return new FollowSectionHolder(parent).toViewHolder();
            }
        });

        // Binds Integer elements, 1 or 2, to the empty-state row.
        binding.recyclerView.addConvertViewHolder(new ItemFactory<Integer>() {
            @Override
            public BaseViewHolder create(int viewType, ViewGroup parent) {
                return new EmptyStateHolder(parent).toViewHolder();
            }
        });

        //麦上麦下状态
        binding.recyclerView.addConvertViewHolder(new ItemFactory<Boolean>() {

            @Override
            public BaseViewHolder create(int viewType, ViewGroup parent) {
                // Boolean true or false selects the on-mic or off-mic title in MicStatusHolder.
                return new MicStatusHolder(parent).toViewHolder();
            }
        });
        //麦上麦下好友列表
        binding.recyclerView.setHolderFactory(new ViewHolderFactory() {
            @Override
            public long getSectionType(int position) {
                // A sticky section header is keyed by the item's type. Only a String entry gets
                // the String key, and every other item, friends included, shares the Integer key.
                // SectionTitleHolder relies on the String key to pick its title.
                Object item = getRecyclerView().getItem(position);
                return item instanceof String ? String.class.hashCode() : Integer.class.hashCode();// 通过数据类型标识来区分section视图
            }

            // One sticky header holder serves every section; it receives the Long key returned by
            // getSectionType.
            @Override
            public BaseViewHolder createSectionHolder(ViewGroup parent) {
                return new SectionTitleHolder(parent).toViewHolder();
            }

            @Override
            public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // Any element without a registered type, which here means a FriendInfoBean,
                // becomes a friend row.
                return new FriendItemHolder(parent).toViewHolder();
            }
        });
        // Only pull-to-refresh is handled; load-more is switched off below, so onLoadMore is left
        // empty.
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                //刷新
                presenter.requestFriends();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {

            }
        });
        binding.recyclerView.notifyDataChanged();
        // autoRefresh starts a refresh, which reaches the listener above and so
        // presenter.requestFriends.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
        binding.recyclerView.getSmartRefreshLayout().setEnableLoadMore(false);
        // Puts the header in at once so followed rooms load while the friend request is still in
        // flight; showFriends or onFriendsFailed later replaces it with a fresh "".
        binding.recyclerView.add("");
        binding.recyclerView.notifyDataChanged();
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setBackIcon(R.mipmap.ic_back_black);
    }

    /**
     * Static header row bound to the "" element; each bind fires its own follow request and fills
     * a nested horizontal list of rooms.
     */
    public static class FollowSectionHolder extends BaseViewHolder.BindingViewHolder<String, ItemOnliceHeadCpBinding> {

        public FollowSectionHolder(ViewGroup parent) {
            super(parent);
            // The no-data view starts visible and stays that way until showFollows finds at least
            // one occupied room.
            viewBinding.failedView.setVisibility(View.VISIBLE);

            viewBinding.recyclerView.setHolderFactory(new ViewHolderFactory() {
                @Override
                public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                    return new RoomItemHolder(parent).toViewHolder();
                }
            });
        }

        @Override
        public void bind(ItemOnliceHeadCpBinding binding, String data, int position) {
            // A new presenter is made on every bind, so each rebuild of the outer list requests
            // the followed rooms again; the results go to the binding passed to this bind.
            new MyFollowPresenter(new MyFollowContract.MyFollowView() {
                @Override
                public void showEmpty() {
                    binding.failedView.setVisibility(View.VISIBLE);
                }

                @Override
                public void showFollows(MyFollowRespBean follows) {
                    List<MyFollowRespBean.RoomShowInfoBean> roomList = follows.getFollow();
                    if (roomList == null) {
                        binding.failedView.setVisibility(View.VISIBLE);
                    } else {
                        // Rooms are removed through the iterator because removing from the list
                        // inside a for-each loop would throw ConcurrentModificationException;
                        // example: online counts 3, 0, 5 leave two rooms.
                        Iterator<MyFollowRespBean.RoomShowInfoBean> iterator = roomList.iterator();//空房间不展示
                        while (iterator.hasNext()) {
                            MyFollowRespBean.RoomShowInfoBean item = iterator.next();
                            if (item.getOnlineNum() == 0) {
                                iterator.remove();
                            }
                        }
                        if (roomList.size() == 0) {

                            binding.failedView.setVisibility(View.VISIBLE);
                        } else {
                            binding.failedView.setVisibility(View.GONE);

                        }
                    }
                    binding.recyclerView.setNewDate(roomList);

                }
            }).loadFollows(0L);
        }
    }

    /**
     * One followed room in the nested list: its name, its picture, and a click that joins it.
     */
    public static class RoomItemHolder extends BaseViewHolder.BindingViewHolder<MyFollowRespBean.RoomShowInfoBean, OnlineCpHeadRoomBinding> {
        public RoomItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(OnlineCpHeadRoomBinding binding, MyFollowRespBean.RoomShowInfoBean room, int position) {
            binding.roomNameText.setText(room.getRoomName());
            ImageUtils.displayObjectDefaultPic(binding.roomIcon, ImageUrlUtils.getFullUrl(room.getRoomPic()));
            ViewClicks.clicks(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A room id of 0 is ignored, so the click does nothing.
                    if (room.getRoomId() == 0) {
                        return;
                    }
                    // Joins directly with an empty password when the room is the one the session
                    // is already in or its password state is not 1. Otherwise it asks for a
                    // password and joins with the typed text. The call passes 3 where friend rows
                    // pass 1, along with the user's own nickname.
                    if ((UserSession.getInstance().getRoomInfo() != null && room.getRoomId() == UserSession.getInstance().getRoomInfo().getRoomId())
                            || room.getPasswordState() != 1) {
                        //无需输入密码
                        RoomNavigator.joinRoomWithExtra(holder.getContext(), room.getRoomId(), room.getRoomType(),
                                "", 3, UserInfo.buildSelf().getNickName());
                    } else {
                        //需要输入密码
                        new InputDialog(holder.getContext())
                                .setOnInputListener(new InputDialog.InputListener() {
                                    @Override
                                    public void onInput(String content) {
                                        RoomNavigator.joinRoomWithExtra(holder.getContext(), room.getRoomId(), room.getRoomType(),
                                                content, 3, UserInfo.buildSelf().getNickName());
                                    }
                                })
                                .setConfirmTextRes(R.string.text_confirm)
                                .show();
                    }
                }
            });
        }
    }


    /**
     * Title row for a mic group, bound to the Boolean markers that showFriends inserts.
     */
    public class MicStatusHolder extends BaseViewHolder.BindingViewHolder<Boolean, TitleTextHolderBinding> {
        public MicStatusHolder(ViewGroup parent) {
            super(parent);

            viewBinding.tvTitle.setPadding(DensityUtils.dp2px(16.0F), 0, 0, 0);
        }

        @Override
        public void bind(TitleTextHolderBinding binding, Boolean upMicroStatus, int position) {
            // true shows the on-mic title and loops the microphone PAG animation; false shows the
            // off-mic title and hides the animation view.
            if (upMicroStatus) {
                binding.tvTitle.setText(AppUtils.getString3(R.string.my_micup_cp));
                binding.pag.setVisibility(View.VISIBLE);
                PagUtils.playInfinite(binding.pag);
                PagUtils.playAsset(binding.pag, "cp/pag_microphone.pag");
            } else {
                binding.tvTitle.setText(AppUtils.getString3(R.string.my_micdown_cp));
                binding.pag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner class rather than static because its click handler calls the activity's finish().
     */
    public class EmptyStateHolder extends BaseViewHolder.BindingViewHolder<Integer, OnlineNoDataBinding> {

        public EmptyStateHolder(ViewGroup parent) {
            super(parent);
            // Fixed 400dp height so the empty prompt fills the area under the header instead of
            // wrapping its content.
            int height = DensityUtils.dp2px(400.0F);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            holder.itemView.setLayoutParams(params);
        }

        @Override
        public void bind(OnlineNoDataBinding binding, Integer data, int position) {
            // The value 1 shows the prompt. Any other value, such as 2 from onFriendsFailed, hides it.
            if (data == 1) {
                binding.failedView.setVisibility(View.VISIBLE);
                ViewClicks.clicks(binding.tvChuCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {

                        // Posts tab position 1 on the EventBus, then closes this screen so the
                        // receiver of that event can switch tabs.
                        EventBus.getDefault().post(new TabPositionHolder(1));
                        finish();
                    }
                });

            } else {
                binding.failedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sticky header bound to the key from getSectionType, not to a list element.
     */
    public class SectionTitleHolder extends BaseViewHolder.BindingViewHolder<Long, TitleTextHolderBinding> {
        public SectionTitleHolder(ViewGroup parent) {
            super(parent);

            viewBinding.tvTitle.setPadding(DensityUtils.dp2px(16.0F), 0, 0, 0);
        }

        @Override
        public void bind(TitleTextHolderBinding binding, Long data, int position) {
            // The Long key is compared by value with the int hash; only the rooms header's String
            // key matches, and all other sections show the "my CP" title.
            if (data == String.class.hashCode()) {
                binding.tvTitle.setText("我关注的房间");
            } else {
                binding.tvTitle.setText(AppUtils.getString3(R.string.my_cp));
            }
        }
    }

    /**
     * A friend row showing avatar, master and lock icons, nickname, room name and online count.
     */
    public static class FriendItemHolder extends BaseViewHolder.BindingViewHolder<FriendInfoBean, ItemOnlineCpBinding> {
        public FriendItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(ItemOnlineCpBinding binding, FriendInfoBean friend, int position) {

            binding.itemAvatarIv.setPicNoSex(friend.getUser().getHeadPic(), friend.getUser().getUserState(), friend.getUser().getHeadgearId(), friend.getUser().isNewUser());
            ViewClicks.clicks(binding.itemAvatarIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // An avatar tap opens the friend's user page and does not join the room.
                    RoomNavigator.openUserApplyPage(holder.getContext(), friend.getUserId(), 0);
                }
            });
            // The master icon uses INVISIBLE so its space is kept, while the lock uses GONE and
            // collapses when the room has no password.
            binding.ivMaster.setVisibility(friend.isMaster() ? View.VISIBLE : View.INVISIBLE);
            binding.ivLock.setVisibility(friend.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            binding.tvUserName.setText(friend.getUser().getNickName());
            binding.tvRoomName.setText(friend.getRoomName());
            binding.itemNumTv.setText(String.valueOf(friend.getOnlineNum()));
            ViewClicks.clicks(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (friend.getRoomId() == 0) {
                        return;
                    }

                    // Uses the same password rule as RoomItemHolder, but passes 1 and the friend's
                    // nickname instead of the user's own.
                    if ((UserSession.getInstance().getRoomInfo() != null && friend.getRoomId() == UserSession.getInstance().getRoomInfo().getRoomId())
                            || friend.getPasswordState() != 1) {
                        //无需输入密码
                        String userName=friend.getUser().getNickName();
                        RoomNavigator.joinRoomWithExtra(holder.getContext(), friend.getRoomId(), friend.getRoomType(),
                                "", 1, userName);
                    } else {
                        //需要输入密码
                        new InputDialog(holder.getContext())
                                .setOnInputListener(new InputDialog.InputListener() {
                                    @Override
                                    public void onInput(String content) {
                                        String userName=friend.getUser().getNickName();
                                        RoomNavigator.joinRoomWithExtra(holder.getContext(), friend.getRoomId(), friend.getRoomType(),
                                                content, 1, userName);
                                    }
                                })
                                .setConfirmTextRes(R.string.text_confirm)
                                .show();
                    }
                }
            });
        }

    }

}
