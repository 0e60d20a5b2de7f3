/*
 * Binds the static resource type key "voice_recommend_stroll_time" to one
 * VoiceRecommendStrollTimeItemBean and supplies its DAO from the shared DatabaseManager dao
 * session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class VoiceRecommendStrollTimeBean extends StaticResourceBean.StaticResourceItem<VoiceRecommendStrollTimeItemBean> {

    @Override
    public String getStaticResourceType() {
        return "voice_recommend_stroll_time";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceRecommendStrollTimeItemBeanDao();
    }
}
