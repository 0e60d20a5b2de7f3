/*
 * Binds the "yt_policy" resource type to a single PolicyItemBean, with its DAO taken from the
 * DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class PolicyBean extends StaticResourceBean.StaticResourceItem<PolicyItemBean> {

    @Override
    public String getStaticResourceType() {
        return "yt_policy";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao();
    }
}
