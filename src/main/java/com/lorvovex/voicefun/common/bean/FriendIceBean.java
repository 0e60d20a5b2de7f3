package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * A static resource of type "emoticon_list" whose data is a list of FriendIceItemBean, stored
 * through that bean's DAO.
 */
public class FriendIceBean extends StaticResourceBean.StaticResourceItem<List<FriendIceItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFriendIceItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "emoticon_list";
    }
}
