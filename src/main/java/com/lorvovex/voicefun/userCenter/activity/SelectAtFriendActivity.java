/*
 * Shows the user's friends in a searchable list and returns the tapped friend as the activity
 * result. initData loads friends from CurrentFriendManager into friendList and shows them. Each
 * edit of the search box filters friendList into a new list that is handed to the adapter. Tapping
 * a row that has a user puts that user's id and nickname in the result under EXTRA_AT_USER_ID and
 * EXTRA_AT_USER_NAME, sets RESULT_OK and finishes.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.binding.ActivitySelectAtFriendBinding;
import app.binding.AtItemBinding;
import app.image.ImageLoader;
import app.manager.CurrentFriendManager;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAtFriendActivity extends BaseActivity<ActivitySelectAtFriendBinding> {

    public static final String EXTRA_AT_USER_ID = "at_user_id";
    public static final String EXTRA_AT_USER_NAME = "at_user_name";

    /**
     * Full list from CurrentFriendManager and the source for every search. While it is null,
     * typing does nothing.
     */
    public List<FriendInfoBean> friendList;

    private FriendAdapter friendAdapter;

    private void setupSearch() {
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (friendList == null) return;
                // Clearing the box shows the full list again.
                if (s.length() == 0) {
                    showFriends(friendList);
                } else {
                    String keyword = s.toString();
                    List<FriendInfoBean> selected = new ArrayList<>();
                    for (FriendInfoBean friend : friendList) {
                        UserInfo user = friend.getUser();
                        if (user == null) continue;
                        // A friend matches on an exact user id or a nickname containing the
                        // keyword, which is case-sensitive. A friend with a null user is skipped
                        // and a null nickname never matches.
                        if (TextUtils.equals(String.valueOf(user.getUserId()), keyword) || (user.getNickName() != null && user.getNickName().contains(keyword))) {
                            selected.add(friend);
                        }
                    }
                    showFriends(selected);
                }

            }
        });
    }

    private void setupAdapter() {
        friendAdapter = new FriendAdapter();
        binding.recyclerView.setAdapter(friendAdapter);
    }

    /**
     * Null or empty data shows the empty view and hides the list; otherwise the list is shown and
     * filled from data.
     */
    private void showFriends(List<FriendInfoBean> data) {
        if (data == null || data.isEmpty()) {
            binding.failedView.showEmptyView();
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.failedView.hideEmptyView();
            friendAdapter.setData(data);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        setupSearch();
        setupAdapter();
        // friendList is read right after loadFriendList is called, so it holds whatever getFriends
        // returns at that moment. This screen does not read it again later.
        CurrentFriendManager.getInstance().loadFriendList();
        friendList = CurrentFriendManager.getInstance().getFriends();
        showFriends(friendList);
    }

    public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendHolder> {
        public List<FriendInfoBean> items = new ArrayList<>();

        private FriendAdapter() {
        }

        @NonNull
        @Override
        public FriendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new FriendHolder(AtItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FriendHolder friendHolder, int i) {
            friendHolder.bind(i);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the entries into the adapter's own list, so the adapter never changes friendList
         * or a search result.
         */
        public void setData(List<FriendInfoBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public class FriendHolder extends RecyclerView.ViewHolder {
            public AtItemBinding binding;

            public FriendHolder(AtItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(int pos) {
                UserInfo user = items.get(pos).getUser();
                if (user != null) {
                    // The avatar uses the full url of the head picture, with a round default
                    // image.
                    String avatarUrl = ImageUrlUtils.getFullUrl(user.getHeadPic());
                    ImageLoader.loadWithDefault(binding.getRoot().getContext(), binding.ivPic, avatarUrl, R.mipmap.ic_pic_default_oval);
                    binding.tvName.setText(user.getNickName());
                }
                // The click handler is set even when user is null, and selectFriend then
                // ignores the tap.
                ViewClicks.clicks(binding.getRoot(), view -> selectFriend(user, view));
            }

            /**
             * Returns the id and nickname to the caller with RESULT_OK and closes the screen.
             */
            private void selectFriend(UserInfo info, View view) throws Exception {
                if (info == null) return;
                {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_AT_USER_ID, info.getUserId());
                    intent.putExtra(EXTRA_AT_USER_NAME, info.getNickName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }


    }


    @Override
    public ActivitySelectAtFriendBinding createBinding() {
        return ActivitySelectAtFriendBinding.inflate(getLayoutInflater());
    }
}
