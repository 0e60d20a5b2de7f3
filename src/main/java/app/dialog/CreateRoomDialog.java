/*
 * Lets the user create a voice room by entering a name, choosing a room type and, for most types,
 * a tag, then asks a presenter to create it and joins the new room. Two grid lists share state
 * with the dialog: the type list writes selectedType, the tag list reads that type's tags and
 * writes selectedTagId, and updateConfirmState checks name, type and tag to enable the create
 * button. prepareContent wires everything in order: adapters, initial selection from the user's
 * existing room or the first type, then the button state. The presenter calls back onRoomCreated
 * or onCreateRoomFailed, which close the loading dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;

import app.manager.EventTracker;

import app.lantaren.contract.RoomEntryContract;
import app.lantaren.presenter.RoomCreatePresenter;

import app.binding.CreateRoomDialogBinding;
import app.binding.ItemRoomTypeBinding;
import app.binding.RoomTagItemBinding;

import app.config2.StaticResourceManager;
import app.session2.UserSession;
import app.chat.handler.ChatHandlerHolder;
import app.dialog3.LoadingDialog;
import app.dialog3.PreparedDialog;
import app.activity.ActivityStack;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import io.reactivex.functions.Consumer;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import java.util.List;

public class CreateRoomDialog extends PreparedDialog<CreateRoomDialogBinding> implements Consumer<View>, RoomEntryContract.View2 {

    private RoomTypeAdapter roomTypeAdapter;
    private TagAdapter tagAdapter;
    /**
     * Read once when the dialog is constructed; setupRecyclers reads it again if it is null or
     * empty by then.
     */
    private List<RoomTypeTagItemBean> roomTypes = StaticResourceManager.getInstance().getRoomTypeTagItems();
    // 点中的标签
    private RoomTypeTagItemBean selectedType;

    /**
     * Empty means no tag chosen; it is not cleared when the type changes, so a tag id from the old
     * type disables the button until a tag of the new type is picked.
     */
    private String selectedTagId = "";

    /**
     * The presenter gets this dialog as its view and reports back through onRoomCreated and
     * onCreateRoomFailed.
     */
    private RoomEntryContract.Listener presenter = new RoomCreatePresenter(this);

    public CreateRoomDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Picks the initial type and tag: the type of the user's current room if there is one,
     * otherwise the first configured type, and in both cases the first tag of that type.
     */
    private void loadCurrentRoom() {
        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
        if (roomInfo != null) {
            selectedType = StaticResourceManager.getInstance().getRoomTypeTagItem(roomInfo.getRoomType());
            if (selectedType != null) {
                // A type with no tags leaves selectedTagId empty, which updateConfirmState accepts
                // for tagless types.
                if (selectedType.getTagInfoBeans() != null && selectedType.getTagInfoBeans().size() > 0){
                    selectedTagId = selectedType.getTagInfoBeans().get(0).getRoomTagId();

                }
            }
            // Setting the text fires the TextWatcher added earlier in prepareContent, so the
            // button state is recomputed here too.
            binding.etRoomName.setText(roomInfo.getRoomName());
        } else {
            // With no existing room the name field stays empty, so the button starts disabled.
            List<RoomTypeTagItemBean> list = StaticResourceManager.getInstance().getRoomTypeTagItems();
            if (list != null && list.size() > 0) {
                selectedType = list.get(0);

                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = selectedType.getTagInfoBeans();
                if (tagInfoBeans != null && tagInfoBeans.size() > 0){
                    selectedTagId = tagInfoBeans.get(0).getRoomTagId();
                }
            }
        }
    }

    private void setupRecyclers() {
        if (roomTypes == null || roomTypes.size() == 0) {
            roomTypes = StaticResourceManager.getInstance().getRoomTypeTagItems();
        }
        // Both lists use four columns; the tag adapter reads selectedType on each bind, so it
        // shows tags for whatever type is currently selected.
        binding.recyclerViewRoomType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTypeAdapter = new RoomTypeAdapter();
        binding.recyclerViewRoomType.setAdapter(roomTypeAdapter);

        binding.recyclerViewRoomTag.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new TagAdapter();
        binding.recyclerViewRoomTag.setAdapter(tagAdapter);
    }

    /**
     * Enables the create button only when the name text is not empty and a type is selected, and,
     * for types that need a tag, selectedTagId matches one of that type's tags.
     */
    private void updateConfirmState() {
        if (TextUtils.isEmpty(binding.etRoomName.getText().toString())) {
            binding.tvCreateRoom.setEnabled(false);
            return;
        }
        if (selectedType == null) {
            binding.tvCreateRoom.setEnabled(false);
            return;
        }
        // Types without tags, or whose name contains "1v1" in any case, need no tag, so a name and
        // a type are enough.
        if(selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0 || selectedType.getName().toUpperCase().contains("1V1")){
            binding.tvCreateRoom.setEnabled(true);
        }else {
            if (TextUtils.isEmpty(selectedTagId)) {
                binding.tvCreateRoom.setEnabled(false);
                return;
            }
            // Checks membership because selectedTagId may still hold a tag from a previously
            // selected type.
            for (RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean : selectedType.getTagInfoBeans()) {
                if (tagInfoBeansBean.getRoomTagId().equals(selectedTagId)) {
                    binding.tvCreateRoom.setEnabled(true);
                    return;
                }
            }
            binding.tvCreateRoom.setEnabled(false);
        }
    }

    /**
     * The permission toast is only a notice: the dialog still opens whenever a top activity
     * exists.
     */
    public static void showOnTopActivity() {
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            new CreateRoomDialog(activity).show();
        }
    }

    @Override
    public void onCreateRoomFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 40045 gets its own message string; every other code goes to the shared request-error
        // display.
        switch (code) {
            case 40045:
                ToastUtil.showShortRes(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestError(code);
        }
    }

    @Override
    public void prepareContent() {
        // Creating the room needs selectedType, which is safe here because the button is only
        // enabled once a type is selected.
        ViewClicks.clicks(binding.tvCreateRoom, this);

        binding.etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapters must exist before loadCurrentRoom sets the name text, since the watcher
        // then calls updateConfirmState; the final call covers the case where no text was set.
        setupRecyclers();
        loadCurrentRoom();
        updateConfirmState();

        EventTracker.getInstance().trackUmengEvent("home_create_room");
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_create_room:
                // The name is trimmed here, while the enable check uses the untrimmed text.
                String roomName = binding.etRoomName.getText().toString().trim();
                // The loading dialog is closed again by onRoomCreated or onCreateRoomFailed.
                LoadingDialog.getInstance(getContext()).show();
                presenter.createRoom(roomName, selectedType.getRoomType(),selectedTagId);
                EventTracker.getInstance().trackUmengEvent("create_room_confirm");
                break;
        }
    }

    @Override
    public void onRoomCreated(RoomInfo roomInfo, String roomName) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The success toast shows when the user had no room before or the name changed; an
        // unchanged name shows nothing.
        RoomInfo oldRoom = UserSession.getInstance().getRoomInfo();
        if (oldRoom == null) {
            ToastUtil.showShortRes(R.string.you_room_name_already_upload_success);
        } else {
            if (!oldRoom.getRoomName().equals(roomName)) {
                ToastUtil.showShortRes(R.string.you_room_name_already_upload_success);
            }
        }
        // The new room info is stored before joining, so later reads of the session see the
        // created room.
        UserSession.getInstance().setRoomInfo(roomInfo);
        RoomNavigator.joinRoom(getContext(), roomInfo.getRoomId(), selectedType.getRoomType(), "");
        dismiss();
    }

    @Override
    public Animation getEnterAnimation() {
        // Slides in from 353 dp above its resting place to 0 over 200 ms; getExitAnimation runs
        // the same distance in reverse.
        int y = DensityUtils.dp2px(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, y, 0);
        translateAnimation.setDuration(200L);
        return translateAnimation;
    }

    @Override
    public CreateRoomDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return CreateRoomDialogBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public Animation getExitAnimation() {
        int y = DensityUtils.dp2px(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, y);
        translateAnimation.setDuration(200L);
        return translateAnimation;
    }

    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomTypeViewHolder(ItemRoomTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Assumes roomTypes is non-null here, which holds because getItemCount returns 0 when
            // it is null.
            holder.bindData(roomTypes.get(position), position);
        }

        @Override
        public int getItemCount() {
            return roomTypes == null ? 0 : roomTypes.size();
        }
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(RoomTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Only reached when getItemCount is above 0, which requires selectedType and its tag
            // list to be non-null.
            holder.bindData(selectedType.getTagInfoBeans().get(position), position);
        }

        @Override
        public int getItemCount() {
            if (selectedType == null){
                return 0;
            }
            return selectedType.getTagInfoBeans() != null ? selectedType.getTagInfoBeans().size() : 0;
        }
    }

    public class TagViewHolder extends BaseViewHolder<RoomTypeTagItemBean.TagInfoBeansBean, RoomTagItemBinding> {
        public TagViewHolder(RoomTagItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean, int position) {
            binding.itemLabelText.setText(tagInfoBeansBean.getName());
            // Highlights the tag whose id equals selectedTagId, so at most one tag per type looks
            // selected unless ids repeat.
            binding.itemLabelText.setSelected(selectedTagId.equals(tagInfoBeansBean.getRoomTagId()));
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Rebinds every tag row to move the highlight, then rechecks the button
                    // because the tag rule may now pass.
                    selectedTagId = tagInfoBeansBean.getRoomTagId();
                    tagAdapter.notifyDataSetChanged();
                    updateConfirmState();
                }
            });
        }

    }

    public class RoomTypeViewHolder extends BaseViewHolder<RoomTypeTagItemBean, ItemRoomTypeBinding> {

        public RoomTypeViewHolder(ItemRoomTypeBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean roomType, int position) {
            binding.itemLabel.setText(roomType.getName());
            if (selectedType == null) {
                binding.itemLabel.setSelected(false);
            } else {
                binding.itemLabel.setSelected(selectedType.equals(roomType));
                // Uses the same tag-free rule as updateConfirmState, so the tag section is hidden
                // exactly when no tag is required.
                if (selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0 || selectedType.getName().toLowerCase().contains("1v1")) {
                    CreateRoomDialog.this.binding.llRoomTag.setVisibility(View.GONE);
                } else {
                    CreateRoomDialog.this.binding.llRoomTag.setVisibility(View.VISIBLE);
                    tagAdapter.notifyDataSetChanged();
                }
            }
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The event name carries the room type, so a type of 3 is logged as
                    // "create_room_type_3".
                    EventTracker.getInstance().trackUmengEvent(String.format("create_room_type_%s", roomType.getRoomType()));
                    // Refreshing the whole type list rebinds every row, which moves the highlight
                    // and through bindData refreshes the tag list for the new type.
                    selectedType = roomType;

                    roomTypeAdapter.notifyDataSetChanged();
                    updateConfirmState();
                }
            });
        }
    }
}
