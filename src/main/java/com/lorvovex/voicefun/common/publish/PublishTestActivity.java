/*
 * Renders comment content with colored, clickable links on a test screen and lets the user edit
 * the same content in chatInput. At start, one sample string is shown read-only in commentContent
 * and is also parsed into chatInput, with the cursor placed at the end. The add button passes a
 * fixed mention through insertAtCursor to insertFormattedText, which colors the shown text and
 * records its range and upload text in chatInput.ranges. The show button converts chatInput back
 * to a string with AtMentionUtil.toPlainText, displays that string, and renders it again, so the
 * two views can be compared.
 */
package com.lorvovex.voicefun.common.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.MentionATBean;

import app.manager.EventTracker;

import app.binding.PublishTestBinding;

import emoticon.EmoticonTextProcessor;

import app.util2.KeyboardUtils;

import app.text.ait.AtMentionUtil;

import app.text.ait.ClickableMovementMethod;

import app.ui.listener.StyledText;

public class PublishTestActivity extends BaseActivity<PublishTestBinding> {
    /**
     * Sample input for AtMentionUtil, made of anchor tags with uid or class attributes, a
     * bracketed token, and plain text; it seeds both commentContent and chatInput.
     */
    private String defaultComment = "回复<a href=\"https://www.baidu.com/uid/123\" uid=\"123\">@张三</a>：哈哈哈[憨笑]<a href=\"https://www.baidu.com/uid/456\" uid=\"456\" class=\"at\">@李四</a>嘿嘿嘿 <a href=\"https://www.baidu.com/tag/789\" class=\"tag\">#话题</a>";
    /**
     * When this is false, insertAtCursor deletes the character just before the cursor before it
     * inserts; with the initial value true, nothing is deleted.
     */
    private boolean deleteBeforeInsert = true;

    public static void start(Activity context) {
        Intent intent = new Intent(context, PublishTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public PublishTestBinding createBinding() {
        return PublishTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventTracker.getInstance().trackEvent("account_select_create");
        setStatusBarStyle(104);
        renderComment(defaultComment);
        binding.chatInput.addEmoticonFilter(new EmoticonTextProcessor());
        // Only beforeTextChanged does anything: it hands each pending change to
        // chatInput.beforeTextChange before the edit is applied.
        binding.chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                binding.chatInput.beforeTextChange(binding.chatInput, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Fills chatInput from the same sample string with links in the given color, then moves
        // the cursor to the end so inserted mentions land after the existing content.
        if (!TextUtils.isEmpty(defaultComment)) {
            AtMentionUtil.fillEditFromContentWithColor(this, binding.chatInput, defaultComment,"#00B51C");
            binding.chatInput.setSelection(binding.chatInput.getText().toString().length());
        }

        binding.addAtText.setOnClickListener(view -> {
            MentionATBean mentionATBean = new MentionATBean();
            mentionATBean.setUid("888");
            mentionATBean.setUname("新添加的艾特");
            insertAtCursor(mentionATBean);
        });
        // Converts the edited input back to a string, shows it unformatted in allText, and feeds
        // it through renderComment again.
        binding.showText.setOnClickListener(view -> {
            String allText = AtMentionUtil.toPlainText(binding.chatInput);
            binding.allText.setText(allText);
            renderComment(allText);
        });

    }

    /**
     * One ClickableMovementMethod instance serves as both the movement method and the touch
     * listener, while the view itself is made non-focusable, non-clickable and non-long-clickable.
     * A tap on a user link only prints its url, and the image and dismiss callbacks do nothing.
     */
    private void renderComment(String content) {
        binding.commentContent.setMovementMethod(ClickableMovementMethod.getInstance());
        binding.commentContent.setOnTouchListener(ClickableMovementMethod.getInstance());
        binding.commentContent.setFocusable(false);
        binding.commentContent.setClickable(false);
        binding.commentContent.setLongClickable(false);
        AtMentionUtil.showContentWithColor(this,binding.commentContent,content,"#00B51C", new AtMentionUtil.OnAitClickListener() {
            @Override
            public void onUserClick(String url, String uid, String clazz) {
                System.out.println("=======111: "+url);
            }

            @Override
            public void onImageClick(String url) {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Clears focus from chatInput and hides the keyboard each time the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != binding.chatInput) {
            binding.chatInput.clearFocus();
            KeyboardUtils.hideKeyboard(binding.chatInput);
        }
    }

    /**
     * Inserts the shown text plus one trailing space at the cursor, colors only the shown text,
     * and records that range with its upload text. For example, with the cursor at 5 and shown
     * text of length 4, the span and the recorded range both cover 5 to 9, and the space sits at
     * 9. Any exception is printed, and the steps after it are skipped.
     */
    private void insertFormattedText(boolean isShowET, StyledText text) {
        if (text == null) return;
        try {
            String showText = text.showText();               // 显示的文本
            String uploadText = text.uploadFormatText();      // 上传的文本
            int color = text.color();    // 字体颜色
            Editable editable = binding.chatInput.getText();  // 获取输入框的文本对象
            int cursorIndex = binding.chatInput.getSelectionStart();  // 光标的位置
            int endTextIndex = cursorIndex + showText.length();  // 光标+字符的长度 得到最终的下标位置
            editable.insert(cursorIndex, showText + " ");              // 插入文本
            ForegroundColorSpan defaultSpan = new ForegroundColorSpan(color);   // 改变的样式
            // With exclusive bounds at both ends, characters typed directly before or after the
            // inserted text do not take its color.
            editable.setSpan(defaultSpan, cursorIndex, endTextIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 改变样式的数据传入 改变后的字符，改变的开始位置，改变的结束位置， 开闭
            // 记录插入文本的范围及上传格式
            FormatRangBean addFormatRang = new FormatRangBean(cursorIndex, endTextIndex);
            addFormatRang.setUploadFormatText(uploadText);
            // ranges links the shown text range to its upload form. The offsets are taken at
            // insert time.
            binding.chatInput.ranges.add(addFormatRang);
            // The keyboard is shown 350 ms later through a Handler bound to the current thread,
            // after the insert has been applied.
            if (isShowET){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        KeyboardUtils.showKeyboard(binding.chatInput);
                    }
                }, 350);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first branch covers a cursor strictly inside the text and needs a cursor above 0 to
     * delete anything; the second covers a cursor at the end with at least one character before
     * it. With empty input the cursor is 0, so neither branch runs and the text is inserted at 0.
     */
    public void insertAtCursor(StyledText bean) {
        binding.chatInput.requestFocus();
        int selectionStart = binding.chatInput.getSelectionStart();
        Editable editText = binding.chatInput.getEditableText();
        if (selectionStart >= 0 && selectionStart < editText.length()) { //如果在中间插入（即前后都有字符）
            if (!deleteBeforeInsert && selectionStart > 0) {
                editText.replace(selectionStart - 1, selectionStart, ""); // 替换
            }
        } else if (selectionStart > 0 && selectionStart >= editText.length()) { //在末尾插入）
            if (!deleteBeforeInsert) {
                editText.replace(selectionStart - 1, selectionStart, ""); // 替换
            }
        }
        insertFormattedText(true, bean); // 真正执行插入
    }
}
