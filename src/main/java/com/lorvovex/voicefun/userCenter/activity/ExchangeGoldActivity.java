/*
 * Screen that converts a diamond balance into gold. On start it shows a loading dialog and asks
 * the goods presenter to refresh balances. Either result closes the dialog and copies
 * GoodsManager's diamond count into diamondCount and the balance label. A text watcher on the
 * amount field recomputes the gold preview, enables the exchange button from minExchange up, and
 * replaces amounts above the balance with the balance. The exchange button sends only multiples of
 * EXCHANGE_STEP to ExchangeGoldPresenter, and dismissing the success dialog finishes the screen.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.GlobalItemBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.config2.GoodsManager;
import app.config2.StaticResourceManager;

import app.contract2.GoodsListContract;
import app.contract2.GoodsNumContract;

import app.binding.ExchangeGoldBinding;

import app.dialog2.ExchangeSuccessDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.dialog3.LoadingDialog;

import app.presenter2.GoodsNumPresenter;
import app.presenter2.ExchangeGoldPresenter;

import app.util2.AppUtils;
import app.util2.NumberUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * 钻石兑换金币
 */

public class ExchangeGoldActivity extends BaseActivity<ExchangeGoldBinding> implements Consumer<View>
        , GoodsNumContract.GoodsNumView, GoodsListContract.GoodsListView {
    /**
     * Diamonds are exchanged in multiples of this.
     */
    private static final short EXCHANGE_STEP = 10;
    private ExchangeGoldPresenter exchangePresenter;
    private GoodsListContract.GoodsListPresenter goodsPresenter;
    /**
     * Cached diamond balance that the watcher and the exchange-all action compare against; it
     * stays 0 until refreshDiamondCount first runs.
     */
    private int diamondCount;
    /**
     * Smallest amount that enables the exchange button or lets exchange-all fill the field; it is
     * also shown in the rule text.
     */
    private int minExchange = 10;
    /**
     * Gold preview from the field's last edit; onGoodsExchanged reads it again for the success
     * dialog.
     */
    private int exchangeGold;
    /**
     * Diamonds per gold, defaulting to 2; initData replaces it with the global item's scale for
     * goods type 101 when that item exists.
     */
    private int conversionScale = 2;

    private void openBill(View v) throws Exception {
        pageHelper.open(BillActivity.class);
    }

    /**
     * Both presenter outcomes end here, so the label shows GoodsManager's stored balance even
     * after a failed refresh.
     */
    private void refreshDiamondCount() {
        diamondCount = GoodsManager.getInstance().getDiamondNum();
        binding.tvPawBalance.setText(NumberUtils.format(diamondCount, 0));
    }

    @Override
    public ExchangeGoldBinding createBinding() {
        return ExchangeGoldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showGoodsError(int code) {
        // Closes the loading dialog opened in initData before the refresh request.
        LoadingDialog.getInstance(this).dismiss();
        refreshDiamondCount();
    }

    @Override
    public void showGoodsItems(List<GoodsNumInfoBean> goodsNumInfos) {
        LoadingDialog.getInstance(this).dismiss();
        // Keeps the fetched balances in GoodsManager, then the screen is refreshed from it.
        GoodsManager.getInstance().setGoodsList(goodsNumInfos);
        refreshDiamondCount();
    }

    @Override
    public void onExchangeFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60003 gets the not-enough-diamonds toast; every other code goes to the shared
        // request-error handler.
        switch (code) {
            case 60003:
                ToastUtil.showShort("钻石不足，请检查");
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void initToolBar(BaseToolBar mToolBar) {
        // The toolbar menu text opens the bill page through openBill.
        mToolBar.setMenuTextAndShow(getString(R.string.text_bill), this::openBill);
    }

    @Override
    public void initData(@Nullable Bundle saveInstance) {
        setStatusBarStyle(104);
        goodsPresenter = new GoodsNumPresenter(this);
        // Stays disabled until the watcher sees an amount of at least minExchange.
        binding.btExchange.setEnabled(false);
        exchangePresenter = new ExchangeGoldPresenter(this);
        binding.etExchangeChiliNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text resets both previews to 0 and disables the button.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    exchangeGold = 0;
                    binding.tvCanGetGoldNum.setText(String.valueOf(exchangeGold));
                    binding.tvCanGetWealthNum.setText(String.valueOf(exchangeGold));
                    binding.btExchange.setEnabled(false);
                    return;
                }
                double d = Double.valueOf(editable.toString());
                // Zero is cleared from the field; that setText re-enters this watcher, which then
                // takes the empty branch.
                if (d == 0) {
                    exchangeGold = 0;
                    binding.etExchangeChiliNum.setText("");
                    binding.tvCanGetGoldNum.setText(String.valueOf(exchangeGold));
                    binding.tvCanGetWealthNum.setText(String.valueOf(exchangeGold));
                    binding.btExchange.setEnabled(false);
                    return;
                }

                // The cast truncates, so with scale 2 an input of 25 previews 12 gold.
                exchangeGold = (int) (d / conversionScale);
                binding.tvCanGetGoldNum.setText(NumberUtils.format(exchangeGold, 0));
                binding.tvCanGetWealthNum.setText(NumberUtils.format(exchangeGold, 0));
                // Below the minimum the button stays off, but an amount above the balance is still
                // replaced by it; for example, with a balance of 5, typing 8 becomes 5 and the
                // watcher runs again.
                if (d < minExchange) {
                    binding.btExchange.setEnabled(false);
                    if (d > diamondCount){
                        binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    }
                } else {
                    // At or above the minimum the button is enabled before clamping; for example,
                    // with a balance of 35, typing 50 becomes 35, the watcher re-runs and the
                    // caret moves to the end.
                    binding.btExchange.setEnabled(true);
                    Double diamond = Double.valueOf(editable.toString());
                    if (diamond > diamondCount) {
                        binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                        binding.etExchangeChiliNum.setSelection(String.valueOf(diamondCount).length());
                    } else if (diamond < 0) {
                        binding.etExchangeChiliNum.setText("");
                    }
                    return;
                }
            }
        });
        // The hint tells the user the required step, filled in with EXCHANGE_STEP.
        binding.etExchangeChiliNum.setHint(String.format(AppUtils.getString3(R.string.exchange_num_must_even_d), EXCHANGE_STEP));
        ViewClicks.clicks(binding.tvExchangeAll, this);
        ViewClicks.clicks(binding.btExchange, this);
        // Without the global item the rule line is hidden and the default scale of 2 stays in use.
        GlobalItemBean item = StaticResourceManager.getInstance().getGlobalItem();
        if (item != null) {
            binding.tvExchangeRuleDesc.setVisibility(View.VISIBLE);
            conversionScale = item.getConversionScale(101);
            binding.tvExchangeRuleDesc.setText(String.format(AppUtils.getString3(R.string.exchange_diamond_rule_desc), conversionScale, minExchange));
        } else {
            binding.tvExchangeRuleDesc.setVisibility(View.GONE);
        }
        // Each goods callback dismisses this dialog.
        LoadingDialog.getInstance(this).show();
        goodsPresenter.onGoodsRefresh();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.bt_exchange:
                // An amount that is not a multiple of EXCHANGE_STEP is rounded down and written
                // back instead of sent, so 37 becomes 30 and the user must tap again.
                int originValue = Integer.parseInt(binding.etExchangeChiliNum.getText().toString());
                /**
                 * 以 10 的倍数为一组
                 */
                if (originValue % EXCHANGE_STEP != 0) {
                    ToastUtil.showShort(String.format(AppUtils.getString3(R.string.exchange_num_must_even_d), EXCHANGE_STEP));
                    originValue -= originValue % EXCHANGE_STEP;
                    binding.etExchangeChiliNum.setText(String.valueOf(originValue));
                    // Any exception from moving the caret is ignored, so the rounding still
                    // returns normally.
                    try {
                        binding.etExchangeChiliNum.setSelection(String.valueOf(originValue).length());
                    } catch (Exception ignored) {

                    }
                    return;
                }
                else {
                LoadingDialog.getInstance(this).show();
                    // Goods type 101 is the same code used to read the conversion scale.
                    exchangePresenter.exchangeGoods(originValue, 101);
                }
                break;
            case R.id.tv_exchange_all:
                // A balance below minExchange only shows a toast; otherwise the balance, rounded
                // down to a step multiple, fills the field (47 becomes 40) and the watcher
                // recomputes the preview.
                int diamondBalance = diamondCount;
                if (diamondBalance < minExchange) {
                    ToastUtil.showShortRes(R.string.diamond_less_change_failed);
                    return;
                }
                diamondBalance -= (diamondBalance % EXCHANGE_STEP);
                binding.etExchangeChiliNum.setText(String.valueOf(diamondBalance));
                try {
                    binding.etExchangeChiliNum.setSelection(String.valueOf(diamondBalance).length());
                } catch (Exception ignored) {

                }
            default:
                break;
        }
    }

    @Override
    public void onGoodsExchanged(List<GoodsNumInfoBean> goodsNumInfos) {
        // The returned balances are applied first, then the success dialog opens; dismissing it
        // finishes the activity.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.applyGoodsBalances(goodsNumInfos);
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this);
        dialog.setListener(new ExchangeSuccessDialog.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // Diamonds spent are shown as exchangeGold times the scale; for example, with scale 3, 40
        // diamonds shows 13 gold and 39.
        dialog.showSuccess(NumberUtils.format(exchangeGold, 0),
                NumberUtils.format(exchangeGold * conversionScale, 0), GoodsManager.getInstance().getDiamondNumText(), System.currentTimeMillis());
        dialog.show();
    }
}
