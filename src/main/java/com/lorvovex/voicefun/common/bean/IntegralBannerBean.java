/*
 * Binds the "banner_integral" resource type to a list of IntegralBannerItemBean records, with its
 * DAO taken from the shared DatabaseManager session. Versioning is inherited unchanged.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class IntegralBannerBean extends StaticResourceBean.StaticResourceItem<List<IntegralBannerItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "banner_integral";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao();
    }
}
