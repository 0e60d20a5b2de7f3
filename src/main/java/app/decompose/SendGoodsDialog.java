/*
 * Asks the user to confirm giving one unit of an item to a friend, and sends the request through
 * ShopGoodsPresenter, acting as that presenter's view. bindEvents wires the buttons and creates
 * the presenter. bindGood must then supply the receiver and item before send is tapped, because
 * the send click reads both. On success, showGoodsGiven notifies the SendCallback with the
 * receiver and updates the local balances from the returned list. A failure reports its error
 * code, and the remaining view callbacks do nothing.
 */
package app.decompose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.ShopGoodsPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.shop.bean.SendGoodInfo;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import androidx.annotation.NonNull;

import app.binding.DialogSendGoodBinding;
import app.dialog3.BaseDialog;
import image.ImageUrlUtils;
import app.shop.contract.ShopGoodsContract;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 功能描述：赠送道具
 */
public class SendGoodsDialog extends BaseDialog<DialogSendGoodBinding> implements Consumer<View>, ShopGoodsContract.ShopGoodsView {
    /**
     * Created in bindEvents, with this dialog as its view.
     */
    private ShopGoodsPresenter presenter;
    private SendGoodInfo sendGoodInfo;
    private FriendInfoBean receiver;
    private SendCallback callback;

    public interface SendCallback {
        void onSent(FriendInfoBean receiver);
    }

    public SendGoodsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // Sends a quantity of 1 with an empty last argument; the dialog is not dismissed
                // here.
                presenter.giveGoods(sendGoodInfo.getSendGoodsId(), 1, receiver.getUserId(), "");
                break;
        }
    }

    @Override
    public void showShopList(List<ShopInfoBean> resultList) {

    }

    @Override
    public void showPurchaseResult(ShopInfoBean data, int goodsNum, List<GoodsNumInfoBean> list) {

    }

    @Override
    public void showGoodsGiven(List<GoodsNumInfoBean> resultList) {
        // The callback runs only when one is set, and before the balances are applied.
        if (callback != null) callback.onSent(receiver);
        AppUtils.applyGoodsBalances(resultList);
    }

    @Override
    public void showShopListError(int code) {

    }

    @Override
    public void showExchangeError(int code) {

    }

    @Override
    public void showGoodsExchanged(List<GoodsNumInfoBean> list) {

    }

    /**
     * A failed send is only shown as a request error.
     */
    @Override
    public void showGiveGoodsError(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public DialogSendGoodBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return DialogSendGoodBinding.inflate(inflater, root, false);
    }

    /**
     * Stores both objects for the send click and fills the item and receiver views; the receiver
     * must carry a user object for its picture and nickname.
     */
    public void bindGood(FriendInfoBean receiver, SendGoodInfo sendGoodInfo) {
        this.sendGoodInfo = sendGoodInfo;
        this.receiver = receiver;
        binding.tvGoodTitle.setText(sendGoodInfo.getSendGoodsName());
        ImageUtils.displayObjectDefaultPic(binding.ivGoodPic, ImageUrlUtils.resolveUrl(sendGoodInfo.getSendGoodsPic()));
        ImageUtils.displayObjectDefaultPic(binding.ivReceiverPic, ImageUrlUtils.resolveUrl(receiver.getUser().getHeadPic()));
        binding.tvReceiverName.setText(receiver.getUser().getNickName());
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvCancel, this);
        ViewClicks.clicks(binding.tvSend, this);
        presenter = new ShopGoodsPresenter(this);
    }

}
