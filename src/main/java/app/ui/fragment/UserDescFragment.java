/*
 * Lets the user edit a profile description and submit it through ProfileEditPresenter, with the
 * outcome coming back through the SettingView callbacks. initViews wires a text watcher that
 * drives the save menu and the clear button, pre-fills the field from the launch bundle, and hooks
 * the save action. The presenter later calls onProfileSaved or onProfileSaveFailed, and both
 * dismiss the loading dialog that save shows.
 */
package app.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import app.ui.BaseFragment;
import app.binding.FragmentEditDescBinding;
import app.contract2.SettingContract;
import app.dialog3.LoadingDialog;
import io.reactivex.functions.Consumer;
import app.presenter2.ProfileEditPresenter;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;

public class UserDescFragment extends BaseFragment<FragmentEditDescBinding> implements SettingContract.SettingView, Consumer<View> {

    private ProfileEditPresenter presenter;
    /**
     * Text read from the field at the moment save is tapped; it is the value passed to the
     * presenter.
     */
    private String desc;
    /**
     * Value passed in under DATA_USER_DESC; it may be null, empty or equal to the placeholder tip
     * string.
     */
    private String savedDesc;

    @Override
    public void onProfileSaveFailed(int result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Result 20012 gets its own message resource and returns early, skipping the generic
        // request-error handling.
        if (result == 20012) {
            ToastUtil.showShortRes(R.string.desc_contain_key);
            return;
        }
        AppUtils.showRequestError(result);
    }

    @Override
    public void onProfileSaved() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The activity is finished before the toast. The message then depends on whether the
        // current vest auto-approves profile changes.
        getActivity().finish();
        if (VestManager.getInstance().getVest().isProfileAutoApproved()) {
            ToastUtil.showShortRes(R.string.user_desc_already_upload_success);
        } else {
            ToastUtil.showShortRes(R.string.user_desc_already_upload_verify);
        }
    }

    @Override
    public void initViews() {
        // The presenter reports back to this view, so it must exist before the save action can
        // run.
        presenter = new ProfileEditPresenter(this);

        binding.desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text disables save, so a blank description cannot be submitted
                // from the menu. The clear button shows only when there is text to clear.
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    binding.toolbar.setMenuEnable(false);
                    binding.clear.setVisibility(View.GONE);

                } else {
                    binding.toolbar.setMenuEnable(true);
                    binding.clear.setVisibility(View.VISIBLE);

                }
            }

        });
        savedDesc = launcher.getBundle().getString("DATA_USER_DESC");
        // The placeholder tip text and empty values count as no description, so the field is left
        // empty.
        if (!getString(R.string.input_desc_tip).equals(savedDesc) && !TextUtils.isEmpty(savedDesc)) {
            binding.desc.setText(savedDesc);
            // The cursor goes to the end, using the shorter of the saved length and the field's
            // actual length so setSelection never gets an index past the end. For example, a
            // 50-character saved text that the field holds as 40 puts the cursor at 40.
            if (savedDesc.length() > binding.desc.getText().toString().length()) {
                binding.desc.setSelection(binding.desc.getText().toString().length());
            } else {
                binding.desc.setSelection(savedDesc.length());
            }
        }
        ViewClicks.clicks(binding.clear, this);
        binding.toolbar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                desc = binding.desc.getText().toString();
                // The loading dialog stays up until one of the presenter callbacks dismisses it.
                LoadingDialog.getInstance(getActivity()).show();
                presenter.updateDesc(desc);
            }
        });

        binding.toolbar.setMenuEnableColor(R.color.sel_enable_242323_666666);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_clear) {
            // Clearing fires the text watcher, which disables save and hides this button.
            binding.desc.setText("");
        }
    }

    @Override
    public FragmentEditDescBinding createBinding(LayoutInflater mInflater, ViewGroup mContainer) {
        return FragmentEditDescBinding.inflate(mInflater, mContainer, false);
    }
}
