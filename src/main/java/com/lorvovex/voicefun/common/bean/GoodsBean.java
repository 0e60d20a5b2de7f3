/*
 * Binds the "goods" static resource type, whose payload is a list of GoodsItemBean, to the
 * GoodsItemBeanDao from the DatabaseManager singleton's DAO session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

public class GoodsBean extends StaticResourceBean.StaticResourceItem<List<GoodsItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods";
    }
}
