/*
 * Lets the user pick how many of one shop item to exchange at a unit price taken from
 * ShopInfoBean, keeps a running total against the balance from GoodsManager, and hands the chosen
 * count to an ExchangeListener. showDialog builds the dialog on the top activity and stores the
 * listener and item before show(). prepareContent then fills the views from that item and wires
 * the clicks and a TextWatcher. Every change to the count field, whether typed or from the plus
 * and minus buttons, goes through the watcher, which caps the input at four characters and calls
 * refreshTotal. Confirm checks the total again and either shows a prompt leading to the luck-draw
 * panel or reports the count to the listener.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.lantaren.activity.RoomLuckDrawPannelActivity;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;
import app.binding.IntegralShopTranslateView;
import app.config2.GoodsManager;
import app.dialog3.ActionDialog;
import app.dialog3.PreparedDialog;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * 功能描述：兑换
 */
public class ExchangeDialog extends PreparedDialog<IntegralShopTranslateView> implements Consumer<View> {

    /**
     * Item being exchanged; when it is null, the name, picture and unit-price views keep whatever
     * the layout gave them.
     */
    private ShopInfoBean shopInfo;
    private ExchangeListener changeListener;
    /**
     * Text of the count field just before the latest edit, put back when an edit grows past four
     * characters.
     */
    private String inputCount;

    public ExchangeDialog(@NonNull Context context) {
        super(context);
        // Touching outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void prepareContent() {
        ViewClicks.clicks(binding.idTvConfirm, this);
        ViewClicks.clicks(binding.idTvCancel, this);
        ViewClicks.clicksWithDelay(binding.tvIncrease, this, 200);
        ViewClicks.clicksWithDelay(binding.tvReduce, this, 200);
        if (shopInfo != null) {
            ImageUtils.displayObjectDefaultPic(binding.ivHeadgearIcon, ImageUrlUtils.resolveUrl(shopInfo.getGoodsPic()));
            binding.tvHeadgearName.setText(shopInfo.getGoodsName());
            binding.tvFragmentNum.setText(shopInfo.getConsumeGoodsNum() + "");
        }
        // Computes the first total from the unit price just written into tvFragmentNum.
        refreshTotal();
        binding.tvExchangeNum.setSelection(binding.tvExchangeNum.getText().length());
        binding.tvExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Saves the old text so afterTextChanged can roll back an over-long entry.
                inputCount = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Five or more characters are refused, so the count stays at most 9999; for
                // example, typing a fifth digit after 1234 restores 1234. That setText runs this
                // watcher again, and this time the else branch refreshes the total.
                if (editable.length() > 4) {
                    ToastUtil.showShort("您输入的数量过大");
                    if (inputCount != null) {
                        binding.tvExchangeNum.setText(inputCount);
                    }

                } else {
                    // Keeps the cursor at the end, then recomputes the total and its colour for
                    // the new count.
                    binding.tvExchangeNum.setSelection(binding.tvExchangeNum.getText().length());
                    refreshTotal();
                }
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.tv_reduce:
                adjustCount(false);
                break;
            case R.id.tv_increase:
                adjustCount(true);
                break;
            case R.id.id_tv_confirm:
                // An empty count or a literal 0 does nothing.
                if (binding.tvExchangeNum.getText().toString().equals("")||binding.tvExchangeNum.getText().toString().equals("0")) {
                    return;
                }
                // When the total exceeds the balance, a failure prompt is shown whose confirm
                // button opens the luck-draw panel, and no exchange is made.
                if (isInsufficient()) {
                    ActionDialog dialog1 = new ActionDialog(getContext());
                    dialog1.setTitleText("兑换失败");
                    dialog1.setMessageText("幸运星数量不足,请去幸运大转盘获取");
                    dialog1.showCancelButton();
                    dialog1.setConfirmListener(new ActionDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ActionDialog dialog) {
                            AppUtils.startActivityOnTop(RoomLuckDrawPannelActivity.class);
                        }
                    });
                    dialog1.show();
                    return;
                }
                // The dialog is not dismissed here; the listener receives it along with the item
                // and the count.
                submitExchange();
                break;

        }
    }

    /**
     * Multiplies the entered count (empty counts as 0) by the unit price shown in tvFragmentNum
     * and compares the product with the GoodsManager balance; for example, 3 at 20 is 60, which is
     * insufficient for a balance of 50 but not for 60.
     */
    private boolean isInsufficient() {
        int exchange = Integer.parseInt(binding.tvExchangeNum.getText().toString().equals("")?"0":binding.tvExchangeNum.getText().toString());
        int fragmentPrice = Integer.parseInt(binding.tvFragmentNum.getText().toString());
        int total = exchange * fragmentPrice;
        return total > GoodsManager.getInstance().getIntegralNum();
    }

    /**
     * Writes count times unit price into tvTotalPrice, in red when it exceeds the balance and in
     * the dark colour otherwise.
     */
    private void refreshTotal() {
        int exchange = Integer.parseInt(binding.tvExchangeNum.getText().toString().equals("")?"0":binding.tvExchangeNum.getText().toString());
        int fragmentPrice = Integer.parseInt(binding.tvFragmentNum.getText().toString());
        int total = exchange * fragmentPrice;
        binding.tvTotalPrice.setText("" + total);
        if (isInsufficient()) {
            binding.tvTotalPrice.setTextColor(AppUtils.getColor2(R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(AppUtils.getColor2(R.color.c_242323));
        }
    }

    /**
     * Steps the count by one with a minimum of 1, so minus at 1 leaves it unchanged.
     */
    private void adjustCount(boolean isIncrease) {
        int count = Integer.parseInt(binding.tvExchangeNum.getText().toString().equals("")?"0":binding.tvExchangeNum.getText().toString());
        if (isIncrease) {
            count += 1;
        } else {
            count -= 1;
        }
        if (count < 1) {
            return;
        }
        // isInsufficient reads the count still shown, not the new one, so an increase is refused
        // only once the displayed total already exceeds the balance.
        if (isInsufficient() && isIncrease) {
            return;
        }
        // setText fires the TextWatcher, which refreshes the total and its colour.
        binding.tvExchangeNum.setText(count + "");
    }

    private void submitExchange() {
        if (changeListener != null) {
            // The confirm path has already returned on an empty field before this parse.
            int count = Integer.parseInt(binding.tvExchangeNum.getText().toString());
            changeListener.onExchange(this, shopInfo, count);
        }
    }

    private void setShopInfo(ShopInfoBean info) {
        this.shopInfo = info;
    }

    /**
     * Does nothing when no activity is on top; otherwise the listener and item are set before
     * show(), so prepareContent sees them.
     */
    public static void showDialog(ShopInfoBean info, ExchangeListener listener) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            ExchangeDialog dialog = new ExchangeDialog(context);
            dialog.setChangeListener(listener);
            dialog.setShopInfo(info);
            dialog.show();
        }
    }

    public void setChangeListener(ExchangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public IntegralShopTranslateView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return IntegralShopTranslateView.inflate(inflater, parent, false);
    }


    /**
     * Called with the dialog, the item and the chosen count when the user confirms a non-zero
     * count the balance covers.
     */
    public interface ExchangeListener {
        void onExchange(ExchangeDialog dialog, ShopInfoBean info, int count);
    }
}
