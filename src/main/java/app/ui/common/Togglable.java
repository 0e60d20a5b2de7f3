package app.ui.common;

/**
 * 可切换状态接口
 */
public interface Togglable {
    /**
     * 切换状态
     */
    void toggle();

    /**
     * 设置状态
     * @param state 状态值
     */
    void setState(int state);

    /**
     * 获取当前状态
     * @return 状态值
     */
    int getState();
}
