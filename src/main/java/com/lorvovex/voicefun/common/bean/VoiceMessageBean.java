/*
 * Binds the static resource type key "voice_message" to a list of VoiceMessageItemBean entries and
 * supplies VoiceMessageItemBeanDao from the shared DatabaseManager dao session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class VoiceMessageBean extends StaticResourceBean.StaticResourceItem<List<VoiceMessageItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "voice_message";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceMessageItemBeanDao();
    }
}
