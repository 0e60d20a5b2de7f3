/*
 * Ties the "level" resource type to a single LevelItemBean, not a list, with its DAO taken from
 * the DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class LevelBean extends StaticResourceBean.StaticResourceItem<LevelItemBean> {

    @Override
    public String getStaticResourceType() {
        return "level";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao();
    }
}
