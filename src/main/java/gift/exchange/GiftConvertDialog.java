/*
 * Shows a dialog offering to convert a quantity of one gift into another gift of equal worth, and
 * reports the user's choice to a cast callback. bindCastData looks up the target goods, builds its
 * gift info, works out the converted count and fills the views. The click handler then uses the
 * stored fields, so bindCastData must succeed before the confirm button is handled.
 */
package gift.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GiftCastItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.GiftInfo;

import androidx.annotation.NonNull;

import app.manager.GiftCastManager;
import app.manager.GiftPanelCache;
import app.manager.GoodsManager;

import app.dialog3.BaseDialog;

import app.binding.DialogGiftCastBinding;

import app.util2.ImageUtils;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

/**
 * Receives clicks from the views registered in bindEvents through the Consumer interface.
 */
public class GiftConvertDialog extends BaseDialog<DialogGiftCastBinding>
    implements Consumer<View> {
  private GiftCastManager.CastCallback callback;
  private GiftCastItemBean.GiftCastItemData castData;
  private int convertCount;
  private GiftInfo convertedGift;

  public GiftConvertDialog(@NonNull Context context, GiftCastManager.CastCallback callback) {
    super(context);
    this.callback = callback;
  }

  @Override
  public void accept(View view) throws Exception {
    int id = view.getId();
    // Confirm hands the converted gift, its count and the item's send id to the callback. Decline
    // reports failure instead. Both then close the dialog.
    if (id == R.id.tv_cast) {
      if (callback != null) {
        callback.onCastSuccess(convertedGift, convertCount, castData.getGoodsSendId());
      }
      dismiss();
    } else if (id == R.id.tv_no_cast) {
      if (callback != null) {
        callback.onCastFailed();
      }
      dismiss();
    }
  }

  @Override
  public DialogGiftCastBinding createBinding(
      LayoutInflater inflater, ViewGroup viewGroup) {
    return DialogGiftCastBinding.inflate(inflater, viewGroup, false);
  }

  /**
   * Returns false after reporting failure when the goods or its gift info cannot be found, so the
   * caller can avoid showing the dialog.
   */
  public boolean bindCastData(String goodsName, String icon, int num, GiftCastItemBean.GiftCastItemData itemData) {
    castData = itemData;
    GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoods(itemData.getGoodsType(), itemData.getGoodsId());
    if (goodsInfo == null) {
      callback.onCastFailed();
      return false;
    }
    convertedGift = GiftPanelCache.getInstance().createGiftInfo(goodsInfo, itemData.getGoodsSendId(), goodsInfo.goodsWorth, "");
    if (convertedGift == null) {
      callback.onCastFailed();
      return false;
    }
    // Integer division drops any remainder, so 10 gifts at a send number of 3 become 3. A send
    // number of zero throws ArithmeticException.
    convertCount = num / itemData.getSendNum();
    String desc = "你可把 " + goodsName + "x" + num + " 转换成 " + convertedGift.getGoodsName() + "x" + convertCount + " 礼物价值不变";
    binding.descText.setText(desc);
    binding.oldGiftName.setText(goodsName + "x" + num);
    binding.newGiftName.setText(convertedGift.getGoodsName() + "x" + convertCount);
    ImageUtils.displayObjectDefaultPic(binding.oldGiftImage, ImageUrlUtils.toFullUrl(icon));
    ImageUtils.displayObjectDefaultPic(binding.newGiftImage, ImageUrlUtils.toFullUrl(convertedGift.getGoodsIcon()));
    return true;
  }

  @Override
  public void bindEvents() {
    // All three views route to accept.
    ViewClicks.clicks(binding.castText, this);
    ViewClicks.clicks(binding.noCastText, this);
    ViewClicks.clicks(binding.giftCastContainer, this);
  }
}
