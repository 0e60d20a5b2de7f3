/*
 * Binds the "gift" static resource type, whose payload is a list of GiftItemBean, to the
 * GiftItemBeanDao from the DatabaseManager singleton's DAO session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

public class GiftListBean extends StaticResourceBean.StaticResourceItem<List<GiftItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "gift";
    }
}
