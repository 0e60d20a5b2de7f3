package com.lorvovex.voicefun.common.bean;

import java.util.List;

import app.db.DatabaseManager;

import uo.a_2;

/**
 * app的声明名字Bean
 */
public class VoiceNameBean extends StaticResourceBean.StaticResourceItem<List<VoiceNameItemBean>> {

    /**
     * Static resource of type "voice_name", a list of name entries kept through the
     * VoiceNameItemBean DAO.
     */
    @Override
    public String getStaticResourceType() {
        return "voice_name";
    }

    @Override
    public a_2 getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceNameItemBeanDao();
    }
}
