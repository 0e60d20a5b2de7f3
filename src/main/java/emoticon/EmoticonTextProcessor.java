/*
 * Finds bracketed emoticon tags such as "[smile]", looks each one up in
 * EmoticonRegistry.emoticons, and lays an EmoticonImageSpan drawable over the tag's characters.
 * Tags that are not registered, or whose id is zero or below, stay as plain text. The static entry
 * points serve Spannable, SpannableString and SpannableStringBuilder. applyEmoticonsAndLinks also
 * turns URLs into clickable spans that report the URL to a TextCallback. The instance method
 * onTextChanged handles live editing: it clears the image spans from the edit point to the end,
 * rescans that tail, and caches the editor's font size in fontSize.
 */
package emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.ui.listener.TextCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonTextProcessor extends EmoticonSpanHandler {
    private static final String TAG = "e";

    /**
     * Sentinel meaning no size was given. With it, setEmoticonSpan uses the drawable's own
     * dimensions and onTextChanged treats the font size as not yet measured.
     */
    private static final int DEFAULT_FONT_SIZE = -1;
    /**
     * Matches one or more ASCII letters, digits or CJK ideographs inside square brackets. The
     * whole match, brackets included, is the registry key.
     */
    private static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
    /**
     * Default link pattern, used when no custom regex is given. It matches http, https or ftp
     * URLs, or hosts starting with www, followed by a two to four letter top-level domain, an
     * optional port and an optional path.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)");
    private static final Pattern HTTP_URL_PATTERN = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?");

    /**
     * Emoticon size for the editor. It is measured on the first onTextChanged and reused
     * afterwards.
     */
    private int fontSize = DEFAULT_FONT_SIZE;


    public static String getTag() {
        return TAG;
    }

    /**
     * 清除指定位置的SPAN
     *
     * @param spannable
     * @param start
     * @param end
     */
    private void clearSpans(Spannable spannable, int start, int end) {

        // An empty range has nothing to clear. onTextChanged reaches this when start equals the
        // text length, for example start 5 in a 5-character text.
        if (start == end) {
            return;
        }

        //读取[start,end]范围内的相应Span
        EmoticonImageSpan[] spans = spannable.getSpans(start, end, EmoticonImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            //移除Span
            spannable.removeSpan(spans[i]);
        }
    }


    /**
     * 设置某个位置的SPAN
     *
     * @param context
     * @param text
     * @param emoticonId
     * @param emoticonSize
     * @param start
     * @param end
     */
    private static void setEmoticonSpan(Context context, Spannable text, int emoticonId, int emoticonSize, int start, int end) {

        // A null drawable leaves the range as plain text.
        Drawable drawable = EmoticonSpanHandler.getEmoticonDrawable(context, emoticonId);
        if (drawable != null) {
            int emoticonWidth;
            // With the default size the drawable keeps its intrinsic dimensions. Any other size is
            // used for both sides, so 48 gives bounds 0, 0, 48, 48.
            if (emoticonSize == DEFAULT_FONT_SIZE) {
                emoticonSize = drawable.getIntrinsicHeight();
                emoticonWidth = drawable.getIntrinsicWidth();
            } else {
                emoticonWidth = emoticonSize;
            }
            drawable.setBounds(0, 0, emoticonSize, emoticonWidth);
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span, but not
            // text inserted at its end.
            text.setSpan(new EmoticonImageSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private static Matcher emoticonMatcher(CharSequence src) {
        return EMOTICON_PATTERN.matcher(src);
    }


    /**
     * A non-empty custom regex is compiled anew on each call, and an invalid one throws
     * PatternSyntaxException. A null or empty regex falls back to URL_PATTERN.
     */
    public static Matcher urlMatcher(CharSequence text, String matcher) {
        Log.d(TAG, "matcher: " + matcher);
        if (!TextUtils.isEmpty(matcher)) {
            return Pattern.compile(matcher).matcher(text);
        }
        return URL_PATTERN.matcher(text);
    }


    /**
     * Match offsets come from src, but the spans are set on text, so both must hold the same
     * characters at the same positions.
     */
    public static Spannable applyEmoticonsAndLinks(Context context, Spannable text, CharSequence src, int emoticonSize, boolean isMe, String matcher, TextCallback textCallback) {

        String key;
        int emoticonId;

        /**
         *  表情
         */
        Matcher emoticonMatcher = emoticonMatcher(src);
        if (emoticonMatcher != null) {
            while (emoticonMatcher.find()) {

                //获取表情标识
                key = emoticonMatcher.group();
                //判断表情表中是否存在
                if (!EmoticonRegistry.emoticons.containsKey(key)) {
                    continue;
                }
                //获取表情ID
                emoticonId = EmoticonRegistry.emoticons.get(key);
                //生成设置表情
                if (emoticonId > 0) {
                    setEmoticonSpan(context, text, emoticonId, emoticonSize, emoticonMatcher.start(), emoticonMatcher.end());
                }
            }
        }
        /**
         * 超链接
         */
        if (textCallback != null) {
            Matcher urlMatcher = urlMatcher(src, matcher);
            if (urlMatcher != null) {
                while (urlMatcher.find()) {
                    String url = urlMatcher.group();
                    Log.d(TAG, "url: " + url);
                    //生成超链接
                    setClickableUrl(text, url, urlMatcher.start(), urlMatcher.end(), isMe, textCallback);
                }
            }
        }
        return text;
    }


    /**
     * Runs the same emoticon scan as applyEmoticonsAndLinks without the link step, and returns the
     * SpannableString it was given.
     */
    public static SpannableString applyEmoticonsToString(Context context, SpannableString text, CharSequence src, int emoticonSize) {
        String key;
        int emoticonId;
        Matcher emoticonMatcher = emoticonMatcher(src);

        if (emoticonMatcher != null) {
            //解析表情内容
            while (emoticonMatcher.find()) {
                key = emoticonMatcher.group();
                //不在表情表中
                if (!EmoticonRegistry.emoticons.containsKey(key)) {
                    continue;
                }
                emoticonId = EmoticonRegistry.emoticons.get(key);
                if (emoticonId > 0) {
                    setEmoticonSpan(context, text, emoticonId, emoticonSize, emoticonMatcher.start(), emoticonMatcher.end());
                }
            }
        }
        return text;
    }

    /**
     * Runs the same emoticon-only scan for a SpannableStringBuilder, and returns the builder it
     * was given.
     */
    public static SpannableStringBuilder applyEmoticonsToBuilder(Context context, SpannableStringBuilder text, CharSequence src, int emoticonSize) {
        String key;
        int emoticonId;
        Matcher emoticonMatcher = emoticonMatcher(src);

        if (emoticonMatcher != null) {
            //解析表情内容
            while (emoticonMatcher.find()) {
                key = emoticonMatcher.group();
                //不在表情表中
                if (!EmoticonRegistry.emoticons.containsKey(key)) {
                    continue;
                }
                emoticonId = EmoticonRegistry.emoticons.get(key);
                if (emoticonId > 0) {
                    setEmoticonSpan(context, text, emoticonId, emoticonSize, emoticonMatcher.start(), emoticonMatcher.end());
                }
            }
        }
        return text;
    }


    /**
     * 设置超链接
     *
     * @param text
     * @param url
     * @param start
     * @param end
     * @param isMe
     * @param textCallback
     */
    public static void setClickableUrl(Spannable text, final String url, int start, int end, final boolean isMe, final TextCallback textCallback) {

        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the link out of the span.
        text.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Log.d(getTag(), "点击url: " + url);
                // The matched URL text goes to the callback. The span itself does nothing else
                // with it.
                textCallback.onText(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);


                // isMe true colours the link #81FF9A and false colours it #35CC1F. Either way the
                // underline is removed below.
                if (isMe) {
                    ds.setColor(Color.parseColor("#81FF9A"));
                } else {
                    ds.setColor(Color.parseColor("#35CC1F"));
                }

                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public void onTextChanged(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // The editor's font size is measured only while the cached value is still the sentinel.
        // Later calls reuse it.
        fontSize = fontSize == DEFAULT_FONT_SIZE ? EmoticonUtils.getFontSize(editText) : fontSize;
        String key;
        int emoticonId;

        //清除指定位置的SPAN
        clearSpans(editText.getText(), start, text.toString().length());
        // Only the tail is scanned, so match offsets are relative to start and are shifted by
        // start when the span is set. For example, a tag at 2..9 of the tail with start 10 covers
        // 12..19 of the editor text.
        Matcher emoticonMatcher = emoticonMatcher(text.toString().substring(start, text.toString().length()));
        if (emoticonMatcher != null) {
            //解析表情内容
            while (emoticonMatcher.find()) {
                key = emoticonMatcher.group();
                //判断改标识是否在表情表中
                if (!EmoticonRegistry.emoticons.containsKey(key)) {
                    continue;
                }
                //获取表情标识
                emoticonId = EmoticonRegistry.emoticons.get(key);
                if (emoticonId > 0) {
                    //设置SPAN
                    setEmoticonSpan(editText.getContext(), editText.getText(), emoticonId, fontSize, start + emoticonMatcher.start(), start + emoticonMatcher.end());
                }
            }
        }
    }


}
