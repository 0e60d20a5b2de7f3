/*
 * Binds the "banner" static resource type, whose payload is a list of HomeBannerItemBean, to the
 * HomeBannerItemBeanDao from the DatabaseManager singleton's DAO session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

public class HomeBannerBean extends StaticResourceBean.StaticResourceItem<List<HomeBannerItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeBannerItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "banner";
    }
}
