/*
 * A bottom-anchored comment input overlay. attachTo adds it hidden and full-screen to the
 * activity's content root, and showForComment stores the target vlog and CommentData, slides the
 * overlay in and opens the keyboard. Inset callbacks reach applyInsets through the listener
 * installed on the parent, and they lift the input bar by animating its bottom padding. Typing "@"
 * or pressing the at button opens a friend picker through the attached fragment, and the host must
 * forward onActivityResult so the chosen user is inserted as a mention. Send builds reply markup
 * and a uid list, hands them to SendCallback, then dismisses.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.MentionATBean;
import com.lorvovex.voicefun.common.publish.bean.MentionComment2Bean;
import com.lorvovex.voicefun.common.publish.bean.MentionCommentBean;
import com.lorvovex.voicefun.common.publish.bean.MentionReplyBean;
import com.lorvovex.voicefun.userCenter.activity.SelectAtFriendActivity;
import com.lorvovex.voicefun.userCenter.bean.CommentData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.StaticResourceManager;
import comment.CommentPanelInsetsListener;
import app.binding.CommentPanelBinding;
import app.util2.RoomTextHelper;
import app.util2.ViewClicks;
import app.util2.KeyboardUtils;
import app.text.ait.AtMentionUtil;
import app.ui.BaseFragment;
import app.ui.listener.StyledText;
import app.chat.emoji.EmojiAdapter;
import io.reactivex.functions.Consumer;

public class CommentPanelView extends FrameLayout implements Consumer<View> {

    /**
     * The two request codes tell onActivityResult which path opened the picker, because only the
     * input path leaves a typed "@" that must be erased.
     */
    private static final int REQUEST_AT_FROM_BUTTON = 1000;
    private static final int REQUEST_AT_FROM_INPUT = 1001;
    /**
     * Duration in milliseconds shared by the padding and emoji-height animations.
     */
    private static final long ANIMATION_DURATION = 150;

    private CommentPanelBinding binding;

    /**
     * Read only in applyKeyboardInset, where the value 0 lets every positive keyboard height
     * resize the emoji panel.
     */
    private int panelState = 0; // 评论输入框状态
    private Fragment attachFragment;
    private CommentData commentData;
    /**
     * Holds the last positive bottom inset and keeps it when the inset drops back to zero.
     */
    private int lastInsetBottom = 0; // 键盘高度

    private String vlogUserId;
    private String vlogId;
    private SendCallback callback;
    /**
     * Copies keyboardVisible at the moment the picker opens, so onActivityResult can bring the
     * keyboard back afterwards.
     */
    private boolean restoreFocusPending;
    /**
     * Set in applyKeyboardInset and cleared in resetKeyboardPadding, so it follows the most recent
     * inset callback.
     */
    private boolean keyboardVisible;

    public void setAttachFragment(Fragment attachFragment) {
        this.attachFragment = attachFragment;
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    public CommentPanelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommentPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommentPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Inflates the layout into this view, then wires emoji editing, routes clicks to accept, adds
     * the "@" filter and the send-enable rule.
     */
    private void initView(Context context) {
        binding = CommentPanelBinding.inflate(LayoutInflater.from(context), this, true);

        binding.editComment.setHint(StaticResourceManager.getInstance().getVlogComment());

        binding.emojiPanelView.setOnePageTotalNum(34);
        binding.emojiPanelView.setDeleteButtonVisible(true);
        binding.emojiPanelView.setSelectListener(new EmojiAdapter.EmojiSelectListener() {
            @Override
            public void onDeleteClick() {
                // Removes only a two-char emoji right before the cursor: with the cursor at 5 it
                // checks chars 3..5 and deletes them if isEmoji accepts them; otherwise, or with
                // the cursor below 2, nothing changes.
                int select = binding.editComment.getSelectionStart();
                if (select > 1) {
                    String content = binding.editComment.getText().toString();
                    String selectStr = content.substring(select - 2, select);
                    if (binding.emojiPanelView.isEmoji(selectStr)) {
                        //如果要删除Emoji字符
                        binding.editComment.getText().delete(select - 2, select);
                    }
                }
            }

            @Override
            public void onExpressionSelected(String emoji) {
                // Inserts the emoji at the cursor, and falls back to appending when the editor has
                // no Editable.
                Editable editable = binding.editComment.getText();
                if (editable != null) {
                    editable.insert(binding.editComment.getSelectionStart(), emoji);
                } else {
                    binding.editComment.append("" + emoji);
                }
            }

            @Override
            public int getDeleteIcon() {
                return R.mipmap.ic_publish_active_emoji_delete;
            }

            @Override
            public int getDotBackground() {
                return R.drawable.ic_active_selector_dot;
            }
        });


        // All four controls report to accept(View); the emoji toggle goes through clicksWithDelay
        // with 550.
        ViewClicks.clicks(binding.btnAt, this);
        ViewClicks.clicksWithDelay(binding.btnAddEmoji, this, 550);
        ViewClicks.clicks(binding.btnSend, this);
        ViewClicks.clicks(binding.llLayout, this);

        binding.editComment.addInputFilter(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Matches only when the inserted text is exactly "@". Returning null keeps the
                // character, which is why the REQUEST_AT_FROM_INPUT result later deletes it.
                if (TextUtils.equals(source.subSequence(start, end).toString(), "@")) {
                    // Records whether the keyboard was up before the picker activity takes over.
                    restoreFocusPending = keyboardVisible;
                    ((BaseFragment) attachFragment).launcher.startActivityForResult(attachFragment, SelectAtFriendActivity.class, REQUEST_AT_FROM_INPUT);
                }
                return null;
            }
        });

        binding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables send for any non-empty text, with no trimming, so spaces alone enable
                // it.
                binding.btnSend.setEnabled(s.length() > 0);
            }
        });

        binding.editComment.setOnClickListener(this::focusInput);
    }

    /**
     * Runs 120 ms after accept hides the keyboard.
     */
    private void showEmojiPanelDelayed() {
        showEmojiPanel();
    }

    /**
     * The inset fell to zero, so the bar animates back down to no bottom padding.
     */
    private void resetKeyboardPadding() {
        animatePadding(binding.rootCommentPanel.getPaddingBottom(), 0);
        keyboardVisible = false;

    }

    /**
     * Runs on each positive inset. It matches the emoji panel to the keyboard height, so swapping
     * the two keeps the bar in place, then hides the panel and lifts the bar.
     */
    private void applyKeyboardInset(int height) {
        // 1️⃣ 首次键盘弹出，设置表情高度
        if (panelState == 0 && height > 0) {
            ViewGroup.LayoutParams lp = binding.emojiPanelView.getLayoutParams();
            lp.height = height;
            binding.emojiPanelView.setLayoutParams(lp);
        }

        // 2️⃣ 键盘弹出时，表情面板必须隐藏
        if (binding.emojiPanelView.isShown()) {
            binding.emojiPanelView.setVisibility(GONE);
        }
        // The keyboard is up now, so the toggle shows the emoji icon again.
        binding.btnAddEmoji.setImageResource(R.mipmap.ic_publish_active_emoji);

        // 3️⃣ 抬高输入栏
        animatePadding(binding.rootCommentPanel.getPaddingBottom(), height);
        keyboardVisible = true;
    }


    private void showEmojiPanel() {
        if (!binding.emojiPanelView.isShown()) {
            binding.emojiPanelView.setVisibility(VISIBLE);
            // Grows from 0 to the height already in the layout params, which applyKeyboardInset
            // set from the keyboard. The listener added just after start still gets every frame,
            // because frames arrive on later callbacks.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, binding.emojiPanelView.getLayoutParams().height).setDuration(ANIMATION_DURATION);
            valueAnimator.start();
            valueAnimator.addUpdateListener(this::applyAnimatedHeight);
        }
    }

    /**
     * Each frame writes the height into the panel's params and switches the toggle icon to the
     * keyboard icon.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        Integer curHeight = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams lps = binding.emojiPanelView.getLayoutParams();
        lps.height = curHeight;
        binding.emojiPanelView.setLayoutParams(lps);
        binding.btnAddEmoji.setImageResource(R.mipmap.ic_publish_active_keyboard);
    }


    /**
     * Reopens the keyboard 100 ms later if it was visible when the picker opened, even on cancel.
     * It then needs RESULT_OK and data, and any other request code returns without inserting
     * anything.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if(restoreFocusPending) {
                binding.editComment.postDelayed(this::showKeyboard, 100);
            }

        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_AT_FROM_BUTTON:

                break;
            case REQUEST_AT_FROM_INPUT:
                // 需要把 "@" 字符 退格掉
                Editable editable = binding.editComment.getText();
                // Relies on the cursor still sitting right after the typed "@" and deletes the one
                // character before it.
                int atEnd = binding.editComment.getSelectionStart();
                if (editable != null && atEnd > 0) {
                    editable.delete(atEnd - 1, atEnd);
                }
                break;
            default:
                return;
        }
        // A missing id extra gives 0, so the mention uid becomes "0".
        int atUid = data.getIntExtra("at_user_id", 0);
        String atUname = data.getStringExtra("at_user_name");
        MentionATBean atBean = new MentionATBean();
        atBean.setUid(String.valueOf(atUid));
        atBean.setUname(atUname);
        // The inserted mention is read back from editComment.ranges when sending.
        RoomTextHelper.insertFormatText( binding.editComment,atBean);

    }

    /**
     * Clears the target fields and text first. The view turns GONE only when the slide-out ends,
     * so it stays visible while animating.
     */
    private void dismiss() {
        vlogUserId = null;
        vlogId = null;
        commentData = null;
        binding.editComment.setText("");
        Animation dismissAni = AnimationUtils.loadAnimation(getContext(), R.anim.comment_bottom_out);
        startAnimation(dismissAni);
        dismissAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * When showKey is set, it either lifts the padding to keyboardHeight or, for 0, asks for the
     * soft keyboard once the panel is gone. Every caller in this class passes 0.
     */
    private void hideEmojiPanel(boolean showKey, int keyboardHeight) {
        if (binding.emojiPanelView.isShown()) {
            Animation dismissAni = AnimationUtils.loadAnimation(getContext(), R.anim.comment_bottom_out);
            binding.emojiPanelView.startAnimation(dismissAni);
            dismissAni.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.btnAddEmoji.setImageResource(R.mipmap.ic_publish_active_emoji);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.emojiPanelView.setVisibility(GONE);
                    if (showKey) {
                        if (keyboardHeight > 0) {
                            animatePadding(binding.rootCommentPanel.getPaddingBottom(), keyboardHeight);
                        } else {
                            KeyboardUtils.showSoftInput(binding.editComment);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 有表情和键盘切换时，输入栏平滑移动
     */
    private void animatePadding(int start, int end) {
        // Animates from the current padding to the target, so it can be retargeted while moving.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end).setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(this::applyAnimatedPadding);
        valueAnimator.start();
    }

    private void applyAnimatedPadding(ValueAnimator valueAnimator) {
        Integer curPadding = (Integer) valueAnimator.getAnimatedValue();
        // Only the bottom padding of rootCommentPanel changes; left, top and right are copied from
        // this FrameLayout's own padding.
        binding.rootCommentPanel.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), curPadding);
    }

    private void focusInput(View view) {
        binding.editComment.requestFocus();
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.editComment);
    }

    /**
     * commentData must be non-null, because its level is read here and again on send. Levels above
     * 1 show "回复：" plus the target nick as the hint.
     */
    public void showForComment(String vlogUserId, String vlogId, CommentData commentData) {
        this.vlogUserId = vlogUserId;
        this.vlogId = vlogId;
        this.commentData = commentData;
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.comment_bottom_in));
        KeyboardUtils.showSoftInput(binding.editComment);
        if (commentData.getCommentLevel() > 1) {
            binding.editComment.setHint("回复：".concat(commentData.getToUserNick()));
        } else {
            binding.editComment.setHint(StaticResourceManager.getInstance().getVlogComment());
        }
    }

    @Override
    public void accept(View view) {
        int id = view.getId();
        if (id == R.id.btn_at) {
            // The picker leaves through the attached fragment, cast to BaseFragment, so
            // setAttachFragment must have been given one.
            restoreFocusPending = keyboardVisible;
            ((BaseFragment) attachFragment).launcher.startActivityForResult(attachFragment, SelectAtFriendActivity.class, REQUEST_AT_FROM_BUTTON);
        } else if (id == R.id.btn_add_emoji) {
            if (binding.emojiPanelView.isShown()) {
                // 1 表情 → 系统键盘
                hideEmojiPanel(true, 0);
            } else {
                // 2 系统键盘或隐藏 → 显示表情
                KeyboardUtils.hideSoftInput(binding.editComment);
                // 关键：等待键盘真正关闭
                view.postDelayed(this::showEmojiPanelDelayed, 120);
            }
        } else if (id == R.id.btn_send) {
            if (callback == null) {
                return;
            }
            // Sorts the editor's own range list in place using FormatRangBean's ordering.
            // Integer.valueOf throws if a mention uid is not numeric.
            List<FormatRangBean> rangBeanList = binding.editComment.ranges;
            Collections.sort(rangBeanList);
            List<Integer> atUids = new ArrayList<>();
            for (FormatRangBean bean : rangBeanList) {
                StyledText data = bean.getData();
                if (data instanceof MentionATBean) {
                    atUids.add(Integer.valueOf(((MentionATBean) data).getUid()));
                }
            }
            String comment = AtMentionUtil.toPlainText(binding.editComment);
            // Level 2 prefixes a comment mention of commentData's author followed by "：".
            if (commentData.getCommentLevel() == 2) {
                MentionCommentBean atBean = new MentionCommentBean();
                atBean.setUid(commentData.getUserId());
                atBean.setUname(commentData.getUserNick().concat("："));
                String atStr = atBean.uploadFormatText();
                comment = atStr.concat(comment);
            }
            // Level 3 ends up as the author mention, then " 回复 ", then the reply mention of the
            // target user with "：", then the typed text, because the author part is concatenated
            // last.
            if (commentData.getCommentLevel() == 3) {
                MentionReplyBean atBean = new MentionReplyBean();
                atBean.setUid(commentData.getToUserId());
                atBean.setUname(commentData.getToUserNick().concat("："));
                String atStr = atBean.uploadFormatText();
                comment = " 回复 ".concat(atStr).concat(comment);

                MentionComment2Bean atBean2 = new MentionComment2Bean();
                atBean2.setUid(commentData.getUserId());
                atBean2.setUname(commentData.getUserNick());
                String atStrE = atBean2.uploadFormatText();
                comment = atStrE.concat(comment);
            }
            // For example, uids [12, 7] become "12,7", and no mentions gives "".
            String atUidStr = joinWithComma(atUids);
            comment = AtMentionUtil.toContentBeanJson(comment);
            // Passes the commentId being answered together with the JSON built from the text.
            callback.onSend(vlogUserId, vlogId, atUidStr, commentData.getCommentId(), comment);
            KeyboardUtils.hideSoftInput(binding.editComment);
            dismiss();
        }
    }


    /**
     * Fills the content root, sits at the bottom and starts GONE. That root becomes the parent on
     * which onAttachedToWindow installs the inset listener.
     */
    public void attachTo(Activity activity) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.BOTTOM;
        setLayoutParams(lp);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this);
        setVisibility(GONE);
    }

    public boolean isTouchInside(View target, MotionEvent event) {
        int[] location = {0, 0};
        target.getLocationInWindow(location);
        int left = location[0], top = location[1], bottom = top + target.getHeight(), right = left + target.getWidth();
        // Uses strict comparisons, so a touch exactly on an edge counts as outside.
        return event.getRawX() > left && event.getRawX() < right
                && event.getRawY() > top && event.getRawY() < bottom;
    }

    // =========================
    // WindowInsets 回调
    // =========================
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {

        // Returns the insets unconsumed after handling them.
        handleWindowInsets(v, insets);
        return insets;
    }

    private WindowInsetsCompat handleWindowInsets(View v, WindowInsetsCompat insets) {
        // Any positive bottom inset counts as the keyboard being up, and zero counts as it being
        // closed.
        int newInsetBottom = insets.getSystemWindowInsetBottom();

        // 键盘弹出
        if (newInsetBottom > 0) {
            lastInsetBottom = newInsetBottom;
            applyKeyboardInset(lastInsetBottom);
        }
        // 键盘收起
        else if (newInsetBottom == 0) {
            resetKeyboardPadding();
        }

        return insets;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Installs the inset listener on the parent, which attachTo makes the content root; the
        // cast assumes the parent is a ViewGroup.
        ViewCompat.setOnApplyWindowInsetsListener((ViewGroup) getParent(), new CommentPanelInsetsListener(this) );

        Context context = getContext();
        // Only a BaseActivity host gets the callback. Touches outside llLayout should hide input,
        // and consuming such a touch closes the emoji panel and dismisses a shown panel.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setHideInputCallback(new BaseActivity.ShouldHideInputCallback() {
                @Override
                public boolean shouldHideInput(MotionEvent event) {
                    return !isTouchInside(binding.llLayout, event);
                }

                @Override
                public boolean consumeTouch(MotionEvent event) {
                    if (binding.emojiPanelView.isShown()) {
                        hideEmojiPanel(false, 0);
                    }
                    if (isShown()) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the listener before super, while getParent still returns the parent it was set
        // on.
        ViewCompat.setOnApplyWindowInsetsListener((ViewGroup) getParent(), null);
        super.onDetachedFromWindow();
    }


    /**
     * Receives the author id, vlog id, comma-joined mention uids, target comment id and the JSON
     * comment built in accept.
     */
    public interface SendCallback {
        /**
         * 发送评论
         */
        void onSend(String userId, String vlogId, String atUserId, String commentId, String comment);
    }

    /**
     * Skips null elements and drops the trailing comma, so an empty list gives "".
     */
    private String joinWithComma(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : list) {
            if (obj == null) continue;
            sb.append(obj).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1); // 删除最后一个逗号
        }
        return sb.toString();
    }

}
