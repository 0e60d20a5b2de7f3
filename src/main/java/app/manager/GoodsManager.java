/*
 * Gives lookup access to goods items from StaticResourceManager, grouped first by goodsType and
 * then by goodsId. The static goodsMap is built lazily by loadGoods on the first lookup. Every
 * public lookup goes through isLoadFailed, which retries loading while the map is still null, and
 * returns null when nothing could be loaded. The per-type getters differ only in the fixed type
 * they pass to getGoodsMapByType.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.config2.StaticResourceManager;

public class GoodsManager {


    private static final GoodsManager INSTANCE = new GoodsManager();
    /**
     * Maps goodsType to a TreeMap of goodsId to item; it stays null until a non-empty item list
     * has been loaded.
     */
    private static Map<Integer, Map<Integer, GoodsItemBean>> goodsMap;

    private GoodsManager() {
    }

    /**
     * Absorbs the null map that getGoodsMapByType returns when loading failed or the type is
     * unknown.
     */
    private GoodsItemBean findGoods(Map<Integer, GoodsItemBean> map, int goodsId) {
        if (map == null) {
            return null;
        } else {
            return map.get(goodsId);
        }
    }

    public static GoodsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call while goodsMap is null retries loadGoods, so lookups begin to work once the static
     * resource has items.
     */
    private boolean isLoadFailed() {
        if (goodsMap == null) {
            loadGoods();
        }

        return goodsMap == null;
    }

    public GoodsItemBean getGoodsType6(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(6);
        return findGoods(map, goodsId);
    }

    public GoodsItemBean getGoodsType4(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(4);
        return findGoods(map, goodsId);
    }

    @Deprecated
    public GoodsItemBean getGoodsByIdAnyType(int goodsId) {
        if (isLoadFailed()) {
            return null;
        } else {
            Iterator<Map<Integer, GoodsItemBean>> iterator = goodsMap.values().iterator();

            while (iterator.hasNext()) {
                Map<Integer, GoodsItemBean> map = iterator.next();
                GoodsItemBean goodsItemBean = map.get(goodsId);
                if (goodsItemBean != null) {
                    return goodsItemBean;
                }
            }

            return null;
        }
    }

    public GoodsItemBean getGoods(int goodsType, int goodsId) {
        return isLoadFailed() ? null : findGoods(getGoodsMapByType(goodsType), goodsId);
    }

    public List<GoodsItemBean> getGoodsListByType(int goodsType) {
        if (isLoadFailed()) {
            return null;
        } else {
            Map<Integer, GoodsItemBean> map = goodsMap.get(goodsType);
            if (map == null) {
                return null;
            } else {
                // Returns a new list in ascending goodsId order; changing the list does not change
                // the stored map.
                return new ArrayList<>(map.values());
            }
        }
    }

    public Map<Integer, GoodsItemBean> getGoodsMapByType(int goodsType) {
        return isLoadFailed() ? null : goodsMap.get(goodsType);
    }

    public GoodsItemBean getGoodsType3(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(3);
        return findGoods(map, goodsId);
    }

    public GoodsItemBean getGoodsType7(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(7);
        return findGoods(map, goodsId);
    }

    public void loadGoods() {

        List<GoodsItemBean> goodsItems = StaticResourceManager.getInstance().getGoodsItems();
        // An empty or missing source leaves goodsMap unchanged, so a never-loaded map stays null
        // and later lookups retry.
        if(goodsItems == null || goodsItems.size() == 0){
            return ;
        }

        // A fresh map replaces the old one, so reloading drops types that are no longer present.
        goodsMap = new TreeMap();
        Iterator<GoodsItemBean> iterator = goodsItems.iterator();

        while (iterator.hasNext()) {
            GoodsItemBean kv = iterator.next();
            Map<Integer, GoodsItemBean> map = goodsMap.get(kv.goodsType);
            if (map == null) {
                map = new TreeMap();
            }

            // A repeated goodsId within one type overwrites the earlier item, so the last one in
            // the source list wins.
            map.put(kv.goodsId, kv);
            goodsMap.put(kv.goodsType, map);
        }

    }
}
