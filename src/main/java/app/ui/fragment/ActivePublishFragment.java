/*
 * Lets the user compose or edit a post of text, pictures and @-mentions, and publishes it through
 * ActivePublishPresenter. initViews wires up the text field, the picture list, the emoji panel and
 * an overlaid photo picker, then fills them from the post given to newInstance, if any. The tool
 * buttons route to accept. Both a typed "@" and the @ button open SelectAtFriendActivity, and
 * onActivityResult inserts the chosen user as a mention. The keyboard, the emoji panel and the
 * picker are kept apart: opening one hides the others, and window insets tell the fragment when
 * the keyboard is up.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorvovex.voicefun.R;
import app.binding.FragmentPublishActiveBinding;
import app.chat.emoji.EmojiAdapter;
import app.contract2.TagContract;
import app.dialog2.FinishDialog;
import app.dialog3.LoadingDialog;
import io.reactivex.functions.Consumer;
import app.insets.PhotoPickerFragment;
import media.PicturePathAdapter;
import media.PicturePathAdapter.PicPath;
import app.presenter2.ActivePublishPresenter;
import app.text.ait.AtMentionUtil;
import app.ui.BaseFragment;
import app.ui.listener.StyledText;
import app.util2.DensityUtils;
import app.util2.KeyboardUtils;
import app.util2.RoomTextHelper;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.MentionATBean;
import com.lorvovex.voicefun.event.ActiveListRefreshEvent;
import com.lorvovex.voicefun.userCenter.activity.SelectAtFriendActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Editor for a new or existing post made of text, pictures and @-mentions. Submission runs in two
 * steps: pictures first through uploadPics, then the text through onPicsUploaded.
 */
public class ActivePublishFragment extends BaseFragment<FragmentPublishActiveBinding> implements Consumer<View>, TagContract.TagView {

    /**
     * The two request codes tell onActivityResult whether the picker was opened by the button or
     * by a typed "@". Only the typed path has an "@" character to remove.
     */
    private final static int REQUEST_AT_BUTTON = 1000;
    private final static int REQUEST_AT_INPUT = 1001;
    private ActivePublishPresenter presenter;
    /**
     * Post being edited, or null for a new post. newInstance sets it directly rather than through
     * the arguments Bundle.
     */
    private ActiveBean active;

    private PicturePathAdapter picAdapter;
    private PhotoPickerFragment picPicker;
    /**
     * Set from window insets: true while the bottom system inset is above zero.
     */
    private boolean keyboardVisible;
    /**
     * Snapshot of keyboardVisible taken just before the friend picker starts, so onActivityResult
     * can reopen the keyboard only if it was open.
     */
    private boolean keyboardWasVisible;

    /**
     * Adds the photo picker on top of the activity's content view and links its selections to
     * picAdapter. Must run after initPicList, because every callback uses picAdapter.
     */
    private void initPicPicker() {
        picPicker = new PhotoPickerFragment();
        // Each time the picker lays out, its height is copied into the placeholder view, with a
        // cap.
        picPicker.setLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustPicPickerHeight(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, picPicker, PhotoPickerFragment.class.getSimpleName())
                    .commit();
        }
        picPicker.setCallback(new PhotoPickerFragment.PickerCallback() {
            @Override
            public void removePic(String url) {
                // Local picks are stored with isServerUrl false, so the same PicPath built from
                // the URL matches the entry addPic created.
                picAdapter.removePic(new PicPath(false, url));
            }

            @Override
            public void onComplete() {
                // When the picker closes, focus returns to the text field and the keyboard is
                // reopened.
                binding.activeContentEdit.requestFocus();
                KeyboardUtils.showSoftInput(binding.activeContentEdit);
            }

            @Override
            public int getMaxCount() {
                return picAdapter.getPics().size();
            }

            @Override
            public void addPic(String url) {
                picAdapter.addPic(new PicPath(false, url));
            }
        });
    }

    private void initTextInput() {
        binding.activeContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            /**
             * 如果没有文本输入或者图片添加的话,不允许点击发布按钮
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Submit stays enabled while there is either text or at least one picture.
                // Clearing all the text leaves it enabled if pictures remain.
                binding.submitButton.setEnabled(!picAdapter.getPics().isEmpty() || s.length() > 0);
            }
        });
        // Watches for a single typed "@" and opens the friend picker. Returning null keeps the "@"
        // in the text, and the REQUEST_AT_INPUT branch deletes it later. Pasted text such as
        // "@bob" does not match, because only an insertion that is exactly "@" triggers this.
        binding.activeContentEdit.addInputFilter(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source.subSequence(start, end).toString(), "@")) {
                    keyboardWasVisible = keyboardVisible;
                    startActivityForResult(new Intent(getContext(), SelectAtFriendActivity.class), REQUEST_AT_INPUT);
                }
                return null;
            }
        });
    }

    private void initEmojiPicker() {
        // Shows 27 emoji per page, with page indicator dots.
        binding.emojiPanel.setOnePageTotalNum(27);
        binding.emojiPanel.setShowIndicator(true);
        binding.emojiPanel.setSelectListener(new EmojiAdapter.EmojiSelectListener() {
            @Override
            public void onExpressionSelected(String emoji) {
                Editable editable = binding.activeContentEdit.getText();
                // Inserts at the cursor when text exists, otherwise appends to the empty field.
                if (editable != null) {
                    editable.insert(binding.activeContentEdit.getSelectionStart(), emoji);
                } else {
                    binding.activeContentEdit.append("" + emoji);
                }
            }

            @Override
            public void onDeleteClick() {
                int selectionStart = binding.activeContentEdit.getSelectionStart();
                // Deletes only when the two characters just before the cursor form an emoji. For
                // example, with the cursor at 5, substring(3, 5) is checked. With the cursor at 0
                // or 1 nothing happens, and ordinary text is never deleted here.
                if (selectionStart > 1) {
                    // 删除表情文字
                    String emoji = binding.activeContentEdit.getText().toString().substring(selectionStart - 2, selectionStart);
                    if (binding.emojiPanel.isEmoji(emoji))
                        binding.activeContentEdit.getText().delete(selectionStart - 2, selectionStart);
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
    }

    private void initPicList() {
        picAdapter = new PicturePathAdapter();
        binding.picRecycler.setAdapter(picAdapter);
        picAdapter.setListener(new PicturePathAdapter.PicturePathListener() {

            @Override
            public void onPicClick(int pos) {
                // Tapping a picture removes it. A local picture is also deselected in the picker
                // so that both lists agree. Server pictures exist only in the adapter.
                PicPath picPath = picAdapter.getPic(pos);
                picAdapter.removePic(picPath);
                if (!picPath.isServerUrl && !TextUtils.isEmpty(picPath.path)) {
                    picPicker.removeImage(picPath.path);
                }
            }

            @Override
            public void onAddClick() {
                if (picPicker != null) {
                    KeyboardUtils.hideSoftInput(binding.activeContentEdit);
                    hideEmojiPanel();
                    picPicker.showPanel();
                }
            }

            @Override
            public void onPicsChanged() {
                Editable editable = binding.activeContentEdit.getText();
                // Same enabling rule as afterTextChanged, but triggered by picture changes. A null
                // Editable counts as empty text.
                binding.submitButton.setEnabled(!picAdapter.getPics().isEmpty() || (editable != null && editable.length() > 0));
            }
        });
    }

    private void initToolbar() {
        binding.toolbar.setBackIcon(R.mipmap.ic_system_invite_close);
        binding.toolbar.setLeftBackTint(Color.BLACK);
    }

    private void submit() {
        // The loading dialog stays up until one of the presenter callbacks dismisses it:
        // onPicsUploadFailed, onPublishFailed or onPublished.
        LoadingDialog.getInstance(requireActivity()).show();
        List<PicPath> pics = picAdapter.getPics();
        presenter.uploadPics(pics);
    }

    private void showEmojiPanel() {
        binding.emojiPanel.setVisibility(View.VISIBLE);
        binding.addEmojiButton.setImageResource(R.mipmap.ic_publish_active_keyboard);
    }

    private void adjustPicPickerHeight(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams layoutParams = binding.picturePlaceholder.getLayoutParams();
        // Placeholder height is the picker's height capped at 300 dp. For example, a 1200 px
        // picker at density 3 gives min(900, 1200) = 900 px.
        layoutParams.height = Math.min(DensityUtils.dp2px(300.0F), bottom - top);
        binding.picturePlaceholder.setLayoutParams(layoutParams);
    }

    WindowInsets handleWindowInsets(View v, WindowInsets insets) {
        // A positive bottom inset is taken to mean the keyboard is showing, so the emoji panel and
        // the picker are closed to avoid overlap.
        if (insets.getSystemWindowInsetBottom() > 0) {
            hideEmojiPanel();
            hidePicPicker();
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }
        // The listener replaces rootLayout's default inset handling, so the insets are passed on
        // by hand to keep its layout response.
        binding.rootLayout.onApplyWindowInsets(insets);
        return insets;
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.activeContentEdit);
    }

    /**
     * Joins the non-null items with commas and drops the trailing comma. For example, [3, null, 7]
     * becomes "3,7" and an empty list becomes "".
     */
    private String joinIds(List<?> list) {
        StringBuilder idsBuilder = new StringBuilder();
        for (Object id : list) {
            if (id == null) {
                continue;
            }
            idsBuilder.append(id);
            idsBuilder.append(",");
        }
        if (idsBuilder.length() > 0) {
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
        }
        return idsBuilder.toString();
    }

    public static ActivePublishFragment newInstance(ActiveBean active) {
        Bundle args = new Bundle();
        ActivePublishFragment fragment = new ActivePublishFragment();
        fragment.setArguments(args);
        fragment.active = active;
        return fragment;
    }

    private void bindClickListeners() {
        ViewClicks.clicksWithDelay(binding.addPicButton, this, 400);
        ViewClicks.clicksWithDelay(binding.addEmojiButton, this, 400);
        ViewClicks.clicksWithDelay(binding.atButton, this, 400);
        // Submit is registered without the 400 delay that the three tool buttons use. All four
        // clicks arrive in accept.
        ViewClicks.clicks(binding.submitButton, this);
    }

    /**
     * Editing mode: the stored content has its mentions turned back into nicknames through the
     * post's user map before it fills the editor. The cursor moves to the end, and existing
     * pictures are added as server URLs.
     */
    private void fillActiveData() {
        if (active == null) {
            return;
        }
        String content = active.getContent();
        String s = AtMentionUtil.restoreNicknames(content, active.getUserMap());
        AtMentionUtil.fillEditFromContent(requireActivity(), binding.activeContentEdit, s);
        binding.activeContentEdit.setSelection(binding.activeContentEdit.length());
        List<String> pics = active.getPics();
        if (pics != null) {
            for (String pic : pics) {
                picAdapter.addPic(new PicPath(true, pic));
            }
        }
    }

    private void showEmojiPanelDelayed() {
        // Waits 120 ms so the panel appears after hideSoftInput has been requested in accept.
        binding.emojiPanel.postDelayed(() -> showEmojiPanel(), 120);
    }

    private void hideEmojiPanel() {
        binding.emojiPanel.setVisibility(View.GONE);
        binding.addEmojiButton.setImageResource(R.mipmap.ic_publish_active_emoji);
    }

    private void hidePicPicker() {
        picPicker.collapsePanel();
    }

    @Override
    public void onPublishFailed() {
        LoadingDialog.getInstance(requireActivity()).dismiss();
        ToastUtil.showShort("发布动态失败!");
    }

    @Override
    public void onPublished() {
        ToastUtil.showShort("动态已提交审核，通过后展示给其他人");
        LoadingDialog.getInstance(requireActivity()).dismiss();
        // Posts the event so that post lists can refresh before the activity closes.
        EventBus.getDefault().post(new ActiveListRefreshEvent());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPicsUploadFailed() {
        LoadingDialog.getInstance(requireActivity()).dismiss();
        ToastUtil.showShort("图片保存失败!");
    }

    @Override
    public void onPicsUploaded(List<String> picUrls) {
        List<FormatRangBean> formatRanges = binding.activeContentEdit.ranges;
        // Sorting the ranges puts mention IDs in the order they appear in the text. A user
        // mentioned twice is listed twice.
        Collections.sort(formatRanges);
        List<Integer> ids = new ArrayList<>();
        for (FormatRangBean formatRangBean : formatRanges) {
            StyledText data = formatRangBean.getData();
            // Only ranges whose data is a MentionATBean add an ID. Other styled ranges are
            // skipped.
            if (data instanceof MentionATBean) {
                ids.add(Integer.valueOf(((MentionATBean) data).getUid()));
            }
        }

        String plainText = AtMentionUtil.toPlainText(binding.activeContentEdit);


        String content = binding.activeContentEdit.getText().toString();
        String idsString = joinIds(ids);
        String string = AtMentionUtil.toContentBeanJson(plainText);

        // A new post sends "" as its id. The same JSON string is passed for both content
        // arguments, and the picture URLs are joined with commas.
        presenter.publishVlog(active == null ? "" : active.getVlogId(), string, string, joinIds(picUrls), idsString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is restored before the result checks, so it also comes back when the picker
        // is cancelled.
        if (keyboardWasVisible) {
            binding.activeContentEdit.postDelayed(() -> showKeyboard(), 120);
        }
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // default is written first but only applies to request codes other than the two listed
        // ones.
        switch (requestCode) {
            default:
                return;
            // Falls through into REQUEST_AT_BUTTON on purpose. Only the input path has a typed "@"
            // to remove. It deletes the char just before the cursor, where the "@" was typed.
            case REQUEST_AT_INPUT:
                // remove the typed "@" before the mention is inserted
                Editable editable = binding.activeContentEdit.getText();
                int atEnd = binding.activeContentEdit.getSelectionStart();
                if (editable != null && atEnd > 0) {
                    editable.delete(atEnd - 1, atEnd);
                }
            case REQUEST_AT_BUTTON:
        }
        // Builds a mention from the returned user ID and name and inserts it as formatted text,
        // which later shows up in activeContentEdit.ranges for onPicsUploaded.
        int id = data.getIntExtra("at_user_id", 0);
        String name = data.getStringExtra("at_user_name");
        MentionATBean mentionATBean = new MentionATBean();
        mentionATBean.setUid(String.valueOf(id));
        mentionATBean.setUname(name);
        RoomTextHelper.insertFormatText(binding.activeContentEdit, mentionATBean);
    }

    @Override
    public void accept(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_pic) {
            KeyboardUtils.hideSoftInput(binding.activeContentEdit);
            hideEmojiPanel();
            picPicker.showPanel();
        } else if (id == R.id.btn_add_emoji) {
            // The emoji button toggles. If the panel is shown, it is swapped for the keyboard.
            // Otherwise the keyboard and picker are hidden first and the panel opens after a
            // delay.
            if (binding.emojiPanel.isShown()) {
                hideEmojiPanel();
                KeyboardUtils.showSoftInput(binding.activeContentEdit);
            } else {
                KeyboardUtils.hideSoftInput(binding.activeContentEdit);
                hidePicPicker();
                showEmojiPanelDelayed();
            }
        } else if (id == R.id.btn_at) {
            keyboardWasVisible = keyboardVisible;
            Intent intent = new Intent(getContext(), SelectAtFriendActivity.class);
            startActivityForResult(intent, REQUEST_AT_BUTTON);
        } else if (id == R.id.btn_submit) {
            KeyboardUtils.hideSoftInput(binding.activeContentEdit);
            // Submission runs 60 ms after the keyboard is asked to hide.
            binding.activeContentEdit.postDelayed(() -> submit(), 60);
        }
    }

    @Override
    public FragmentPublishActiveBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPublishActiveBinding.inflate(inflater);
    }

    /**
     * Order matters: picAdapter must exist before initPicPicker and fillActiveData use it.
     * presenter is created last, because it is only needed once submit runs.
     */
    @Override
    public void initViews() {
        initToolbar();
        initTextInput();
        bindClickListeners();
        initPicList();
        initEmojiPicker();
        initPicPicker();
        fillActiveData();
        presenter = new ActivePublishPresenter(this);

        binding.rootLayout.setOnApplyWindowInsetsListener(this::handleWindowInsets);
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back closes the picker first. Otherwise, if there is text or any
                        // picture, FinishDialog is shown instead of leaving. An empty editor
                        // simply finishes.
                        if (picPicker != null && picPicker.isPanelVisible()) {
                            picPicker.hidePanel();
                        } else if (binding.activeContentEdit.getText().length() > 0 || picAdapter.getPics().size() > 0) {
                            new FinishDialog(requireActivity()).show();
                        } else {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                });
    }
}
