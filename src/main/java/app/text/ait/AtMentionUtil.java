package app.text.ait;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.publish.bean.AtBean;
import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.MentionATBean;
import com.lorvovex.voicefun.common.publish.text.AitEditText;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.ContentBean;

import com.google.gson.Gson;
import emoticon.EmoticonTextProcessor;
import emoticon.EmoticonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtMentionUtil {
    private static final String TAG = "AitpeopleUtil";
    private static Pattern ATTAG_PATTERN = Pattern.compile("(?<=<voicefun)(.+?)(?=</voicefun>)");
    private static Pattern HREF_DOUBLE_PATTERN = Pattern.compile("(?<=href=\")(.+?)(?=\")");
    private static Pattern HREF_SINGLE_PATTERN = Pattern.compile("(?<=href=')(.+?)(?=')");
    /**
     * The look-behind accepts either quote style. Callers loop over all matches, so the last uid
     * attribute in a tag wins.
     */
    private static Pattern UID_PATTERN = Pattern.compile("(?<=uid=(\"|'))(.*?)(?=(\"|'))");
    private static Pattern CLASS_PATTERN = Pattern.compile("(?<=class=(\"|'))(.*?)(?=(\"|'))");
    private static Pattern FULL_TAG_PATTERN = Pattern.compile("(<voicefun)(.+?)(</voicefun>)");
    /**
     * Captures text between a '>' and the next '<'. In toContentBeanJson the last such run inside
     * a tag becomes the segment text.
     */
    private static Pattern TEXT_PATTERN = Pattern.compile("(?<=>)(.+?)(?=(<))");
    /**
     * Generic list type that Gson needs to deserialize a JSON array into ContentBean objects.
     */
    private static final Type CONTENT_LIST_TYPE = new TypeToken<List<ContentBean>>() {
    }.getType();

    /**
     * 初始化 AtBeans 的位置
     */
    public static void bindAitPositions(String content, List<AtBean> ranges) {
        // end is where the previous name was found to end, so each bean is searched only after its
        // predecessor. With content "@A hi @A" and two beans named "@A", the beans get 0..2 and
        // 6..8 rather than both getting 0..2.
        int index, end = 0;
        for (AtBean atRang : ranges) {
            index = content.indexOf(atRang.getName(), end);
            // A name that is not found leaves that bean's positions unchanged and does not advance
            // end.
            if (index == -1)
                continue;
            end = index + atRang.getName().length();
            atRang.setStartPos(index);
            atRang.setEndPos(end);
        }
    }

    /**
     * 话题颜色为 #3BB3B1 时使用蓝色图标，否则使用绿色图标
     */
    public static void showAitText(final Activity mContext, TextView contentTv, List<AtBean> atBeans, String finalText, String topic_color, final OnAitClickListener
            listener) {
        List<AtBean> ranges = atBeans;

        String contentStr = finalText;

        // Default opaque green; a non-empty topic_color overrides it, and Color.parseColor throws
        // on malformed colours.
        int textColor = 0xFF00B51C;
        if (!TextUtils.isEmpty(topic_color)) {
            textColor = Color.parseColor(topic_color);
        }
        int imageColor;
        Bitmap bit;
        if (!TextUtils.isEmpty(topic_color) && TextUtils.equals("#3BB3B1", topic_color)) {
            imageColor = Color.parseColor(topic_color);
            bit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_blue_url);
        } else {
            imageColor = Color.parseColor("#57ad68");
            bit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_green_url);
        }

        // The icon is scaled to the view's text size so it sits inline with the characters.
        final Bitmap bitmap = scaleBitmapForText(bit, contentTv.getTextSize());


        SpannableString msp = new SpannableString(contentStr);
        for (AtBean atRang : ranges) {
            final int spanColor;
            if (TextUtils.equals("\u9312查看图片", atRang.getName())) {
                // Covers only the prefix character. -1000 is not ALIGN_BASELINE, so the span draws
                // in its centred mode.
                CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, bitmap, -1000);
                msp.setSpan(imageSpan, atRang.getStartPos(), atRang.getStartPos() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanColor = imageColor;
            } else {
                spanColor = textColor;
            }
            // Every bean gets a clickable span over startPos..endPos. The image label's span
            // reuses the same range as its image span and differs only in colour and click target.
            msp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(spanColor); // 设置文本颜色
                    // 去除下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // The click target is chosen by the bean's name at click time: the image label
                    // opens its url, and any other name reports url, uid and class.
                    if (TextUtils.equals("\u9312查看图片", atRang.getName())) {
                        // 跳转查看大图
                        if (listener != null) {
                            listener.onImageClick(atRang.getUrl());
                        }
                    } else {
                        if (listener != null) {
                            listener.onUserClick(atRang.getUrl(), atRang.getUid(), atRang.getClazz());
                        }
                    }
                }
            }, atRang.getStartPos(), atRang.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Emoji spans are added after mention spans. The returned string replaces msp, so it must
        // be the one set on the view.
        msp = applyEmojiSpans(contentTv, msp);
        contentTv.setText(msp);
    }

    /**
     * 填充输入框并设置@列表
     */
    public static void fillAitEdit(Activity mActivity, AitEditText aitText, List<AtBean> atRangs, String finalText) {
        fillAitEditWithColor(mActivity, aitText, atRangs, finalText, "#00B51C");
    }

    /**
     * 填充输入框并设置@列表
     */
    public static void fillAitEditWithColor(Activity mActivity, AitEditText aitText, List<AtBean> atRangs, String finalText, String topic_color) {
        int textColor = Color.parseColor(topic_color);
        int imageColor = Color.parseColor("#57ad68");
        Bitmap bit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon_green_url);
        final Bitmap bitmap = scaleBitmapForText(bit, aitText.getTextSize());

        List<AtBean> ranges = atRangs;

        String contentStr = finalText;

        SpannableString msp = new SpannableString(contentStr);
        for (AtBean atRang : ranges) {
            if (TextUtils.equals("\u9312查看图片", atRang.getName())) {
                CenteredImageSpan imageSpan = new CenteredImageSpan(mActivity, bitmap, -1000);
                msp.setSpan(imageSpan, atRang.getStartPos(), atRang.getStartPos() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(imageColor), atRang.getStartPos(), atRang.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                msp.setSpan(new ForegroundColorSpan(textColor), atRang.getStartPos(), atRang.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Each mention becomes an editor range whose upload text is the bean's all_name, which
            // callers set to the full original tag. Ranges are appended, so existing entries in
            // aitText.ranges stay.
            FormatRangBean<MentionATBean> rangBean = new FormatRangBean<>(atRang.getStartPos(), atRang.getEndPos());
            rangBean.setUploadFormatText(atRang.getAll_name());
            MentionATBean mentionATBean = new MentionATBean();
            mentionATBean.setUname(atRang.getName());
            mentionATBean.setUid(atRang.getUid());
            rangBean.setData(mentionATBean);
            aitText.ranges.add(rangBean);
        }
        aitText.setText(msp);
    }

    public static void showContent(Activity mContext, TextView contentTv, String content, final OnAitClickListener
            listener) {
        showContentWithColor(mContext, contentTv, content, "#00B51C", listener);
    }


    public static void showContentWithColor(Activity mContext, TextView contentTv, String content, String topic_color, final OnAitClickListener
            listener) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Unescaping runs first so that escaped &lt;voicefun tags become real tags the patterns
        // can match.
        content = unescapeHtml(content);
        if (content.contains("查看图片")) {
            content = content.replaceAll("查看图片", "\u9312查看图片");
        }
        // Line breaks become \r before parsing, so bindAitPositions measures offsets in the same
        // text that is displayed.
        if (content.contains("<br/>") || content.contains("<br />")) {
            content = convertBrToNewline(content);
        }
        List<AtBean> list = new ArrayList<>();
        Matcher matcher;
        matcher = ATTAG_PATTERN.matcher(content);
        String replaced = "";
        while (matcher.find()) {
            String group = matcher.group();
            // Rebuilds the exact tag text so that replace() can swap every copy of it for the bare
            // name.
            String wholeGroup = "<voicefun" + group + "</voicefun>";
            // 分析
            String name = group.split(">")[1];
            Matcher patternHref = HREF_DOUBLE_PATTERN.matcher(group);
            String href = "";
            while (patternHref.find()) {
                href = patternHref.group();
            }
            // Single-quoted href is tried only when no double-quoted one was found.
            if (TextUtils.isEmpty(href)) {
                Matcher patternHref1 = HREF_SINGLE_PATTERN.matcher(group);
                while (patternHref1.find()) {
                    href = patternHref1.group();
                }
            }

            Matcher patternUid = UID_PATTERN.matcher(group);
            String uid = null;
            while (patternUid.find()) {
                uid = patternUid.group();
            }
            Matcher patternClass = CLASS_PATTERN.matcher(group);
            String clazz = null;
            while (patternClass.find()) {
                clazz = patternClass.group();
            }
            // Tags without both uid and class are left in the text verbatim and get no span.
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(clazz)) {
                list.add(new AtBean(name, wholeGroup, href, 0, 0, uid, clazz));
                // replaced starts as the "" literal reference, and the == check stays true only
                // until the first replacement assigns a new string. It means "no replacement made
                // yet", so the first pass works on content.
                if (replaced == "") {
                    replaced = content.replace(wholeGroup, name);
                } else {
                    replaced = replaced.replace(wholeGroup, name);
                }
            }
        }

        if (replaced == "") {
            replaced = content;
        }

        // Positions are computed on the tag-stripped text, the same string that is then displayed.
        bindAitPositions(replaced, list);

        showAitText(mContext, contentTv, list, replaced, topic_color, listener);
    }

    public static void fillEditFromContent(Activity mActivity, AitEditText aitText, String content) {
        fillEditFromContentWithColor(mActivity, aitText, content, "#00B51C");
    }

    /**
     * This edit path does not unescape HTML or convert <br/>. It also keeps every tag as a
     * mention, even one without uid or class.
     */
    public static void fillEditFromContentWithColor(Activity mActivity, AitEditText aitText, String content, String topic_color) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (content.contains("查看图片")) {
            content = content.replaceAll("查看图片", "\u9312查看图片");
        }
        List<AtBean> list = new ArrayList<>();

        Matcher matcher;
        matcher = ATTAG_PATTERN.matcher(content);
        String replaced = "";
        while (matcher.find()) {
            String group = matcher.group();
            String wholeGroup = "<voicefun" + group + "</voicefun>";
            // 分析
            String name = group.split(">")[1];
            Matcher patternHref = HREF_DOUBLE_PATTERN.matcher(group);
            String href = "";
            while (patternHref.find()) {
                href = patternHref.group();
            }
            if (TextUtils.isEmpty(href)) {
                Matcher patternHref1 = HREF_SINGLE_PATTERN.matcher(group);
                while (patternHref1.find()) {
                    href = patternHref1.group();
                }
            }

            Matcher patternUid = UID_PATTERN.matcher(group);
            String uid = null;
            while (patternUid.find()) {
                uid = patternUid.group();
            }
            Matcher patternClass = CLASS_PATTERN.matcher(group);
            String clazz = null;
            while (patternClass.find()) {
                clazz = patternClass.group();
            }

            list.add(new AtBean(name, wholeGroup, href, 0, 0, uid, clazz));
            if (replaced == "") {
                replaced = content.replace(wholeGroup, name);
            } else {
                replaced = replaced.replace(wholeGroup, name);
            }
        }
        if (replaced != "") {
            content = replaced;
        }
        bindAitPositions(content, list);
        fillAitEditWithColor(mActivity, aitText, list, content, topic_color);
    }

    /**
     * 将输入框内容转换为上传格式的文本
     */
    public static String toPlainText(AitEditText mAitEditText) {
        String string = mAitEditText.getText().toString();
        // Sorts ranges in place by the bean's own ordering. The substring calls below throw if a
        // range starts before the previous one ends, so the ranges must come out ascending and
        // non-overlapping.
        Collections.sort(mAitEditText.ranges);
        StringBuilder sb = new StringBuilder();
        int oldIndex = 0;
        for (FormatRangBean item : mAitEditText.ranges) {
            sb.append(string.substring(oldIndex, item.getFrom())).append(item.getUploadFormatText());
            oldIndex = item.getTo();
        }
        sb.append(string.substring(oldIndex));
        return sb.toString().replaceAll("\u9312查看图片", "查看图片");
    }

    /**
     * 将 html 字符串的 br 标签转换成换行
     */
    public static String convertBrToNewline(String html) {
        if (isNullOrEmpty(html)) {
            return html;
        }

        // Breaks become \r rather than \n.
        html = html.replaceAll("<br/>", "\r");
        html = html.replaceAll("<br />", "\r");
        return html;
    }

    public static String unescapeHtml(String html) {
        if (isNullOrEmpty(html)) {
            return html;
        }

        html = html.replaceAll("&lt;", "<");
        html = html.replaceAll("&gt;", ">");
        // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;", not "<".
        html = html.replaceAll("&amp;", "&");
        html = html.replaceAll("&quot;", "\"");
        html = html.replaceAll("&#039;", "'");
        return html;
    }

    /**
     * Each \r and each \n becomes its own tag, so "\r\n" turns into two <br> tags.
     */
    public static String escapeNewlines(String input) {
        if (isNullOrEmpty(input)) {
            return input;
        }

        input = input.replaceAll("\r", "<br>");
        input = input.replaceAll("\n", "<br>");
        return input;
    }

    public static String toContentBeanJson(String plainText) {
        List<ContentBean> contentBeans = new ArrayList<>();
        Matcher matcher;
        matcher = FULL_TAG_PATTERN.matcher(plainText);
        int index = 0;
        while (matcher.find()) {
            String fullTag = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            if (index < start) {
                String normalText = plainText.substring(index, start);
                contentBeans.add(new ContentBean(0, normalText));
            }
            // index moves past every matched tag. A tag lacking uid or class, or with another
            // class, adds no segment, so its text is dropped from the output.
            index = end;
            Matcher matcherText = TEXT_PATTERN.matcher(fullTag);
            String text = "";
            while (matcherText.find()) {
                text = matcherText.group();
            }
            Matcher patternUid = UID_PATTERN.matcher(fullTag);
            String uid = null;
            while (patternUid.find()) {
                uid = patternUid.group();
            }
            Matcher patternClass = CLASS_PATTERN.matcher(fullTag);
            String clazz = null;
            while (patternClass.find()) {
                clazz = patternClass.group();
            }
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(clazz)) {
                if (TextUtils.equals(clazz, "at")) {
                    contentBeans.add(new ContentBean(1, text, uid));
                } else if (TextUtils.equals(clazz, "comment")) {
                    contentBeans.add(new ContentBean(4, text, uid));
                } else if (TextUtils.equals(clazz, "reply")) {
                    contentBeans.add(new ContentBean(3, text, uid));
                } else if (TextUtils.equals(clazz, "comment2")) {
                    contentBeans.add(new ContentBean(2, text, uid));
                }
            }
        }
        // Any text after the last tag, or the whole input when there is no tag, becomes a final
        // type 0 segment.
        if (index < plainText.length()) {
            String normalText = plainText.substring(index, plainText.length());
            contentBeans.add(new ContentBean(0, normalText));
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(contentBeans);

        return toJson;
    }

    public interface OnAitClickListener {
        /**
         * 查看大图
         */
        void onImageClick(String url);

        /**
         * Receives the span's url, uid and class, where url is the href parsed from the tag, or an
         * empty string if there is none.
         */
        void onUserClick(String url, String uid, String clazz);

        void onDismiss();
    }

    /**
     * Height becomes textSize, and width becomes 1.083 times textSize whatever the source aspect
     * ratio. A 40px text size gives a 43.32 x 40 bitmap.
     */
    public static Bitmap scaleBitmapForText(Bitmap bitmap, float textSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float multiple = 1.083f;

        Matrix matrix = new Matrix();
        matrix.postScale(multiple * textSize / width, textSize / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The left clause already implies isBlank, so this is true only for null or "";
     * whitespace-only strings return false.
     */
    public static boolean isNullOrEmpty(String str) {
        return ((str == null || str.length() == 0) && isBlank(str));
    }

    /**
     * Reverses toContentBeanJson, rebuilding tagged text from JSON while swapping in current
     * nicknames from hashMap keyed by uid. Invalid JSON or a null parse returns the input
     * unchanged.
     */
    public static String restoreNicknames(String plainText, HashMap<String, ActiveUserBean> hashMap) {
        List<ContentBean> contentBeans = null;
        try {
            contentBeans = new Gson().fromJson(plainText, CONTENT_LIST_TYPE);
        } catch (Exception e) {
        }
        if (contentBeans == null) return plainText;
        StringBuilder sb = new StringBuilder();
        for (ContentBean bean : contentBeans) {
            int bType = bean.getType();
            String bText = bean.getText();
            String bUid = bean.getUid();
            if (!TextUtils.isEmpty(bUid)) {
                ActiveUserBean activeUserBean = hashMap.get(bUid);
                if (activeUserBean != null) {
                    String nickName = activeUserBean.getNickName();
                    // An empty nickname is replaced by a fixed placeholder. Type 1 becomes
                    // "@nick", types 3 and 4 become the nick plus a full-width colon, and type 2
                    // keeps its stored text.
                    if (TextUtils.isEmpty(nickName)) nickName = "昵称未设置";
                    if (bType == 1) {
                        bText = "@" + nickName;
                    } else if (bType == 3 || bType == 4) {
                        bText = nickName + "：";
                    }
                }
            }
            // Segments of any type other than 0 to 4 are dropped from the output.
            String s = "";
            if (bType == 0) {
                sb.append(bean.getText());
            } else if (bType == 1) {
                s = "<voicefun uid=\"%s\" class=\"at\">%s</voicefun>";
                sb.append(String.format(s, bUid, bText));
            } else if (bType == 2) {
                s = "<voicefun uid=\"%s\" class=\"comment2\">%s</voicefun>";
                sb.append(String.format(s, bUid, bText));
            } else if (bType == 3) {
                s = "<voicefun uid=\"%s\" class=\"reply\">%s</voicefun>";
                sb.append(String.format(s, bUid, bText));
            } else if (bType == 4) {
                s = "<voicefun uid=\"%s\" class=\"comment\">%s</voicefun>";
                sb.append(String.format(s, bUid, bText));
            }

        }
        return sb.toString();
    }

    /**
     * Passes the value from EmoticonUtils.getFontSize and the string's own text to the emoticon
     * processor, and returns its result.
     */
    public static SpannableString applyEmojiSpans(TextView textView, SpannableString spanned) {
        // app 默认表情
        int lineCount = EmoticonUtils.getFontSize(textView);
        spanned = EmoticonTextProcessor.applyEmoticonsToString(textView.getContext(), spanned, spanned.toString(), lineCount);
        return spanned;
    }

}
