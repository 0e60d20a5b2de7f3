/*
 * Shows a room's message-ban list as a paged, pull-to-refresh list with a search bar on top, lets
 * the user multi-select rows and lifts the selected users' bans in one request. onViewReady builds
 * the holders and a RoomManagePresenter; refresh and load-more ask it for pages of 20, and search
 * asks for one user by numeric ID. The presenter answers through the View2 callbacks, which fill
 * either the paged list or searchResults, and the searching flag decides which one getList
 * returns. An Integer 1 put in either list is drawn as a no-network row that retries on tap.
 */
package app.roomadmin;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomBlackListActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import androidx.annotation.NonNull;

import app.binding.ItemBlackListBinding;
import app.binding.NoDataHolderBinding;
import app.binding.TopBlackListSearchBinding;
import app.dialog3.LoadingDialog;
import app.im.message.UserOperateMessage;
import image.ImageUrlUtils;
import app.manager.LantaRenManager;
import recycler.BaseRecyclerAdapter;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.KeyboardUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.RoomProfileContract;
import app.lantaren.presenter.RoomManagePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 禁言黑名单
 */
public class BlockedUserListView extends EasyRecyclerAndHolderView implements RoomProfileContract.View2, RoomBlackListActivity.ToolbarMenuHandler, Consumer<View> {
    private RoomProfileContract.Listener presenter;
    /**
     * Holds user IDs as strings built with "" + id, so contains and remove compare by value; the
     * item holders read it to draw each row's selected state.
     */
    public List<String> selectedIds = new ArrayList<String>();
    private BaseToolBar toolBar;
    /**
     * True while a search result or search error is shown; getList then returns searchResults, and
     * refresh and load-more are disabled.
     */
    private boolean searching;
    /**
     * Raw list because it holds either one UserInfoRespBean or the Integer 1 retry marker.
     */
    private ArrayList searchResults = new ArrayList();
    /**
     * Captured when the adapter creates the top holder so showMessagesUnbanned and the retry row
     * can reach the search bar; null until then.
     */
    public SearchBarHolder.SearchBarViewHolder searchHeaderHolder;

    public BlockedUserListView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMloadSmartRefreshLayout(true);
    }

    /**
     * Handler for the toolbar "移除" menu. It sends every selected id as one comma-joined string,
     * for example ids 12, 34 and 56 become "12,34,56", and then shows the loading dialog until
     * showMessagesUnbanned or showUnbanMessagesError closes it.
     */
    @Override
    public void accept(View view) throws Exception {
        // With an empty selection the builder stays empty and an empty string is sent; the toolbar
        // menu is only enabled while selectedIds is non-empty.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            builder.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i && selectedIds.size() > 1) {
                builder.append(",");
            }
        }
        presenter.unbanMessages(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), builder.toString());
        LoadingDialog.showLoading(getBaseActivity());
    }

    /**
     * Does nothing without a toolbar, so selections made before applyToolBar are not cleared by
     * this method.
     */
    public void clearSelection() {
        if (toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The top holder is the search bar and is kept in searchHeaderHolder; ordinary items
        // become ban-list rows.
        setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createTopHolder(int viewType, ViewGroup parent) {
                searchHeaderHolder = (SearchBarHolder.SearchBarViewHolder) new SearchBarHolder(parent).create();
                return searchHeaderHolder;
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createItemHolder(int viewType, ViewGroup parent) {
                return new UserItemHolder(parent).create();
            }
        });

        // Integer items, the 1 added by the error and empty paths, are drawn by SearchHeaderHolder
        // as a retry row.
        addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderFactory<Integer>() {

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createConvertHolder(int viewType, ViewGroup parent) {
                return new SearchHeaderHolder(parent).create();
            }
        });
        setPageSize(20);
        // Refresh always asks from index 0 and load-more continues from getIndex(), both with the
        // page size of 20 and the current room id and type from LantaRenManager.
        setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                getPresenter(BlockedUserListView.this).loadBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), 0, getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                getPresenter(BlockedUserListView.this).loadBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), getIndex(), getPageSize());
            }
        });
        // Callbacks reach the presenter through getPresenter, so it has to be assigned before the
        // first refresh or search fires.
        presenter = new RoomManagePresenter(this);
        finishRefreshing();
        // The single empty-string top item makes the search bar row exist above the list.
        addTopData("");
    }

    @Override
    public void showUnbanMessagesError() {
        // The retry marker replaces the list only if nothing is shown; existing rows and the
        // selection are left as they were.
        if (getList().size() == 0) {
            ArrayList list = new ArrayList();
            list.add(1);
            setNewDate(list);
        }

        LoadingDialog.dismissLoading(getBaseActivity());

    }

    @Override
    public List getList() {
        // The size checks and the removal loop in this class go through this override, so while
        // searching they act on searchResults.
        if (searching) {
            return searchResults;
        }
        return super.getList();
    }

    @Override
    public void showMessagesUnbanned() {
        // Search mode is left first, so the loop below removes unbanned rows from the paged list
        // rather than from searchResults.
        searching = false;
        searchResults.clear();
        // The iterator's remove lets rows be deleted while walking the list; each removed row's id
        // is also dropped from selectedIds, so an id whose row is not in the list stays selected,
        // e.g. selecting 12 and 34 with only 12 loaded leaves "34" selected.
        final Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (next instanceof UserInfoRespBean) {
                UserInfoRespBean userInfoRespBean = (UserInfoRespBean) next;
                if (selectedIds.contains("" + userInfoRespBean.getUserId())) {
                    iterator.remove();
                    selectedIds.remove("" + userInfoRespBean.getUserId());
                }
            }
        }
        // If every row was removed, the retry marker replaces the empty list.
        if (getList().size() == 0) {
            ArrayList list = new ArrayList();
            list.add(1);
            setNewDate(list);
        }
        // Runs the search bar's clear handler so the box is emptied and the list returns to paged
        // mode with refresh and load-more enabled.
        searchHeaderHolder.binding.ivClear.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (toolBar != null) {
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
        ToastUtil.showShort("移除禁言黑名单成功");
        // Posts a UserOperateMessage with operateType 2 on the default EventBus so subscribers
        // elsewhere can react to this removal.
        UserOperateMessage userOperateMessage = new UserOperateMessage("");
        userOperateMessage.operateType = 2;
        org.greenrobot.eventbus.EventBus.getDefault().post(userOperateMessage);
    }

    @Override
    public void showLoadBanListError() {
        // Stops the loading indicator and shows the retry marker only when no rows are loaded.
        finishLoading();
        if (getList().size() == 0) {
            ArrayList list = new ArrayList();
            list.add(1);
            setNewDate(list);
        }
    }

    @Override
    public void showMessagesBanned() {

    }

    @Override
    public void showMember(UserInfoRespBean userInfoRespBean) {
        // A successful search shows exactly that one user: the selection is cleared, refresh and
        // load-more are disabled so paging cannot mix into the result, and searching switches
        // getList to searchResults.
        clearSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfoRespBean);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void applyToolBar(BaseToolBar toolbar) {
        // Kept so later selection changes can toggle the menu; the menu's click handler is this
        // view's accept.
        toolBar = toolbar;
        toolbar.setMenuEnable(selectedIds.size() > 0);
        toolbar.setMenuTextAndShow("移除", this);
    }

    @Override
    public void showSearchError(int code) {
        // Same as showMember, but searchResults gets the Integer 1 marker, so the retry row
        // appears and tapping it reruns the search; the code argument is not read.
        clearSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(1);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void showBanMessagesError() {

    }

    @Override
    public void showMemberPage(PageBean<UserInfoRespBean> pageBean) {
        // After a page is applied, an empty result is replaced with the retry marker.
        setPageData(pageBean);
        finishLoading();
        if (getList().size() == 0) {
            ArrayList list = new ArrayList();
            list.add(1);
            setNewDate(list);
        }
    }

    /**
     * Builds one ban-list row per UserInfoRespBean.
     */
    public class UserItemHolder extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public UserItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder create() {
            return new UserItemViewHolder(ItemBlackListBinding.inflate(inflater, parent, false));
        }

        public class UserItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder<UserInfoRespBean, ItemBlackListBinding> {

            public UserItemViewHolder(ItemBlackListBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(UserInfoRespBean userInfoRespBean, int position) {
                // Converted once per bind; the click handlers below capture this local userInfo
                // rather than reading a field.
                final UserInfo userInfo = userInfoRespBean.toUserInfo();
                binding.tvName.setText(userInfo.getNickName());
                ImageUtils.displayUrlWithDef(binding.ivPic, ImageUrlUtils.getFullUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {


                    @Override
                    public void accept(View view) throws Exception {
                        // Opens the tapped user's page with source value 7.
                        RoomNavigator.openUserApplyPage(getContext(), userInfo.getUserId(), 7);
                    }
                });
                binding.tvUserSurfing.setText(String.format(AppUtils.getString3(R.string.id_d), userInfo.getSurfing()));
                // The selected state of tvRemove mirrors membership in selectedIds, so the redraw
                // after each toggle shows the current selection.
                this.binding.tvRemove.setSelected(selectedIds.contains("" + userInfo.getUserId()));
                ViewClicks.clicks(this.itemView, new Consumer<View>() {


                    @Override
                    public void accept(View view) throws Exception {
                        // A tap anywhere on the row toggles its id, redraws all rows and enables
                        // the menu only while an id is selected; e.g. tapping user 12 twice leaves
                        // the selection empty and the menu disabled.
                        if (selectedIds.contains("" + userInfo.getUserId())) {
                            selectedIds.remove("" + userInfo.getUserId());
                        } else {
                            selectedIds.add("" + userInfo.getUserId());
                        }
                        BlockedUserListView.this.notifyDataChanged();
                        if (getToolBar(BlockedUserListView.this) != null) {
                            getToolBar(BlockedUserListView.this).setMenuEnable(selectedIds.size() > 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Static accessor so the inner holders can reach the private toolbar field.
     */
    public static BaseToolBar getToolBar(BlockedUserListView blockedUserListView) {
        return blockedUserListView.toolBar;
    }

    public class SearchBarHolder extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public SearchBarHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder create() {
            return new SearchBarViewHolder(TopBlackListSearchBinding.inflate(inflater, parent, false));
        }

        public class SearchBarViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Object, TopBlackListSearchBinding> {

            public SearchBarViewHolder(TopBlackListSearchBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Hides the keyboard, then rejects three inputs with the same toast: empty text, text
             * that is blank after trimming (the box is also cleared), and text that is not an int;
             * " 12 " passes as 12, while "12a" or "99999999999" fails.
             */
            private void performSearch() {
                KeyboardUtils.hideSoftInput(binding.etSearchContent);
                if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
                    ToastUtil.showShortRes(R.string.please_input_search_content);
                    return;
                }
                String keyword = binding.etSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    binding.etSearchContent.setText("");
                    ToastUtil.showShortRes(R.string.please_input_search_content);
                    return;
                }
                final int userId;
                try {
                    userId = Integer.parseInt(keyword);
                } catch (NumberFormatException e) {
                    ToastUtil.showShortRes(R.string.please_input_search_content);
                    return;
                }
                // The dialog shown here is closed by showMember or showSearchError, whichever the
                // presenter calls.
                LoadingDialog.getInstance(getContext()).show();
                // The keyword has been parsed with Integer.parseInt above, so only numeric text
                // within int range reaches the presenter.
                getPresenter(BlockedUserListView.this).searchBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(),
                        userId);
            }


            @Override
            public void bind(Object o, int position) {
                // The keyboard's search action runs the same search as the retry row; other
                // actions return false and keep their default handling.
                binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            triggerSearch(SearchBarViewHolder.this);
                            return true;
                        }
                        return false;
                    }
                });
                binding.etSearchContent.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // When the box becomes empty the clear icon is clicked programmatically,
                        // which leaves search mode and restores the paged list, then hidden; any
                        // text shows it again.
                        if (TextUtils.isEmpty(editable.toString())) {
                            SearchBarViewHolder.this.binding.ivClear.performClick();
                            SearchBarViewHolder.this.binding.ivClear.setVisibility(GONE);
                        } else {
                            SearchBarViewHolder.this.binding.ivClear.setVisibility(VISIBLE);
                        }
                    }
                });

                ViewClicks.clicks(binding.ivClear, new Consumer<View>() {


                    @Override
                    public void accept(View view) throws Exception {
                        // Restores paged mode: refresh and load-more come back, getList returns
                        // the paged data again, the selection is cleared when a toolbar exists,
                        // and all rows are redrawn.
                        binding.etSearchContent.setText("");
                        getSmartRefreshLayout().setEnableRefresh(true);
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        searching = false;
                        clearSelection();
                        notifyDataChanged();
                    }
                });
            }

            /**
             * Static entry point so the retry row and the editor action can run the private
             * performSearch.
             */
            public static void triggerSearch(SearchBarViewHolder searchBarViewHolder) {
                searchBarViewHolder.performSearch();
            }
        }
    }

    public static RoomProfileContract.Listener getPresenter(BlockedUserListView blockedUserListView) {
        return blockedUserListView.presenter;
    }

    public static boolean isSearching(BlockedUserListView blockedUserListView) {
        return blockedUserListView.searching;
    }

    /**
     * Returns the value passed in, not the previous flag.
     */
    public static boolean setSearching(BlockedUserListView blockedUserListView, boolean searching) {
        blockedUserListView.searching = searching;
        return searching;
    }

    public class SearchHeaderHolder extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public SearchHeaderHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder create() {
            return new SearchHeaderViewHolder(NoDataHolderBinding.inflate(inflater, this.parent, false));
        }

        public class SearchHeaderViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {

            public SearchHeaderViewHolder(NoDataHolderBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(Integer emptyType, int position) {
                // Shows the no-network view whatever the emptyType value.
                binding.failedView.showNoNetView();
                ViewClicks.clicks(this.itemView, new Consumer<View>() {

                    @Override
                    public void accept(View view) throws Exception {
                        // While searching a tap reruns the search from the bar's current text;
                        // otherwise it calls finishRefreshing, the same call onViewReady makes on
                        // start.
                        if (isSearching(BlockedUserListView.this)) {
                            if (searchHeaderHolder != null) {
                                SearchBarHolder.SearchBarViewHolder.triggerSearch(searchHeaderHolder);
                            }
                        } else {
                            BlockedUserListView.this.finishRefreshing();
                        }
                    }
                });
            }
        }
    }
}
