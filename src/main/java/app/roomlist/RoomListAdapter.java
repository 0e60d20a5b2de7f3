/*
 * Binds one RoomListRespBean.CylaRaInfo into a recommended-room row and wires the row's click to
 * room entry. RoomListAdapter only builds holders: createHolder inflates the binding into the
 * inner RoomViewHolder, whose bind does the work. The door decoration, state text, tag and
 * new-room animation are drawn only when AppUtils.isAlwaysEnabled returns true. The picture,
 * online count, name and lock icon are set for every room. A click checks the session, asks for a
 * password when needed, then calls RoomNavigator.enterRoom.
 */
package app.roomlist;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import dialog.InputDialog;

import app.manager.EventTracker;
import app.manager.GoodsManager;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.binding.ItemVoiceRecommendRoomBinding;

import app.util2.RoomNavigator;
import app.util2.AppUtils;
import app.util2.ViewClicks;
import app.util2.SvgaUtils;
import app.util2.ScreenUtils;
import utils.FootprintUtils;
import com.hjq.toast.ToastUtils;
import app.util2.ImageUtils;

import recycler.BaseRecyclerAdapter;
import app.session2.UserSession;
import app.config2.StaticResourceManager;
import image.ImageUrlUtils;

public class RoomListAdapter extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

    public RoomListAdapter(ViewGroup parent) {
        super(parent);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createHolder() {
        // attachToParent is false so the recycler view attaches the row itself; inflater and
        // parent are inherited from the base class.
        return new RoomViewHolder(ItemVoiceRecommendRoomBinding.inflate(inflater, parent, false));
    }

    public class RoomViewHolder extends BaseRecyclerAdapter.BaseViewHolder<RoomListRespBean.CylaRaInfo, ItemVoiceRecommendRoomBinding> {

        public RoomViewHolder(ItemVoiceRecommendRoomBinding binding) {
            super(binding);
        }

        @SuppressLint("ResourceType")
        @Override
        public void bind(RoomListRespBean.CylaRaInfo room, int position) {
            // footprint is recomputed from FootprintUtils on every bind, replacing whatever the
            // bean held, and drives the ivFootprint marker below.
            if (FootprintUtils.hasFootprint(room.roomId)) {
                room.footprint = true;
            } else {
                room.footprint = false;
            }
            // Keeps the container at a width-to-height ratio of 3.6489363 over the screen width
            // minus 32 dp. On a 1080 px screen where 32 dp is 96 px, (1080 - 96) / 3.6489363 ≈
            // 269.7, which the cast truncates to 269.
            int height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32.0f)) / 3.6489363f);
            ViewGroup.LayoutParams lp = binding.rlRoomInfoContainer.getLayoutParams();
            lp.height = height;
            binding.rlRoomInfoContainer.setLayoutParams(lp);
            if (room.footprint) {
                binding.ivFootprint.setVisibility(View.VISIBLE);
            } else {
                binding.ivFootprint.setVisibility(View.GONE);
            }
            binding.ivRedTip.setVisibility(room.red ? View.VISIBLE : View.GONE);
            if (AppUtils.isAlwaysEnabled()) {
                // Stopped first because rows are recycled: without it an animation left from the
                // previously bound room would keep playing when this room has no door or a static
                // one.
                binding.doorDynamic.stopAnimation(true);
                // A doorId of 0, or an id GoodsManager cannot resolve, both fall back to the
                // default background with both door views hidden.
                if (room.doorId == 0) {
                    binding.doorStatic.setVisibility(View.GONE);
                    binding.doorDynamic.setVisibility(View.GONE);
                    binding.ivDefaultRoomBg.setVisibility(View.VISIBLE);
                } else {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByIdAnyType(room.doorId);
                    if (goodsItemBean == null) {
                        binding.doorStatic.setVisibility(View.GONE);
                        binding.doorDynamic.setVisibility(View.GONE);
                        binding.ivDefaultRoomBg.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivDefaultRoomBg.setVisibility(View.GONE);
                        // An empty animation resource means the door is shown as an image from
                        // goodsResource; otherwise the static view is hidden and SvgaUtils plays
                        // the goods animation.
                        if (TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
                            binding.doorStatic.setVisibility(View.VISIBLE);
                            binding.doorDynamic.setVisibility(View.GONE);
                            if (goodsItemBean.goodsResource.endsWith(".gif")) {
                                //加载gif图片
                                ImageUtils.displayImage(binding.doorStatic, ImageUrlUtils.getFullUrl(goodsItemBean.goodsResource));
                            } else {
                                //加载静态图片
                                ImageUtils.displayImage(binding.doorStatic, ImageUrlUtils.getFullUrl(goodsItemBean.goodsResource));
                            }
                        } else {
                            binding.doorStatic.setVisibility(View.GONE);
                            binding.doorDynamic.setVisibility(View.VISIBLE);
                            SvgaUtils.playGoodsAnimation(binding.doorDynamic, goodsItemBean);
                        }
                    }
                }
                //房间当前状态
                switch (room.roomCurrentState) {
                    case 1:
                        binding.tvRoomState.setText(AppUtils.getString3(R.string.girl_many));
                        break;
                    // Formats the current user's sex into owner_sex_s: sex 1 gives 男, sex 2 gives
                    // 女, and any other value or a null currentUser leaves the text empty.
                    case 2:
                        RoomListRespBean.CurrentUserInfo currentUser = room.currentUser;
                        if (currentUser == null) {
                            binding.tvRoomState.setText("");
                        } else {
                            if (currentUser.sex == 1) {
                                binding.tvRoomState.setText(String.format(AppUtils.getString3(R.string.owner_sex_s), "男"));
                            } else if (currentUser.sex == 2) {
                                binding.tvRoomState.setText(String.format(AppUtils.getString3(R.string.owner_sex_s), "女"));
                            } else {
                                binding.tvRoomState.setText("");
                            }
                        }
                        break;
                    case 3:
                        binding.tvRoomState.setText(AppUtils.getString3(R.string.my_cp));
                        break;
                    case 4:
                        binding.tvRoomState.setText(AppUtils.getString3(R.string.very_lively));
                        break;
                    case 5:
                        binding.tvRoomState.setText(AppUtils.getString3(R.string.home_my_follow_de));
                        break;
                    default:
                        // Unknown states clear the text so a recycled row does not keep the
                        // previous room's state.
                        binding.tvRoomState.setText("");
                        break;
                }
                // roomType 2 overrides whatever the switch set: with onlineNum 2 or more it shows
                // already_full, and with 0 or 1 it shows the same sex text as case 2.
                if (room.roomType == 2) {
                    binding.ivRoomOnlineNumState.setVisibility(View.GONE);
                    if (room.onlineNum >= 2) {
                        binding.tvRoomState.setText(AppUtils.getString3(R.string.already_full));
                    } else {
                        RoomListRespBean.CurrentUserInfo currentUser = room.currentUser;
                        if (currentUser == null) {
                            binding.tvRoomState.setText("");
                        } else {
                            if (currentUser.sex == 1) {
                                binding.tvRoomState.setText(String.format(AppUtils.getString3(R.string.owner_sex_s), "男"));
                            } else if (currentUser.sex == 2) {
                                binding.tvRoomState.setText(String.format(AppUtils.getString3(R.string.owner_sex_s), "女"));
                            } else {
                                binding.tvRoomState.setText("");
                            }
                        }
                    }
                }
                // Only the first tag id is shown, looked up by roomType and the id as a string; no
                // tags or an unknown tag hides the label.
                List<Integer> tagIds = room.tagIds;
                if (tagIds == null || tagIds.size() == 0) {
                    binding.tvRoomTag.setVisibility(View.GONE);
                } else {
                    Integer tagId = room.tagIds.get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean info = StaticResourceManager.getInstance().getTagInfoBean(room.roomType, String.valueOf(tagId));
                    if (info == null) {
                        binding.tvRoomTag.setVisibility(View.GONE);
                    } else {
                        binding.tvRoomTag.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(info.getTagColor())) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse; an empty tag colour uses the fixed #00B51C instead.
                            binding.tvRoomTag.setBackgroundColor(Color.parseColor(info.getTagColor()));
                        } else {
                            binding.tvRoomTag.setBackgroundColor(Color.parseColor("#00B51C"));
                        }
                        binding.tvRoomTag.setText(info.getName());
                    }
                }
                //新房间svga
                binding.ivRoomNewUser.stopAnimation(true);
                if (room.newRoom) {
                    binding.ivRoomNewUser.setVisibility(View.VISIBLE);
                    SvgaUtils.playSvga(binding.ivRoomNewUser, "mx_id_tag.svga");
                } else {
                    binding.ivRoomNewUser.setVisibility(View.GONE);
                }
            } else {
                // With the flag off, the door views, default background and fire icon are hidden;
                // the state text, tag and new-room views are not touched here.
                binding.doorStatic.setVisibility(View.GONE);
                binding.doorDynamic.setVisibility(View.GONE);
                binding.ivDefaultRoomBg.setVisibility(View.GONE);
                binding.ivFire.setVisibility(View.GONE);
            }
            // Requests a 56 dp square variant of roomPic through getCompressUrl, with
            // ic_pic_default as the default image.
            ImageUtils.displayUrlWithDef(binding.ivRoomPic, ImageUrlUtils.getCompressUrl(room.roomPic, ScreenUtils.dp2px(56.0f), ScreenUtils.dp2px(56.0f), 50), R.mipmap.ic_pic_default);
            binding.tvOnlineNum.setText(String.valueOf(room.onlineNum));
            // Runs after the roomType 2 branch, so this check decides the icon for every room:
            // onlineNum 12 shows it and 9 hides it, even where that branch hid it.
            if (room.onlineNum >= 10) {
                binding.ivRoomOnlineNumState.setVisibility(View.VISIBLE);
            } else {
                binding.ivRoomOnlineNumState.setVisibility(View.GONE);
            }
            binding.tvRoomName.setText(room.roomName);
            binding.ivLock.setVisibility(room.passwordState == 1 ? View.VISIBLE : View.GONE);

            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // 检查登录状态
                    if (UserSession.getInstance().getUser() == null) {
                        // With no logged-in user the session is logged out and a login-expired
                        // toast is shown. The early return skips both room entry and the tracking
                        // event.
                        UserSession.getInstance().logout(false);
                        ToastUtils.show(R.string.login_expired_desc);
                        return;
                    }
                    // A password is asked for only when the room is locked and its userId differs
                    // from the current user's. Matching users and unlocked rooms enter with an
                    // empty password.
                    if (room.passwordState == 1 && room.userId != UserSession.getInstance().getUser().userId) {
                        new InputDialog(getHolderContext()).setOnInputListener(new InputDialog.InputListener() {
                            @Override
                            public void onInput(String password) {
                                RoomNavigator.enterRoom(getHolderContext(), room.roomId, room.roomType, password);
                            }
                        }).setConfirmTextRes(R.string.text_confirm).show();
                    } else {
                        RoomNavigator.enterRoom(getHolderContext(), room.roomId, room.roomType, "");
                    }
                    // Tracked right after the dialog is shown, so for locked rooms the event is
                    // recorded whether or not a password is ever entered.
                    EventTracker.getInstance().trackUmengEvent("home_enter_room");
                }
            });
        }
    }
}
