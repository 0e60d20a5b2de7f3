/*
 * Bottom sheet that shows room function tiles in a five-column grid. The tile list depends on
 * whether the current user owns the room, the room type from LantaRenManager, a vest flag and, for
 * members, a fire-count permission. Each show and each MenuRefreshEvent clears the shared items
 * list and rebuilds it through populateAdminItems or populateMemberItems, then tells the adapter
 * to redraw. FuncAdapter and FuncViewHolder read that outer list and turn each FuncItem into a
 * title, an image and an optional corner badge. A tile tap either posts an EventBus event that
 * another panel acts on or opens an activity or dialog, and the sheet is then dismissed.
 */
package app.room.panel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.view.AcrossNightRedTimerView;
import com.lorvovex.voicefun.main.view.GrandCeremonyRedView;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomBgSelectActivity;
import com.lorvovex.voicefun.lantaren.view.DailySignatureReadView;
import com.lorvovex.voicefun.lantaren.view.EggmachineView;
import com.lorvovex.voicefun.lantaren.view.LovePartyReadView;
import com.lorvovex.voicefun.lantaren.view.WeekStartReadView;

import app.api2.RoomFriendApi;
import app.binding.RoomFuncMenuContainerBinding;
import app.binding.SliceRoomFuncMenuBinding;
import dialog.WebDialog;
import event.FuncRefreshEvent;
import event.GiftEffectsOpenEvent;
import app.event.GiftSentEvent;
import app.event.LuckDrawChangedEvent;
import app.event.MicQueueChangedEvent;
import app.event.RefreshEvent;
import app.event.RoomSettingsChangedEvent;
import app.event.SpeakerChangedEvent;
import fragment.BaseFragment;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import io.reactivex.functions.Consumer;
import app.manager.EventTracker;
import app.manager.RoomPermissions;
import app.manager.LantaRenManager;
import refresh.MenuRefreshEvent;
import app.dialog.DailySignDialog;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;
import app.vest.VestManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomFunctionFragment extends BaseFragment<RoomActivity, SliceRoomFuncMenuBinding> implements Consumer<View> {
    /**
     * Created in loadData; refreshItems notifies it, so refreshItems depends on loadData having
     * run first.
     */
    private FuncAdapter adapter;
    /**
     * The list the adapter reads. It is null until the first refresh and is cleared and refilled
     * on every later refresh.
     */
    private List<FuncItem> items;

    @Override
    public SliceRoomFuncMenuBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomFuncMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        registerBus();
        // Five columns: for example, an owner's eight tiles fill one row of five and a second row
        // of three.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        viewHolder.recyclerView.setAdapter(adapter = new FuncAdapter());
        ViewClicks.clicks(viewHolder.sliceRoomMenu, this);
        // Clicks on the container reach accept but match no case there, so they do not dismiss;
        // only the view with id_slice_room_menu does.
        ViewClicks.clicks(viewHolder.flRoomMenuContainer, this);
    }

    @Override
    public Animation getHideAnimation() {
        // Both animations move the sheet 150dp on the Y axis over 200 ms: hide slides it down from
        // its place, and show slides it up into place.
        int px = DensityUtils.dpToPx(150);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, px);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation getShowAnimation() {
        int px = DensityUtils.dpToPx(150);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, px, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void show() {
        // Items are rebuilt before super.show, so the sheet appears with tiles that match the
        // current role and room type.
        refreshItems();
        super.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent event) {
        refreshItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FuncRefreshEvent event) {
        // Opens the sheet, which also rebuilds the items through show.
        show();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.id_slice_room_menu) {
            onDismiss();
        }
    }

    private void refreshItems() {

        // Clearing first is what makes the populate methods rebuild, since each builds only when
        // the list is null or empty.
        if (items != null) {
            items.clear();
        }

        // The owner gets the admin set and everyone else gets the member set. The two sets differ
        // in background, atmosphere and the fire-count permission check.
        if (getActivity().isCurrentUserOwner()) {
            populateAdminItems();
        } else {
            populateMemberItems();

        }
        // The adapter reads the items field on every call, so it also sees a new list that a
        // populate method assigned.
        adapter.notifyDataSetChanged();
    }

    /**
     * Tile ids compared in the click handler and in addIcon. Between them, the populate methods
     * create topic, sound console, music, background, fire, gif, atmosphere and gift-effect tiles.
     */
    private static final short
            TYPE_TOPIC = 1,
            TYPE_SOUND_CONSOLE = 2,
            TYPE_MUSIC = 3,
            TYPE_ROOM_BG = 5,
            TYPE_FIRE = 6,
            TYPE_EGG_MACHINE = 8,
            TYPE_WEEK_START = 9,
            TYPE_ATMOSPHERE = 10,
            TYPE_LOVE_PARTY = 11,
            TYPE_DAILY_SIGNATURE = 12,
            TYPE_RED_TIMER = 13,
            TYPE_GIF = 14,
            TYPE_GIFT_EFFECTS = 15;


    /**
     * Builds the owner menu. Inserting music at index 1 gives this order: topic, music, sound
     * console, room background, then the optional fire and gif items, then atmosphere and gift effects.
     */
    private void populateAdminItems() {

        // Builds only when the list is empty, so calling this on a filled list leaves the list
        // unchanged.
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();
            FuncItem topicItem = new FuncItem(TYPE_TOPIC, AppUtils.getString3(R.string.text_func_topic), R.mipmap.ic_func_topic);
            items.add(topicItem);
            FuncItem soundItem = new FuncItem(TYPE_SOUND_CONSOLE, AppUtils.getString3(R.string.sound_console), R.mipmap.ic_sound_console);
            items.add(soundItem);
            FuncItem backgroundItem = new FuncItem(TYPE_ROOM_BG, AppUtils.getString3(R.string.room_bg), R.mipmap.ic_func_bg);
            items.add(backgroundItem);
            FuncItem musicItem = new FuncItem(TYPE_MUSIC, AppUtils.getString3(R.string.text_bg_music), R.mipmap.ic_func_music);
            // Inserted between topic and sound console, which gives topic, music, sound console,
            // background.
            items.add(1, musicItem);
            // Room type 2 gets no fire or gif tile. Fire appears only for types 4 and 5, and gif
            // only alongside fire when the vest enables it. For example, type 4 with gif on gives
            // eight tiles, and type 2 gives six.
            if (LantaRenManager.getInstance().getRoomType2() != 2) {
                if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
                    FuncItem fireItem = new FuncItem(TYPE_FIRE, AppUtils.getString3(R.string.fire_num), R.mipmap.ic_room_func_fire);
                    items.add(fireItem);
                    if (VestManager.getInstance().getVest().isGifNumEnabled()) {
                        FuncItem gifItem = new FuncItem(TYPE_GIF, AppUtils.getString3(R.string.gif_num), R.mipmap.ic_room_func_gif);
                        items.add(gifItem);
                    }
                }
            }

            FuncItem rankItem = new FuncItem(TYPE_ATMOSPHERE, AppUtils.getString3(R.string.room_atmosphere), R.mipmap.ic_room_func_atmosphere);
            items.add(rankItem);


            FuncItem giftEffectsItem = new FuncItem(TYPE_GIFT_EFFECTS, AppUtils.getString3(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
            items.add(giftEffectsItem);

        }
    }

    /**
     * Member menu: topic and sound console always come first. Music, fire and gif appear only
     * outside room type 2, and fire also needs canShowFireNum. Gift effects come last, and there
     * is no background or atmosphere tile.
     */
    private void populateMemberItems() {
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();
            FuncItem topicItem = new FuncItem(TYPE_TOPIC, AppUtils.getString3(R.string.text_func_topic), R.mipmap.ic_func_topic);
            items.add(topicItem);
            FuncItem soundItem = new FuncItem(TYPE_SOUND_CONSOLE, AppUtils.getString3(R.string.sound_console), R.mipmap.ic_sound_console);
            items.add(soundItem);
            if (LantaRenManager.getInstance().getRoomType2() != 2) {
                FuncItem musicItem = new FuncItem(TYPE_MUSIC, AppUtils.getString3(R.string.text_bg_music), R.mipmap.ic_func_music);
                // Music goes between topic and sound console. A member in a type 2 room therefore
                // gets only topic, sound console and gift effects.
                items.add(1, musicItem);
                if (LantaRenManager.getInstance().getRoomType2() == 4 || LantaRenManager.getInstance().getRoomType2() == 5) {
                    // Gif is nested inside this check, so a member without fire-count permission
                    // sees neither fire nor gif.
                    if (RoomPermissions.getInstance().canShowFireNum()) {
                        FuncItem fireItem = new FuncItem(TYPE_FIRE, AppUtils.getString3(R.string.fire_num), R.mipmap.ic_room_func_fire);
                        items.add(fireItem);
                        if (VestManager.getInstance().getVest().isGifNumEnabled()) {
                            FuncItem gifItem = new FuncItem(TYPE_GIF, AppUtils.getString3(R.string.gif_num), R.mipmap.ic_room_func_gif);
                            items.add(gifItem);
                        }
                    }
                }

            }

            FuncItem giftEffectsItem = new FuncItem(TYPE_GIFT_EFFECTS, AppUtils.getString3(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
            items.add(giftEffectsItem);
        }
    }

    /**
     * Binds the outer items list to one FuncViewHolder per tile, and every holder is built from
     * the same container layout.
     */
    public class FuncAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new FuncViewHolder(RoomFuncMenuContainerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public int getItemCount() {
            // Reads the outer list, which refreshItems fills before it notifies.
            return items.size();
        }

        // 每次返回不同的类型，条目不会被复用
        @Override
        public int getItemViewType(int position) {
            return (int) System.currentTimeMillis();
        }
    }

    /**
     * Turns one FuncItem into a tile: the badge first, then title and image, then a click handler
     * chosen by the item's id.
     */
    public class FuncViewHolder extends BaseViewHolder<FuncItem, RoomFuncMenuContainerBinding> {

        public FuncViewHolder(RoomFuncMenuContainerBinding viewBinding) {
            super(viewBinding);
        }



        /**
         * Adds a badge view picked by item id to the tile's container; an id without a badge adds
         * nothing.
         */
        private void addIcon(FuncItem data) {
            //右上角10dp角标，上边距和右边距6dp
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, DensityUtils.dpToPx(6), DensityUtils.dpToPx(6), 0);
            switch (data.id) {
                case TYPE_EGG_MACHINE:
                    EggmachineView eggMachineView = new EggmachineView(RoomFunctionFragment.this.getActivity());
                    eggMachineView.setLayoutParams(params);
                    binding.llContainer.addView(eggMachineView);
                    break;
                case TYPE_WEEK_START:
                    WeekStartReadView startReadView = new WeekStartReadView(RoomFunctionFragment.this.getActivity());
                    startReadView.setLayoutParams(params);
                    binding.llContainer.addView(startReadView);
                    break;
                case TYPE_LOVE_PARTY:
                    LovePartyReadView loveView = new LovePartyReadView(RoomFunctionFragment.this.getActivity());
                    loveView.setLayoutParams(params);
                    binding.llContainer.addView(loveView);
                    break;
                case TYPE_DAILY_SIGNATURE:
                    DailySignatureReadView dailySignatureReadView = new DailySignatureReadView(RoomFunctionFragment.this.getActivity());
                    dailySignatureReadView.setLayoutParams(params);
                    binding.llContainer.addView(dailySignatureReadView);
                    break;
                // The red-timer tile gets two badge views with the same layout parameters, so both
                // sit in the same corner.
                case TYPE_RED_TIMER:
                    AcrossNightRedTimerView acrossNightRedTimerView = new AcrossNightRedTimerView(RoomFunctionFragment.this.getActivity());
                    acrossNightRedTimerView.setLayoutParams(params);
                    binding.llContainer.addView(acrossNightRedTimerView);

                    GrandCeremonyRedView grandCeremonyRedView = new GrandCeremonyRedView(RoomFunctionFragment.this.getActivity());
                    grandCeremonyRedView.setLayoutParams(params);
                    binding.llContainer.addView(grandCeremonyRedView);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bind(FuncItem data, int position) {

            addIcon(data);

            binding.tvTitle.setText(data.title);
            // A non-empty picUrl wins over picResource. The resource constructor leaves picUrl
            // null, so those tiles use the drawable resource.
            if (!TextUtils.isEmpty(data.picUrl)) {
                ImageUtils.displayObjectDefaultPic(binding.ivPic, data.picUrl);
            } else {
                binding.ivPic.setImageResource(data.picResource);
            }
            // The listener captures the item passed to this bind, so a tap acts on the item bound
            // last to this holder.
            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    switch (data.id) {
                        case TYPE_TOPIC:
                            EventBus.getDefault().post(new RefreshEvent());
                            EventTracker.getInstance().trackUmengEvent("room_topic");
                            break;
                        case TYPE_SOUND_CONSOLE:
                            // RoomAudioEffectFragment shows itself when it receives this event.
                            EventBus.getDefault().post(new LuckDrawChangedEvent());
                            EventTracker.getInstance().trackUmengEvent("room_voice_adjust");
                            break;
                        case TYPE_MUSIC:
                            EventBus.getDefault().post(new SpeakerChangedEvent());
                            EventTracker.getInstance().trackUmengEvent("room_music");
                            break;
                        case TYPE_ROOM_BG:
                            // The background tile is the only case that starts an activity
                            // directly.
                            RoomFunctionFragment.this.getHelper().startActivity(RoomBgSelectActivity.class);
                            EventTracker.getInstance().trackUmengEvent("room_bg");
                            break;
                        case TYPE_FIRE:
                            EventBus.getDefault().post(new GiftSentEvent());
                            break;
                        case TYPE_EGG_MACHINE:
                            VestManager.getInstance().getVest().openShop();
                            EggmachineView.showEggMachine();
                            break;
                        case TYPE_WEEK_START:
                            WebDialog.newInstance(RoomFunctionFragment.this.getActivity()).show();
                            WeekStartReadView.clearRedDot();
                            break;
                        case TYPE_LOVE_PARTY:
                            LovePartyReadView.showRankPage();
                            break;
                        case TYPE_DAILY_SIGNATURE:
                            DailySignDialog.showOnCurrentActivity();
                            break;
                        case TYPE_RED_TIMER:
                            // Opens a web dialog at this item's activityUrl before the badge state
                            // is cleared.
                            WebDialog dialog = new WebDialog(RoomFunctionFragment.this.getActivity());
                            dialog.setUrl(data.activityUrl);
                            dialog.show();

                            GrandCeremonyRedView.clearRedDot();

                            RoomFriendApi.refreshTaskRedDot();
                            break;
                        case TYPE_GIF:
                            EventBus.getDefault().post(new MicQueueChangedEvent());
                            break;
                        case TYPE_ATMOSPHERE:
                            EventBus.getDefault().post(new RoomSettingsChangedEvent());
                            break;
                        case TYPE_GIFT_EFFECTS:
                            EventBus.getDefault().post(new GiftEffectsOpenEvent());
                            break;
                        default:
                            break;
                    }
                    // Runs after every case, unknown ids included, so any tile tap closes the
                    // sheet.
                    RoomFunctionFragment.this.onDismiss();
                }
            });
        }
    }

    /**
     * Data for one tile. id is one of the TYPE_ values, and the image comes from picUrl when set,
     * otherwise from picResource. activityUrl is read only by the red-timer click.
     */
    public class FuncItem {
        public int id;
        public String title;
        public String picUrl;
        public int picResource;
        public String activityUrl;

        public FuncItem(int id, String title, int picResource) {
            this.id = id;
            this.title = title;
            this.picResource = picResource;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        /**
         * URL-image variant: picResource stays 0 here, so the tile's image depends on picUrl.
         */
        public FuncItem(int id, String title, String picUrl) {
            this.id = id;
            this.title = title;
            this.picUrl = picUrl;
        }
    }
}
