/*
 * Defines the "egg_machine" resource with no DAO and no data, because getData always returns null.
 * Version changes go to EggmachineView before the new version is stored.
 */
package com.lorvovex.voicefun.common.bean;

import com.lorvovex.voicefun.lantaren.view.EggmachineView;

import org.greenrobot.greendao.AbstractDao;

public class MachineNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "egg_machine";
    }

    @Override
    public void updateVersion(String version) {
        // Called before super, so getLastVersion() still yields the old version.
        EggmachineView.onVersionChanged(getLastVersion(), version);
        super.updateVersion(version);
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
