/*
 * Shows a room's blacklisted users as a pageable list under a search row, and lets the user select
 * rows and remove them all in one request. onViewReady registers the row holders, a refresh
 * listener and a RoomUserPagePresenter. Refresh and load-more ask the presenter for pages by room
 * id and room type, and the presenter answers through the View2 callbacks below. A numeric search
 * switches to search mode, where getList serves a separate one-item list and paging stays off
 * until the clear icon resets it. selectedIds is shared by the rows, the toolbar menu and the
 * removal callbacks, and applyToolBar must run before menu taps can send removals through accept.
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

import app.lantaren.contract.RoomListContract;

import app.binding.ItemBlackListBinding;
import app.binding.NoDataHolderBinding;
import app.binding.TopBlackListSearchBinding;

import app.dialog3.LoadingDialog;

import androidx.annotation.NonNull;

import image.ImageUrlUtils;

import app.manager.LantaRenManager;

import app.im.message.UserOperateMessage;

import app.lantaren.presenter.RoomUserPagePresenter;

import recycler.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util2.AppUtils;
import app.util2.ViewClicks;
import app.util2.ImageUtils;
import app.util2.KeyboardUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves three roles: the presenter's view, the toolbar's menu handler, and the click consumer
 * that applyToolBar hands to the menu button, so a menu tap lands in accept.
 */
public class RoomBlackListView extends EasyRecyclerAndHolderView implements RoomListContract.View2, RoomBlackListActivity.ToolbarMenuHandler, Consumer<View> {
    /**
     * Assigned only in onViewReady; accept, search and the refresh callbacks all dereference it,
     * so they need onViewReady to have run first.
     */
    private RoomListContract.Actions presenter;
    /**
     * Stays null until applyToolBar runs; every use below checks it, and clearSelection does
     * nothing at all while it is null.
     */
    private BaseToolBar toolBar;

    /**
     * User ids of the checked rows, each kept as its decimal string, so user id 1005 is stored as
     * "1005". Row taps add and remove entries, and the removal callbacks read and prune them.
     */
    public List<String> selectedIds = new ArrayList<>();

    /**
     * While true, getList serves searchResults instead of the paged list. showUserInfo and
     * showErrorCode set it; the clear icon and onRemovedFromBlackList reset it.
     */
    private boolean searching;
    /**
     * Raw list because it holds either the single found UserInfoRespBean or the Integer 1
     * placeholder that the empty holder renders.
     */
    private ArrayList searchResults = new ArrayList<>();


    /**
     * Fills its parent in both directions and turns on the smart refresh layout before onViewReady
     * configures paging.
     */
    public RoomBlackListView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMloadSmartRefreshLayout(true);
    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the selected ids with commas and no trailing comma. For ["12","34","56"], i = 0
        // and i = 1 satisfy 2 > i and get a comma, while i = 2 does not, giving "12,34,56". One id
        // gives "12", and an empty selection gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            ids.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i && selectedIds.size() > 1) {
                ids.append(",");
            }
        }
        presenter.removeFromBlackList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", ids.toString());
        // Dismissed again by onRemovedFromBlackList or onRemoveFromBlackListFailed once the
        // presenter reports back.
        LoadingDialog.showLoading(getBaseActivity());
    }

    /**
     * Set when the adapter asks for the search row. The empty holder's retry and
     * onRemovedFromBlackList both call into it, so they expect that row to exist.
     */
    public SearchHolderFactory.SearchHolder searchHolder;

    /**
     * Empties the selection and disables the menu, but only after applyToolBar has supplied a
     * toolbar. It is called on clear, on a new search result and on a search error to drop the
     * previous list's selection.
     */
    public void clearSelection(){
        if(toolBar!=null){
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }


    /**
     * Builds the top search row from TopBlackListSearchBinding.
     */
    public class SearchHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {


        public SearchHolderFactory(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new SearchHolder(TopBlackListSearchBinding.inflate(inflater, parent, false));
        }

        public class SearchHolder extends BaseRecyclerAdapter.BaseViewHolder<Object, TopBlackListSearchBinding> {

            public SearchHolder(TopBlackListSearchBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Each bind wires three things: the keyboard's search action, a watcher that toggles
             * the clear icon, and the clear icon's click, which leaves search mode.
             */
            @Override
            public void bind(Object o, int i) {
                // 设置下软键盘搜索哈
                binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        // Only the IME search action starts a search and consumes the event; any
                        // other action returns false, so the field keeps its default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            search();
                            return true;
                        }
                        return false;
                    }
                });


                binding.etSearchContent.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the field becomes empty, whether by typing or by setText, the
                        // watcher clicks the clear icon so the list goes back to the paged data,
                        // then hides the icon. Any text shows the icon again.
                        if (TextUtils.isEmpty(s.toString())) {
                            binding.ivClear.performClick();
                            binding.ivClear.setVisibility(View.GONE);
                        } else {
                            binding.ivClear.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ViewClicks.clicks(binding.ivClear, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Restores normal mode: empties the field, re-enables the refresh and
                        // load-more that a search turned off, drops search mode and the selection,
                        // and redraws so getList serves the paged list again.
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
             * Hides the keyboard, validates the text as an int id and asks the presenter to search
             * this room's list. The answer comes back in showUserInfo or showErrorCode, and both
             * dismiss the loading dialog shown here.
             */
            private void search() {
                KeyboardUtils.hideKeyboard(binding.etSearchContent);
                if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
                    ToastUtil.showShortRes(R.string.please_input_search_content);
                } else {
                    // Integer.parseInt throws on input that is not a number, such as letters, or
                    // on values beyond int range; such input gets the same prompt as empty text.
                    String roomIdStr = binding.etSearchContent.getText().toString().trim();
                    // Text made only of spaces passes the first check but trims to empty here; for
                    // example, "   " is cleared from the field and gets the prompt.
                    if (TextUtils.isEmpty(roomIdStr)) {
                        binding.etSearchContent.setText("");
                        ToastUtil.showShortRes(R.string.please_input_search_content);
                    } else {
                        int searchId;
                        try {
                            searchId = Integer.parseInt(roomIdStr);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortRes(R.string.please_input_search_content);
                            return;
                        }
                        LoadingDialog.getInstance(getHolderContext()).show();
                        presenter.searchBlackList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", searchId);
                    }
                }
            }
        }
    }

    /**
     * Builds one row per blacklisted user from ItemBlackListBinding.
     */
    public class UserHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {


        public UserHolderFactory(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new UserHolder(ItemBlackListBinding.inflate(inflater, parent, false));
        }

        public class UserHolder extends BaseRecyclerAdapter.BaseViewHolder<UserInfoRespBean, ItemBlackListBinding> {
            public UserHolder(ItemBlackListBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Fills in the name, the avatar with an oval default, and the surfing value formatted
             * through the id_d string. It then marks tvRemove selected when the user's id string
             * is in selectedIds, so every redraw reflects the current selection.
             */
            @Override
            public void bind(UserInfoRespBean o, int i) {
                final UserInfo userInfo = o.toUserInfo();
                binding.tvName.setText(userInfo.getNickName());
                ImageUtils.displayUrlWithDef(binding.ivPic, ImageUrlUtils.getFullUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                // The avatar has its own click handler, which opens the user's page for this user
                // id.
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(getHolderContext(), userInfo.getUserId(), 7);
                    }
                });
                // 设置冲浪值
                binding.tvUserSurfing.setText(String.format(AppUtils.getString3(R.string.id_d), userInfo.getSurfing()));
                binding.tvRemove.setSelected(selectedIds.contains(userInfo.getUserId() + ""));
                // A row tap toggles the user's id string in selectedIds, redraws the list to
                // refresh every tvRemove state, and enables the menu only while at least one id is
                // selected. Tapping user 12 twice first adds "12" and then removes it.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedIds.contains(userInfo.getUserId() + "")) {
                            selectedIds.remove(userInfo.getUserId() + "");
                        } else {
                            selectedIds.add(userInfo.getUserId() + "");
                        }
                        getHolderView().notifyDataChanged();
                        if (toolBar != null) {
                            toolBar.setMenuEnable(selectedIds.size() > 0);
                        }
                    }
                });


            }
        }
    }

    // 构建一个空的背景
    public class EmptyHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {


        public EmptyHolderFactory(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {

            return new EmptyHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        /**
         * Renders the Integer placeholder rows that the callbacks below insert when a list is
         * empty or a search fails.
         */
        public class EmptyHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {

            public EmptyHolder(NoDataHolderBinding viewBinding) {
                super(viewBinding);
            }


            @Override
            public void bind(Integer integer, int i) {
                // Always shows the no-network state, whatever left the list empty.
                binding.failedView.showNoNetView();
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // In search mode, a tap reruns search with the field's current text
                        // through the kept search holder. Otherwise it makes the same
                        // finishRefreshing call that onViewReady makes after setup.
                        if (searching) {
                            searchHolder.search();
                        } else {
                            getHolderView().finishRefreshing();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createSearchHolder(int i, ViewGroup viewGroup) {
                // Keeps the search holder so the empty view and onRemovedFromBlackList can reach its search
                // and clear button.
                searchHolder = (SearchHolderFactory.SearchHolder) new SearchHolderFactory(viewGroup).createHolder();
                return searchHolder;
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createUserHolder(int i, ViewGroup viewGroup) {
                return new UserHolderFactory(viewGroup).createHolder();
            }
        });
        // Integer items, that is the placeholder 1, are drawn by the empty holder.
        addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderFactory<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder create(int type, ViewGroup parent) {
                return new EmptyHolderFactory(parent).createHolder();
            }
        });
        setPageSize(20);
        // Refresh reloads from index 0 and load-more continues from getIndex(); both request
        // getPageSize() rows, which is 20 here.
        setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.loadBlackList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", 0, getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.loadBlackList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", getIndex(), getPageSize());
            }
        });
        presenter = new RoomUserPagePresenter(this);
        addTopData("");
        finishRefreshing();
    }

    @Override
    public void showBlackListPage(PageBean<UserInfoRespBean> pageBean) {
        this.setPageData(pageBean);
        finishLoading();
        if (getList().size() == 0) {
            ArrayList list = new ArrayList<>();
            list.add(1);
            setNewDate(list);
        }
    }

    @Override
    public void showEmpty() {
        finishLoading();
        if (getList().size() == 0) {
            ArrayList list = new ArrayList<>();
            list.add(1);
            setNewDate(list);
        }
    }

    @Override
    public void onRemoveFromBlackListFailed() {
        if (getList().size() == 0) {
            ArrayList list = new ArrayList<>();
            list.add(1);
            setNewDate(list);
        }
        LoadingDialog.dismissLoading(getBaseActivity());
    }

    @Override
    public List getList() {
        if (searching == true) {
            return searchResults;
        }
        return super.getList();
    }

    @Override
    public void onRemovedFromBlackList() {
        // Search mode is left first so that the loop below walks the paged list rather than
        // searchResults.
        searching = false;
        searchResults.clear();
        // Drops each user row whose id was selected and removes that id from selectedIds. Rows 12,
        // 34 and 56 with "12" and "34" selected leave only row 56 and an empty selection. Items
        // that are not UserInfoRespBean are skipped.
        Iterator<Object> iterator = this.getList().iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (o instanceof UserInfoRespBean) {
                UserInfoRespBean userInfoRespBean = (UserInfoRespBean) o;
                if (selectedIds.contains(userInfoRespBean.getUserId() + "")) {
                    iterator.remove();
                    selectedIds.remove(userInfoRespBean.getUserId() + "");
                }
            }
        }
        if (getList().size() == 0) {
            ArrayList list = new ArrayList<>();
            list.add(1);
            setNewDate(list);
        }
        // Clicking the clear icon resets the search field, re-enables paging and redraws; this
        // needs searchHolder to have been created.
        searchHolder.binding.ivClear.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if(toolBar!=null){
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
        ToastUtil.showShort("移除禁言黑名单成功");
        // Posts a UserOperateMessage with operateType 2 on the default EventBus, so subscribers
        // elsewhere hear of the removal.
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
    }



    @Override
    public void showUserInfo(UserInfoRespBean userInfoRespBean) {
        clearSelection();

        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfoRespBean);
        this.getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void applyToolBar(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        toolBar.setMenuEnable(selectedIds.size() > 0);
        toolBar.setMenuTextAndShow("移除", this);
    }


    @Override
    public void showErrorCode(int code) {
        clearSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(1);
        this.getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }
}
