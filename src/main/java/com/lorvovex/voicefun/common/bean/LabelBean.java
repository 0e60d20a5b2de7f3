/*
 * Binds the "label" resource type to a list of LabelItemBean records, with the DAO taken from the
 * DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class LabelBean extends StaticResourceBean.StaticResourceItem<List<LabelItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "label";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLabelItemBeanDao();
    }
}
