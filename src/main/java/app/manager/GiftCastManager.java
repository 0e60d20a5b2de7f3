/*
 * Offers to convert a package or shop gift into another gift: it looks up a conversion rule for
 * the gift, checks the quantity against the rule and, if it passes, opens a conversion dialog on
 * the top activity. The rules for both sources are loaded together and once, from the static
 * resource config, into two maps keyed by each rule's send id. A null shopCastMap means they are
 * not loaded yet. Every failure is reported through onCastFailed on the caller's callback, and the
 * same callback is handed to the dialog.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.GiftCastItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.GiftInfo;

import gift.exchange.GiftConvertDialog;

import app.config2.StaticResourceManager;

import app.activity.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class GiftCastManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GiftCastManager INSTANCE;
    /**
     * Filled only by loadCastData, at the same time as shopCastMap, so it stays null until that
     * load succeeds.
     */
    private Map<Integer, GiftCastItemBean.GiftCastItemData> packageCastMap;
    private Map<Integer, GiftCastItemBean.GiftCastItemData> shopCastMap;

    public static GiftCastManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GiftCastManager();
        }

        return INSTANCE;
    }

    public void castPackageGift(BaseGiftPanelBean giftInfo, int packageGiftNum, CastCallback callback) {
        // A true result means failure was already reported, so returning here avoids a second
        // onCastFailed.
        if (loadCastData(callback)) {
            return;
        }

        if (packageCastMap == null || packageCastMap.size() == 0) {
            callback.onCastFailed();
            return;
        }

        // Package rules are matched on the gift's goods id, while castShopGift matches on its send
        // id.
        GiftCastItemBean.GiftCastItemData giftCastItem = packageCastMap.get(giftInfo.getGoodsId());

        if (giftCastItem == null) {
            callback.onCastFailed();
            return;
        }

        // The quantity must be a whole multiple of the rule's send number: with sendNum 5, a count
        // of 10 passes and a count of 12 fails.
        if (packageGiftNum % giftCastItem.getSendNum() != 0) {
            callback.onCastFailed();
            return;
        }

        showCastDialog(giftInfo.getGoodsName(), giftInfo.getGoodsIcon(), packageGiftNum, giftCastItem, callback);
    }

    public void castShopGift(BaseGiftPanelBean giftInfo, int goodsNum, CastCallback callback) {
        if (loadCastData(callback)) {
            return;
        }

        if (shopCastMap == null || shopCastMap.size() == 0) {
            callback.onCastFailed();
            return;
        }

        GiftCastItemBean.GiftCastItemData giftCastItem = shopCastMap.get(giftInfo.getGoodsSendId());

        if (giftCastItem == null) {
            callback.onCastFailed();
            return;
        }

        if (goodsNum % giftCastItem.getSendNum() != 0) {
            callback.onCastFailed();
            return;
        }

        showCastDialog(giftInfo.getGoodsName(), giftInfo.getGoodsIcon(), goodsNum, giftCastItem, callback);
    }

    private void showCastDialog(String packageGiftName, String packageGiftIcon, int packageGiftNum, GiftCastItemBean.GiftCastItemData giftCastItem, CastCallback callback) {
        // The dialog is built on whatever activity is currently on top of ActivityStack.
        GiftConvertDialog giftCastDialog = new GiftConvertDialog(ActivityStack.getInstance().getTopActivity(), callback);
        // When binding returns false, no dialog is shown and this method does not call the
        // callback.
        if (giftCastDialog.bindCastData(packageGiftName, packageGiftIcon, packageGiftNum, giftCastItem)) {
            giftCastDialog.show();
        }
    }

    /**
     * Returns true only when the config is missing, after calling onCastFailed. Once shopCastMap
     * is built it is never rebuilt, and a failed load leaves it null, so the next call tries
     * again.
     */
    private boolean loadCastData(CastCallback callback) {
        if (shopCastMap == null) {
            GiftCastItemBean giftCastInfo = StaticResourceManager.getInstance().getGiftCast();
            if (giftCastInfo == null) {
                callback.onCastFailed();
                return true;
            }
            shopCastMap = new HashMap<>();
            for (GiftCastItemBean.GiftCastItemData shopCast : giftCastInfo.shopGiftCastList) {
                if (shopCast == null) {
                    continue;
                }

                // Null rules are skipped, and a rule with a repeated send id replaces the earlier
                // one.
                shopCastMap.put(shopCast.getSendId(), shopCast);
            }

            packageCastMap = new HashMap<>();
            for (GiftCastItemBean.GiftCastItemData packageCast : giftCastInfo.packageGiftCastList) {
                if (packageCast == null) {
                    continue;
                }

                packageCastMap.put(packageCast.getSendId(), packageCast);
            }
        }
        return false;
    }

    public interface CastCallback {
        void onCastSuccess(GiftInfo giftInfo, int finalGiftNum, int finalGiftCastId);

        void onCastFailed();
    }
}
