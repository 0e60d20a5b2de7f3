/*
 * First step of phone binding: it collects an 11-character number and, after the risk statement
 * step, asks the binding activity to send a verification code to it. A text watcher keeps the
 * delete icon and the get-code button in step with the input. It also copies the number into phone
 * when the input reaches 11 characters, and the click handler later reads that field. pageType is
 * set by newInstance and affects only the label text.
 */
package app.login.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentPhoneInputBinding;
import app.dialog.RiskStatementDialog;
import app.manager.EventTracker;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.KeyboardUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

public class BindPhoneInputFragment extends BaseFragment<FragmentPhoneInputBinding> implements Consumer<View> {

    public BindPhoneActivity activity;

    private String phone;//输入的手机号 用于短信验证
    private int pageType;//1 首次绑定手机号 2 修改手机号

    /**
     * Both fields must be set before initViews runs. initViews reads pageType, and its click
     * handlers call the activity.
     */
    public static BindPhoneInputFragment newInstance(BindPhoneActivity activity, int type) {
        BindPhoneInputFragment bindPhoneInputFragment = new BindPhoneInputFragment();
        bindPhoneInputFragment.activity = activity;
        bindPhoneInputFragment.pageType = type;
        return bindPhoneInputFragment;
    }

    @Override
    public FragmentPhoneInputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPhoneInputBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Any pageType other than 1 or 2 leaves the label and the register tip as the layout
        // defines them.
        if (pageType == 1) {
            binding.tvLabel.setText(AppUtils.getString3(R.string.text_bind_tip));
            binding.tvRegisterTip.setVisibility(View.GONE);
        } else if (pageType == 2) {
            binding.tvLabel.setText(AppUtils.getString3(R.string.input_new_phone));
            binding.tvRegisterTip.setVisibility(View.GONE);
        }
        ViewClicks.clicks(binding.ivBack, this);
        ViewClicks.clicks(binding.tvGetCode, this);
        ViewClicks.clicks(binding.ivDelete, this);
        binding.etInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Only the length is checked, not the content. At any other length the button is
                // disabled, but phone keeps the last 11-character value. For example, deleting one
                // digit from a full entry leaves the old number in phone. The field is still not
                // sent, because the button that reads it is off.
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }

            }
        });
        EventTracker.getInstance().trackUmengEvent("phone_verify");
        // 延时显示键盘
        binding.etInputPhoneNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.etInputPhoneNum == null) {
                    return;
                }
                KeyboardUtils.showSoftInput(binding.etInputPhoneNum);
            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();

        if (viewId == R.id.id_tv_get_code) {
            EventTracker.getInstance().trackUmengEvent("phone_verify_get_code");
            // The code is sent only from onConfirm. Cancelling the statement sends nothing and
            // leaves the button enabled for another try.
            RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
                @Override
                public void onConfirm() {
                    activity.sendVerifyCode(phone);
                }

                @Override
                public void onCancel() {

                }
            });

        } else if (viewId == R.id.id_iv_delete) {
            // Clearing the text triggers afterTextChanged with length 0, which hides the delete
            // icon and disables the get-code button.
            binding.etInputPhoneNum.setText("");
        } else if (viewId == R.id.iv_back) {
            // The back event is tracked after onBackPressed returns.
            activity.onBackPressed();
            EventTracker.getInstance().trackUmengEvent("phone_verify_back");
        }
    }
}
