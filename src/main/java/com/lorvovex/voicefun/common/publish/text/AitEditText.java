/*
 * Edit field that keeps a list of formatted ranges in step with typing and keeps the caret and
 * selection from landing inside one. Before each edit the TextWatcher added in init calls
 * beforeTextChange, which drops ranges the edit wraps and shifts later ones by the change in
 * length. onSelectionChanged then uses those ranges to snap carets and stretch selections. Text
 * changes are also forwarded to registered EmoticonSpanHandlers, and the input connection is
 * wrapped in AitDeleteInputConnection, which deleteBackward goes through.
 */
package com.lorvovex.voicefun.common.publish.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.RangBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.text.ait.AitDeleteInputConnection;

import app.util2.LogUtil;

import emoticon.EmoticonSpanHandler;

/**
 * 能够处理表情 和 @事件的编辑控件
 */
public class AitEditText extends AppCompatEditText {

    /**
     * Created in init; adjustRanges shifts or removes entries on each edit, so entries should be
     * added at their current positions.
     */
    public List<FormatRangBean> ranges;
    /**
     * Created on the first addEmoticonFilter call, so it stays null while no handler has been
     * added.
     */
    private List<EmoticonSpanHandler> emoticonFilters;
    // 是否被选中处理中
    private boolean selected;
    /**
     * Replaced on each onCreateInputConnection call and null before the first, when deleteBackward
     * does nothing.
     */
    public AitDeleteInputConnection inputConnection;
    // 监听尺寸变化
    public OnSizeChangedListener sizeChangedListener;
    public OnBackKeyClickListener backKeyListener;

    public AitEditText(Context context) {
        super(context);
        init();
    }

    public AitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        ranges = new ArrayList<>();
        // Only beforeTextChanged is used, because ranges must be adjusted against positions as
        // they stand before the edit.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextChange(AitEditText.this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 移除被修改区间包含的 bean，并平移其后的 bean
     */
    private void adjustRanges(AitEditText editText, int start, int end, int offset) {
        // An Iterator lets ranges be removed mid-loop without ConcurrentModificationException. A
        // wrapped range is removed, not shifted; ranges starting at or after end move by offset;
        // the rest are left alone.
        Iterator<FormatRangBean> iterator = editText.ranges.iterator();
        while (iterator.hasNext()) {
            FormatRangBean range = iterator.next();

            if (range.isWrapped(start, end)) {
                iterator.remove();
            } else if (range.getFrom() >= end) {
                range.setOffset(offset);
            }
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void addEmoticonFilter(EmoticonSpanHandler emoticonFilter) {
        if (emoticonFilters == null) {
            emoticonFilters = new ArrayList<>();
        }
        emoticonFilters.add(emoticonFilter);
    }

    public void removeEmoticonFilter(EmoticonSpanHandler emoticonFilter) {
        if (emoticonFilters != null) {
            if (emoticonFilters.contains(emoticonFilter)) {
                emoticonFilters.remove(emoticonFilter);
            }
        }
    }

    /**
     * 增加拦截器
     */
    public void addInputFilter(InputFilter filter) {
        if (filter == null) {
            return;
        }
        // The new filter goes at index 0, ahead of the existing ones; a null filter is ignored.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 1, filters.length);
        newFilters[0] = filter;
        setFilters(newFilters);
    }

    /**
     * 删除光标前的一个字符
     */
    public void deleteBackward() {
        if (inputConnection != null) {
            // Deletes one character before the cursor through the stored connection, so it passes
            // through the AitDeleteInputConnection wrapper like a typed delete.
            inputConnection.deleteSurroundingText(1, 0);
        }
    }

    /**
     * 根据位置获取 bean
     */
    public RangBean getBeanAt(int selectionStart, int selectionEnd) {
        // Returns the first range, in list order, that contains the selection, or null when none
        // does.
        if (ranges == null) return null;
        for (RangBean rang : ranges) {
            if (rang.contains(selectionStart, selectionEnd)) {
                return rang;
            }
        }
        return null;
    }

    /**
     * 判断是否被限制
     */
    public RangBean getWrappingBean(int selectionStart, int selectionEnd) {
        if (ranges == null) return null;
        for (RangBean rang : ranges) {
            if (rang.isCutBy(selectionStart, selectionEnd)) {
                return rang;
            }
        }
        return null;
    }

    /**
     * 输入内容改变之前
     *
     * @param count    将被替换的字符个数
     * @param after    替换后的新文本长度
     */
    public void beforeTextChange(AitEditText editText, CharSequence s, int start, int count, int after) {
        // getText is still the pre-edit text here, so an edit starting at its end, as when
        // appending, skips adjustment. Deleting 2 chars at 3 (count 2, after 0) calls
        // adjustRanges(3, 5, -2); inserting 2 chars at 3 calls adjustRanges(3, 3, 2).
        if (start < editText.getText().length()) {
            adjustRanges(editText, start, start + count, after - count);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (emoticonFilters == null) return;
        for (EmoticonSpanHandler emoticonFilter : emoticonFilters) {
            emoticonFilter.onTextChanged(this, text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        RangBean rang;
        // 根据位置获取 bean
        rang = getBeanAt(selStart, selEnd);
        if (null != rang) {
            // Clears selected when the selection ends exactly at the end of a containing range.
            if (rang.getTo() == selEnd) {
                selected = false;
            }
        }
        // 判断是否被限制
        rang = getWrappingBean(selStart, selEnd);
        if (null != rang) {
            // A bare caret that cuts a range moves to the range's anchor position if that position
            // lies within the text; setSelection re-enters this method with the new caret.
            if (selStart == selEnd) {
                LogUtil.log("TGA", "selStart: " + selStart + ",selEnd:" + selEnd);
                int cursor = rang.getAnchorPosition(selStart);
                if (cursor <= getText().length()) {
                    setSelection(cursor);
                }
            } else {
                // A selection that cuts a range is stretched over it: with a range 4 to 9, 2..6
                // becomes 2..9 and 6..12 becomes 4..12. The second check uses the original selEnd.
                if (selEnd < rang.getTo()) {
                    setSelection(selStart, rang.getTo());
                }
                if (selStart > rang.getFrom()) {
                    setSelection(rang.getFrom(), selEnd);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On ArrayIndexOutOfBoundsException the text is replaced by a plain String copy without
        // spans, and measuring runs once more.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Retries with the plain String, which comes back through this override carrying no
            // spans.
            this.setText(text.toString());

        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only Back's key-up notifies the listener, before the IME sees it; the event still goes
        // to super, so default handling is kept.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (backKeyListener != null) {
                backKeyListener.onBackKeyClick();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Requiring oldh above 0 skips the first sizing from zero, so the listener only hears real
        // resizes.
        if (oldh > 0 && sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangedListener(final OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setOnBackKeyClickListener(final OnBackKeyClickListener listener) {
        this.backKeyListener = listener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the framework connection and keeps it for deleteBackward.
        inputConnection = new AitDeleteInputConnection(super.onCreateInputConnection(outAttrs), true, this);
        return inputConnection;
    }
}
