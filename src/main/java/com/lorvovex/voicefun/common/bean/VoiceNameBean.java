/*
 * Binds the static resource type key "voice_name" to a list of VoiceNameItemBean entries and
 * supplies VoiceNameItemBeanDao from the shared DatabaseManager dao session.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * app的声明名字Bean
 */
public class VoiceNameBean extends StaticResourceBean.StaticResourceItem<List<VoiceNameItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "voice_name";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceNameItemBeanDao();
    }
}
