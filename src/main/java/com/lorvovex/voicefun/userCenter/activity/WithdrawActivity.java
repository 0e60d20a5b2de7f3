/*
 * Withdraws a diamond balance as cash, with amounts entered in yuan. initData shows a loading
 * dialog and loads three things: the balance, the withdrawal records and the signed payout
 * account. The allowed maximum comes from the diamond balance, rounded down to a multiple of 10
 * and multiplied by exchangeRate. The withdraw button checks the typed amount against the minimum
 * and maximum and then opens VerifyIdentityActivity. That screen posts a CodeEvent, and onEvent
 * then submits the withdrawal, converting yuan back to diamonds. The result is posted back as a
 * ResultCodeEvent, and records in the list can be revoked after a confirmation.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.GlobalItemBean;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;

import event.CodeEvent;
import event.ResultCodeEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.contract2.DiamondWithdrawContract;
import app.contract2.GoodsListContract;
import app.binding.ActivityWithdrawBinding;
import app.binding.ItemWithdrawBillBinding;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.config2.GoodsManager;
import app.config2.StaticResourceManager;
import app.util2.AppUtils;
import app.util2.NumberUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.presenter2.GoodsNumPresenter;
import app.presenter2.WithdrawPresenter;
import app.dialog2.WithdrawSuccessDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> implements Consumer<View>,
        DiamondWithdrawContract.DiamondWithdrawView, GoodsListContract.GoodsListView {


    /**
     * 1123 fits in a short. It widens to int when compared with requestCode in onActivityResult.
     */
    private static final short REQUEST_CODE_SIGN  = 1123;

    /** 可提现金额*/
    private int maxWithdrawAmount;     //最大可提现金额，单位：元
    /** 最低可提现金额*/
    private int minWithdrawAmount = 50;

    /** 输入提现金额*/
    private int inputAmount;

    /** 账户信息*/
    private WithdrawSignBean signInfo;

    /** 金额兑换比例*/
    private float exchangeRate = 0.05f;

    /**
     * Loads the records and the signing info, submits withdrawals and revokes records; its results
     * arrive in the DiamondWithdrawView callbacks below.
     */
    private DiamondWithdrawContract.DiamondWithdrawPresenter withdrawPresenter;
    /** 账户数据*/
    private GoodsListContract.GoodsListPresenter accountPresenter;

    /** 提现记录*/
    private List<DiamondWithdrawListBean> withdrawList;

    /** 提现记录列表适配器*/
    private WithdrawListAdapter listAdapter;

    @Override
    public ActivityWithdrawBinding createBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        withdrawPresenter = new WithdrawPresenter(this);
        accountPresenter = new GoodsNumPresenter(this);
        GlobalItemBean globalItem = StaticResourceManager.getInstance().getGlobalItem();
        if (globalItem != null) {
            // Both values use goods id 101. For example, a minimum of 1000 diamonds at a rate of
            // 0.05 gives minWithdrawAmount = 50 yuan, truncated by the int cast. Without a global
            // item, the defaults of 50 and 0.05 stay in place.
            exchangeRate = globalItem.getGoodsPrice(101);
            minWithdrawAmount = (int) (globalItem.getMinWithdrawNum(101) * exchangeRate);
        }
        binding.tvWithdrawTip.setText(String.format(AppUtils.getString3(R.string.text_withdraw_tip), NumberUtils.formatNumber(exchangeRate, 3), minWithdrawAmount, String.format(AppUtils.getString3(R.string.my_wallet_recharge_tip), AppUtils.getString3(R.string.gongzhonghao_name))));
        binding.etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                if (s == null) {
                    inputAmount = 0;
                    binding.tvWithdraw.setEnabled(false);
                    return;
                }
                try {
                    // Empty text, non-digits or a number too large for an int make parseInt throw,
                    // which resets inputAmount to 0 and disables the button. A parsed value
                    // enables the button only when the edit icon's tag is unset or true; a false
                    // tag leaves the current enabled state as it is.
                    inputAmount = Integer.parseInt(s.toString());
                    binding.tvWithdraw.setText(String.format(getString(R.string.text_can_withdraw_money), inputAmount));
                    if (binding.ivAccountEdit.getTag() == null || (boolean) binding.ivAccountEdit.getTag()) {
                        binding.tvWithdraw.setEnabled(true);
                    }
                }catch (Exception e) {
                    inputAmount = 0;
                    binding.tvWithdraw.setEnabled(false);
                }
            }
        });
        ViewClicks.clicks(binding.tvDiamondsExchangeTv, this);
        ViewClicks.clicks(binding.ivAccountEdit, this);
        ViewClicks.clicks(binding.tvWithdraw, this);
        ViewClicks.clicks(binding.tvMax, this);
        // Of these three requests, only the signing-info callbacks (onSignInfoLoaded and
        // onSignInfoError) dismiss the loading dialog.
        LoadingDialog.getInstance(this).show();
        accountPresenter.onGoodsRefresh();
        withdrawPresenter.loadDiamondWithdrawList(1);
        withdrawPresenter.loadWithdrawSigns();
    }

    /**
     * 刷新钻石余额与可提现金额提示
     */
    private void refreshBalanceHint() {
        int diamondBalance = GoodsManager.getInstance().getDiamondNum();
        int max = diamondBalance % 10 == 0 ? diamondBalance : diamondBalance - (diamondBalance % 10);
        maxWithdrawAmount = max;
        // The balance is rounded down to a multiple of 10 and then converted to yuan. For example,
        // 1237 diamonds becomes 1230, and 1230 × 0.05 = 61.5, which truncates to 61.
        maxWithdrawAmount = (int) (max * exchangeRate);
        binding.tvDiamondsBalance.setText(GoodsManager.getInstance().getDiamondNumText());
        binding.etWithdrawNum.setHint(String.format("可提现金额%d元", maxWithdrawAmount));
    }

    /**
     * 提现账户有效，进行数据展示
     */
    private void showSignStatus() {
        binding.tvAccountName.setText(signInfo.name);
        binding.tvAccountNum.setText(signInfo.account);
        // The tag stored here is what the text watcher reads to decide whether typing may enable
        // the withdraw button. State 3 hides the edit icon, and state 4 keeps it visible; both set
        // the tag to false. Every other state sets the tag to true.
        switch (signInfo.state) {
            case 0:
            case 1:
            case 2:
            default:
                binding.tvExamineState.setVisibility(View.GONE);
                binding.ivAccountEdit.setTag(true);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核中");
                binding.ivAccountEdit.setTag(false);
                binding.ivAccountEdit.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核失败");
                binding.ivAccountEdit.setTag(false);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initToolBar(BaseToolBar titleBar) {
        titleBar.setMenuTextAndShow(getString(R.string.text_bill), this::onBillClicked);
    }

    /**
     * 点击跳转提现记录界面
     */
    private void onBillClicked(View view) throws Exception {
        pageHelper.start(BillActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads the signing info. Cancelling finishes this screen as well, including
        // when onSignInfoLoaded opened the sign page automatically because no account existed.
        if (requestCode == REQUEST_CODE_SIGN) {
            if (resultCode == RESULT_OK) {
                LoadingDialog.getInstance(this).show();
                withdrawPresenter.loadWithdrawSigns();
            }else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_account_edit:
                // When an account already exists, it is passed under "INTENT_DATA" so the sign
                // page edits it instead of starting a new one.
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DATA", signInfo);
                    pageHelper.startForResultWithData(WithdrawSignActivity.class, bundle, REQUEST_CODE_SIGN);
                } else {
                    pageHelper.startForResult(WithdrawSignActivity.class, REQUEST_CODE_SIGN);
                }
                break;
            case R.id.tv_diamonds_exchange_tv:
                //钻石兑换
                pageHelper.start(ExchangeGoldActivity.class);
                break;
            case R.id.tv_withdraw:
                //点击提现
                if (signInfo == null) {
                    ToastUtil.showShort("签约信息异常");
                    return;
                }
                // An amount above the maximum is replaced and no request is sent. For example,
                // with max 61 and min 50, an input of 80 becomes 61. If max is 30, the input
                // becomes 50 instead, because the maximum is below the minimum.
                if (inputAmount > maxWithdrawAmount) {
                    inputAmount = maxWithdrawAmount < minWithdrawAmount ? minWithdrawAmount : maxWithdrawAmount;
                    binding.etWithdrawNum.setText(String.valueOf(inputAmount));
                    binding.etWithdrawNum.setSelection(String.valueOf(inputAmount).length());
                    ToastUtil.showShort(AppUtils.getString3(R.string.diamond_balance_less));
                    return;
                }
                // An input of 20 with min 50 becomes 50, and the user must press withdraw again.
                if (inputAmount < minWithdrawAmount) {
                    inputAmount = minWithdrawAmount;
                    binding.etWithdrawNum.setText(String.valueOf(inputAmount));
                    binding.etWithdrawNum.setSelection(String.valueOf(inputAmount).length());
                    ToastUtil.showShort(String.format(getString(R.string.min_withdraw_diamond_tip), minWithdrawAmount));
                    return;
                }
                // Nothing is submitted yet; the submission waits for the CodeEvent posted by the
                // verification screen.
                pageHelper.start(VerifyIdentityActivity.class);
                break;
            case R.id.tv_max:
                //点击全部
                inputAmount = maxWithdrawAmount;
                binding.etWithdrawNum.setText(String.valueOf(inputAmount));
                binding.etWithdrawNum.setSelection(String.valueOf(inputAmount).length());
                break;
            default:
                break;
        }
    }

    /**
     * Converts the amount back to diamonds, for example 61 / 0.05 = 1220. The literals 101 and 7
     * are passed through unchanged. signInfo is dereferenced here; the withdraw click returns
     * early when it is null, so the verification screen is only opened after it is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeEvent event) {
        //提现申请
        withdrawPresenter.submitWithdraw(signInfo.accountId, (int) (inputAmount / exchangeRate), 101, event.code, 7);
    }

    @Override
    public void showGoodsError(int code) {
        // The balance hint is still recomputed, using whatever balance GoodsManager already holds.
        refreshBalanceHint();
    }

    @Override
    public void showGoodsItems(List<GoodsNumInfoBean> mine) {
        GoodsManager.getInstance().setGoodsList(mine);
        refreshBalanceHint();
    }

    @Override
    public void onSignInfoLoaded(List<WithdrawSignBean> dataList) {
        LoadingDialog.getInstance(this).dismiss();
        // With no signed account, the sign page opens right away; its result comes back through
        // onActivityResult.
        if (dataList == null || dataList.size() == 0) {
            pageHelper.startForResult(WithdrawSignActivity.class, REQUEST_CODE_SIGN);
            ToastUtil.showShort("请先完成提现认证");
        } else {
            // Only the first account in the list is used.
            signInfo = dataList.get(0);
            showSignStatus();
        }
    }

    @Override
    public void onWithdrawListLoaded(List<DiamondWithdrawListBean> dataBeans) {
        // The adapter reads the withdrawList field directly, so it must be set before the adapter
        // is attached.
        if (dataBeans == null || dataBeans.size() == 0) {
            binding.llWithdrawListContainer.setVisibility(View.GONE);
        } else {
            this.withdrawList = dataBeans;
            binding.llWithdrawListContainer.setVisibility(View.VISIBLE);
            binding.recyclerViewWithdrawList.setLayoutManager(new LinearLayoutManager(this));
            this.listAdapter = new WithdrawListAdapter();
            binding.recyclerViewWithdrawList.setAdapter(listAdapter);
        }
    }

    @Override
    public void onWithdrawListError(int errCode) {
        binding.llWithdrawListContainer.setVisibility(View.GONE);
    }

    @Override
    public void onWithdrawFailed(int errorCode) {
        // Forwarded as an event so the verification screen's subscriber dismisses its loading
        // dialog and shows the error.
        EventBus.getDefault().post(new ResultCodeEvent(errorCode));
    }

    @Override
    public void onSignInfoError(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errCode);
    }

    @Override
    public void onRevokeExtractError(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        switch (errCode) {
            // 60031 has its own message; every other code goes to the generic request-error
            // display.
            case 60031:
                ToastUtil.showShort(AppUtils.getString3(R.string.withdraw_failed_60031));
                break;
            default:
                AppUtils.showRequestError(errCode);
                break;
        }
    }

    @Override
    public void onWithdrawSucceeded(List<GoodsNumInfoBean> mine) {
        // Applies the new balances and then posts result 0, which closes the verification screen.
        // Dismissing the success dialog finishes this screen.
        AppUtils.applyGoodsBalances(mine);
        EventBus.getDefault().post(new ResultCodeEvent(0));
        WithdrawSuccessDialog successDialog = new WithdrawSuccessDialog(this);
        successDialog.setListener(new WithdrawSuccessDialog.WithdrawCallback() {
            @Override
            public void onDismissed() {
                finish();
            }
        });
        successDialog.bindWithdrawInfo(inputAmount, GoodsManager.getInstance().getDiamondNum(), signInfo.account, System.currentTimeMillis());
        successDialog.show();
    }

    @Override
    public void onOrderDeleted(int orderId) {
        LoadingDialog.getInstance(this).dismiss();
        accountPresenter.onGoodsRefresh();
        // The balance is refreshed first. The revoked record is then found by userExtractId,
        // removed, and reported to the adapter by position. The container is hidden once no
        // records remain.
        if (withdrawList == null || withdrawList.size() == 0) {
            binding.llWithdrawListContainer.setVisibility(View.GONE);
        } else {
            int orderIndex = -1;
            for (int i = 0; i < withdrawList.size(); i++) {
                if (orderId == withdrawList.get(i).userExtractId) {
                    orderIndex = i;
                    break;
                }
            }
            if (orderIndex >= 0) {
                withdrawList.remove(orderIndex);
                listAdapter.notifyItemRemoved(orderIndex);
            }
            if (withdrawList == null || withdrawList.size() == 0) {
                binding.llWithdrawListContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 提现记录适配器
     */
    public class WithdrawListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WithdrawRecordViewHolder(ItemWithdrawBillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Reads the outer withdrawList live, so removals in onOrderDeleted stay in step with
            // notifyItemRemoved.
            holder.bindItem(withdrawList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return withdrawList == null ? 0 : withdrawList.size();
        }
    }

    /**
     * 提现子项视图持有者
     */
    public class WithdrawRecordViewHolder extends BaseViewHolder<DiamondWithdrawListBean, ItemWithdrawBillBinding> {
        public WithdrawRecordViewHolder(ItemWithdrawBillBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(DiamondWithdrawListBean item, int position) {
            binding.tvTime.setText(TimeUtils.formatDateTime(item.createTime));
            binding.tvWithdrawDesc.setText("提现" + item.money + "元");
            // The record's yuan amount is converted back to diamonds, so 61 / 0.05 shows as
            // "-1220".
            double v = item.money / exchangeRate;
            binding.tvWithdrawNum.setText("-" + NumberUtils.formatNumber(v, 0));
            // Revoking needs confirmation first. The record's id and number are sent to the
            // presenter, and the answer arrives in onOrderDeleted or onRevokeExtractError.
            ViewClicks.clicks(binding.llCallbackWithdraw, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    ConfirmDialog confirmDialog = new ConfirmDialog(WithdrawActivity.this);
                    confirmDialog.setMessageText(AppUtils.getString3(R.string.withdraw_diamond_confirm));
                    confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            LoadingDialog.getInstance(WithdrawActivity.this).show();
                            withdrawPresenter.revokeExtract(item.userExtractId, item.extractNo);
                        }
                    });
                    confirmDialog.show();
                }
            });
        }
    }
}
