/*
 * Binds the "recharge_android" resource type to a list of RechargeListItemBean records, with the
 * DAO taken from the DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class RechargeListBean extends StaticResourceBean.StaticResourceItem<List<RechargeListItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "recharge_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRechargeListItemBeanDao();
    }
}
