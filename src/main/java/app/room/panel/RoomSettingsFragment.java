/*
 * Room settings form for the owner or a user who passes AppUtils.isType1User(). It covers the
 * name, the lock password, a room-type tag, and switches for showing user detail, voice change and
 * reverberation. loadRoomInfo copies RoomInfo from LantaRenManager into the views and clears six
 * change flags, and the listeners wired in loadData set those flags as the user edits. On confirm,
 * accept sends only the changed fields as one JSON update plus an optional tag id, and
 * showSettingsUpdated posts one bus event per changed switch before closing. Keyboard height
 * events scroll the form so the password input stays visible.
 */
package app.room.panel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomTypeBinding;
import app.binding.SliceRoomSettingBinding;
import app.config2.StaticResourceManager;
import app.dialog3.LoadingDialog;
import app.event.PasswordStateEvent;
import app.event.RoomSettingEvent;
import app.event.UserStateEvent;
import app.event.ReverberationStateEvent;
import app.manager.LantaRenManager;
import app.shared.ContextHeight;
import app.shared.ContextHolder;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.FuncSwitchUtil;
import app.util2.KeyboardUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;
import app.lantaren.contract.ShareContract;
import app.lantaren.presenter.RoomSettingsPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class RoomSettingsFragment extends BaseFragment<RoomActivity, SliceRoomSettingBinding> implements Consumer<View>, ShareContract.View2 {
    /**
     * Snapshot taken from LantaRenManager in loadRoomInfo. It stays null until a RoomSettingEvent
     * arrives, and while it is null updateSaveButton keeps confirm disabled.
     */
    private RoomInfo roomInfo;
    /**
     * Tags for the current room type, read by TagAdapter. They are not reloaded for type 2 rooms,
     * whose tag section is hidden.
     */
    private List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans;
    private TagAdapter tagAdapter;
    /**
     * Selected tag id as a string; an empty value matches no tag, so no item is highlighted.
     */
    private String selectedTagId = "";
    /**
     * Each flag marks one field to include in the next update. They start false and are cleared
     * again by loadRoomInfo.
     */
    private boolean tagChanged;
    private boolean roomNameChanged;
    private boolean passwordChanged;
    private boolean showInUserChanged;
    private boolean voiceChangeChanged;
    private boolean reverbChanged;
    /**
     * Password typed into etInputContent; the only local check is a minimum length of 4.
     */
    private String newPassword = "";
    private ShareContract.Listener presenter;
    /**
     * Tracks focus on the room name field, so keyboard scrolling is skipped while the name is
     * being edited.
     */
    private boolean nameFocused = false;

    private void loadRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            roomInfo = LantaRenManager.getInstance().getRoomInfo();
        }
        if (roomInfo == null) {
            return;
        }
        // Type 2 rooms get no tag section. Other types show it only when StaticResourceManager
        // returns tags, laid out four per row, with the first stored tag id preselected.
        if (roomInfo.getRoomType() == 2) {
            viewHolder.llTagContainer.setVisibility(View.GONE);
        } else {
            RoomTypeTagItemBean roomTypeTagItem = StaticResourceManager.getInstance().getRoomTypeTagItem(roomInfo.getRoomType());
            tagInfoBeans = roomTypeTagItem.getTagInfoBeans();
            if (tagInfoBeans != null && tagInfoBeans.size() != 0) {
                viewHolder.llTagContainer.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewTag.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                tagAdapter = new TagAdapter();
                viewHolder.recyclerViewTag.setAdapter(tagAdapter);
                if (roomInfo.getTagIds() != null && roomInfo.getTagIds().size() > 0) {
                    selectedTagId = roomInfo.getTagIds().get(0) + "";
                }
            } else {
                viewHolder.llTagContainer.setVisibility(View.GONE);
            }
        }
        viewHolder.etRoomName.setText(roomInfo.getRoomName());
        // A stored password is shown only if the lock is on and the password has at least 4
        // characters. A shorter one such as "12" leaves the input hidden, so updateSaveButton does
        // not apply the password rule.
        if (roomInfo.getPasswordState() == 1) {
            viewHolder.switchRoomLock.setChecked(true);
            String password = roomInfo.getRoomPassword();
            if (!TextUtils.isEmpty(password) && password.length() >= 4) {
                viewHolder.etInputContent.setVisibility(View.VISIBLE);
                viewHolder.etInputContent.setText(password);
            } else {
                viewHolder.etInputContent.setVisibility(View.GONE);
                updateSaveButton();
            }
        } else {
            viewHolder.switchRoomLock.setChecked(false);
            viewHolder.etInputContent.setVisibility(View.GONE);
        }

        boolean showAvatarOrId = roomInfo.isShowInUser();
        viewHolder.switchShowUserDetail.setChecked(showAvatarOrId);
        viewHolder.switchBanReverberation.setChecked(roomInfo.getRoomReverberationStatus() == 1);
        viewHolder.switchBanChangeVoice.setChecked(roomInfo.getRoomVoiceChangeStatus() == 1);
        // The flags are cleared after every view is filled, so the form opens with nothing marked
        // as changed, whatever the setters above may have triggered.
        passwordChanged = false;
        roomNameChanged = false;
        tagChanged = false;
        voiceChangeChanged = false;
        reverbChanged = false;
        showInUserChanged = false;
    }

    /**
     * Each RoomSettingEvent reloads from the stored room info before showing, which discards
     * unsaved edits.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSettingEvent event) {
        loadRoomInfo();
        show();
    }

    /**
     * Confirm needs room info and a non-empty name. When the lock is on and the input is visible,
     * it also needs a password of at least 4 characters: "123" disables it and "1234" enables it.
     */
    private void updateSaveButton() {
        boolean enabled = roomInfo != null && !TextUtils.isEmpty(viewHolder.etRoomName.getText().toString());
        if (enabled) {
            if (viewHolder.switchRoomLock.isChecked() && viewHolder.etInputContent.getVisibility() == View.VISIBLE) {
                enabled = newPassword.length() >= 4;
            }
        }
        viewHolder.tvConfirm.setEnabled(enabled);
    }

    /**
     * Turning the lock on disables confirm until a password is entered. Turning it off empties the
     * input and newPassword, so a later save sends an empty value under key "54".
     */
    private void onPasswordSwitchChanged(RMSwitch rmSwitch, boolean isChecked) {
        viewHolder.etInputContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        passwordChanged = true;
        if (isChecked) {
            viewHolder.etInputContent.requestFocus();
            KeyboardUtils.showSoftInput(viewHolder.etInputContent);
            viewHolder.tvConfirm.setEnabled(false);
        } else {
            viewHolder.etInputContent.clearText();
            newPassword = "";
            updateSaveButton();
        }
    }

    /**
     * The flag is toggled rather than set to true, so flipping the switch back to its starting
     * position marks it unchanged again. The voice change and reverberation switches work the same
     * way.
     */
    private void onShowInUserSwitchChanged(RMSwitch rmSwitch, boolean isChecked) {
        showInUserChanged = !showInUserChanged;
    }

    private void onVoiceChangeSwitchChanged(RMSwitch rmSwitch, boolean isChecked) {
        voiceChangeChanged = !voiceChangeChanged;
    }

    private void onReverbSwitchChanged(RMSwitch rmSwitch, boolean isChecked) {
        reverbChanged = !reverbChanged;
    }

    @Override
    public SliceRoomSettingBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomSettingBinding.inflate(inflater, container, false);
    }

    /**
     * Nothing is wired unless the user is the room owner or passes AppUtils.isType1User().
     * Otherwise presenter stays null and no click reaches accept.
     */
    @Override
    public void loadData() {
        if (LantaRenManager.getInstance().isRoomOwner() || AppUtils.isType1User()) {
            registerBus();
            presenter = new RoomSettingsPresenter(this);
            ViewClicks.clicks(viewHolder.ivClose, this);
            ViewClicks.clicks(viewHolder.sliceRoomSetting, this);
            ViewClicks.clicks(viewHolder.tvConfirm, this);
            // Both password callbacks store the text and recheck the save button, so partial input
            // keeps confirm disabled until 4 characters are present.
            viewHolder.etInputContent.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
                @Override
                public void onTextChanged(CharSequence content) {
                    passwordChanged = true;
                    newPassword = content.toString();
                    updateSaveButton();
                }

                @Override
                public void onTextCompleted(CharSequence newContent) {
                    passwordChanged = true;
                    newPassword = newContent.toString();
                    updateSaveButton();
                }
            });
            viewHolder.switchRoomLock.setOnCheckedChangeListener((rmSwitch, isChecked) -> onPasswordSwitchChanged(rmSwitch, isChecked));
            viewHolder.switchShowUserDetail.setOnCheckedChangeListener((rmSwitch, isChecked) -> onShowInUserSwitchChanged(rmSwitch, isChecked));
            // The voice change and reverberation rows get listeners only when
            // FuncSwitchUtil.isDebugVoiceEnabled() is true. Otherwise they are hidden and their
            // flags stay false.
            if (FuncSwitchUtil.isDebugVoiceEnabled()) {
                viewHolder.switchBanChangeVoice.setOnCheckedChangeListener((rmSwitch, isChecked) -> onVoiceChangeSwitchChanged(rmSwitch, isChecked));
                viewHolder.switchBanReverberation.setOnCheckedChangeListener((rmSwitch, isChecked) -> onReverbSwitchChanged(rmSwitch, isChecked));
            } else {
                viewHolder.rlChangeVoice.setVisibility(View.GONE);
                viewHolder.rlReverberation.setVisibility(View.GONE);
            }
            viewHolder.etRoomName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewHolder.tvNameMaxLength.setText(String.format("房间名称 %s/15", s.length()));
                    if (TextUtils.isEmpty(s.toString())) {
                        viewHolder.tvConfirm.setEnabled(false);
                    } else {
                        String content = s.toString();
                        if (roomInfo != null && content.equals(roomInfo.getRoomName())) {
                            roomNameChanged = false;
                        } else {
                            roomNameChanged = true;
                        }
                        updateSaveButton();
                    }
                }
            });
            viewHolder.etRoomName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    nameFocused = hasFocus;
                }
            });
            updateSaveButton();
        }
    }

    /**
     * The offset is negative, so the panel slides up out of view by 453dp, and getShowAnimation
     * brings it down from there; both take 200 ms.
     */
    @Override
    public Animation getHideAnimation() {
        int pos = DensityUtils.dpToPx(-453);
        TranslateAnimation dismiss = new TranslateAnimation(0, 0, 0, pos);
        dismiss.setDuration(200);
        return dismiss;
    }

    /**
     * Caching uses the same owner or AppUtils.isType1User() check that gates the wiring in
     * loadData.
     */
    @Override
    public boolean isCacheable() {
        return LantaRenManager.getInstance().isRoomOwner() || AppUtils.isType1User();
    }

    @Override
    public Animation getShowAnimation() {
        int pos = DensityUtils.dpToPx(-453);
        TranslateAnimation show = new TranslateAnimation(0, 0, pos, 0);
        show.setDuration(200);
        return show;
    }

    /**
     * Each changed switch produces one event built from UserInfo.buildSelf(), with 1 for on and 2
     * for off. A toast appears only when the current vest does not auto-approve profiles, and it
     * says the name is under review when the name changed.
     */
    @Override
    public void showSettingsUpdated() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (passwordChanged) {
            PasswordStateEvent event = new PasswordStateEvent(UserInfo.buildSelf(), viewHolder.switchRoomLock.isChecked() ? 1 : 2);
            EventBus.getDefault().post(event);
        }
        if (voiceChangeChanged) {
            UserStateEvent event = new UserStateEvent(UserInfo.buildSelf(), viewHolder.switchBanChangeVoice.isChecked() ? 1 : 2);
            EventBus.getDefault().post(event);
        }
        if (reverbChanged) {
            ReverberationStateEvent event = new ReverberationStateEvent(UserInfo.buildSelf(), viewHolder.switchBanReverberation.isChecked() ? 1 : 2);
            EventBus.getDefault().post(event);
        }
        if (!VestManager.getInstance().getVest().isProfileAutoApproved()) {
            if (roomNameChanged) {
                ToastUtil.showShortRes(R.string.you_room_name_already_upload_verify);
            } else {
                ToastUtil.showShortRes(R.string.text_modify_success);
            }
        }
        onDismiss();
    }

    @Override
    public void showUpdateSettingsError(int result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Result 40045 has its own message, and all other codes go to AppUtils.showRequestError.
        // The form stays open in both cases, so the user can try again.
        switch (result) {
            case 40045:
                ToastUtil.showShortRes(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestError(result);
                break;
        }
    }

    public class TagViewHolder extends BaseViewHolder<RoomTypeTagItemBean.TagInfoBeansBean, ItemRoomTypeBinding> {
        public TagViewHolder(ItemRoomTypeBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Any click sets tagChanged, even on the tag already selected. notifyDataSetChanged
         * rebinds every item, so only the one matching selectedTagId is highlighted.
         */
        private void onTagClick(RoomTypeTagItemBean.TagInfoBeansBean tagItem, View v) throws Exception {
            selectedTagId = tagItem.getRoomTagId();
            tagAdapter.notifyDataSetChanged();
            tagChanged = true;
        }

        @Override
        public void bind(RoomTypeTagItemBean.TagInfoBeansBean data, int position) {
            binding.itemLabel.setText(data.getName());
            binding.itemLabel.setSelected(selectedTagId.equals(data.getRoomTagId()));
            ViewClicks.clicks(itemView, v -> onTagClick(data, v));
        }
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @androidx.annotation.NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(ItemRoomTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder holder, int position) {
            BaseViewHolder labelHolder = holder;
            labelHolder.bind(tagInfoBeans.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports zero items when no tags were loaded, so binding never reads a null list.
            return tagInfoBeans == null ? 0 : tagInfoBeans.size();
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_confirm:
                JSONObject jsonObject = new JSONObject();
                // With no flag set, confirm just closes the panel and sends no request.
                if (roomNameChanged || passwordChanged || tagChanged || showInUserChanged || voiceChangeChanged || reverbChanged) {
                } else {
                    onDismiss();
                    return;
                }
                // Only changed fields go into the JSON. For example, renaming to " Music " alone
                // sends {"1": "Music"} with a null tag id, and turning reverb on alone sends
                // {"108": "1"}. Show-in-user goes as "true" or "false", and the tag is passed as a
                // separate argument.
                if (roomNameChanged) {
                    jsonObject.put("1", viewHolder.etRoomName.getText().toString().trim());
                }
                if (passwordChanged) {
                    jsonObject.put("54", newPassword);
                }
                if (voiceChangeChanged) {
                    jsonObject.put("109", viewHolder.switchBanChangeVoice.isChecked() ? "1" : "2");
                }
                if (reverbChanged) {
                    jsonObject.put("108", viewHolder.switchBanReverberation.isChecked() ? "1" : "2");
                }
                if (showInUserChanged) {
                    jsonObject.put("61", viewHolder.switchShowUserDetail.isChecked() + "");
                }
                presenter.updateRoomSettings(tagChanged ? selectedTagId : null, jsonObject);
                LoadingDialog.getInstance(getActivity()).show();
                break;
            case R.id.iv_close:
                onDismiss();
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHeight height) {
        // Scroll the form so the password input stays above the soft keyboard
        if (isVisible() && viewHolder.etInputContent.getVisibility() == View.VISIBLE && !nameFocused) {
            // Scrolls by how far the container overruns the space left above the keyboard.
            // Example: a 900 px container on a 2000 px screen, with 312 px for 104dp at 3x density
            // and a 900 px keyboard, leaves 788 px, so it scrolls 112 px. A negative result is
            // clamped to 0.
            int keyboardHeight = height.keyboardHeight;
            int navHeight = DensityUtils.dpToPx(104);
            int screenHeight = DensityUtils.getScreenHeight();
            int deltaY = viewHolder.llRoomSettingContainer.getHeight() - (screenHeight - navHeight - keyboardHeight);
            viewHolder.llRoomSettingContainer.scrollTo(0, Math.max(0, deltaY));
        }
    }

    /**
     * On this event the form scrolls back to the top, but only while it is visible.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        if (isVisible()) {
            viewHolder.llRoomSettingContainer.scrollTo(0, 0);
        }
    }
}
