/*
 * Binds the "voice_type" resource type to a list of RoomTypeTagItemBean records, with the DAO
 * taken from the DatabaseManager session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class RoomTypeTagBean extends StaticResourceBean.StaticResourceItem<List<RoomTypeTagItemBean>> {


    @Override
    public String getStaticResourceType() {
        return "voice_type";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao();
    }
}
