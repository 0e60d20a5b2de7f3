/*
 * Holds one goods item as public mutable fields with no accessors: an id, image references, a
 * type, a grade, a count and an expiry time. createTime is kept as a String, whereas
 * goodsExpireTime is a long.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class LuckGoodsInfoBean {
    public int goodsId;
    public String goodsGif;
    public String goodsSvg;
    public String sendMessageType;
    public long goodsExpireTime;
    public String goodsType;
    public String pic;
    public String name;
    public int num;
    public String goodsGrade;
    public String createTime;

}
