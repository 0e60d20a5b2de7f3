/*
 * Generic response wrapper whose requestSuccess reports true only when code is 0.
 */
package com.lorvovex.voicefun.base.bean;

public class BaseBean<T> {
    /**
     * HTTP请求响应码 0 为正常
     */
    public int code;
    /**
     * 当前时间戳
     */
    public long timestamp;
    /**
     * 返回的实体对象
     */
    public T dataInfo;

    public boolean requestSuccess() {
        return code == 0;
    }
}
