/*
 * Defines the "lucky_house" resource with no DAO and a raw generic payload. Each version change is
 * reported to IntegralReadView.
 */
package com.lorvovex.voicefun.common.bean;

import com.lorvovex.voicefun.lantaren.view.IntegralReadView;

import org.greenrobot.greendao.AbstractDao;

public class IntegralCastBean extends StaticResourceBean.StaticResourceItem {

    @Override
    public void updateVersion(String version) {
        // Must run before super.updateVersion, while getLastVersion() still returns the old stored
        // value.
        IntegralReadView.onVersionChanged(getLastVersion(), version);
        super.updateVersion(version);
    }

    @Override
    public String getStaticResourceType() {
        return "lucky_house";
    }

    @Override
    public AbstractDao getDbDao() {
        //not saved in the database
        return null;
    }
}
