/*
 * Groups owned goods into two lists read from the JSON keys "3" and "2" through SerializedName.
 * Both lists use PicHeadBean entries, each with goods id, type, name, icon, count, expiry and
 * state.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListBean {

    /**
     * 头饰
     */
    @SerializedName("3")
    public List<PicHeadBean> headBeanList;

    /**
     * 座驾
     */
    @SerializedName("2")
    public List<PicHeadBean> carList;

    public static class PicHeadBean {
        public int goodsId;
        public int goodsType;
        public String goodsName;
        public String goodsIoc;
        public int userGoodsId;
        public int goodsNum;
        public long expireTime;
        public int userId;
        public int goodsState;
    }
}
