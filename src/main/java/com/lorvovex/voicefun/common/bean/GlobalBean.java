/*
 * Binds the "global" static resource type, whose payload is one GlobalItemBean, to the
 * GlobalItemBeanDao from the DatabaseManager singleton's DAO session.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

public class GlobalBean extends StaticResourceBean.StaticResourceItem<GlobalItemBean> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGlobalItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "global";
    }
}
