// Stand-in for TinyPinyin (not served): the one call the app makes, handed on to the served pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    /**
     * Each Chinese character becomes its upper-case pinyin without tone, any other character stays
     * as it is; the pieces are joined with the separator.
     */
    public static String toPinyin(String str, String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(str.charAt(i), format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(str.charAt(i)));
        }
        return builder.toString();
    }
}
