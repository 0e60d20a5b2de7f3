/*
 * Lets the user pick a room play entry or write a custom one, then saves the chosen text as the
 * room description. A two-column grid lists a custom entry fixed at index 0, followed by the
 * entries loaded by the play-info presenter. Tapping an entry fills the edit box with its text and
 * switches to edit mode. updateModeViews then swaps the grid for the edit box and the back and
 * save controls. Save trims the text, rejects empty input and sends it through the settings
 * presenter while a loading dialog shows. Either the success callback or the error callback closes
 * that dialog.
 */
package app.room.panel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomPlayInfo;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import androidx.annotation.NonNull;

import app.binding.PlayItemBinding;
import app.binding.SliceRoomPlayBinding;
import app.dialog3.LoadingDialog;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.MuteStateChangedEvent;
import app.manager.LantaRenManager;
import app.shared.ContextHeight;
import app.shared.ContextHolder;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;
import contract.RoomPlayContract;
import app.lantaren.contract.ShareContract;
import app.lantaren.presenter.RoomPlayInfoPresenter;
import app.lantaren.presenter.RoomSettingsPresenter;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class RoomPlayDescFragment extends BaseFragment<RoomActivity, SliceRoomPlayBinding> implements Consumer<View>, ShareContract.View2, RoomPlayContract.View2 {
    private ShareContract.Listener settingsPresenter;
    private RoomPlayContract.Listener playListener;
    private PlayAdapter playAdapter;
    /**
     * Index 0, the custom entry, starts out selected and checked. The selected index also decides
     * whether edits in the box are written into roomDesc.
     */
    private int selectedIndex;
    // 1 - 回到列表模式， 2 编辑模式
    private int editMode = MODE_NO_EDIT;
    public static final int MODE_NO_EDIT = 1;
    public static final int MODE_EDIT = 2;
    /**
     * Text of the custom entry. It is reloaded from the room info on every show, and while index
     * 0 is selected it is updated on every edit.
     */
    private String roomDesc;
    private List<RoomPlayInfo> playList = new ArrayList<>();


    @Override
    public void showSettingsUpdated() {
        // On success the loading dialog closes, a DismissPanelEvent is posted and this panel
        // closes. The toast depends on whether the current vest's profile is auto-approved.
        LoadingDialog.getInstance(getActivity()).dismiss();
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
        if (VestManager.getInstance().getVest().isProfileAutoApproved()) {
            ToastUtil.showShortRes(R.string.you_room_desc_already_upload_success);
        } else {
            ToastUtil.showShortRes(R.string.you_room_desc_already_upload_verify);
        }
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public SliceRoomPlayBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomPlayBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean isCacheable() {
        // The panel is cached only for the room owner, and this is decided on every call.
        return LantaRenManager.getInstance().isRoomOwner();
    }


    public class PlayAdapter extends RecyclerView.Adapter<PlayHolder> {

        @NonNull
        @Override
        public PlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            return new PlayHolder(PlayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayHolder holder, int position) {
            holder.bindData(playList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return playList.size();
        }
    }

    public class PlayHolder extends BaseViewHolder<RoomPlayInfo, PlayItemBinding> {

        public PlayHolder(PlayItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomPlayInfo info, final int position) {
            binding.itemContent.setText(info.getPlayName());
            // The highlight and the check mark both come from selectedIndex, so the full rebind
            // after a tap moves them to the tapped entry.
            binding.itemContent.setSelected(selectedIndex == position);
            boolean showCheck = (selectedIndex == position);
            binding.itemChecked.setVisibility(showCheck ? View.VISIBLE : View.GONE);
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedIndex = position;
                    if (position == 0) {
                        // Index 0 restores the custom text kept in roomDesc, not the entry's empty
                        // description.
                        viewHolder.slicePlayEt.setText(roomDesc);

                    } else {
                        viewHolder.slicePlayEt.setText(info.getPlayDesc());
                    }
                    // The cursor is placed at the end of the new text before the box takes focus.
                    viewHolder.slicePlayEt.setSelection(viewHolder.slicePlayEt.getText().toString().length());
                    viewHolder.slicePlayEt.requestFocus();
                    playAdapter.notifyDataSetChanged();
                    editMode = MODE_EDIT;
                    updateModeViews();
                }
            });

        }
    }

    private void updateModeViews() {
        viewHolder.slicePlayEt.setVisibility(editMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        viewHolder.slicePlayRv.setVisibility(editMode == MODE_EDIT ? View.GONE : View.VISIBLE);
        viewHolder.sliceBackIv.setVisibility(editMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        viewHolder.sliceSaveTv.setVisibility(editMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        viewHolder.sliceTitleTv.setText(editMode == MODE_EDIT ? R.string.text_custom_play : R.string.text_play_edit);
    }

    @Override
    public void loadData() {
        registerBus();
        playAdapter = new PlayAdapter();
        viewHolder.slicePlayRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        viewHolder.slicePlayRv.setAdapter(playAdapter);
        settingsPresenter = new RoomSettingsPresenter(this);
        playListener = new RoomPlayInfoPresenter(this);
        // The room type is passed to the presenter as a string.
        playListener.loadPlayInfo(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "");
        // Seeds the custom text from the current room info, which is read without a null check.
        roomDesc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        viewHolder.slicePlayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只有自定义项的输入会保存为房间描述
                if (selectedIndex != 0) return;
                roomDesc = s.toString();
            }
        });
        // The panel starts in list mode, since editMode begins as MODE_NO_EDIT.
        updateModeViews();
        ViewClicks.clicks(viewHolder.sliceBackIv, this);
        ViewClicks.clicks(viewHolder.sliceSaveTv, this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MuteStateChangedEvent event) {
        // show reloads the stored description into the box, so any unsaved text there is replaced.
        show();
    }

    @Override
    public void show() {
        roomDesc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        // setText fires afterTextChanged. While index 0 is selected, that writes the same value
        // back into roomDesc.
        viewHolder.slicePlayEt.setText(roomDesc);
        super.show();
    }

    @Override
    public void showUpdateSettingsError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Code 40046 gets its own message. Every other code goes to the generic request-error
        // handler.
        if (code != 40046) {
            AppUtils.showRequestError(code);
        } else {
            ToastUtil.showShortRes(R.string.room_desc_contain_key);
        }
    }

    @Override
    public void showDefaultPlayList() {
        // Only the custom entry is kept, so index 0 stays valid even when no play list is
        // available.
        playList.clear();
        RoomPlayInfo info = new RoomPlayInfo();
        info.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        info.setPlayDesc("");
        playList.add(info);
        playAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPlayList(List<RoomPlayInfo> list) {
        playList.clear();
        RoomPlayInfo info = new RoomPlayInfo();
        info.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        info.setPlayDesc("");
        playList.add(info);
        if (list != null && list.size() > 0) {
            // The list holds exactly one entry at this point, so inserting at 1 appends the loaded
            // entries after the custom one.
            playList.addAll(1, list);
        }
        playAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.slice_back_iv) {
            // Going back shows the list again but keeps the selection and the box text.
            editMode = MODE_NO_EDIT;
            updateModeViews();
        } else if (id == R.id.slice_save_tv) {
            // Whatever is in the box is saved, whichever entry was picked, not only the custom
            // text in roomDesc.
            String text = viewHolder.slicePlayEt.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showShortRes(R.string.please_input_room_notify);
                return;
            }
            JSONObject json = new JSONObject();
            json.put("55", text);
            settingsPresenter.updateRoomSettings(null, json);
            // The loading dialog opens after the request is sent. showSettingsUpdated or
            // showUpdateSettingsError closes it.
            LoadingDialog.getInstance(getActivity()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHeight event) {
        // The panel scrolls only while it is visible and in edit mode. A negative height is
        // clamped to zero.
        if (isVisible() && editMode == MODE_EDIT) {
            int height = event.keyboardHeight;
            viewHolder.sliceRoomPlayLl.scrollTo(0, Math.max(0, height));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        if (isVisible()) {
            // When visible, this event returns the panel to its unscrolled position.
            viewHolder.sliceRoomPlayLl.scrollTo(0, 0);
        }
    }
}
