/*
 * Defines the "personality_dress_up" resource with no DAO and no data. getData always returns
 * null, and only version handling is inherited.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

public class PersonalityNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "personality_dress_up";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}
