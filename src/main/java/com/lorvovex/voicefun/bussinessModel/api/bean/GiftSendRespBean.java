/*
 * Holds a gift-send response with three fields: a long sendTimesId, an int sendTimes count, and a
 * GoodsNumInfoBean for goods figures.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

public class GiftSendRespBean {
    /**
     * sendTimesId is a long while sendTimes is an int. They are separate values, and nothing in
     * this class derives one from the other.
     */
    private long sendTimesId;
    private GoodsNumInfoBean goodsNumInfo;
    private int sendTimes;

    public GoodsNumInfoBean getGoodsNumInfo() {
        return goodsNumInfo;
    }

    public int getSendTimes() {
        return sendTimes;
    }

    public long getSendTimesId() {
        return sendTimesId;
    }

    public void setGoodsNumInfo(GoodsNumInfoBean goodsNumInfo) {
        this.goodsNumInfo = goodsNumInfo;
    }

    public void setSendTimes(int sendTimes) {
        this.sendTimes = sendTimes;
    }

    public void setSendTimesId(long sendTimesId) {
        this.sendTimesId = sendTimesId;
    }
}
