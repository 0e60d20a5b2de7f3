/*
 * Holds a room red-envelope configuration with a version number; each entry gives a goods id with
 * envelope count, total, maximum and minimum balance, notify settings and level.
 */
package com.lorvovex.voicefun.lantaren.bean;

import java.util.List;

/**
 * @function 房间红包配置
 **/
public class RedGoodsVersionInfoBean {
    public List<RedGoodsInfoBean> redGoodsInfoBeanList;
    public long version;

    public class RedGoodsInfoBean {
        public int goodsId;
        public int redNum;
        public int redTotalBalance;
        public int redMaxBalance;
        public int redMinBalance;
        public String redNotifyType;
        public int notifyNum;
        public int redGoodsLevel;
        public String goodsType;
        public String createTime;
    }
}
