package app.ui.listener;

/**
 * 文本回调接口
 */
public interface TextCallback {
    /**
     * @param text 文本内容
     */
    void onText(String text);
}
