/*
 * Collects a user's withdrawal identity details (name, ID number, phone, account, both ID card
 * photos and the card's validity dates) and submits them through the real-name presenter. Tapping
 * a photo runs a crop, and the upload presenter then hands a server path to showUploadUrl, which
 * stores it in positivePicUrl or nationalPicUrl. Each text change, photo upload, date pick and
 * agreement toggle calls refreshSubmitButton, which enables the submit view only once every field,
 * both paths and both dates are set and the agreement is ticked. A serialized WithdrawSignBean in
 * the page bundle prefills the form, and bindInfoSuccess finishes with RESULT_OK.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import app.binding.WithdrawSignBinding;
import app.contract2.FileUploadContract;
import app.contract2.RealNameContract;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.presenter2.FileUploadPresenter;
import app.presenter2.RealNameAuthPresenter;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.util2.CropRequest;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One instance acts as the click consumer for every tappable view, the text watcher for all four
 * inputs and the callback view for both presenters, so its callbacks branch on the view id.
 */
public class WithdrawSignActivity extends BaseActivity<WithdrawSignBinding> implements Consumer<View>, TextWatcher,
        RealNameContract.View2, FileUploadContract.FileUploadView {

    /**
     * Bundle key under which a caller passes a WithdrawSignBean to prefill the form.
     */
    public static final String INTENT_DATA_KEY = "INTENT_DATA";
    // end date used for an ID card without expiry
    private static final String LONG_TERM_END_DATE = "2099-12-31";
    private RealNameContract.Presenter bindPresenter;
    private FileUploadContract.FileUploadPresenter uploadPresenter;
    /**
     * Server-side paths of the uploaded ID photos, set by prefill or showUploadUrl; both must be
     * non-empty before submitting.
     */
    private String positivePicUrl, nationalPicUrl;
    /**
     * True once the form was prefilled or the submit succeeded; onBackPressed sets RESULT_CANCELED
     * only while this is false.
     */
    private boolean submitted;
    /**
     * Built lazily on first use and then reused, so the start and end date fields share one
     * picker.
     */
    private TimePickerView datePicker;
    /**
     * Dates kept as text: prefilled values stay as received, picked ones are year-month-day
     * without zero padding, and LONG_TERM_END_DATE marks a card without expiry.
     */
    private String startDate, endDate;
    // id of the date view the picker is currently editing
    private int pickTarget;

    @Override
    public WithdrawSignBinding createBinding() {
        return WithdrawSignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle bundle) {
        setStatusBarStyle(104);
        bindPresenter = new RealNameAuthPresenter(this);
        uploadPresenter = new FileUploadPresenter(this);

        ViewClicks.clicks(binding.tvAgree, this);
        ViewClicks.clicksWithDelay(binding.llAgree, this, 0);
        ViewClicks.clicks(binding.tvBindInfo, this);
        ViewClicks.clicks(binding.ivIdentityNational, this);
        ViewClicks.clicks(binding.ivIdentityPositive, this);
        ViewClicks.clicks(binding.tvCardStartTime, this);
        ViewClicks.clicks(binding.tvCardEndTime, this);

        // The watchers are attached before the prefill below, so each setText there re-evaluates
        // the submit view; the last call sees the full form, because photo paths and dates are
        // assigned before any setText.
        binding.etName.addTextChangedListener(this);
        binding.etIdCard.addTextChangedListener(this);
        binding.etPhoneNum.addTextChangedListener(this);
        binding.etAplipyAccount.addTextChangedListener(this);

        Bundle bundleWrap = pageHelper.getBundle();
        if (bundleWrap != null) {
            WithdrawSignBean data = (WithdrawSignBean) bundleWrap.getSerializable(INTENT_DATA_KEY);
            if (data != null) {
                // A prefilled form counts as submitted and already agreed to, so backing out of it
                // sets no cancel result.
                submitted = true;
                binding.ivAgreeSelect.setSelected(true);

                if (!TextUtils.isEmpty(data.infoPageUrl)) {
                    positivePicUrl = data.infoPageUrl;
                    ImageUtils.displayObjectSimple(binding.ivIdentityPositive, ImageUrlUtils.toImageUrl(positivePicUrl));
                }
                if (!TextUtils.isEmpty(data.emblemPageUrl)) {
                    nationalPicUrl = data.emblemPageUrl;
                    ImageUtils.displayObjectSimple(binding.ivIdentityNational, ImageUrlUtils.toImageUrl(nationalPicUrl));
                }

                if (!TextUtils.isEmpty(data.expiryStart)) {
                    startDate = data.expiryStart;
                    binding.tvCardStartTime.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.tvCardStartTime.setText(startDate);
                }
                if (!TextUtils.isEmpty(data.expiryEnd)) {
                    endDate = data.expiryEnd;
                    binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    // The sentinel end date is shown as the long-term label instead of as a date.
                    if (LONG_TERM_END_DATE.equals(data.expiryEnd)) {
                        binding.tvCardEndTime.setText("长期");
                    } else {
                        binding.tvCardEndTime.setText(endDate);
                    }
                }

                binding.etName.setText(data.name);
                binding.etPhoneNum.setText(data.bindMobile);
                binding.etAplipyAccount.setText(data.account);
                binding.etIdCard.setText(data.idNumber);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out without a saved submission reports RESULT_CANCELED; after a prefill or a
        // success the result is left as it was.
        if (!submitted) {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_identity_positive:
            case R.id.iv_identity_national:
                // The 160:100 ratio crops to the landscape shape of an ID card. The clicked view
                // id is passed through the upload so showUploadUrl knows which side it was.
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(this);
                builder.toolbarTitleEnabled = true;
                builder.aspectRatioX = 160;
                builder.aspectRatioY = 100;
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build().startCrop(new CropRequest.CropCallback() {

                    @Override
                    public void onSuccess(File file) {
                        LoadingDialog.showLoading(WithdrawSignActivity.this);
                        // The loading dialog shown here is dismissed by showUploadUrl or
                        // showUploadFailed. Crop errors are ignored, so no dialog is left open
                        // then.
                        uploadPresenter.onFileChosen(view.getId(), 10, file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
                break;
            case R.id.ll_agree:
                // Flips the selection state of the tick image, which is the value both
                // refreshSubmitButton and the submit checks read as the agreement.
                binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
                refreshSubmitButton();
                break;
            case R.id.tv_agree:
                RoomNavigator.openWebUrl(WithdrawSignActivity.this,
                        ImageUrlUtils.toWebUrl(AppUtils.getString3(R.string.key_withdraw_agree)));
                break;
            case R.id.tv_bind_info:
                // The submit click repeats some checks whatever the enabled state: the phone text
                // must be exactly 11 characters, then the agreement must be ticked, then both
                // photo paths must be present; the first failing check shows its toast and stops.
                // The dates are checked only by refreshSubmitButton.
                if (binding.etPhoneNum.getText().toString().length() != 11) {
                    ToastUtil.showShort("手机不符合规则，请检查");
                    return;
                }
                if (!binding.ivAgreeSelect.isSelected()) {
                    ToastUtil.showShort("请先查看并同意《" + AppUtils.getString3(R.string.projectName) + "提现协议》");
                    return;
                }
                if (TextUtils.isEmpty(positivePicUrl) || TextUtils.isEmpty(nationalPicUrl)) {
                    ToastUtil.showShort("请上传身份证照片");
                    return;
                }
                // The dialog opened here is closed by bindInfoSuccess or bindInfoFailed.
                LoadingDialog.getInstance(this).show();
                // Arguments go in the order name, ID number, phone, a fixed "2", account, a fixed
                // "5", front and emblem photo paths, start date, end date.
                bindPresenter.bindInfo(binding.etName.getText().toString(),
                        binding.etIdCard.getText().toString(), binding.etPhoneNum.getText().toString(),
                        "2", binding.etAplipyAccount.getText().toString(),
                        "5", positivePicUrl, nationalPicUrl, startDate, endDate);
                break;
            case R.id.tv_card_start_time:
                // pickTarget tells onDatePicked which field the shared picker's result belongs to.
                pickTarget = R.id.tv_card_start_time;
                showDatePicker();
                break;
            case R.id.tv_card_end_time:
                // The end date first offers a choice between no expiry and a picked date;
                // pickTarget is set now so that a picked date lands in the end field.
                pickTarget = R.id.tv_card_end_time;
                showExpiryOptions();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        if (datePicker == null) {
            final Calendar now = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);
            // The selectable range runs from 50 years before today to 20 years after it, on
            // today's month and day; if the current year is Y, the picker allows Y-50 through
            // Y+20.
            startDate.set(year - 50, month, day);

            Calendar endDate = Calendar.getInstance();
            endDate.set(year + 20, month, day);

            int colorMainColor = AppUtils.getColor2(R.color.c_text_main_color);
            // The type flags show only the year, month and day wheels; the hour, minute and second
            // labels are set but stay hidden.
            datePicker = new TimePickerBuilder(this, (date, v) -> onDatePicked(date, v))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.save)).setContentTextSize(18).setTitleSize(18)
                    .setOutSideCancelable(true).isCyclic(false)
                    .setSubmitColor(AppUtils.getColor2(R.color.c_242323))
                    .setCancelColor(AppUtils.getColor2(R.color.c_242323))
                    .setTextColorOut(AppUtils.getColor2(R.color.c_sub_title))
                    .setCancelColor(AppUtils.getColor2(R.color.c_242323))
                    .setDividerColor(AppUtils.getColor2(R.color.c_eeeeee))
                    .setTitleBgColor(colorMainColor)
                    .setBgColor(colorMainColor)
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false).isDialog(false)
                    .build();
        }
        // Each opening resets the wheels to today rather than to the last picked value.
        Calendar calendar = Calendar.getInstance();
        datePicker.setDate(calendar);
        datePicker.show();
    }

    private void showExpiryOptions() {
        List<ListDialog.ListItem> dais = new ArrayList<>();
        dais.add(new ListDialog.ListItem("永久", 1L));
        dais.add(new ListDialog.ListItem("非永久", 2L));
        ListDialog listDialog = new ListDialog(this, AppUtils.getString3(R.string.cancel), dais, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Item id 1 stores the long-term sentinel as the end date without opening the
                // picker; id 2 opens the date picker, whose result goes to the end field through
                // pickTarget. Cancel leaves the end date unchanged.
                if (item.id == 1L) {
                    binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.tvCardEndTime.setText("长期");
                    endDate = LONG_TERM_END_DATE;
                    refreshSubmitButton();
                } else if (item.id == 2L) {
                    showDatePicker();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    private void onDatePicked(Date date, View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: a pick of day 5 in March reads month 2
        // and is stored and shown as year-3-5.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // An unmatched pickTarget (zero if no date field was tapped yet) writes no field, but the
        // button is still refreshed.
        switch (pickTarget) {
            case R.id.tv_card_start_time:
                binding.tvCardStartTime.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.tvCardStartTime.setText((startDate = year + "-" + month + "-" + day));
                break;
            case R.id.tv_card_end_time:
                binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.tvCardEndTime.setText((endDate = year + "-" + month + "-" + day));
                break;
            default:
                break;
        }
        refreshSubmitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in the four inputs, including the programmatic setText calls of
        // the prefill.
        refreshSubmitButton();
    }

    /**
     * Checks run in order: the four text inputs, then both photo paths and both dates, then the
     * agreement; any failure disables the submit view. TextUtils.isEmpty treats whitespace-only
     * text as filled.
     */
    public void refreshSubmitButton() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())
                || TextUtils.isEmpty(binding.etIdCard.getText().toString())
                || TextUtils.isEmpty(binding.etPhoneNum.getText().toString())
                || TextUtils.isEmpty(binding.etAplipyAccount.getText().toString())) {
            binding.tvBindInfo.setEnabled(false);
        } else {
            if (TextUtils.isEmpty(positivePicUrl) || TextUtils.isEmpty(nationalPicUrl)
                    || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startDate)) {
                binding.tvBindInfo.setEnabled(false);
                return;
            }
            if (!binding.ivAgreeSelect.isSelected()) {
                binding.tvBindInfo.setEnabled(false);
                return;
            }
            binding.tvBindInfo.setEnabled(true);
        }
    }

    @Override
    public void bindInfoSuccess() {
        // Marks the form submitted before finishing so onBackPressed cannot apply the cancel
        // result, and returns RESULT_OK to the caller.
        LoadingDialog.getInstance(this).dismiss();
        submitted = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindInfoFailed(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60026 gets its own mismatch message, and every other code goes to the shared
        // request error handler; the form stays open for another try.
        switch (errCode) {
            case 60026:
                ToastUtil.showShort("信息不匹配，请检查后重试");
                break;
            default:
                AppUtils.showRequestError(errCode);
        }
    }

    @Override
    public void showUploadUrl(int targetViewId, String url) {
        // Any view id other than the front photo is treated as the emblem side, so only the two
        // photo views should start an upload.
        if (targetViewId == R.id.iv_identity_positive) {
            positivePicUrl = url;
        } else {
            nationalPicUrl = url;
        }
        // The server path becomes a displayable image URL for the tapped view, then the button is
        // refreshed and the dialog opened in the crop callback is closed.
        ImageUtils.displayObjectSimple((ImageView) findViewById(targetViewId), ImageUrlUtils.toImageUrl(url));
        refreshSubmitButton();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showUploadProgress(int viewId, int progress) {

    }

    @Override
    public void showUploadFailed(int viewId, int error) {
        // A failed upload keeps the earlier path for that side, so a previously uploaded photo
        // still counts.
        LoadingDialog.dismissLoading(this);
        AppUtils.showRequestError(error);
    }
}
