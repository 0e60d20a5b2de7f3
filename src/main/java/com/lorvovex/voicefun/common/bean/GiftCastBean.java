package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class GiftCastBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {


    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        // This uses the same key "goods_cast_list" as GiftCastListBean, which holds a different
        // element type.
        return "goods_cast_list";
    }

}
