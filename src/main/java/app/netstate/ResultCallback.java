package app.netstate;

/**
 * Single-method callback; each subinterface fixes the result type.
 */
public interface ResultCallback<R> {

    /**
     * 状态回调
     *
     * @param state 回调结果
     */
    void onResult(R state);
}
