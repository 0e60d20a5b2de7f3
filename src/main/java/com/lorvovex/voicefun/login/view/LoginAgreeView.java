/*
 * Builds the login agreement line with a tick icon and a styled text. The icon is shown and
 * toggled only when the vest config enables agreement checking. The text joins four pieces: a
 * lead-in, the user agreement, a joiner and the privacy policy. The two document pieces are
 * clickable links that open a web page and send a tracking event. isAgreed reads the icon's
 * selected state in check mode and returns true otherwise, and release strips the text's spans and
 * detaches the text.
 */
package com.lorvovex.voicefun.login.view;

import app.binding.ViewLoginAgreeBinding;
import app.manager.EventTracker;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.vest.VestManager;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageUrlUtils;

/**
 * 登录协议视图
 */
public class LoginAgreeView extends FrameLayout {
    /**
     * Created once in initView by each constructor; release checks it for null before touching it.
     */
    private ViewLoginAgreeBinding binding;
    /**
     * Kept as a field so release can clear its spans later; it is null after release.
     */
    private SpannableStringBuilder agreementText;

    public LoginAgreeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated layout directly as children of
        // this FrameLayout.
        binding = ViewLoginAgreeBinding.inflate(LayoutInflater.from(context), this, true);

        // 如果需要勾选协议，显示选择图标
        if (VestManager.getInstance().getVest().isAgreeCheckEnabled()) {
            binding.ivAgreeSelect.setVisibility(VISIBLE);
            // Each click flips the icon's selected flag, and isAgreed later reads that flag as the
            // agreement state.
            ViewClicks.clicks(binding.ivAgreeSelect, view -> {
                boolean selected = !binding.ivAgreeSelect.isSelected();
                binding.ivAgreeSelect.setSelected(selected);
            });
        }

        setupAgreementText();
    }

    private void setupAgreementText() {
        String userAgreeText;
        String privatePrefix;
        String privacyPolicyText;
        String agreePrefix;
        // Check mode uses fixed lead-in and joiner strings and a fixed privacy title; otherwise
        // the joiner and privacy title come from resources. The user agreement title comes from
        // the same resource in both branches.
        if (VestManager.getInstance().getVest().isAgreeCheckEnabled()) {
            userAgreeText = AppUtils.getString3(R.string.text_user_agreement);
            agreePrefix = "我已阅读并同意";
            privatePrefix = "和";
            privacyPolicyText = "《隐私政策》";
        } else {
            userAgreeText = AppUtils.getString3(R.string.text_user_agreement);
            privatePrefix = AppUtils.getString3(R.string.agree_and);
            privacyPolicyText = AppUtils.getString3(R.string.text_user_private_agree);
            agreePrefix = "登录代表您已同意";
        }
        // Every span offset below is a running sum of the piece lengths in this exact order, so
        // reordering or adding a piece means recomputing all of them. For example, with the
        // 7-character check-mode lead-in, a 6-character agreement title, the 1-character joiner
        // and the 6-character privacy title, the ranges are 0–7, 7–13, 13–14 and 14–20.
        agreementText = new SpannableStringBuilder(agreePrefix + userAgreeText + privatePrefix + privacyPolicyText);

        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_242323)), 0, agreePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the web page for the user agreement key. Both links send the same tracking
                // event name.
                RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.getWebUrl(AppUtils.getString3(R.string.key_user_agree)));
                EventTracker.getInstance().trackEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the default link styling first, and the next two lines
                // then replace its color and turn off the underline.
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor2(R.color.c_00B51C));
                ds.setUnderlineText(false);
            }
        }, agreePrefix.length(), agreePrefix.length() + userAgreeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_242323)),
                agreePrefix.length() + userAgreeText.length(),
                agreePrefix.length() + userAgreeText.length() + privatePrefix.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.getWebUrl(AppUtils.getString3(R.string.key_privacy_policy)));
                EventTracker.getInstance().trackEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor2(R.color.c_00B51C));
                ds.setUnderlineText(false);
            }
        }, agreePrefix.length() + userAgreeText.length() + privatePrefix.length(),
                agreePrefix.length() + userAgreeText.length() + privatePrefix.length() + privacyPolicyText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Styles whatever follows the privacy title. With the four pieces joined here, this range
        // starts and ends at the same offset.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_242323)),
                agreePrefix.length() + userAgreeText.length() + privatePrefix.length() + privacyPolicyText.length(),
                agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(agreementText);
        // Makes the background that a ClickableSpan gets while pressed invisible.
        binding.tvAgreement.setHighlightColor(android.graphics.Color.TRANSPARENT);
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod, so without
        // this line both links are inert.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // 初始化勾选状态
        binding.ivAgreeSelect.setSelected(VestManager.getInstance().getVest().isNotSpecialDevice());
    }

    /**
     * 检查用户是否同意隐私政策
     * 无需勾选时直接返回true
     */
    public boolean isAgreed() {
        // The icon is only visible in check mode, so its selected state only counts there.
        if (VestManager.getInstance().getVest().isAgreeCheckEnabled()) {
            return binding.ivAgreeSelect.isSelected();
        }
        return true;
    }

    /**
     * Clearing the spans drops the anonymous ClickableSpans, which hold a reference to this view.
     * Nothing here rebuilds the text, so the view stays empty after this call.
     */
    public void release() {
        if (agreementText != null) {
            agreementText.clearSpans();
            agreementText.clear();
            agreementText = null;
        }
        if (binding != null) {
            binding.tvAgreement.setText("");
            binding.tvAgreement.setMovementMethod(null);
        }
    }

}
