/*
 * Drives the search screen. A search starts when the user types a keyword or taps a history or
 * hot-search item. The keyword is passed to the result view and saved in the local history table,
 * and the history tags are then rebuilt. A RoomSearchPresenter created in initData supplies hot
 * searches and a room list through the IView callbacks. Keyboard events, searches, clearing and
 * back presses all switch llLabels, llSearchLables and flResult on and off, so these paths must
 * stay consistent. initData has to set styleBuilder before any tag or holder is built.
 */
package com.lorvovex.voicefun.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ActivitySearchBinding;
import app.binding.TextViewBinding;
import app.db.DatabaseManager;
import app.dialog3.ConfirmDialog;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.KeyboardUtils;
import app.util2.RoomEvents;
import app.util2.ShapeBuilder;
import app.util2.SoftKeyboardWatcher;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.bean.LocalSearchBean;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import contract.SearchContract;

import com.greendao.gen.LocalSearchBeanDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.search.RoomSearchPresenter;

import recycler.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements Consumer<View>, SearchContract.IView, View.OnClickListener, SoftKeyboardWatcher.SoftKeyboardListener {
    /**
     * 供复用的标签构造器
     */
    private ShapeBuilder styleBuilder;
    /**
     * p层实例
     */
    private SearchContract.IPresenter presenter;
    /**
     * 关键词，上次搜索的词语
     */
    private String keyword;

    /**
     * llSearchLables follows the keyboard: it is shown while the keyboard is up and hidden when it
     * goes down.
     */
    @Override
    public void onKeyboardShown(int height) {
        // 弹出键盘
        binding.llSearchLables.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        binding.llSearchLables.setVisibility(View.GONE);
    }

    /**
     * 动态填充标签列表
     *
     * @param viewGroup    填充它
     * @param textlist     每个标签的内容
     * @param clickAction 每一项的点击触发事件
     */
    private void addTextItems(ViewGroup viewGroup, List<String> textlist, View.OnClickListener clickAction) {
        // Old children are removed first, so each call, such as after every search, replaces the
        // tags instead of appending duplicates.
        viewGroup.removeAllViews();
        for (String text : textlist) {
            TextView tv = new TextView(SearchActivity.this);
            tv.setText(text);
            // Padding is given in dp and converted, 10 dp horizontally and 2 dp vertically, so
            // tags keep the same size on every screen density.
            tv.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F));
            tv.setTextColor(AppUtils.getColor2(R.color.c_242323));
            // The single shared styleBuilder gives every tag the same rounded grey background. It
            // must already be set by initData.
            styleBuilder.into(tv);
            // The listener reads the tapped TextView's text, so every item here must be a
            // TextView.
            tv.setOnClickListener(clickAction);
            viewGroup.addView(tv);
        }
    }

    /**
     * 拉取历史列表
     */
    private void loadSearchHistory() {
        ArrayList<String> history = new ArrayList<>();

        List<LocalSearchBean> locallist = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().loadAll();
        for (LocalSearchBean value : locallist) {
            history.add(value.Name);
        }
        // The list is reversed so the rows loadAll returns last are shown first.
        Collections.reverse(history);
        addTextItems(binding.tvIdHistorysearchLine, history, this);
    }

    /**
     * 进行搜索
     *
     * @param input 输入的文本
     */
    private void performSearch(String input) {
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(binding.etSearchContent);
        // keyword keeps the last searched term.
        keyword = input;
        binding.flResult.search(keyword);
        binding.llLabels.setVisibility(View.GONE);
        binding.llSearchLables.setVisibility(View.GONE);
        LocalSearchBeanDao dao = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao();
        // Deleting by key before inserting keeps each term stored once and moves a repeated term
        // to the end. For example, searching a, b, then a again leaves rows b, a, which are shown
        // reversed as a, b.
        dao.deleteByKey(keyword);
        dao.insert(new LocalSearchBean(keyword));
        loadSearchHistory();
    }

    @Override
    public void onRoomListFailed(int state) {
        // The refresh is stopped on failure as well as on success, and the room section is hidden.
        binding.recyclerViewRoom.finishRefresh();
        binding.llWheretag.setVisibility(View.GONE);
    }

    @Override
    public void onSearchFailed(int state) {
    }

    @Override
    public void onHotSearchFailed(int state) {
    }

    /**
     * Used by initData for the hot-search list. Each item is a plain TextView bound to one string.
     */
    public class HistoryHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public HistoryHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new HistoryItemHolder(TextViewBinding.inflate(layoutInflater, parent, false));
        }

        public class HistoryItemHolder extends BaseRecyclerAdapter.BaseViewHolder<String, TextViewBinding> {
            private final TextView textView;

            public HistoryItemHolder(TextViewBinding binding) {
                super(binding);
                // The cast relies on the TextViewBinding root being a TextView. Taps go to the
                // activity's onClick, which searches for the item's text.
                textView = (TextView) itemView;
                textView.setOnClickListener(SearchActivity.this);
                styleBuilder.into(this.itemView);
            }

            @Override
            public void bindItem(String data, int position) {
                textView.setText(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shared by history tags and hot-search items: the tapped text is copied into the box and
        // searched at once. The cast assumes only TextViews are registered with this listener.
        TextView tv = (TextView) v;
        String word = tv.getText().toString();
        binding.etSearchContent.setText(word);
        performSearch(word);
    }

    @Override
    public void onSearchSuccess(RoomListRespBean data) {
    }


    @Override
    public void onRoomListSuccess(List<RoomListRespBean.CylaRaInfo> list) {
        binding.recyclerViewRoom.finishRefresh();
        // An empty list hides the room section instead of showing it with no rows.
        if (list.size() > 0) {
            binding.recyclerViewRoom.setNewDate(list);
            binding.llWheretag.setVisibility(View.VISIBLE);
        } else {
            binding.llWheretag.setVisibility(View.GONE);
        }
    }

    /**
     * 热搜
     */
    @Override
    public void onHotSearchSuccess(List<String> hotsearchLine) {
        // 接受到热搜
        binding.tvIdHotsearchLine.setNewDate(hotsearchLine);
    }

    @Override
    public void accept(View v) throws Exception {
        // Receives the clicks registered through ViewClicks in initData and dispatches them by
        // view id.
        switch (v.getId()) {
            case R.id.tv_remove_history: {
                // 清除历史记录
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessageText("清除历史记录");
                dialog.setConfirmText("确定");
                dialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // History is deleted only after the user confirms. Rebuilding from the now
                        // empty table leaves the history line with no children.
                        DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().deleteAll();
                        loadSearchHistory();
                        ToastUtil.showShort("删除成功");
                    }
                });
                dialog.show();
            }
            break;
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_search: {
                performSearch(binding.etSearchContent.getText().toString());
            }
            break;
            case R.id.iv_content_clear: {
                // Restores the starting layout. Setting empty text also hides ivContentClear
                // through the TextWatcher.
                binding.etSearchContent.setText("");
                binding.llLabels.setVisibility(View.VISIBLE);
                binding.flResult.setVisibility(View.GONE);
                binding.llSearchLables.setVisibility(View.GONE);
                // 清除内容
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // While results are shown, back returns to the label view instead of leaving. A second
        // back press then finishes the activity.
        if (binding.flResult.getVisibility() == View.VISIBLE) {
            binding.etSearchContent.setText("");
            binding.llLabels.setVisibility(View.VISIBLE);
            binding.flResult.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        setStatusBarStyle(104);
        // 热搜构造
        binding.tvIdHotsearchLine.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // Hot-search rows reuse the history item holder, so they get the same tag style
                // and the same click-to-search behaviour.
                return new HistoryHolderFactory(parent).createHolder();
            }
        });
        // 标签背景构造
        styleBuilder = ShapeBuilder.create().solidColor(R.color.c_eeeeee).radius(12.0F);
        // p层创建
        presenter = new RoomSearchPresenter(this);

        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box contains text.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    binding.ivContentClear.setVisibility(View.GONE);
                } else {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int i, KeyEvent event) {
                // llLabels is hidden on any editor action, even one that does not lead to a
                // search.
                binding.llLabels.setVisibility(View.GONE);
                // Keyboard input is trimmed, so a term made only of spaces counts as empty and
                // gets the toast.
                String input = tv.getText().toString().trim();
                // 软键盘回车入动作
                if (i == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch(input);
                    return true;
                }
                return false;
            }
        });

        binding.etSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llSearchLables.setVisibility(View.VISIBLE);
            }
        });

        ViewClicks.clicks(binding.ivBack, this);
        ViewClicks.clicks(binding.ivSearch, this);
        ViewClicks.clicks(binding.ivContentClear, this);
        ViewClicks.clicks(binding.tvRemoveHistory, this);

        loadSearchHistory();

        // 房间列表构建
        binding.recyclerViewRoom.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // Room rows use whatever holder the current vest's createBannerHolder returns.
                return VestManager.getInstance().getVest().createBannerHolder(SearchActivity.this, parent);
            }
        });
        // Hot searches and the room list are each requested once at start. Pull-to-refresh repeats
        // only the room list request, and load-more does nothing.
        presenter.loadHotSearch();

        binding.recyclerViewRoom.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.loadRoomList();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
            }
        });
        presenter.loadRoomList();

        // 键盘监听
        SoftKeyboardWatcher.register(this, this);
    }

    @Override
    public ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * 订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEvents.ListChangedEvent event) {
        // 刷新房间列表
        binding.recyclerViewRoom.finishRefreshing();
    }

}
