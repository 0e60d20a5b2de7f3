/*
 * Mention variant that shows the bare uname without "@" and tags uploads with class "reply"; color
 * is inherited.
 */
package com.lorvovex.voicefun.common.publish.bean;

public class MentionReplyBean extends MentionATBean {
    @Override
    public String showText() {
        return getUname();
    }

    @Override
    public String uploadFormatText() {
        return String.format("<voicefun uid=\"%s\" class=\"reply\">%s</voicefun>", getUid(), showText());
    }
}
