/*
 * Mention variant that shows the bare uname without "@" and tags uploads with class "comment2";
 * color is inherited.
 */
package com.lorvovex.voicefun.common.publish.bean;

public class MentionComment2Bean extends MentionATBean {
    @Override
    public String showText() {
        return getUname();
    }

    @Override
    public String uploadFormatText() {
        return String.format("<voicefun uid=\"%s\" class=\"comment2\">%s</voicefun>", getUid(), showText());
    }
}
