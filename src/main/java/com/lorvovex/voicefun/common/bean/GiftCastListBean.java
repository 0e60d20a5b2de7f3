package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource with the same "goods_cast_list" type and DAO as GiftCastBean, but its data is
 * declared as a list of GiftCastItemBean.
 */
public class GiftCastListBean extends StaticResourceBean.StaticResourceItem<List<GiftCastItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

}
