/*
 * Bundles the data for one turntable as parallel lists: decoded bitmaps, description strings,
 * price strings, goods beans and a list of integer-pair entries for draw positions. The fields are
 * public and also have getters and setters, so callers can bypass the setters entirely.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public class LuckGoodsTurntableDatas {
    /**
     * Nothing here checks that the lists have matching sizes or that any of them is non-null.
     */
    public List<Bitmap> bitmaps;
    public List<String> decs;
    /**
     * Each element is a Map.Entry of two Integers; this class never builds or reads the entries
     * itself.
     */
    public List<Map.Entry<Integer, Integer>> drawPositionmapping;
    /**
     * The fully qualified name selects the LuckGoodsInfoBean in userCenter.bean, not the
     * same-named class in this package, and the two are not interchangeable.
     */
    public List<com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean> luckGoodsInfoBeans;
    public List<String> prices;

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public List<String> getDecs() {
        return decs;
    }

    public List<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        return drawPositionmapping;
    }

    public List<com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean> getLuckGoodsInfoBeans() {
        return luckGoodsInfoBeans;
    }

    public List<String> getPrices() {
        return prices;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setDecs(List<String> decs) {
        this.decs = decs;
    }

    public void setDrawPositionmapping(List<Map.Entry<Integer, Integer>> drawPositionmapping) {
        this.drawPositionmapping = drawPositionmapping;
    }

    public void setLuckGoodsInfoBeans(List<com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean> luckGoodsInfoBeans) {
        this.luckGoodsInfoBeans = luckGoodsInfoBeans;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }
}
