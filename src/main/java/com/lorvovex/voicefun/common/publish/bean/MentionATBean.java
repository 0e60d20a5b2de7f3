/*
 * Describes a mentioned user by uid and uname and renders it through StyledText, as visible text
 * prefixed with "@" and as an upload tag with class "at".
 */
package com.lorvovex.voicefun.common.publish.bean;

import com.lorvovex.voicefun.base.bean.BaseBean;

import java.io.Serializable;

import app.ui.listener.StyledText;

public class MentionATBean extends BaseBean implements Serializable, StyledText {
    private String uid;
    private String uname;

    /**
     * 被@的人的id
     */
    public String getUid() {
        return uid;
    }

    /**
     * 被@的人的昵称
     */
    public String getUname() {
        return uname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Override
    public String showText() {
        return "@" + getUname();
    }

    @Override
    public String uploadFormatText() {
        // For uid "7" and uname "Ann" this gives <voicefun uid="7" class="at">@Ann</voicefun>; a
        // null uname shows as "@null".
        return String.format("<voicefun uid=\"%s\" class=\"at\">%s</voicefun>", getUid(), showText());
    }

    @Override
    public int color() {
        return 0xFF00B51C;
    }
}
