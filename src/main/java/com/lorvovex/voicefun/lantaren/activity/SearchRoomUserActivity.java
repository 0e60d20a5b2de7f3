/*
 * Searches the online users cached by the presenter, by nickname or numeric id, and lists the
 * matches either for mic invitation or for admin management, depending on the page type passed in
 * the bundle. doSearch filters the cached list locally, skips the user whose id equals the room
 * info's user id, and stores the hits in searchResults, which the adapter reads directly. Choosing
 * a row posts a SearchRoomUserSelectedEvent, and a ShowEvent simply redraws the list. The
 * presenter's View2 callbacks are empty, so this screen's list never changes through them.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.RoomInviteMicItemBinding;
import app.binding.RoomOnlineManagerBinding;
import app.binding.SearchFriendView;
import app.event.ShowEvent;
import app.event.SearchRoomUserSelectedEvent;
import app.manager.LantaRenManager;
import app.roomadmin.AdminManageHolder;
import app.roomadmin.InviteUserHolder;
import app.roomadmin.SearchHighlightHolder;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.OnlineUserContract;
import app.lantaren.presenter.OnlineUserPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomUserActivity extends BaseActivity<SearchFriendView> implements Consumer<View>,
        OnlineUserContract.View2 {
    /**
     * Page types are read from the bundle under PAGE_TYPE_KEY. A value of 0 closes the page in
     * initData, and any other unlisted value reaches the default case in onCreateViewHolder.
     */
    public static final short PAGE_TYPE_INVITE = 1002;
    public static final short PAGE_TYPE_MANAGE = 1003;
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE";

    private OnlineUserContract.Listener presenter;
    private UserListAdapter adapter;
    /**
     * Reset to null by every search that reaches the cache lookup, and set only when there is at
     * least one hit. getItemCount treats null as zero rows.
     */
    private List<UserInfo> searchResults;
    private short pageType;
    /**
     * Trimmed query from the last search; each row also uses it to highlight the match.
     */
    private String keyword;


    @Override
    public SearchFriendView createBinding() {
        return SearchFriendView.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = pageHelper.getBundle();
        if (args == null) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }

        // getShort returns 0 when the key is missing, which the next check treats as invalid.
        pageType = args.getShort(PAGE_TYPE_KEY);
        if (pageType == 0) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }

        setStatusBarStyle(104);

        // The presenter is obtained from the App with this activity as its view, then cast to the
        // listener contract.
        this.presenter = (OnlineUserContract.Listener) ((App) getApplication())
                .getPresenterWithView(OnlineUserPresenter.class, this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new UserListAdapter();
        this.binding.recyclerView.setAdapter(adapter);

        binding.etSearchContent.setHint("输入用户昵称或者ID进行搜索");

        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or an Enter key event runs the search;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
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
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // All three buttons share this activity's accept, which dispatches on the view id.
        ViewClicks.clicks(binding.ivBack, this);
        ViewClicks.clicks(binding.ivSearch, this);
        ViewClicks.clicks(binding.ivClear, this);

        // The empty view starts hidden with its message preset; doSearch shows it when the cache
        // is empty or nothing matches.
        binding.failedView.hideEmptyView();
        binding.failedView.setEmptyText("哎呀，没有找到你的小伙伴呢！");

        binding.etSearchContent.requestFocus();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEvent event) {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clear) {
            binding.etSearchContent.setText("");
        } else if (id == R.id.iv_search) {
            doSearch();
        }
    }

    private void doSearch() {
        KeyboardUtils.hideSoftInput(this.binding.etSearchContent);
        // Two input checks run in order. Empty raw text only shows a toast. Text that trims to
        // empty, such as "   ", is also cleared from the box.
        if (TextUtils.isEmpty(this.binding.etSearchContent.getText())) {
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }


        String value = this.binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            this.binding.etSearchContent.setText("");
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }

        this.keyword = value;
        // A numeric query also matches the surfing id as a substring, so "12" matches 51230.
        // Non-numeric queries, and numeric ones that miss, fall through to a case-insensitive
        // nickname check.
        boolean isNumeric = PhoneUtils.isNumeric(value);

        this.searchResults = null;
        List<UserInfo> temp = presenter.getCachedUsers();
        // With no cached users, the list redraws with zero rows because searchResults was just
        // nulled, and the empty view is shown.
        if (temp == null || temp.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmptyView();
            return;
        }


        List<UserInfo> results = new ArrayList<>();
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the page closes, since there is no user id to exclude.
        if (room == null) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        for (UserInfo info : temp) {
            // 过滤自己
            if (info.getUserId() == room.getUserId()) {
                continue;
            }
            if (isNumeric && String.valueOf(info.getSurfing()).contains(keyword)) {
                results.add(info);
            } else if (info.getNickName().toLowerCase().contains(keyword.toLowerCase())) {
                results.add(info);
            }
        }

        if (results.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmptyView();
            return;
        }

        this.searchResults = results;
        binding.failedView.hideEmptyView();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showUsers(List<UserInfo> list) {
    }

    @Override
    public void removeUser(int userId) {

    }

    @Override
    public void showUser(UserInfo user) {
    }

    public class UserListAdapter extends RecyclerView.Adapter<SearchHighlightHolder> {

        @Override
        public void onBindViewHolder(@NonNull SearchHighlightHolder holder, int position) {
            // searchResults is non-null here, because getItemCount reports 0 rows whenever it is
            // null.
            holder.bindData(searchResults.get(position), position);
            holder.applySearchHighlight(keyword);
        }

        @NonNull
        @Override
        public SearchHighlightHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The holder type depends on the page type. Both callbacks post a
            // SearchRoomUserSelectedEvent carrying the row's user.
            switch (pageType) {
                case PAGE_TYPE_INVITE: {
                    RoomInviteMicItemBinding binding = RoomInviteMicItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                            viewGroup, false);
                    return new InviteUserHolder(binding, info -> sendInviteMic(info));
                }
                case PAGE_TYPE_MANAGE: {
                    RoomOnlineManagerBinding binding = RoomOnlineManagerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                    return new AdminManageHolder(binding, info -> EventBus.getDefault().post(new SearchRoomUserSelectedEvent(info)));
                }
                default:
                    return null;
            }


        }

        /**
         * After posting the event, the invite path marks the same UserInfo object held in
         * searchResults as invited and redraws, so the row can reflect the new state.
         */
        private void sendInviteMic(UserInfo info) {
            EventBus.getDefault().post(new SearchRoomUserSelectedEvent(info));
            info.setInviteMic(true);
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return searchResults == null ? 0 : searchResults.size();
        }
    }
}
