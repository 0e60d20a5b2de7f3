/*
 * A static resource of type "entrance" whose data is an ActivityItemBean, read and written through
 * its DAO.
 */
package com.lorvovex.voicefun.common.bean;

import com.lorvovex.voicefun.main.view.WonderfulActivitiesReadView;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class ActivityOpenBean extends StaticResourceBean.StaticResourceItem<ActivityItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getActivityItemBeanDao();
    }

    @Override
    public void updateVersion(String newVersion) {
        // Runs before super.updateVersion, so WonderfulActivitiesReadView receives the version
        // getLastVersion held before the base class handled the update.
        WonderfulActivitiesReadView.onVersionChanged(getLastVersion(),newVersion);
        super.updateVersion(newVersion);
    }

    @Override
    public String getStaticResourceType() {
        return "entrance";
    }
}
