/*
 * Holds a times count, a creation time and a list of goods id and quantity pairs.
 */
package com.lorvovex.voicefun.lantaren.bean;

import java.util.List;

/**
 * @function 幸运中奖记录
 **/
public class WinningHistoryBean {
    public int times;
    public long createTime;
    public List<LuckGoodsInfo> luckGoodsInfos;

    public class LuckGoodsInfo {
        public int goodsId;
        public int goodsNum;
    }
}
