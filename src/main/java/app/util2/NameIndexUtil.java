package app.util2;

import com.github.promeg.pinyinhelper.Pinyin;

public class NameIndexUtil {

    /**
     * 获取首字母
     */
    public static String getInitialLetter(String name) {
        try {
            // Converts the name to pinyin with "-" as separator and keeps the first letter
            // of the first part, uppercased.
            String initial = Pinyin.toPinyin(name, "-").split("-")[0].substring(0, 1).toUpperCase();
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(initial)) {
                return initial;
            }
        } catch (Exception ignored) {
        }
        // Empty input, an error, or a non A–Z initial all fall into the "#" group.
        return "#";
    }
}
