/*
 * Gift subtype that builds paths to four contract resources, three .svga animations and one .png
 * icon. Each path is the base name StaticResourceManager derives from the goods animation
 * resource, a file separator, then a fixed file name; goodsInfo must be set before any getter is
 * called.
 */
package com.lorvovex.voicefun.gift.bean;

import java.io.File;

import app.config2.StaticResourceManager;

public class ContractInfo extends GiftInfo {
    private static final String RESOURCE_APPLY = "apply.svga";
    private static final String RESOURCE_LINKAGE = "linkage.svga";
    private static final String RESOURCE_MIC_DISPLAY = "micdisplay.svga";
    private static final String RESOURCE_MIC_ICON = "mesdisplay.png";

    private String getRootDir() {
        return StaticResourceManager.getInstance().getResourceBaseName(getGoodsInfo().goodsResourceAnimation) + File.separator;
    }

    public String getApplyResource() {
        return getRootDir() + RESOURCE_APPLY;
    }

    public String getMicIcon() {
        return getRootDir() + RESOURCE_MIC_ICON;
    }

    public String getMicResource() {
        return getRootDir() + RESOURCE_MIC_DISPLAY;
    }

    public String getTriggerResource() {
        return getRootDir() + RESOURCE_LINKAGE;
    }

}
