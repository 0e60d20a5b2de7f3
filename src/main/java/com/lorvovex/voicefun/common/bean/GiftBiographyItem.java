/*
 * A lock record for one goods id, holding the level it needs, a description and a count.
 * CompareByLevel sorts a list of these records by lockLevel.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.Comparator;

public class GiftBiographyItem {

    public int goodsId;

    public int lockLevel;

    public String lockDesc;

    public int lockNum;

    public int getGoodsId() {
        return goodsId;
    }

    public String getLockDesc() {
        return lockDesc;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLockDesc(String lockDesc) {
        this.lockDesc = lockDesc;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public GiftBiographyItem(int goodsId, int lockLevel, String lockDesc, int lockNum) {
        this.goodsId = goodsId;
        this.lockLevel = lockLevel;
        this.lockDesc = lockDesc;
        this.lockNum = lockNum;
    }

    public GiftBiographyItem() {
    }

    public static class CompareByLevel implements Comparator<GiftBiographyItem> {

        // 按解锁等级升序

        @Override
        public int compare(GiftBiographyItem o1,
                           GiftBiographyItem o2) {


            // Uses comparisons instead of subtraction, so extreme levels cannot overflow. For
            // example, levels 3 and 5 give -1, and equal levels give 0, so a stable sort keeps
            // their input order.
            if (o1.lockLevel < o2.lockLevel)

                return -1;

            else if (o1.lockLevel > o2.lockLevel)

                return 1;

            else

                return 0;
        }
    }

}
