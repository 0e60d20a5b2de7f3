/*
 * Tracks one picture through upload: local path, remote url, status, progress, server index and
 * check status, all as public fields.
 */
package com.lorvovex.voicefun.userCenter.bean;

/**
 * uploadStatus starts at 0, which matches none of the constants 100, 101 or 102 until code sets
 * it.
 */
public class PicListBean {
    /**
     * 上传成功
     */
    public static final int STATUS_SUCCESS  = 100;
    /**
     * 上传失败
     */
    public static final int STATUS_FAILED  = 101;
    /**
     * 上传中
     */
    public static final int STATUS_ING  = 102;

    /**
     * 图片服务器地址
     */
    public String url;
    /**
     * 本地图片地址
     */
    public String filePath;
    /**
     * 上传状态
     */
    public int uploadStatus;

    /**
     * 上传进度
     */
    public int progress;

    /**
     * 服务端返回的位置
     */
    public int serverIndex;

    /**
     * 审核状态
     */
    public int checkStatus;
}
