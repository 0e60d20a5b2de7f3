/*
 * Binds the "goods_wall" static resource type, whose payload is a single GiftWallItemBean, to the
 * GiftWallItemBeanDao from the DatabaseManager singleton's DAO session.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

/**
 * 礼物墙响应参数
 */
public class GiftWallBean extends StaticResourceBean.StaticResourceItem<GiftWallItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_wall";
    }
}
