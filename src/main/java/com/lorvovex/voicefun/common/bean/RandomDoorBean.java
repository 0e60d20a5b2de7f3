/*
 * Binds the "voice_random" resource type to a list of RandomDoorItemBean records, with the DAO
 * taken from the DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class RandomDoorBean extends StaticResourceBean.StaticResourceItem<List<RandomDoorItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "voice_random";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRandomDoorItemBeanDao();
    }
}
