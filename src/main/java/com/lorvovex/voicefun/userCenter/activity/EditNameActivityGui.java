/*
 * Edits a name and returns it to the caller instead of saving it. The field starts from its own
 * extra key, and a watcher updates a character counter and enables save only for non-empty text.
 * The save action sends the text back as a RESULT_OK extra, but only when the caller set the
 * boolean extra UCropEntity_DATA_CURRENT_SAVE; otherwise a tap on save does nothing.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import app.binding.EditNameBinding;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

public class EditNameActivityGui extends BaseActivity<EditNameBinding> {

    /**
     * The same key is used for the name passed in and the name returned.
     */
    public static final String EXTRA_USER_NAME = "EditNameActivityGui_DATA_USER_NAME";
    private String currentName;
    private String originalName;

    @Override
    public EditNameBinding createBinding() {
        return EditNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                String name = editable.toString();
                // The counter is updated before the empty check, so an empty field shows "0/8字".
                setCountText(binding.tvCount, name);
                if (name.length() == 0) {
                    binding.toolbar.setMenuEnable(false);
                } else {
                    binding.toolbar.setMenuEnable(true);
                }
            }
        });
        originalName = pageHelper.getExtras().getString(EXTRA_USER_NAME);
        binding.etName.setText(originalName);
        try {
            binding.etName.setSelection(TextUtils.isEmpty(originalName) ? 0 : originalName.length());
        } catch (IndexOutOfBoundsException ignore) {
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                currentName = binding.etName.getText().toString();
                // getBoolean gives false when the extra is absent, in which case the page stays
                // open and nothing is returned.
                if (pageHelper.getExtras().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_USER_NAME, currentName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        toolbar.setMenuEnableColor(R.color.sel_enable_242323_666666);
    }

    private void setCountText(TextView tvCount, String name) {
        // The count is the String length in UTF-16 units, so "abc" gives "3/8字"; the 8 is fixed
        // text.
        tvCount.setText(String.format("%d/%d字", name.length(), 8));
    }
}
