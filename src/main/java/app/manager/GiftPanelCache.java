/*
 * Caches gift panel data built from the static gift config joined with goods records. loadGifts
 * turns each known goods entry into a GiftInfo. It stores every one in a map keyed by goods id and
 * group send type, and lists only those whose goods has handPaintedStatus 1 for the panel.
 * getGiftInfo loads on demand when the map is empty. findPanelGift and getPanelGifts do not load,
 * so they see the list only after some earlier load.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.GiftItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.ContractInfo;
import com.lorvovex.voicefun.gift.bean.GiftInfo;

import app.config2.StaticResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPanelCache {
    private static GiftPanelCache INSTANCE;
    /**
     * Keys are built by buildKey, e.g. gift 12 with send id 3 becomes "12_3".
     */
    private Map<String, GiftInfo> giftInfoMap = new HashMap<>();
    private List<BaseGiftPanelBean> panelGifts = new ArrayList<>();

    private GiftPanelCache() {

    }

    private String buildKey(int giftId, int sendId) {
        return giftId + "_" + sendId;
    }

    public static GiftPanelCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GiftPanelCache();
        }
        return INSTANCE;
    }

    /**
     * Returns null for null goods. Goods whose goodsType is 112 get a ContractInfo, and goods
     * known to RedGoodsManager are marked with luck type 3.
     */
    public GiftInfo createGiftInfo(GoodsItemBean goodsInfo, int goodsSendId, int goodsPrice, String labelId) {
        if (goodsInfo == null) {
            return null;
        }

        GiftInfo giftInfo;
        if (goodsInfo.goodsType == 112) {
            giftInfo = new ContractInfo();
        } else {
            giftInfo = new GiftInfo();
        }
        giftInfo.setGoodsInfo(goodsInfo);
        giftInfo.setGoodsSendId(goodsSendId);
        giftInfo.setLabelId(labelId);
        giftInfo.setGoodsPrice(goodsPrice);
        if (RedGoodsManager.getInstance().hasGoods(goodsInfo.goodsId)) {
            giftInfo.setLuckType(3);
        }
        return giftInfo;
    }

    /**
     * Returns null when the load still yields nothing or when the key is absent.
     */
    public GiftInfo getGiftInfo(int giftId, int sendId) {
        if (giftInfoMap.size() == 0) {
            loadGifts();
        }
        if (giftInfoMap.size() == 0) {
            return null;
        }
        return giftInfoMap.get(buildKey(giftId, sendId));
    }

    /**
     * Linear scan that returns the first gift with a matching send id.
     */
    public BaseGiftPanelBean findPanelGift(int goodSendId) {
        if (panelGifts.size() == 0) {
            return null;
        }
        for (BaseGiftPanelBean panelGift : panelGifts) {
            if (panelGift.getGoodsSendId() == goodSendId) {
                return panelGift;
            }
        }
        return null;
    }

    /**
     * Returns the cached list itself, which the next loadGifts empties and refills in place.
     */
    public List<BaseGiftPanelBean> getPanelGifts() {
        return panelGifts;
    }

    /**
     * Both the map and panelGifts are cleared before reloading. Items with unknown goods are
     * skipped.
     */
    public void loadGifts() {
        giftInfoMap.clear();
        panelGifts.clear();
        List<GiftItemBean> giftItems = StaticResourceManager.getInstance().getGiftItems();
        if (giftItems == null || giftItems.size() == 0) {
            return;
        }
        for (GiftItemBean giftItem : giftItems) {
            if (giftItem.goods == null || giftItem.goods.size() == 0) {
                continue;
            }

            for (GiftItemBean.GiftItemData goodsInfo : giftItem.goods) {
                GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsByIdAnyType(goodsInfo.goodsId);
                if (goodsItem == null) {
                    continue;
                }
                // The item's consumeGoodsNum is used as the gift's price.
                GiftInfo giftInfo = createGiftInfo(goodsItem, goodsInfo.goodsSendId, goodsInfo.consumeGoodsNum, goodsInfo.labelId);
                // Every entry goes into the map, but only these are shown on the panel.
                if (goodsItem.handPaintedStatus == 1) {
                    panelGifts.add(giftInfo);
                }
                // The key uses the enclosing group's goodsSendTypeId, so the sendId given to
                // getGiftInfo is that type id; a repeated pair overwrites the earlier entry.
                giftInfoMap.put(buildKey(goodsInfo.goodsId, giftItem.goodsSendTypeId), giftInfo);
            }
        }
    }
}
