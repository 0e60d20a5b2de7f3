/*
 * Serializable data holder for an ip string, a version string and a map of string pairs under
 * navs.
 */
package com.lorvovex.voicefun.base.db.bean;

import java.io.Serializable;
import java.util.Map;

public class HostUrlBean implements Serializable {
    private static final long serialVersionUID = 8039526232565881184L;
    public String ip;
    public String version;
    public Map<String,String> navs;

}
