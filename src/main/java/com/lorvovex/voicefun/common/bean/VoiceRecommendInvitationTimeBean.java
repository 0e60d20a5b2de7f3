/*
 * Binds the static resource type key "voice_recommend_invitation_time" to one
 * VoiceRecommendInvitationTimeItemBean and supplies its DAO from the shared DatabaseManager dao
 * session.
 */
package com.lorvovex.voicefun.common.bean;

import app.db.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class VoiceRecommendInvitationTimeBean extends StaticResourceBean.StaticResourceItem<VoiceRecommendInvitationTimeItemBean> {

    @Override
    public String getStaticResourceType() {
        return "voice_recommend_invitation_time";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceRecommendInvitationTimeItemBeanDao();
    }
}
