package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource of type "list_switch" whose data is a list of FuncSwitchItemBean, stored
 * through that bean's DAO.
 */
public class FuncSwitchBean extends StaticResourceBean.StaticResourceItem<List<FuncSwitchItemBean>> {

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "list_switch";
    }
}
