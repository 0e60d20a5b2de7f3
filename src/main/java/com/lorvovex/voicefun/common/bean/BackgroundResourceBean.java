package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource of type "background" whose data is one BackgroundItemBean, stored through that
 * bean's DAO.
 */
public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getBackgroundItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "background";
    }
}
