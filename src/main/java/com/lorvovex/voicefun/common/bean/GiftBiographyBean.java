package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource of type "goods_lock" whose data is a list of GiftBiographyItem, stored through
 * that item's DAO.
 */
public class GiftBiographyBean  extends StaticResourceBean.StaticResourceItem<List<GiftBiographyItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftBiographyItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_lock";
    }

}
