/*
 * Describes one topic entry: id, name, extension string, colour string, picture reference,
 * selection time and a selected flag. All access goes through plain getters and setters with no
 * checks.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class TalkInfoBean {
    //话题id
    private int talkId;
    //话题名称
    private String talkName;
    //话题扩展
    private String talkExtern;
    /**
     * color is kept as an unparsed string; nothing here validates its format.
     */
    private String color;
    private String talkPic;
    private long selectTime;
    /**
     * select is a mutable flag exposed through isSelect and setSelect. It is stored independently
     * of selectTime, and nothing keeps the two consistent.
     */
    private boolean select;

    public String getColor() {
        return color;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public int getTalkId() {
        return talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public String getTalkPic() {
        return talkPic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public void setTalkPic(String talkPic) {
        this.talkPic = talkPic;
    }
}
