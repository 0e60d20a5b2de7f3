/*
 * Binds the static resource type key "voice_recommend_chat_time" to one
 * VoiceRecommendChatTimeItemBean and supplies its DAO from the shared DatabaseManager dao session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class VoiceRecommendChatTimeBean extends StaticResourceBean.StaticResourceItem<VoiceRecommendChatTimeItemBean> {

    @Override
    public String getStaticResourceType() {
        return "voice_recommend_chat_time";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceRecommendChatTimeItemBeanDao();
    }
}
