package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource of type "face" whose data is a list of FacetemBean groups, stored through the
 * FacetemBean DAO.
 */
public class FaceBean extends StaticResourceBean.StaticResourceItem<List<FacetemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFacetemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "face";
    }
}
