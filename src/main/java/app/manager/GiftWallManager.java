/*
 * Serves gift wall lists read from the local database: base, notify and high gifts. Each list is
 * built on demand from the first stored gift wall record. It keeps only entries with showStatus 1
 * and attaches their goods data. A list is reloaded whenever it is null or empty.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.GiftWallItemBean;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;

public class GiftWallManager {
    /**
     * Created eagerly when the class loads.
     */
    private static final GiftWallManager INSTANCE = new GiftWallManager();
    private List<GiftWallItemBean.GiftWallItemData> baseGifts;
    private List<GiftWallItemBean.GiftWallItemData> highGifts;
    private List<GiftWallItemBean.GiftWallItemData> notifyGifts;

    private GiftWallManager() {

    }

    /**
     * Only the first stored record is used; null when the table is empty.
     */
    private GiftWallItemBean fetchGiftWall() {
        List<GiftWallItemBean> giftWallDatas = DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll();
        if (giftWallDatas != null && giftWallDatas.size() > 0) {
            return giftWallDatas.get(0);
        }
        return null;
    }

    public static GiftWallManager getInstance() {
        return INSTANCE;
    }

    /**
     * Level 0 fills baseGifts, 1 fills notifyGifts and 2 fills highGifts; any other value is
     * ignored. Each call reads the database again and refreshes only the chosen list.
     */
    private void loadGiftWall(int goodsLevel) {
        GiftWallItemBean data = this.fetchGiftWall();
        if (data == null) return;
        switch (goodsLevel) {
            case 0:
                this.baseGifts = this.filterShownGoods(data.baseGiftList);
                break;
            case 1:
                this.notifyGifts = this.filterShownGoods(data.notifyGiftList);
                break;
            case 2:
                this.highGifts = this.filterShownGoods(data.highGiftList);
                break;
        }
    }

    /**
     * Returns null for a null or empty input. The goodsData of each kept entry is set in place on
     * the database object.
     */
    private List<GiftWallItemBean.GiftWallItemData> filterShownGoods(List<GiftWallItemBean.GiftWallItemData> dbList) {
        if (dbList == null || dbList.size() == 0) return null;
        List<GiftWallItemBean.GiftWallItemData> filtered = new ArrayList<>();
        for (GiftWallItemBean.GiftWallItemData g : dbList) {
            if (g.showStatus == 1) {
                g.goodsData = GoodsManager.getInstance().getGoodsByIdAnyType(g.goodsId);
                filtered.add(g);
            }
        }
        return filtered;
    }

    public List<GiftWallItemBean.GiftWallItemData> getBaseGifts() {
        // Because an empty list counts as unloaded, a wall with no shown base gifts is read from
        // the database on every call.
        if (this.baseGifts == null || this.baseGifts.size() == 0) this.loadGiftWall(0);
        return this.baseGifts;
    }

    public List<GiftWallItemBean.GiftWallItemData> getHighGifts() {
        if (this.highGifts == null || this.highGifts.size() == 0) this.loadGiftWall(2);
        return this.highGifts;
    }

    public List<GiftWallItemBean.GiftWallItemData> getNotifyGifts() {
        if (this.notifyGifts == null || this.notifyGifts.size() == 0) this.loadGiftWall(1);
        return this.notifyGifts;
    }
}
