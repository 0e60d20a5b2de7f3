/*
 * Defines a static resource item with a String payload, whose type key is "voice_notice" and whose
 * greenDAO DAO is null.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

public class VoiceNoticeBean extends StaticResourceBean.StaticResourceItem<String> {

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public String getStaticResourceType() {
        return "voice_notice";
    }
}
