/*
 * Provides a search field whose trimmed query is handed to a result view that performs the search.
 * initData selects the result view's item at index 1 and wires the back, search and clear icons,
 * plus the field's text-change and editor-action listeners. search() validates the text before
 * passing it on. onDestroy unregisters the result view from its event bus before the activity
 * finishes tearing down.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import app.binding.SearchUserRoomBinding;

import app.util2.KeyboardUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

public class SearchUserAndRoomActivity extends BaseActivity<SearchUserRoomBinding> implements Consumer<View> {

    @Override
    public SearchUserRoomBinding createBinding() {
        return SearchUserRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        binding.resultView.setCurrentItem(1);
        ViewClicks.clicks(binding.backIcon, this);
        ViewClicks.clicks(binding.searchIcon, this);
        ViewClicks.clicks(binding.contentClearIcon, this);
        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text, and also handles a null
                // Editable.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    binding.contentClearIcon.setVisibility(View.GONE);
                } else {
                    binding.contentClearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same trigger as the friend search: editor action id 3 or an Enter key event.
                // Returning true marks the action as consumed.
                if (actionId == 3 || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Unlike the friend search, empty input returns before the keyboard is hidden. Only
     * whitespace-only text gets the field emptied.
     */
    private void search() {
        if (TextUtils.isEmpty(binding.searchContent.getText())) {
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }
        KeyboardUtils.hideSoftInput(binding.searchContent);
        String keyword = binding.searchContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            binding.searchContent.setText("");
            ToastUtil.showShortRes(R.string.please_input_search_content);
            return;
        }
        binding.resultView.search(keyword);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the result view stops receiving events once this
        // screen closes.
        binding.resultView.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches clicks from the three registered icons by view id.
        int vid = view.getId();
        if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.iv_content_clear) {
            //执行清理
            binding.searchContent.setText("");
        } else if (vid == R.id.iv_search) {
            search();
        }
    }

}
