/*
 * Hosts a two-tab pager for room and user search results and acts as the view for both searches.
 * Each tab's refresh and load-more requests come back through onRefresh and onLoadMore, which send
 * the stored keyword to roomPresenter for the room tab or to userPresenter for the user tab. The
 * show/append callbacks then push results into whichever page matches, by instanceof
 * UserResultView. Both lists are capped at 200 rows, and an empty first page gets an Integer
 * placeholder row that renders as an empty view. The view registers on the event bus at
 * construction and unregisters on detach.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import app.contract3.RoomContract;
import app.contract3.UserSearchContract;
import app.binding.NoDataHolderBinding;
import app.binding.SearchBinding;
import app.binding.SearchUserItemBinding;
import app.dialog3.LoadingDialog;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import helper.TimeUtil;
import app.manager.ApplyApi;
import app.manager.FriendManager;
import app.manager.CurrentFriendManager;
import presenter3.BasePresenter;
import pager.EasyPagerAdapter;
import ui.popup.SendTextPopup;
import app.presenter.ApplyPresenter;
import app.presenter.UserSearchPresenter;
import recycler.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import room.RoomSearchContract;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.util2.MatchManager;
import app.util2.RoomEvents;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends RelativeLayout implements RoomSearchContract.RoomSearchView, UserSearchContract.UserSearchView, BaseRecyclerAdapter.RefreshListener {


    /**
     * Kept separately from getContext() so the list factories and page builders can use it while
     * the constructor is still running.
     */
    private final Context context;

    private SearchBinding binding;
    /**
     * Holds the two pages in tab order: index 0 is the room list and index 1 is a UserResultView;
     * every callback loops over this list and filters by type.
     */
    private List<EasyRecyclerAndHolderView> pageViews;
    /**
     * Drives the room tab through searchRooms(keyword, index, pageSize); its results come back
     * through showRoomSearchResult and showRoomSearchError.
     */
    private TimeUtil roomPresenter;
    private UserSearchPresenter userPresenter;

    /**
     * Set only by search(); onRefresh and onLoadMore send this value, so it stays null until
     * search() has been called.
     */
    private String searchKeyword;

    /**
     * Builds one page per tab title, in the same order as the titles, and registers this view as
     * each page's refresh listener so that every pull or scroll on any tab comes back here.
     */
    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter adapter) {
        List<EasyRecyclerAndHolderView> views = new ArrayList<>();
        String[] titles = new String[]{"找房", "找人"};
        for (int i = 0; i < titles.length; i++) {
            EasyRecyclerAndHolderView viewPage;
            if (i == 0) {
                viewPage = createRoomList();
            } else {
                viewPage = new UserResultView(context);
            }
            // The tag records the tab position; the page size of 30 matches the size given to
            // userPresenter in the constructor.
            viewPage.setTag(i);
            viewPage.setPageSize(30);
            views.add(viewPage);
            adapter.addPage(viewPage, titles[i]);
            viewPage.setOnRefreshListener(this);
        }
        return views;
    }


    /**
     * Called from the constructor, so pageViews is filled before any presenter callback can
     * iterate it; the event bus registration here is balanced by the unregister calls in the
     * detach methods.
     */
    private void setupPager() {
        EventBusHelper.register(this);
        EasyPagerAdapter adapter = new EasyPagerAdapter(context);
        pageViews = createPages(adapter);
        adapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    public SearchView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both presenters are created before setupPager, so they exist before any page can fire a
        // refresh.
        roomPresenter = new TimeUtil(this);
        userPresenter = new UserSearchPresenter(this);
        userPresenter.setPageSize(30);
        // Inflated without a parent and then attached with addView, so the layout's root gets its
        // parameters from this RelativeLayout.
        binding = SearchBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        setupPager();
    }

    @Override
    public void showNextPageError() {
        // A user-search failure only stops the loading indicator on the user tab and leaves the
        // room tab alone.
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                viewPage.finishLoading();
            }
        }
    }

    @Override
    public void showSearchError() {
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                viewPage.finishLoading();
            }
        }
    }

    @Override
    public void showRecommendRooms(List<RoomListRespBean.CylaRaInfo> data) {

    }

    @Override
    public void showRoomSearchResult(RoomListRespBean data) {
        // Skips the user tab, so the loop only fills the room page.
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                continue;
            }
            // 房间结果最多200条
            if(data.total>200){
                // The cap is written back into the response bean itself, so later checks in this
                // method use the capped total.
                data.total = 200;
            }
            PageBean<RoomListRespBean.CylaRaInfo> pageBean = new PageBean<>();

            pageBean.setIndex(data.index);
            pageBean.setTotal(data.total);
            // On later pages, the new rows are trimmed to fit under the total; for example, with
            // 180 rows shown, 30 received and total 200, needAddSize is 20 and only the first 20
            // are kept.
            if (data.index > 0) {
                if (viewPage.getList().size() + data.list.size() > data.total) {
                    int needAddSize = data.total - viewPage.getList().size();
                    // Copies the list before taking subList, so the kept slice is a view of the
                    // copy and not of the original list.
                    List<RoomListRespBean.CylaRaInfo> roomInfoList = new ArrayList<>(data.list);
                    data.list = roomInfoList.subList(0, needAddSize);
                }
            }
            pageBean.setList(data.list);
            viewPage.setPageData(pageBean);

            // An empty first page gets a placeholder Integer 1, which the Integer convert holder
            // registered in createRoomList renders as the empty view.
            if (data.index == 0) {
                if (data.list != null && data.list.size() == 0) {
                    viewPage.add(1);
                    viewPage.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public void showHotWordsError(int code) {

    }

    @Override
    public void showRoomSearchError(int code) {
        // The room-search failure mirrors showSearchError: it stops loading only on the room tab.
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                continue;
            }
            viewPage.finishLoading();
        }
    }

    @Override
    public void showRecommendRoomsError(int code) {

    }

    @Override
    public void showHotWords(List<String> strings) {

    }

    @Override
    public void showSearchResult(List<UserInfo> userInfoList, boolean isLastPage) {
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                // The rows go into a List<Object> so that the Integer placeholder can share the
                // list with the UserInfo rows.
                List<Object> objectList = new ArrayList<>();
                objectList.addAll(userInfoList);
                if (objectList.size() == 0) {
                    //没有数据时放入占位项，显示空页面
                    objectList.add(1);
                }
                // Replaces the user tab's rows, as a fresh search does. Load more is then switched
                // on or off by isLastPage on every call, so a new search re-enables it after an
                // earlier last page.
                viewPage.setNewDate(objectList);
                viewPage.finishLoading();
                if (isLastPage) {
                    viewPage.getSmartRefreshLayout().setEnableLoadMore(false);
                } else {
                    viewPage.getSmartRefreshLayout().setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * 创建找房页面的列表
     */
    public EasyRecyclerAndHolderView createRoomList() {
        // The room rows come from the vest's banner holder; an Integer row (the empty-page
        // placeholder) uses PlaceholderViewFactory instead.
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(context);
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView roomList = builder.build();
        roomList.setHolderFactory(new BaseRecyclerAdapter.HolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parentView) {
                return VestManager.getInstance().getVest().createBannerHolder(context, parentView);
            }
        });
        roomList.addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderFactory<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createConvertViewHolder(int dataType, ViewGroup parentView) {
                return new PlaceholderViewFactory(parentView).createHolder();
            }
        });
        return roomList;
    }

    @Override
    public void appendSearchResult(List<UserInfo> userInfoList, boolean isLastPage) {

        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                // The user tab is capped at 200 rows as well; with 190 rows shown and 30 received,
                // only 10 are added and load more is turned off.
                if (viewPage.getList().size() + userInfoList.size() > 200) {
                    //防止列表数据超过200
                    int needAddSize = 200 - viewPage.getList().size();
                    List<UserInfo> info = new ArrayList<>(userInfoList);
                    viewPage.addAllData(info.subList(0, needAddSize));
                    viewPage.setEnableLoadMore(false);
                } else {
                    viewPage.addAllData(userInfoList);
                }
                // When isLastPage is false and the cap was not hit, the load-more state is left as
                // it was.
                if (isLastPage) {
                    viewPage.getSmartRefreshLayout().setEnableLoadMore(false);
                }
                viewPage.notifyDataChanged();
                viewPage.finishLoading();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
        if (easyRecyclerAndHolderView instanceof UserResultView) {
            // The user presenter is given only the keyword, while the room presenter is given an
            // explicit index of 0 and the page size.
            userPresenter.searchByKeyword(searchKeyword);
        } else {
            roomPresenter.searchRooms(searchKeyword, 0, easyRecyclerAndHolderView.getPageSize());
        }
    }

    @Override
    public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
        if (easyRecyclerAndHolderView instanceof UserResultView) {
            // The user presenter keeps track of its own next page; the room tab passes the page's
            // current index with each request instead.
            userPresenter.loadNextPage();
        } else {
            roomPresenter.searchRooms(searchKeyword, easyRecyclerAndHolderView.getIndex(), easyRecyclerAndHolderView.getPageSize());
        }
    }

    /**
     * The same unregister is also called from detachAllViewsFromParent and onDetachedFromWindow,
     * so whichever happens first ends the RefreshEvent subscription.
     */
    public void unregisterEventBus() {
        EventBusHelper.unregister(this);
    }

    @Override
    public void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        EventBusHelper.unregister(this);
    }

    /**
     * Stores the keyword for the next onRefresh and onLoadMore and calls finishRefreshing on both
     * pages; this method sends no presenter request itself.
     */
    public void search(String searchStr) {
        setVisibility(View.VISIBLE);
        searchKeyword = searchStr;
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            viewPage.finishRefreshing();
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread and rebinds only the room tab; user rows are not redrawn by this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEvents.RefreshEvent event) {
        for (EasyRecyclerAndHolderView viewPage : pageViews) {
            if (viewPage instanceof UserResultView) {
                continue;
            }
            viewPage.notifyDataChanged();
        }
    }

    /**
     * The index follows the tab order from createPages: 0 is rooms and 1 is users.
     */
    public void setCurrentItem(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Builds the empty-result row that both tabs use for their Integer placeholder item.
     */
    public static class PlaceholderViewFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public PlaceholderViewFactory(ViewGroup parentView) {
            super(parentView);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new PlaceholderViewHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        public static class PlaceholderViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {

            public PlaceholderViewHolder(NoDataHolderBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(Integer data, int dataPosition) {
                // The data value is ignored; any Integer row shows the empty view, and tapping it
                // calls finishRefreshing on the owning list.
                binding.failedView.showEmptyView();
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView().finishRefreshing();
                    }
                });
            }
        }
    }

    /**
     * The user-result tab. It also receives apply results from the ApplyPresenter fetched from
     * App, and its rows let the user apply to other users or send them a text.
     */
    public static class UserResultView extends EasyRecyclerAndHolderView implements RoomContract.RoomView {

        private RoomContract.RoomListener presenter;
        /**
         * Set to true just before this view's rows call sendApply; the two apply callbacks only
         * dismiss the loading dialog and rebind the rows while it is true.
         */
        private boolean applying;

        public UserResultView(@NonNull Context context) {
            super(context);
            setMloadSmartRefreshLayout(true);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The presenter is looked up from the App with this view attached, and it is detached
            // again in onDetachedFromWindow.
            presenter = (RoomContract.RoomListener) ((App) getBaseActivity().getApplication()).getPresenterWithView(ApplyPresenter.class, this);
            setHolderFactory(new BaseRecyclerAdapter.HolderFactory() {
                @Override
                public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parentView) {
                    return new UserItemFactory(parentView).createHolder();
                }
            });

            addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderFactory<Integer>() {
                @Override
                public BaseRecyclerAdapter.BaseViewHolder createConvertViewHolder(int dataType, ViewGroup parentView) {
                    return new PlaceholderViewFactory(parentView).createHolder();
                }
            });
        }

        @Override
        public void onApplySent() {
            // The applying flag is cleared here but not in onApplyFailed.
            if (applying) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                applying = false;
                // Rebinding lets each row re-read ApplyApi, so a user who has now been applied to
                // can switch to the already-applied label.
                notifyDataChanged();
            }
        }

        @Override
        public void onApplyFailed(int code) {


            if (applying) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                ToastUtil.showShortRes(R.string.text_room_op_error);
                // Rebinds the rows after showing the error toast.
                notifyDataChanged();
            }
        }

        public class UserItemFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
            public UserItemFactory(ViewGroup parentView) {
                super(parentView);
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createHolder() {
                return new UserItemHolder(SearchUserItemBinding.inflate(inflater, parent, false));
            }

            public class UserItemHolder extends BaseRecyclerAdapter.BaseViewHolder<UserInfo, SearchUserItemBinding> {
                public UserItemHolder(SearchUserItemBinding viewBinding) {
                    super(viewBinding);
                    binding.nameView.setTextStyle(Typeface.BOLD);
                }

                @Override
                public void bindData(UserInfo user, int dataPosition) {
                    // Fills the avatar, name, sex icon, ID text and extra info for every row
                    // before choosing which action label to show.
                    binding.picView.setPicWithSex(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
                    binding.nameView.setTextWithNobleLevel(user.getNickName(), user.getNobleLevel());
                    binding.sexIcon.setSex(user.getSex());
                    binding.useridText.setText("ID:" + user.getSurfing());

                    binding.extraInfoView.setUserInfoExtra(user);
                    // The user's own row hides all three action labels and sets no click handler;
                    // for other users, tapping the row opens their page.
                    if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                        binding.yourCpText.setVisibility(View.GONE);
                        binding.cpText.setVisibility(View.GONE);
                        binding.recombineText.setVisibility(View.GONE);
                    } else {
                        ViewClicks.clicks(itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The id is checked again when the click happens, so a tap can
                                // never open the apply page for the current user.
                                if (UserSession.getInstance().getUser().userId == user.getUserId()) {
                                    return;
                                }
                                RoomNavigator.openUserApplyPage(UserResultView.this.getContext(), user.getUserId(),
                                        1);
                            }
                        });

                        // CurrentFriendManager is checked before FriendManager, so a user known to both
                        // gets the first branch.
                        if (CurrentFriendManager.getInstance().isFriend(user.getUserId())) {
                            binding.yourCpText.setVisibility(View.VISIBLE);
                            binding.yourCpText.setText(VestManager.getInstance().getVest().getSexText(user.getSex()));
                            binding.cpText.setVisibility(View.GONE);
                            binding.recombineText.setVisibility(View.GONE);
                        } else if (FriendManager.getInstance().isFriend(user.getUserId())) {
                            binding.yourCpText.setVisibility(View.GONE);

                            binding.cpText.setVisibility(View.GONE);
                            binding.recombineText.setVisibility(View.VISIBLE);
                            ViewClicks.clicks(binding.recombineText, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    // Tapping the label opens a text popup; the text the user
                                    // enters is sent with the apply request.
                                    SendTextPopup sendTextPopup = new SendTextPopup(getRecyclerView().getBaseActivity());
                                    sendTextPopup.setCallback(new SendTextPopup.SendCallback() {
                                        @Override
                                        public void onSend(String text) {
                                            // The match pre-check can abort the send before the
                                            // dialog appears and before applying is set.
                                            if (!MatchManager.getInstance().checkBeforeMatch(getHolderContext(),false)) {
                                                return;
                                            }
                                            LoadingDialog.getInstance(getRecyclerView().getBaseActivity()).show();
                                            UserResultView.this.applying = true;
                                            UserResultView.this.presenter.sendApply(user.getUserId(), 2, text);
                                        }
                                    });
                                    sendTextPopup.showAt(UserItemHolder.this.binding.recombineText);
                                }
                            });
                        } else {
                            binding.yourCpText.setVisibility(View.GONE);
                            binding.cpText.setVisibility(View.VISIBLE);
                            // A user who has already been applied to gets a disabled, selected
                            // label with the already-applied text; otherwise the label is enabled
                            // and shows the vest's sex name.
                            if(ApplyApi.getInstance().isApplied(user.getUserId())){
                                binding.cpText.setEnabled(false);
                                binding.cpText.setSelected(true);
                                binding.cpText.setText(R.string.already_apply);
                            } else {
                                binding.cpText.setSelected(false);
                                binding.cpText.setEnabled(true);
                                binding.cpText.setText(VestManager.getInstance().getVest().getSexName(user.getSex()));
                            }

                            ViewClicks.clicks(binding.cpText, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    if (!MatchManager.getInstance().checkBeforeMatch(getHolderContext(),false)) {
                                        return;
                                    }
                                    LoadingDialog.getInstance(getRecyclerView().getBaseActivity()).show();
                                    UserResultView.this.applying = true;
                                    // Sends an empty message, unlike the popup path, which sends
                                    // the entered text.
                                    UserResultView.this.presenter.sendApply(user.getUserId(), 2, "");
                                }
                            });
                            binding.recombineText.setVisibility(View.GONE);
                        }

                    }

                }
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (presenter != null) {
                ((BasePresenter) presenter).detachView(this);
            }
        }
    }
}
