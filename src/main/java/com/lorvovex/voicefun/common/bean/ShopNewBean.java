/*
 * Defines the "goods_shop" resource with no DAO and no data. getData always returns null, and only
 * versioning is inherited.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

public class ShopNewBean extends StaticResourceBean.StaticResourceItem {

    @Override
    public String getStaticResourceType() {
        return "goods_shop";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}
