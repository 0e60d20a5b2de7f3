/*
 * Binds the "voice_classify" resource type to a list of HomeVoiceItem records, whose DAO comes
 * from the shared DatabaseManager session. Version handling is inherited from StaticResourceItem.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;
import org.greenrobot.greendao.AbstractDao;

public class HomeVoiceTabBean extends StaticResourceBean.StaticResourceItem<List<HomeVoiceItem>> {

    @Override
    public String getStaticResourceType() {
        return "voice_classify";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeVoiceItemDao();
    }
}
