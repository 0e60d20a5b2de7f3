/*
 * Filters the current user's friends locally by a typed keyword and lists the matches vertically,
 * with the matched part of each name in a separate color. A search starts from an editor action,
 * the Enter key or the search icon. search() stores the keyword and the filtered list in fields
 * that the adapter and view holders read when rows are bound. Friends come from the list returned
 * by CurrentFriendManager. Each row shows avatar, name, sex, extra info and last-active text, and
 * tapping it opens a chat with that friend.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.manager.CurrentFriendManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.binding.SearchFriendView;
import app.binding.SearchUserResultBinding;

import app.util2.AppUtils;
import app.util2.KeyboardUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

/**
 * 页面描述：搜索好友
 */

public class SearchFriendActivity extends BaseActivity<SearchFriendView> implements Consumer<View> {
    public   final static short TYPE_ROOM     = 1003;
    public   final static short TYPE_FRIEND   = 1002;


    /**
     * Matching friends from the last search. It is null before the first search and after any
     * search that finds nothing, and getItemCount treats null as zero rows.
     */
    private List<FriendInfoBean> friendResults;
    private FriendAdapter adapter;
    /**
     * Trimmed keyword of the last search. bindItem uses it to place the highlight, so it must be
     * the same keyword the current results were filtered with.
     */
    private String       keyword;


    @Override
    public SearchFriendView createBinding() {
        return SearchFriendView.inflate(getLayoutInflater());
    }


    /**
     * Hides the keyboard first, so it closes even when the input is rejected. Empty or
     * whitespace-only input is rejected with a toast. Otherwise the old results are cleared, every
     * friend whose display name contains the keyword (ignoring case) is kept, and either the empty
     * view or the new list is shown.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(binding.etSearchContent);
        if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }
        // Trimming lets "  ab " search as "ab". A field of only spaces trims to empty and is
        // emptied below.
        String searchContent = binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            binding.etSearchContent.setText("");
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }
        keyword = searchContent;
        // Cleared before any early return, so a search with no friends or no matches never leaves
        // the previous results on screen after notifyDataSetChanged.
        friendResults = null;
        List<FriendInfoBean> allFriends = CurrentFriendManager.getInstance().getFriends();
        if (allFriends == null || allFriends.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmptyView();
            return;
        }
        List<FriendInfoBean> searchResults = new ArrayList<>();
        for (FriendInfoBean friendInfoBean : allFriends) {
            // The display name is the remark when set, otherwise the nickname. bindItem uses the
            // same rule, so each listed row shows a name that contains the keyword.
            String name = friendInfoBean.getRemarks();
            if (TextUtils.isEmpty(name)) {
                name = friendInfoBean.getUser().getNickName();
            }
            // Case-insensitive substring match: keyword "ab" matches nickname "Abby" because
            // "abby" contains "ab".
            if (name.toLowerCase().contains(keyword.toLowerCase())) {
                searchResults.add(friendInfoBean);
            }
        }
        if (searchResults.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmptyView();
            return;
        }
        // Results are assigned only when non-empty, and the empty view is hidden before the list
        // refreshes.
        friendResults = searchResults;
        binding.failedView.hideEmptyView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FriendAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on editor action id 3 or on any key event with the Enter key code.
                // Returning true consumes the event.
                if (actionId == 3 || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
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
                // The clear icon shows only while the field holds text, so it disappears after the
                // field is cleared through it.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ViewClicks.clicks(binding.ivBack, this);
        ViewClicks.clicks(binding.ivSearch, this);
        ViewClicks.clicks(binding.ivClear, this);
        // The empty view starts hidden, so an untouched screen shows a blank list rather than the
        // no-results state.
        binding.failedView.hideEmptyView();
        binding.etSearchContent.requestFocus();
    }

    @Override
    public void accept(View view) throws Exception {
        // One handler serves the three views registered in initData and dispatches on the clicked
        // view's id.
        int vid = view.getId();
        if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.iv_clear) {
            binding.etSearchContent.setText("");
        } else if (vid == R.id.iv_search) {
            search();
        }
    }

    /**
     * Reads the outer activity's friendResults directly, so that field must be updated before
     * notifyDataSetChanged is called.
     */
    public class FriendAdapter extends RecyclerView.Adapter<FriendViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull FriendViewHolder onlineViewHolder, int i) {
            onlineViewHolder.bindItem(friendResults.get(i), i);
        }

        @NonNull
        @Override
        public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            SearchUserResultBinding viewBinding = SearchUserResultBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new FriendViewHolder(viewBinding);
        }

        @Override
        public int getItemCount() {
            return friendResults == null ? 0 : friendResults.size();
        }
    }

    public class FriendViewHolder extends BaseViewHolder<FriendInfoBean, SearchUserResultBinding> {

        public FriendViewHolder(SearchUserResultBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(FriendInfoBean friend, int i) {
            binding.userPic.setPicNoSex(
                    friend.getUser().getHeadPic(),
                    friend.getUser().getUserState(),
                    friend.getUser().getHeadgearId(),
                    friend.getUser().isNewUser());
            // Same display-name rule as search(): the remark, falling back to the nickname.
            String nickname = friend.getRemarks();
            if (TextUtils.isEmpty(nickname)) {
                nickname = friend.getUser().getNickName();
            }
            // 高亮显示与关键词匹配的部分
            int keyIndex = nickname.toLowerCase().indexOf(keyword.toLowerCase());
            // Splits the name around the first case-insensitive match into before, match and after
            // parts. Example: name "Abby" with keyword "bb" gives keyIndex 1 and the parts "A",
            // "bb" and "y".
            String subString1 = nickname.substring(0, keyIndex);
            String subString2 = nickname.substring(keyIndex, keyword.length() + keyIndex);
            String subString3 = nickname.substring(keyIndex + keyword.length());
            SpannableStringBuilder builder = new SpannableStringBuilder(subString1 + subString2 + subString3);
            // In the "Abby" example, the main text color covers [0,1), the c_00B51C color covers
            // [1,3) and the main color again covers [3,4).
            builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, subString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_00B51C)), subString1.length(), subString1.length() + subString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), subString1.length() + subString2.length(), nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.userName.setTextWithNobleLevel(builder, friend.getUser().getNobleLevel());
            binding.sexIcon.setSex(friend.getUser().getSex());
            binding.userInfoExtra.setUserInfoExtra(friend.getUser());
            // Friends who hide their online state get a fixed hidden-status text instead of the
            // formatted last-active time.
            if (friend.getUser().isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String timeStr = TimeUtils.formatActiveTime(friend.getUser().getLastActiveTime());
                binding.activeTime.setText(String.format(AppUtils.getString3(R.string.time_last_active), timeStr));
            }
            // A click listener is registered each time the row is bound, so a recycled row opens
            // the chat for the friend it currently shows. The friend's user id is passed as a
            // string.
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    ChatActivity.start(SearchFriendActivity.this, String.valueOf(friend.getUserId()));
                }
            });
        }
    }
}
