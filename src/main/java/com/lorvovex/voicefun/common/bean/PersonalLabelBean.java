/*
 * Binds the "personal_label" resource type to a list of PersonalLabelItemBean records, with the
 * DAO taken from the DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class PersonalLabelBean extends StaticResourceBean.StaticResourceItem<List<PersonalLabelItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "personal_label";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getPersonalLabelItemBeanDao();
    }
}
