/*
 * Holds one goods record: name, id, a price stored in the balance field, picture, count, draw
 * position, a long creation time and an expiry time kept as a String.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class LuckGoodsInfoBean {

    private String name;
    private int goodsId;
    /**
     * The price accessors read and write this field, and no accessor uses the name balance.
     */
    private int balance;
    private String pic;
    private int num;
    private int drawPosition;
    private long createTime;
    /**
     * Kept as text, unlike createTime, which is a long, so any date comparison needs parsing by
     * the caller.
     */
    private String goodsExpireTime;


    public long getCreateTime() {
        return createTime;
    }

    public int getDrawPosition() {
        return drawPosition;
    }

    public String getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Returns balance under the name goodsPrice; setGoodsPrice writes the same field.
     */
    public int getGoodsPrice() {
        return balance;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDrawPosition(int drawPosition) {
        this.drawPosition = drawPosition;
    }

    public void setGoodsExpireTime(String goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(int balance) {
        this.balance = balance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
