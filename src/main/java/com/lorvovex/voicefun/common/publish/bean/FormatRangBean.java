/*
 * Adds to RangBean's start/end range a styled payload of type T and the formatted text to upload
 * for it. The constructor sets only the range; data and uploadFormatText stay null until their
 * setters run.
 */
package com.lorvovex.voicefun.common.publish.bean;

import app.ui.listener.StyledText;

/**
 * 标签bean
 */
public class FormatRangBean<T extends StyledText> extends RangBean {
    /**
     * 上传给后端格式化的文本
     */
    private String uploadFormatText;
    /**
     * StyledText简单实现的类
     */
    private T data;

    public FormatRangBean(int start, int end) {
        super(start, end);
    }

    public T getData() {
        return data;
    }

    public String getUploadFormatText() {
        return uploadFormatText;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setUploadFormatText(String uploadFormatText) {
        this.uploadFormatText = uploadFormatText;
    }
}
