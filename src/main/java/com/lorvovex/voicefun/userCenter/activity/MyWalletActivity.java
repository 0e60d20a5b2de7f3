/*
 * Wallet screen: it shows gold and diamond balances, a list of fixed recharge tiers and a custom
 * gold amount field, and starts payment through the recharge presenter with the selected pay type
 * (2 for WeChat, 3 for Alipay). initData wires the clicks and the text watcher, shows a loading
 * dialog and asks the goods presenter for balances. Both goods callbacks close that dialog and
 * redraw the balances from GoodsManager. The text watcher keeps the custom amount in inputGoldNum
 * and the pay tap checks it, while each tier row reads the activity's payType at tap time. Coin
 * and diamond taps open the exchange or withdraw pages only once a phone number is bound.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBeanRecord;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.binding.ActivityMyWalletBinding;
import app.binding.ChiliRechargePriceBinding;
import app.config2.GoodsManager;
import app.config2.StaticResourceManager;
import app.contract2.GoodsListContract;
import app.contract2.RechargeContract;
import app.dialog2.ChildPayAgreeDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.presenter2.GoodsNumPresenter;
import app.presenter2.RechargePresenter;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.NumberUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;

import event.EventMarkerM;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> implements Consumer<View>,
        RechargeContract.RechargeView, GoodsListContract.GoodsListView {
    // 单笔充值上限（元），实际金币上限 = 该值 * 充值比例
    private static final int MAX_RECHARGE_YUAN = 10_0000;

    /**
     * 微信充值限额（元）
     * 超过该金额仅支持支付宝支付
     */
    private static final int WECHAT_PAY_LIMIT_YUAN = 20_000;
    /**
     * Holds 0 until initData calls selectPayType(2), then 2 (WeChat) or 3 (Alipay); it is passed
     * straight to payRecharge and checked against the WeChat limit and the only-Alipay tiers.
     */
    private int payType;
    private RechargeAdapter rechargeAdapter;
    private RechargeContract.RechargePresenter rechargePresenter;

    /**
     * Read once in initData from StaticResourceManager; the adapter reads this field directly, so
     * a null list shows zero rows.
     */
    private List<RechargeListItemBean> rechargeItems;

    /**
     * Gold per yuan, taken from the vest's getMaxDisplayCount(); custom amounts must be multiples
     * of it and are divided by it to get yuan, e.g. ratio 10 and 500 gold means 50 yuan.
     */
    private int goldRatio;
    private GoodsListContract.GoodsListPresenter goodsPresenter;

    /**
     * 用户输入中，需要充值的金币数量
     * 正常情况下为金币数量，该参数可以判断页面输入框输入的金币数是否是符合要求的
     * 可用金币数量 = 人民币数量(元) * 比例
     */
    private int inputGoldNum;

    @Override
    public ActivityMyWalletBinding createBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void showGoodsError(int code) {
        // Even on error the balances are redrawn from whatever GoodsManager already holds, and the
        // loading dialog opened in initData is closed.
        LoadingDialog.getInstance(this).dismiss();
        refreshBalance();
    }

    @Override
    public void showRechargeSuccess() {
        refreshBalance();
    }

    @Override
    public void onRechargeFailed(int code) {
        // Codes 60017 and -10 get their own messages; every other code goes to the shared
        // request-error handler.
        switch (code) {
            case 60017:
                ToastUtil.showShort("支付方式不支持该档位");
                break;
            case -10:
                ToastUtil.showShort("获取订单状态失败");
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void showGoodsItems(List<GoodsNumInfoBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        // Stored first so that refreshBalance, which reads GoodsManager, shows the new counts.
        GoodsManager.getInstance().setGoodsList(list);
        refreshBalance();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        binding.recyclerView.setAdapter(rechargeAdapter);
        ViewClicks.clicks(binding.diamondContainer, this);
        ViewClicks.clicks(binding.customPriceView, this);
        ViewClicks.clicks(binding.weChatLayout, this);
        ViewClicks.clicksWithDelay(binding.aliPayLayout, this, 0);
        ViewClicks.clicksWithDelay(binding.coinContainer, this, 0);
        // Read before resetRechargeHint at the end of this method, which prints the ratio, and
        // before any input reaches onAmountInputChanged, which divides by it.
        goldRatio = VestManager.getInstance().getVest().getMaxDisplayCount();
        rechargeItems = StaticResourceManager.getInstance().getRechargeListItems();
        // The list is assigned after the adapter was attached, so a rebind is needed for the rows
        // to appear.
        rechargeAdapter.notifyDataSetChanged();
        // 其他充值方式提示（公众号）
        binding.rechargeTipText.setText(String.format(AppUtils.getString3(R.string.my_wallet_recharge_tip), AppUtils.getString3(R.string.gongzhonghao_name)));

        rechargePresenter = new RechargePresenter(this, this);
        goodsPresenter = new GoodsNumPresenter(this);

        // 默认展示 微信
        selectPayType(2);

        binding.customPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountInputChanged(s);
            }
        });
        // Puts the custom field into its disabled 0-yuan state, because the watcher only fires on
        // later edits.
        resetRechargeHint();
        // The dialog stays up until showGoodsItems or showGoodsError answers this refresh.
        LoadingDialog.getInstance(this).show();
        goodsPresenter.onGoodsRefresh();
        // 应用宝渠道隐藏该入口
        if ("yingyongbao".equals(AppUtils.getChannel())) {
            binding.rechargeTipLayout.setVisibility(View.GONE);
        }
    }

    private void selectPayType(int type) {
        // Repeated taps on the current method do nothing; payType starts at 0, so the first call
        // from initData always applies.
        if (this.payType == type) {
            return;
        }
        this.payType = type;
        // Only 2 and 3 update the selection icons; any other value is still stored in payType.
        switch (type) {
            case 2: // 微信
                binding.weChatSelectIcon.setSelected(true);
                binding.alipaySelectIcon.setSelected(false);
                break;
            case 3: // 支付宝
                binding.weChatSelectIcon.setSelected(false);
                binding.alipaySelectIcon.setSelected(true);
                break;
            default:
                break;
        }
    }

    private boolean isMobileBound() {
        // Returns false when no user is in the session or when the user's mobile is null or empty.
        User user = UserSession.getInstance().getUser();
        if (null != user) {
            return !TextUtils.isEmpty(user.mobile);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created in initData, so it may be null here.
        if (rechargePresenter != null) {
            rechargePresenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMarkerM eventMarker) {
        if (rechargeAdapter != null) {
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (rechargePresenter != null) {
            rechargePresenter.onStart();
        }
    }

    private void openBill(View view) throws Exception {
        pageHelper.openActivity(BillActivity.class);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuTextAndShow(getString(R.string.text_bill), this::openBill);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.rl_we_chat:
                selectPayType(2);
                break;
            case R.id.rl_ali_pay:
                selectPayType(3);
                break;
            // Custom amount flow: agreement check, multiple-of-ratio check, overall cap, then the
            // WeChat cap, in that order; any failure shows a toast and returns before payRecharge.
            case R.id.tv_custom_price:
                // 未同意协议
                if (showChildPayAgreementIfNeeded()) return;

                // 必须是充值比例的整数倍
                if (inputGoldNum % goldRatio != 0) {
                    // With ratio 10, 155 gold fails here (155 % 10 = 5) and 150 passes.
                    ToastUtil.showShort(String.format(AppUtils.getString3(R.string.exchange_num_must_even_d), goldRatio));
                    return;
                }

                // 不能超过充值上限
                if (inputGoldNum > (goldRatio * MAX_RECHARGE_YUAN)) {
                    // The cap is counted in gold: with ratio 10 it is 10 * 100000 = 1,000,000
                    // gold.
                    ToastUtil.showShort(String.format(AppUtils.getString3(R.string.max_input_gold_num),
                            goldRatio * MAX_RECHARGE_YUAN));
                    return;
                }
                // 大于2万元,仅支持 支付宝支付
                if (inputGoldNum > (goldRatio * WECHAT_PAY_LIMIT_YUAN) && payType == 2) {
                    // This check applies only to WeChat; with ratio 10, anything above 200,000
                    // gold has to use Alipay (payType 3).
                    ToastUtil.showShort(String.format(AppUtils.getString3(R.string.money_big_only_alipay_desc),
                            WECHAT_PAY_LIMIT_YUAN));
                    return;
                }
                LogUtil.log("Recharge", "--------------------------------");
                LogUtil.log("Recharge", "我的钱包-充值");
                // Converts gold to the hundredths-of-yuan unit that tier prices use (the row
                // binder divides currentPrice by 100): 500 gold at ratio 10 is 50 yuan, sent as
                // 5000. No tier bean is passed for a custom amount.
                rechargePresenter.payRecharge(this, null, payType, inputGoldNum / goldRatio * 100);
                break;
            case R.id.ll_coin_container:
                // Exchange and withdraw both need a bound phone; without one, a dialog offers the
                // bind page.
                if (!isMobileBound()) {
                    showBindPhoneDialog();
                    return;
                }
                pageHelper.openActivity(ExchangeGoldActivity.class);
                break;
            case R.id.ll_diamond_container:
                // Taps on the diamond entry are ignored on this channel, just as initData hides
                // the recharge tip for it.
                if ("yingyongbao".equals(AppUtils.getChannel())) {
                    return;
                }
                if (!isMobileBound()) {
                    showBindPhoneDialog();
                    return;
                }
                pageHelper.openActivity(WithdrawActivity.class);
                break;
            default:
                break;
        }
    }

    private void showBindPhoneDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessageText("当前账号未绑定手机号");
        confirmDialog.setConfirmText(getString(R.string.go_bind));
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                pageHelper.openActivity(BindPhoneActivity.class);
            }
        });
        confirmDialog.show();
    }

    // 未同意儿童充值协议时弹出协议弹窗，返回 true 表示已拦截
    private boolean showChildPayAgreementIfNeeded() {
        // The flag defaults to false when unset, so the dialog comes first until it is stored as
        // true; this method only reads it.
        boolean agreed = AppPrefs.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE",
                false);
        if (!agreed) {
            new ChildPayAgreeDialog(this).show();
            return true;
        }
        return false;
    }

    private void refreshBalance() {
        binding.coinBalance.setText(GoodsManager.getInstance().getGoldNumText());
        binding.diamondBalance.setText(GoodsManager.getInstance().getDiamondNumText());
    }

    /**
     * 自定义充值金币数输入变化时，更新金额与提示文本
     *
     * @param s 用户输入的字符串
     */
    private void onAmountInputChanged(Editable s) {
        // Clearing the field resets the hint but leaves inputGoldNum at its last value; the reset
        // disables the custom pay button.
        if (null == s || TextUtils.isEmpty(s.toString())) {
            resetRechargeHint();
            return;
        }
        final String str = s.toString();
        try {
            // Non-numeric text, or a number beyond int range, throws and falls through to the
            // reset below.
            final int amountInputGold = Integer.parseInt(str);
            this.inputGoldNum = amountInputGold;
            if (amountInputGold > 0) {
                // Integer division: 155 gold at ratio 10 shows 15 yuan; the exact-multiple rule is
                // enforced only when paying.
                binding.customPriceView.setText(String.format(AppUtils.getString3(R.string.yuan_s), NumberUtils.formatNumber(amountInputGold /
                        goldRatio, 0)));
                binding.customWealthNum.setText(String.format(AppUtils.getString3(R.string.add_wealth_num), amountInputGold));
                binding.customPriceView.setEnabled(true);
            } else {
                // Zero or negative amounts (the parse accepts a leading minus) disable the button.
                resetRechargeHint();
            }
        } catch (Exception ignore) {
            resetRechargeHint();
        }
    }

    /**
     * 初始化个性化充值数值文本
     */
    private void resetRechargeHint() {
        // Disabled so that the custom pay tap cannot fire while no positive amount is entered.
        binding.customPriceView.setEnabled(false);
        binding.customPriceView.setText(String.format(AppUtils.getString3(R.string.yuan_s), "0"));
        binding.customWealthNum.setText(String.format(AppUtils.getString3(R.string.support_num_scale_tip), goldRatio));
    }

    /**
     * Rows are bound from the enclosing activity's rechargeItems; initData and onEvent call
     * notifyDataSetChanged to rebind them all, which recomputes the tags.
     */
    public class RechargeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder,
                                     int position) {
            holder.bindData(rechargeItems.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
            return new RechargeViewHolder(ChiliRechargePriceBinding.inflate(LayoutInflater.from(parent
                    .getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return rechargeItems == null ? 0 : rechargeItems.size();
        }
    }

    public class RechargeViewHolder extends BaseViewHolder<RechargeListItemBean,
            ChiliRechargePriceBinding> {
        /**
         * Per-row flag set in bindData and read by the price click handler at tap time.
         */
        private boolean alipayOnly;

        public RechargeViewHolder(@NonNull ChiliRechargePriceBinding itemView) {
            super(itemView);
        }

        @Override
        public void bindData(RechargeListItemBean data, int position) {
            // A non-zero reward is shown as "balance + reward"; the wealth line always uses the
            // sum.
            if (0 == data.rewardBalance) {
                binding.coinNum.setText(NumberUtils.formatNumber(data.balance, 0));
            } else {
                binding.coinNum.setText(NumberUtils.formatNumber(data.balance, 0) + " + " +
                        NumberUtils.formatNumber(data.rewardBalance, 0));
            }
            binding.wealthNum.setText(String.format(AppUtils.getString3(R.string.add_wealth_num),
                    data.balance + data.rewardBalance));
            // currentPrice is in hundredths of yuan: 600 becomes 6 yuan before formatting.
            double price = (data.getCurrentPrice() / 100.f);
            binding.price.setText(String.format(AppUtils.getString3(R.string.yuan_s), NumberUtils
                    .formatNumber(price, 0)));
            boolean firstRechargeTagShown = false;
            // 首充提示标签
            if (null != UserSession.getInstance().firstRechargeRecords) {
                for (FirstRechargeStateBeanRecord record : UserSession.getInstance().firstRechargeRecords) {
                    if (data.originalPrice == record.money) {
                        if (record.state) {
                            break;
                        } else {
                            firstRechargeTagShown = true;
                            alipayOnly = false;
                            binding.tag.setVisibility(View.VISIBLE);
                            binding.tag.setBackgroundResource(R.drawable.bg_f04e62_r4);
                            binding.tag.setText(AppUtils.getString3(R.string.first_recharge));
                            switch (record.taskId) {
                                case "recharge_100":
                                    // alipayOnly is already reset above for every
                                    // first-recharge tag.
                                    alipayOnly = false;
                                    binding.tag.setText(AppUtils.getString3(R.string.first_recharge));
                                    break;
                                case "recharge_600":
                                    binding.tag.setText(AppUtils.getString3(R.string.first_week_recharge));
                                    break;
                                case "recharge_3000":
                                    binding.tag.setText(AppUtils.getString3(R.string.first_day_recharge));
                                    break;
                            }
                        }
                    }
                }
            } else {
                // With no records the tag is hidden here, and the platform check below still runs
                // because no first-recharge tag was shown.
                binding.tag.setVisibility(View.INVISIBLE);
            }
            if (!firstRechargeTagShown) {
                // The only-Alipay tag appears when platformType contains "3" but not "2", the same
                // codes as payType; a first-recharge tag takes precedence and leaves alipayOnly
                // false.
                if (!TextUtils.isEmpty(data.platformType) && data.platformType.contains("3") &&
                        !data.platformType.contains("2")) {
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.tag.setBackgroundResource(R.drawable.bg_00aaef_r4);
                    binding.tag.setText(AppUtils.getString3(R.string.only_alipay));
                    alipayOnly = true;
                } else {
                    binding.tag.setVisibility(View.INVISIBLE);
                    alipayOnly = false;
                }
            }

            // The listener is set again on every bind, so it captures this row's data.
            ViewClicks.clicks(binding.price, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // 未同意协议
                    if (showChildPayAgreementIfNeeded()) return;

                    // Only-Alipay tiers are refused while WeChat is selected; otherwise the tier
                    // bean and its currentPrice are sent as the amount.
                    if (alipayOnly && payType != 3) {
                        ToastUtil.showShort(AppUtils.getString3(R.string.this_select_only_alipay));
                        return;
                    }
                    LogUtil.log("Recharge", "--------------------------------");
                    LogUtil.log("Recharge", "我的钱包-充值");
                    rechargePresenter.payRecharge(MyWalletActivity.this, data,
                            payType, data.currentPrice);
                }
            });
        }
    }

}
