/*
 * Lets the user set or remove a title shown for one friend, whose user id arrives in the extras.
 * initData checks the id and looks the friend up through CurrentFriendManager, finishing at once
 * if anything is missing. It then routes the three buttons to accept, limits input to six
 * characters, pre-fills any existing title and asks TitlePresenter for the user's used titles,
 * which appear as tappable tags. Saving or deleting shows a loading dialog and finishes the page
 * on success; a failure dismisses the dialog and reports the error code. TitleManager loads titles
 * on start and clears them in onDestroy.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.contract3.FollowListContract;

import app.binding.ActivityGrantTitleBinding;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import app.manager.CurrentFriendManager;
import app.manager.TitleManager;

import app.presenter.TitlePresenter;

import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import java.util.List;

public class GrantTitleActivity extends BaseActivity<ActivityGrantTitleBinding> implements Consumer<View>, FollowListContract.FollowListView {
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    public FollowListContract.FollowListListener presenter;
    public FriendInfoBean friendInfo;
    public List<String> titles;
    public UsedTitleAdapter adapter;

    /**
     * True only when the friend already had a title on entry; it decides whether the cancel-title
     * button is shown and is not updated afterwards.
     */
    public boolean hasFriendTitle = false;

    @Override
    public ActivityGrantTitleBinding createBinding() {
        return ActivityGrantTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Each of the three buttons registered in initData arrives here by view id; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.id_tv_random:
                this.presenter.requestRandomTitle();
                break;
            case R.id.id_tv_grant_title:
                // Blank input is rejected before the loading dialog appears, so no dialog is
                // opened for a request that is never sent.
                if (TextUtils.isEmpty(binding.idEtTitle.getText().toString())) {
                    ToastUtil.showShortRes(R.string.text_title_empty);
                    return;
                }
                // The dialog stays up until onSaveTitleFailed dismisses it or onTitleSaved
                // finishes the page.
                LoadingDialog.getInstance(this).show();
                this.presenter.saveTitle(this.friendInfo.getUserId(), binding.idEtTitle.getText().toString());
                break;
            case R.id.id_tv_cancel_title:
                // Deleting needs confirmation first; onCancel does nothing and no request is sent.
                AppUtils.showConfirmDialog(this, getString(R.string.text_cancel_title_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int dialogPosition) {
                        LoadingDialog.getInstance(GrantTitleActivity.this).show();
                        presenter.deleteTitle(friendInfo.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each failed check shows data_error, finishes and returns, so none of the setup below
        // runs without a friend.
        if (this.pageHelper.getExtras() == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            GrantTitleActivity.this.finish();
            return;
        }
        // A missing key yields the default 0, which is rejected just like an explicit 0.
        int userId = this.pageHelper.getExtras().getInt(EXTRA_USER_ID, 0);
        if (userId == 0) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            GrantTitleActivity.this.finish();
            return;
        }
        this.friendInfo = CurrentFriendManager.getInstance().findFriend(userId);
        if (this.friendInfo == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            GrantTitleActivity.this.finish();
            return;
        }
        setStatusBarStyle(104);
        TitleManager.getInstance().loadTitles();
        ViewClicks.clicks(binding.idTvRandom, this);
        ViewClicks.clicks(binding.idTvGrantTitle, this);
        ViewClicks.clicks(binding.idTvCancelTitle, this);
        binding.idEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.idEtTitle.getText().toString();
                // Longer input is cut back to six characters, the cursor is moved to the end and a
                // toast is shown. For example, pasting "abcdefgh" leaves "abcdef". The setText
                // call fires this watcher again, but the text is then exactly six long, so it
                // stops there.
                if (text.length() > 6) {
                    binding.idEtTitle.setText(text.substring(0, 6));
                    binding.idEtTitle.setSelection(6);
                    ToastUtil.showShortRes(R.string.text_title_length_limit);
                }
            }
        });
        // The watcher is attached before this pre-fill, so a stored title longer than six
        // characters is also cut to six when the page opens.
        if ((!TextUtils.isEmpty(this.friendInfo.getFriendTitle()))) {
            this.hasFriendTitle = true;
            String friendTitle = this.friendInfo.getFriendTitle();
            binding.idEtTitle.setText(friendTitle);
            binding.idEtTitle.setSelection(friendTitle.length());
        }
        refreshNickname();
        this.presenter = new TitlePresenter(this);
        this.presenter.requestUserTitles();
    }

    /**
     * Also sets the cancel button's visibility from hasFriendTitle, so it must run after that flag
     * is set.
     */
    private void refreshNickname() {
        binding.idTvName.setText(this.friendInfo.getUser().getNickName());
        binding.idTvCancelTitle.setVisibility(this.hasFriendTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TitleManager.getInstance().clearTitles();
    }

    /**
     * Builds one TextView per used title. Tapping a tag copies its text into the input box, where
     * the six-character limit applies.
     */
    public class UsedTitleAdapter extends TagAdapter<String> {
        public UsedTitleAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView view = (TextView) GrantTitleActivity.this.getLayoutInflater().inflate(R.layout.item_used_title, null, false);
            view.setText(s);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            String s = ((TextView) view).getText().toString();
            GrantTitleActivity.this.binding.idEtTitle.setText(s);
            GrantTitleActivity.this.binding.idEtTitle.setSelection(s.length());
        }
    }

    @Override
    public void showRandomTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            binding.idEtTitle.setText(title);
            binding.idEtTitle.setSelection(title.length());
        } else {
            binding.idEtTitle.setText("");
        }
    }

    @Override
    public void showUserTitles(List<String> titles) {
        // A null or empty result returns early, so the flow layout keeps any adapter it already
        // had. A non-empty result builds a fresh adapter each time.
        if (titles == null || titles.size() == 0) {
            return;
        }
        this.titles = titles;
        adapter = new UsedTitleAdapter(titles);
        binding.flowLayout.setAdapter(adapter);
    }

    @Override
    public void onRandomTitleFailed() {

    }

    @Override
    public void onUserTitlesFailed() {

    }

    @Override
    public void onTitleSaved() {
        finish();
    }

    @Override
    public void onTitleDeleted() {
        finish();
    }

    @Override
    public void onSaveTitleFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Two codes get their own messages; any other code goes to AppUtils.showRequestError.
        switch (code) {
            case 30010:
                ToastUtil.showShort(getString(R.string.title_max_desc));
                break;
            case 30016:
                ToastUtil.showShort(getString(R.string.title_contain_key_desc));
                break;
            default:
                AppUtils.showRequestError(code);
        }
    }

    @Override
    public void onDeleteTitleFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }
}
