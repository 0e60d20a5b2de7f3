/*
 * Binds the static resource type key "app_android" to a single UpgradeInfoItem and supplies its
 * DAO from the shared DatabaseManager dao session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {

    @Override
    public String getStaticResourceType() {
        return "app_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao();
    }
}
