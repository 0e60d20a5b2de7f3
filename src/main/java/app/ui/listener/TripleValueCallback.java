/*
 * Generic callback delivering one value with an int type and boolean flag.
 */
package app.ui.listener;

/**
 * 三值回调接口
 */
public interface TripleValueCallback<T> {
    void onResult(T t, int type, boolean flag);
}
