/*
 * Describes one emoji: its id, name, static picture, an animation resource with a type code, an
 * online flag, a results array with resultShowTime, a mic-specific flag and an image folder for
 * animation. It is a mutable holder with one getter and one setter per field and no logic of its
 * own.
 */
package com.lorvovex.voicefun.lantaren.bean;

public class EmojInfo {

    /**
     * Codes for emojType by animation format: 0 SVGA, 1 GIF, 2 PAG. Since 0 is also the int
     * default, an emoji whose type is never set reads as SVGA.
     */
    public static final int EMOJ_TYPE_GIF = 1;
    public static final int EMOJ_TYPE_SVGA = 0;
    public static final int EMOJ_TYPE_PAG = 2;
    /**
     * Id
     */
    private int emojId;
    /**
     * 名称
     */
    private String emojName;
    /**
     * 图片
     */
    private String emojPic;
    /**
     * 动图
     */
    private String anim;
    /**
     * 动图 类型进行区分
     */
    private int emojType;

    /**
     * 是否上线
     */
    private boolean online;

    private int resultShowTime;

    private String[] results;

    private boolean specialForMic;

    private String animImagesFolder;

    public String getAnim() {
        return anim;
    }

    public String getAnimImagesFolder() {
        return animImagesFolder;
    }

    public int getEmojId() {
        return emojId;
    }

    public String getEmojName() {
        return emojName;
    }

    public String getEmojPic() {
        return emojPic;
    }

    public int getEmojType() {
        return emojType;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this
     * emoji's results; it is null when setResults was never called.
     */
    public String[] getResults() {
        return results;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSpecialForMic() {
        return specialForMic;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public void setAnimImagesFolder(String animImagesFolder) {
        this.animImagesFolder = animImagesFolder;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public void setEmojName(String emojName) {
        this.emojName = emojName;
    }

    public void setEmojPic(String emojPic) {
        this.emojPic = emojPic;
    }

    public void setEmojType(int emojType) {
        this.emojType = emojType;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    public void setResults(String[] results) {
        this.results = results;
    }

    public void setSpecialForMic(boolean specialForMic) {
        this.specialForMic = specialForMic;
    }
}
