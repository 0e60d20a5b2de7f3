/*
 * Binds the static resource type key "talk" to a list of TopicItemBean groups and supplies
 * TopicItemBeanDao from the shared DatabaseManager dao session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class TopicListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "talk";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao();
    }
}
