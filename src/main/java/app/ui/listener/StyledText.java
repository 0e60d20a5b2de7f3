/*
 * Pairs display text and upload-format text with an int color.
 */
package app.ui.listener;

public interface StyledText {
    //展示的值
    String showText();
    //上传的格式化值
    String uploadFormatText();

    int color();
}
