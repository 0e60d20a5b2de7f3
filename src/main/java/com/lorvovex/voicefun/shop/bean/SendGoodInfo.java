/*
 * Read-only, serializable view of a goods item's id, name and picture.
 */
package com.lorvovex.voicefun.shop.bean;

import java.io.Serializable;

/**
 * 通道礼物信息
 */
public interface SendGoodInfo extends Serializable {
    int getSendGoodsId();

    String getSendGoodsName();

    String getSendGoodsPic();
}
