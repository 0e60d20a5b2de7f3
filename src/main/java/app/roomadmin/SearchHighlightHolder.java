/*
 * Base for UserInfo rows that recolour the part of a text matching a search keyword. Subclasses
 * bind a user, then implement applySearchHighlight by passing their displayed strings through
 * buildHighlightedText and setting the span-coloured copy on a TextView.
 */
package app.roomadmin;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lorvovex.voicefun.login.bean.UserInfo;

import recycler.BaseRecyclerAdapter;

/**
 * 搜索结果高亮Holder 基类
 */
public abstract class SearchHighlightHolder<T extends androidx.viewbinding.ViewBinding> extends BaseRecyclerAdapter.BaseViewHolder<UserInfo, T> {
    public SearchHighlightHolder(T viewBinding) {
        super(viewBinding);
    }

    /**
     * 构建带高亮的 SpannableStringBuilder
     *
     * @param searchContent 搜索关键词
     * @param content       原文本
     * @param textColor     普通文本颜色
     * @param searchColor   高亮文本颜色
     */
    @org.jetbrains.annotations.NotNull
    public SpannableStringBuilder buildHighlightedText(String searchContent, String content, int textColor, int searchColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Matching is case-insensitive and only the first occurrence is coloured; e.g. content
        // "Abc12" with keyword "c1" gives index 2, so spans 0–2 and 4–5 get textColor and 2–4 gets
        // searchColor. An empty keyword matches at 0 and colours the whole text with textColor; a
        // null content or keyword makes this throw.
        int stringPosition = content.toLowerCase().indexOf(searchContent.toLowerCase());
        // With no match the builder carries no spans, so the text keeps the TextView's own colour.
        if (stringPosition < 0) {
            return ssb;
        }
        if (content.length() < searchContent.length()) {
            return ssb;
        }
        String beforeParentStr = content.substring(0, stringPosition);
        String searchString = content.substring(stringPosition, stringPosition + searchContent.length());
        ssb.setSpan(new ForegroundColorSpan(textColor), 0, beforeParentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(searchColor), beforeParentStr.length(), beforeParentStr.length() + searchString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColor), beforeParentStr.length() + searchString.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 供子类实现具体的高亮逻辑
     */
    public abstract void applySearchHighlight(String searchContent);

    public interface UserSelectCallback {
        void onSelect(UserInfo userInfo);
    }
}
