/*
 * Fills one profile header row of a recycler list from a UserDetailBean and turns taps on it into
 * navigation, listener callbacks or a praise request. bindData stores the bean in userDetail and
 * then drives the helpers: bindRoomInfo lays out the owner's room card and the current room card,
 * drawing each door through bindDoor, and bindFriendInfo shows friendship data. The rest of
 * bindData sets levels, background, avatar, texts and click targets. Taps registered with this
 * holder as the consumer land in accept(View), which switches on the view id to call
 * UserDetailListener, or to play the praise animation and ask the presenter to praise. The
 * presenter answers through onPraiseSuccess and onPraiseFailed, which read and update the same
 * userDetail, so bindData has to run before any tap or callback reaches the holder.
 */
package com.lorvovex.voicefun.userCenter.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.config2.StaticResourceManager;

import app.contract2.SimpleCountContract;

import app.binding.ItemUserDetailUserInfoBinding;
import app.binding.ScorePopupBinding;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

import app.level.UserLevelUtils;

import app.manager.EventTracker;
import app.manager.CurrentFriendManager;
import app.manager.GoodsManager;

import app.presenter2.UserActionPresenter;

import app.session2.UserSession;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.SvgaUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.vest.VestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays two roles: as Consumer<View> it is the click target handed to ViewClicks, and as
 * SimpleCountView it receives the praise result from the presenter built in the constructor.
 */
public class UserDetailInfoHolder extends BaseViewHolder<UserDetailBean, ItemUserDetailUserInfoBinding> implements Consumer<View>, SimpleCountContract.SimpleCountView {
    /**
     * Callbacks to the host screen. accept null-checks the listener before each click callback,
     * but bindData calls shouldShowEditEntry directly, so a non-null listener is required once
     * data is bound.
     */
    public interface UserDetailListener {
        void onRankClick();

        void onWealthClick();

        void onPraiseClick();

        void onCharmClick();

        /**
         * Receives the avatar view itself (binding.userPic), so the host can work with the picture
         * that is on screen.
         */
        void onAvatarClick(UserPicView userPicView);

        boolean shouldShowEditEntry();

        void onEditClick();
    }

    /**
     * The bean from the latest bindData call. The click handlers, bindFriendInfo and enterRoom
     * read it, and onPraiseSuccess increments its clickNum in place, so the shown count and the
     * bean stay equal.
     */
    private UserDetailBean userDetail;
    private UserDetailListener listener;
    /**
     * 计数presenter
     */
    private SimpleCountContract.SimpleCountPresenter praisePresenter;
    public ScorePopupWindow scorePopupAlt;
    public ScorePopupWindow scorePopup;
    /**
     * Compared with 11535 in three places: the rank frame is then always shown, a praise tap goes
     * to the listener instead of the presenter, and the last-active text is fixed.
     */
    private int pageType;
    /**
     * Built on the first praise tap and reused on later taps, so each tap restarts the same set
     * instead of creating new animators.
     */
    private AnimatorSet praiseAnimatorSet;

    /**
     * The presenter gets this holder as its view, which is how praise results come back to
     * onPraiseSuccess and onPraiseFailed.
     */
    public UserDetailInfoHolder(ItemUserDetailUserInfoBinding viewBinding, int pageType, UserDetailListener listener) {
        super(viewBinding);
        this.listener = listener;
        this.pageType = pageType;
        praisePresenter = new UserActionPresenter(this);
        binding.nickName.setTextStyle(Typeface.BOLD);
        // Makes the ID text copyable. The given string is the message shown after a copy.
        AppUtils.setCopyableText(binding.userSurfing, "ID号复制成功");
    }

    private void showUpgradeHint(FrameLayout container, int grade) {
        String tips = String.format(AppUtils.getString3(R.string.upgrade_what_needed), grade);
        if (scorePopupAlt == null) {
            scorePopupAlt = new ScorePopupWindow(container.getContext());
            scorePopupAlt.show(container, tips);
        }
    }

    /**
     * Chooses one of three views for a door id. Id 0 or an id unknown to GoodsManager shows the
     * default room background. A goods item with an animation resource shows the SVGA view, and
     * one with only a static resource shows the image view.
     */
    private void bindDoor(ImageView ivDoor, SVGAImageView svgaDoor, ImageView ivDefaultRoomBg, int door) {
        // The views are reused across binds, so any animation a previous door started is stopped
        // before this door is shown.
        svgaDoor.stopAnimation(true);
        if (door == 0) {
            // 无动态门和静态门时，显示默认房间背景
            ivDoor.setVisibility(View.GONE);
            svgaDoor.setVisibility(View.GONE);
            ivDefaultRoomBg.setVisibility(View.VISIBLE);
        } else {
            // getGoodsByIdAnyType looks the id up without filtering by goods type, so any goods
            // entry can serve as a door.
            GoodsItemBean bean = GoodsManager.getInstance().getGoodsByIdAnyType(door);
            if (bean == null) {
                // 无动态门和静态门时，显示默认房间背景
                ivDoor.setVisibility(View.GONE);
                svgaDoor.setVisibility(View.GONE);
                ivDefaultRoomBg.setVisibility(View.VISIBLE);
                return;
            }
            // Once a goods item exists the default background is hidden, even if the item has
            // neither resource. In that case all three views end up gone.
            ivDefaultRoomBg.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.goodsResourceAnimation)) {
                svgaDoor.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.goodsResource)) {
                    ivDoor.setVisibility(View.VISIBLE);
                    // Only the lower-case ".gif" suffix is checked. For example "door.gif" goes to
                    // displayObject, while "door.GIF" or "door.png" goes to the loader with the
                    // default picture.
                    if (bean.goodsResource.endsWith(".gif")) {
                        ImageUtils.displayObject(ivDoor, ImageUrlUtils.getFullUrl(bean.goodsResource));
                    } else {
                        ImageUtils.displayObjectDefaultPic(ivDoor, ImageUrlUtils.getFullUrl(bean.goodsResource));
                    }
                } else {
                    ivDoor.setVisibility(View.GONE);
                }
            } else {
                ivDoor.setVisibility(View.GONE);
                svgaDoor.setVisibility(View.VISIBLE);
                // The animation is started from the door id, not from the goodsResourceAnimation
                // string checked above.
                SvgaUtils.playGoodsAnimById(svgaDoor, 4, door);
            }
        }
    }

    /**
     * 点击聊天室处理事件
     *
     * @param roomId   房间Id
     * @param roomType 房间类型
     */
    private void enterRoom(int roomId, int roomType) {
        // Viewing another user joins with extra arguments that include the nickname shown in this
        // row. On your own profile, or when no bean is bound, a plain join is used.
        if (userDetail != null && userDetail.userId != UserInfo.buildSelf().getUserId()) {
            RoomNavigator.joinRoomWithExtra(
                    itemView.getContext(),
                    roomId,
                    roomType,
                    "",
                    1,
                    binding.nickName.getText());
        } else {
            RoomNavigator.joinRoom(itemView.getContext(),
                    roomId,
                    roomType,
                    "");
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the listed ids do anything. A view registered here whose id matches no case is
        // ignored.
        switch (v.getId()) {
            case R.id.image_edit:
                if (listener != null) {
                    listener.onEditClick();
                }
                break;
            case R.id.fl_rank:
                if (listener != null) {
                    listener.onRankClick();
                }
                break;
            case R.id.fl_wealth:
                // When the vest reports that level detail is hidden, the wealth tap returns before
                // the listener is called.
                if (!VestManager.getInstance().getVest().isShowLevelDetail()) return;
                if (listener != null) {
                    listener.onWealthClick();
                }
                break;
            case R.id.fl_charm:
                // Same gate as the wealth case: with level detail hidden, charm taps do nothing.
                if (!VestManager.getInstance().getVest().isShowLevelDetail()) return;
                if (listener != null) {
                    listener.onCharmClick();
                }
                break;
            case R.id.iv_praise:
                // For this page type the tap goes only to the listener: no animation plays and no
                // praise request is sent.
                if (pageType == 11535) {
                    if (listener != null) {
                        listener.onPraiseClick();
                    }
                    return;
                }
                playPraiseAnimation(binding.praiseImage, binding.praiseAnim);
                // The praise count is raised only in onPraiseSuccess, after the presenter reports
                // success. The animation itself plays right away on every tap.
                praisePresenter.praiseUser(userDetail.userId);
                break;
            case R.id.iv_pic:
                if (listener != null) {
                    listener.onAvatarClick(binding.userPic);
                }
                break;
        }
    }

    /**
     * Shrinks the heart to 0.9 and back on both axes, with 100 ms set on the whole set. The set is
     * bound to the ivHeart passed on the first call, and later calls reuse it whatever view they
     * pass.
     */
    private void playPraiseAnimation(ImageView ivHeart, SVGAImageView heartAnime) {
        if (praiseAnimatorSet == null) {
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivHeart, "scaleY", 1f, 0.9f, 1f);
            animators.add(scaleY);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivHeart, "scaleX", 1f, 0.9f, 1f);
            animators.add(scaleX);
            praiseAnimatorSet = new AnimatorSet();
            praiseAnimatorSet.playTogether(animators);
            praiseAnimatorSet.setDuration(100);
        }
        praiseAnimatorSet.start();

        // The SVGA heart is started only when it is idle, so quick repeated taps let it finish
        // instead of restarting it.
        if (!heartAnime.isAnimating()) {
            heartAnime.startAnimation();
        }
    }

    /**
     * Depends on userDetail being set first, which bindData does before calling it. A user missing
     * from CurrentFriendManager's list gets no friend section.
     */
    private void bindFriendInfo() {
        FriendInfoBean friendInfoBean = CurrentFriendManager.getInstance().findFriend(
                userDetail.userId);
        if (friendInfoBean == null) {
            //不是好友 隐藏好友信息
            binding.friendInfo.setVisibility(View.GONE);
        } else {
            binding.friendInfo.setVisibility(View.VISIBLE);
            binding.cpNum.setText(NumberUtils.format(friendInfoBean.getFriendIntegral(), 0));
            // The friendship creation time is formatted with the shared date pattern and then put
            // into the knowledge_time_s string resource.
            String time = TimeUtils.formatDate(friendInfoBean.getCreateTime(), TimeUtils.getDatePattern());
            binding.knowledgeTime.setText(String.format(
                    AppUtils.getString3(R.string.knowledge_time_s), time));
        }
    }

    /**
     * 绑定房间信息
     *
     * @param roomInfo       用户的房间
     * @param currentMicRoom 当前所在的房间
     * @param showInUser     是否展示用户的房间
     */
    private void bindRoomInfo(RoomInfo roomInfo, RoomInfo currentMicRoom, boolean showInUser) {
        // Both door rows get the same height from a fixed ratio of the usable width. Example: a
        // 1080 px screen at density 3 gives 1080 - 96 = 984 px, and 984 / 3.6489363 ≈ 269.7, which
        // the cast truncates to 269 px.
        float width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(32);
        int height = (int) (width / 3.6489363f);
        ViewGroup.LayoutParams userParam = binding.userDetailRoom.rlDoorSelf.getLayoutParams();
        userParam.height = height;
        binding.userDetailRoom.rlDoorSelf.setLayoutParams(userParam);
        ViewGroup.LayoutParams currentParam = binding.userDetailRoom.rlDoorRoom.getLayoutParams();
        currentParam.height = height;
        binding.userDetailRoom.rlDoorRoom.setLayoutParams(currentParam);
        // No own room: the own-room card is hidden, and the current-room card depends only on
        // whether currentMicRoom exists.
        if (roomInfo == null) {
            binding.userDetailRoom.llSelfRoom.setVisibility(View.GONE);
            if (currentMicRoom == null) {
                binding.userDetailRoom.llLantaRenInfo.setVisibility(View.GONE);
            } else {
                binding.userDetailRoom.llLantaRenInfo.setVisibility(View.VISIBLE);
                ImageUtils.displayUrlWithDef(binding.userDetailRoom.ivRoomPic, ImageUrlUtils.getFullUrl(currentMicRoom.getRoomPic()), R.mipmap.ic_pic_default);
                // Only the first tag id is used. It is looked up by room type and the id as a
                // string. An empty list, a null list or an unknown tag hides the tag label.
                if (currentMicRoom.getTagIds() != null && currentMicRoom.getTagIds().size() != 0) {
                    Integer roomTagId = currentMicRoom.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean tagInfo = StaticResourceManager.getInstance().getTagInfoBean(currentMicRoom.getRoomType(), String.valueOf(roomTagId));
                    if (tagInfo == null) {
                        binding.userDetailRoom.ivRoomType.setVisibility(View.GONE);
                    } else {
                        binding.userDetailRoom.ivRoomType.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tagInfo.getTagColor())) {
                            // The tag color must be text that Color.parseColor accepts. An empty
                            // color falls back to the fixed green below.
                            binding.userDetailRoom.ivRoomType.setBackgroundColor(Color.parseColor(tagInfo.getTagColor()));
                        } else {
                            binding.userDetailRoom.ivRoomType.setBackgroundColor(Color.parseColor("#00B51C"));
                        }
                        binding.userDetailRoom.ivRoomType.setText(tagInfo.getName());
                    }
                } else {
                    binding.userDetailRoom.ivRoomType.setVisibility(View.GONE);
                }
                bindDoor(binding.userDetailRoom.doorStatic, binding.userDetailRoom.doorDynamic, binding.userDetailRoom.ivDefaultRoomBg, currentMicRoom.getDoorId());
                binding.userDetailRoom.tvOnlineNum.setText(String.valueOf(currentMicRoom.getOnlineNum()));
                // The room-state label appears from 10 online users upward. For example 9 hides it
                // and 10 shows it.
                if (currentMicRoom.getOnlineNum() >= 10) {
                    binding.userDetailRoom.tvRoomState.setVisibility(View.VISIBLE);
                } else {
                    binding.userDetailRoom.tvRoomState.setVisibility(View.GONE);
                }
                // The host-sex label is used only for room type 2. Sex 1 and 2 pick the two fixed
                // texts, and any other value hides the label again.
                if (currentMicRoom.getRoomType() != 2) {
                    binding.userDetailRoom.tvRoomSex.setVisibility(View.GONE);
                } else {
                    binding.userDetailRoom.tvRoomSex.setVisibility(View.VISIBLE);
                    if (currentMicRoom.getSex() == 1) {
                        binding.userDetailRoom.tvRoomSex.setText("房主男");
                    } else if (currentMicRoom.getSex() == 2) {
                        binding.userDetailRoom.tvRoomSex.setText("房主女");
                    } else {
                        binding.userDetailRoom.tvRoomSex.setVisibility(View.GONE);
                    }
                }
                binding.userDetailRoom.tvRoomName.setText(currentMicRoom.getRoomName());
                // A password state of 1 shows the lock icon. Every other value hides it.
                if (currentMicRoom.getPasswordState() == 1) {
                    binding.userDetailRoom.ivRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.userDetailRoom.ivRoomLock.setVisibility(View.GONE);
                }
                // The lambda captures this bind's currentMicRoom, so a tap enters the room shown
                // at bind time and records the user_detail_room tracking event.
                ViewClicks.clicks(binding.userDetailRoom.llLantaRenInfo, v -> {
                    enterRoom(currentMicRoom.getRoomId(), currentMicRoom.getRoomType());
                    EventTracker
                            .getInstance()
                            .trackUmengEvent("user_detail_room");
                });
            }
        } else {
            // showInUser alone decides whether the own-room card appears when an own room exists.
            if (showInUser) {
                binding.userDetailRoom.llSelfRoom.setVisibility(View.VISIBLE);
                ImageUtils.displayUrlWithDef(binding.userDetailRoom.ivSelfRoomPic, ImageUrlUtils.getFullUrl(roomInfo.getRoomPic()), R.mipmap.ic_pic_default);
                binding.userDetailRoom.tvSelfRoomName.setText(roomInfo.getRoomName());
                if (roomInfo.getRoomType() != 2) {
                    binding.userDetailRoom.tvSelfRoomSex.setVisibility(View.GONE);
                } else {
                    binding.userDetailRoom.tvSelfRoomSex.setVisibility(View.VISIBLE);
                    if (roomInfo.getSex() == 1) {
                        binding.userDetailRoom.tvSelfRoomSex.setText("房主男");
                    } else if (roomInfo.getSex() == 2) {
                        binding.userDetailRoom.tvSelfRoomSex.setText("房主女");
                    } else {
                        binding.userDetailRoom.tvSelfRoomSex.setVisibility(View.GONE);
                    }
                }
                if (roomInfo.getTagIds() != null && roomInfo.getTagIds().size() != 0) {
                    Integer roomTagId = roomInfo.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean tagInfo = StaticResourceManager.getInstance().getTagInfoBean(roomInfo.getRoomType(), String.valueOf(roomTagId));
                    if (tagInfo == null) {
                        binding.userDetailRoom.tvSelfRoomType.setVisibility(View.GONE);
                    } else {
                        binding.userDetailRoom.tvSelfRoomType.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tagInfo.getTagColor())) {
                            binding.userDetailRoom.tvSelfRoomType.setBackgroundColor(Color.parseColor(tagInfo.getTagColor()));
                        } else {
                            binding.userDetailRoom.tvSelfRoomType.setBackgroundColor(Color.parseColor("#00B51C"));
                        }
                        binding.userDetailRoom.tvSelfRoomType.setText(tagInfo.getName());
                    }
                } else {
                    binding.userDetailRoom.tvSelfRoomType.setVisibility(View.GONE);
                }
                bindDoor(binding.userDetailRoom.doorSelfStatic, binding.userDetailRoom.doorSelfDynamic, binding.userDetailRoom.ivSelfDefaultRoomBg, roomInfo.getDoorId());
                binding.userDetailRoom.tvSelfOnlineNum.setText(String.valueOf(roomInfo.getOnlineNum()));
                if (roomInfo.getOnlineNum() >= 10) {
                    binding.userDetailRoom.tvSelfRoomState.setVisibility(View.VISIBLE);
                } else {
                    binding.userDetailRoom.tvSelfRoomState.setVisibility(View.GONE);
                }
                if (roomInfo.getPasswordState() == 1) {
                    binding.userDetailRoom.ivSelfRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.userDetailRoom.ivSelfRoomLock.setVisibility(View.GONE);
                }
                ViewClicks.clicks(binding.userDetailRoom.llSelfRoom, v -> {
                    enterRoom(roomInfo.getRoomId(), roomInfo.getRoomType());
                    EventTracker
                            .getInstance()
                            .trackUmengEvent("user_detail_room");
                });
            } else {
                binding.userDetailRoom.llSelfRoom.setVisibility(View.GONE);
            }
            // The current-room card is hidden when there is no current room.
            if (currentMicRoom == null) {
                binding.userDetailRoom.llLantaRenInfo.setVisibility(View.GONE);
            } else {
                // When the current room is the user's own room and the own card is already shown,
                // the current card is hidden so the same room is not listed twice. With showInUser
                // false it is shown even for the same room.
                if (roomInfo.getRoomId() == currentMicRoom.getRoomId() && showInUser) {
                    binding.userDetailRoom.llLantaRenInfo.setVisibility(View.GONE);
                } else {
                    binding.userDetailRoom.llLantaRenInfo.setVisibility(View.VISIBLE);
                    ImageUtils.displayUrlWithDef(binding.userDetailRoom.ivRoomPic, ImageUrlUtils.getFullUrl(currentMicRoom.getRoomPic()), R.mipmap.ic_pic_default);
                    if (currentMicRoom.getTagIds() != null && currentMicRoom.getTagIds().size() != 0) {
                        Integer roomTagId = currentMicRoom.getTagIds().get(0);
                        RoomTypeTagItemBean.TagInfoBeansBean tagInfo = StaticResourceManager.getInstance().getTagInfoBean(currentMicRoom.getRoomType(), String.valueOf(roomTagId));
                        if (tagInfo == null) {
                            binding.userDetailRoom.ivRoomType.setVisibility(View.GONE);
                        } else {
                            binding.userDetailRoom.ivRoomType.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tagInfo.getTagColor())) {
                                binding.userDetailRoom.ivRoomType.setBackgroundColor(Color.parseColor(tagInfo.getTagColor()));
                            } else {
                                binding.userDetailRoom.ivRoomType.setBackgroundColor(Color.parseColor("#00B51C"));
                            }
                            binding.userDetailRoom.ivRoomType.setText(tagInfo.getName());
                        }
                    } else {
                        binding.userDetailRoom.ivRoomType.setVisibility(View.GONE);
                    }
                    // Uses the same door views as the branch where no own room exists. The
                    // own-room card has its own set (doorSelfStatic, doorSelfDynamic,
                    // ivSelfDefaultRoomBg).
                    bindDoor(binding.userDetailRoom.doorStatic, binding.userDetailRoom.doorDynamic, binding.userDetailRoom.ivDefaultRoomBg, currentMicRoom.getDoorId());
                    binding.userDetailRoom.tvOnlineNum.setText(String.valueOf(currentMicRoom.getOnlineNum()));
                    if (currentMicRoom.getOnlineNum() >= 10) {
                        binding.userDetailRoom.tvRoomState.setVisibility(View.VISIBLE);
                    } else {
                        binding.userDetailRoom.tvRoomState.setVisibility(View.GONE);
                    }
                    if (currentMicRoom.getRoomType() != 2) {
                        binding.userDetailRoom.tvRoomSex.setVisibility(View.GONE);
                    } else {
                        binding.userDetailRoom.tvRoomSex.setVisibility(View.VISIBLE);
                        if (currentMicRoom.getSex() == 1) {
                            binding.userDetailRoom.tvRoomSex.setText("房主男");
                        } else if (currentMicRoom.getSex() == 2) {
                            binding.userDetailRoom.tvRoomSex.setText("房主女");
                        } else {
                            binding.userDetailRoom.tvRoomSex.setVisibility(View.GONE);
                        }
                    }
                    binding.userDetailRoom.tvRoomName.setText(currentMicRoom.getRoomName());
                    if (currentMicRoom.getPasswordState() == 1) {
                        binding.userDetailRoom.ivRoomLock.setVisibility(View.VISIBLE);
                    } else {
                        binding.userDetailRoom.ivRoomLock.setVisibility(View.GONE);
                    }
                    ViewClicks.clicks(binding.userDetailRoom.llLantaRenInfo, v -> {
                        enterRoom(currentMicRoom.getRoomId(), currentMicRoom.getRoomType());
                        EventTracker
                                .getInstance()
                                .trackUmengEvent("user_detail_room");
                    });
                }
            }
        }
    }

    private void showScorePopup(FrameLayout container, int grade) {
        String tips = String.format(AppUtils.getString3(R.string.upgrade_what_needed), grade);
        if (scorePopup == null) {
            scorePopup = new ScorePopupWindow(container.getContext());
            scorePopup.show(container, tips);
        }
    }

    @Override
    public void bindData(UserDetailBean data, int position) {
        // Stored before anything else because bindFriendInfo and the later click handlers read
        // userDetail rather than the data parameter.
        userDetail = data;
        bindRoomInfo(data.userRoomInfo, data.currentRoomInfo, data.showInUser);
        bindFriendInfo();
        // On other pages the vest's isNotFriend check on the bean decides whether the rank frame
        // is shown and clickable.
        if (pageType == 11535) {
            ViewClicks.clicks(binding.rankFrame, this);
            binding.rankFrame.setVisibility(View.VISIBLE);
        } else {
            if (VestManager.getInstance().getVest().isNotFriend(data)) {
                ViewClicks.clicks(binding.rankFrame, this);
                binding.rankFrame.setVisibility(View.VISIBLE);
            } else {
                binding.rankFrame.setVisibility(View.GONE);
            }
        }
        // With no level list, both score texts show 0.
        if (data.levelList != null) {
            int wealthGrade = UserLevelUtils.getLevelByType(data.levelList, UserLevelUtils.TYPE_WEALTH) + 1;
            UserLevelUtils.getScoreByType(data.levelList, UserLevelUtils.TYPE_WEALTH);
            UserLevelUtils.resolveLevelValue(UserLevelUtils.TYPE_WEALTH, wealthGrade);
            int charmGrade = UserLevelUtils.getLevelByType(data.levelList, UserLevelUtils.TYPE_CHARM) + 1;
            UserLevelUtils.getScoreByType(data.levelList, UserLevelUtils.TYPE_CHARM);
            UserLevelUtils.resolveLevelValue(UserLevelUtils.TYPE_CHARM, charmGrade);
            binding.charmScore.setText(NumberUtils.format(UserLevelUtils.getCharmScore(data.levelList), 0));
            binding.wealthScore.setText(NumberUtils.format(UserLevelUtils.getWealthScore(data.levelList), 0));
        } else {
            binding.charmScore.setText(String.valueOf(0));
            binding.wealthScore.setText(String.valueOf(0));
        }
        // Background order: the user's own background, then the first entry of the configured
        // user-detail background list, then the built-in default picture. The default also serves
        // as the fallback while a URL loads or fails.
        if (TextUtils.isEmpty(data.background)) {
            BackgroundItemBean backgroundItemBean = StaticResourceManager.getInstance().getBackgroundItem();
            if (backgroundItemBean != null && backgroundItemBean.userDetailBackList != null && backgroundItemBean.userDetailBackList.size() != 0 && backgroundItemBean.userDetailBackList.get(0) != null) {
                ImageUtils.displayUrlWithDef(binding.userPicBg, ImageUrlUtils.getFullUrl(backgroundItemBean.getUserDetailBackList().get(0).backgroundIcon), R.mipmap.bg_user_detail_default);
            } else {
                binding.userPicBg.setImageResource(R.mipmap.bg_user_detail_default);
            }
        } else {
            ImageUtils.displayUrlWithDef(binding.userPicBg, ImageUrlUtils.getFullUrl(data.background), R.mipmap.bg_user_detail_default);
        }

        // This is the count that onPraiseSuccess later raises by one.
        binding.praiseNum.setText(String.valueOf(data.clickNum));
        // The color is applied only when it starts with "#". Otherwise the text keeps the color it
        // already has.
        if (!TextUtils.isEmpty(data.color) && data.color.startsWith("#")) {
            binding.userSurfing.setTextColor(Color.parseColor(data.color));
        }
        binding.userSurfing.setText(String.format(AppUtils.getString3(R.string.id_d), data.surfing));
        // Hidden-online status wins over everything else. Otherwise, this page type shows a fixed
        // recent-activity text, and other pages show the time since lastActiveTime.
        if (data.onlineHidden) {
            binding.lastLoginTime.setText("隐身中");
        } else {
            if (pageType == 11535) {
                binding.lastLoginTime.setText("刚刚活跃");
            } else {
                binding.lastLoginTime.setText(String.format(AppUtils.getString3(R.string.time_last_active),
                        TimeUtils.getTimeAgo(data.lastActiveTime)));
            }
        }
        // A pending checked picture URL from the session replaces the head picture and shows the
        // under-review tag. Otherwise the profile's own head picture is shown without the tag.
        if (TextUtils.isEmpty(UserSession.getInstance().getCheckPicUrl())) {
            binding.userPic.hideCheckTag();
            binding.userPic.setPicWithSex(data.headPic,
                    data.userState,
                    data.headgearId,
                    data.getSex(),
                    data.newUser);
        } else {
            binding.userPic.showCheckTag();
            binding.userPic.setPicWithSex(UserSession.getInstance().getCheckPicUrl(),
                    data.userState,
                    data.headgearId,
                    data.getSex(),
                    data.newUser);
        }

        // The nickname view receives the noble level with the text, and the wealth and charm
        // levels separately, all read from the same level list.
        binding.nickName.setTextWithNobleLevel(data.nickName, UserLevelUtils.getLevelByType(data.levelList, UserLevelUtils.TYPE_NOBLE));
        binding.nickName.setLevels(UserLevelUtils.getLevelByType(data.levelList, UserLevelUtils.TYPE_WEALTH),
                UserLevelUtils.getLevelByType(data.levelList, UserLevelUtils.TYPE_CHARM));
        binding.sexImage.setSex(data.getSex());
        // An empty description hides the view, and a non-empty one sets the text before making the
        // view visible.
        if (TextUtils.isEmpty(data.userDesc)) {
            binding.userDesc.setVisibility(View.GONE);
        } else {
            binding.userDesc.setText(data.userDesc);
            binding.userDesc.setVisibility(View.VISIBLE);
        }

        binding.userInfoExtra.setUserInfoExtra(userDetail);
        // These taps all go to accept. The praise image is registered through clicksWithDelay with
        // a delay argument of 0, while the others use clicks.
        ViewClicks.clicks(binding.userTitleBg, this);
        ViewClicks.clicks(binding.wealthFrame, this);
        ViewClicks.clicks(binding.charmFrame, this);
        ViewClicks.clicks(binding.userPic, this);
        ViewClicks.clicksWithDelay(binding.praiseImage, this, 0);

        long voiceTime = data.voiceTime;
        // The accompany section appears only for a voice time above 60. For example 61 shows it
        // and 60 does not.
        if (voiceTime > 60L) {
            // 语音时长大于60时显示陪伴信息
            binding.accompanyInfo.setVisibility(View.VISIBLE);
            binding.accompanyTime.setText(TimeUtils.formatDuration(voiceTime));
        }
        // The host decides whether the edit icon is shown. Its tap reaches accept as the
        // image_edit case.
        binding.editImage.setVisibility(listener.shouldShowEditEntry() ? View.VISIBLE : View.GONE);
        ViewClicks.clicks(binding.editImage, this);

    }

    @Override
    public void onPraiseSuccess() {
        if (userDetail != null) {
            userDetail.clickNum++;
            binding.praiseNum.setText(String.valueOf(userDetail.clickNum));
        }
    }

    @Override
    public void onPraiseFailed(int code) {
        // Code 130006 disables the praise image and shows a fixed toast. Any other code goes to
        // the shared request-error display.
        if (code == 130006) {
            binding.praiseImage.setEnabled(false);
            ToastUtil.showShort("今天对他的点赞次数用完了哦");
        } else {
            AppUtils.showRequestError(code);
        }
    }

    /**
     * A small overlay view. show() attaches it to a container, centered horizontally, and animates
     * its tip text in and then out.
     */
    public static class ScorePopupWindow extends FrameLayout {
        private ScorePopupBinding binding;
        private FrameLayout container;

        public ScorePopupWindow(@NonNull Context context) {
            this(context, null);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // The popup layout is inflated without a parent and then added as this view's only
            // child.
            binding = ScorePopupBinding.inflate(LayoutInflater.from(context), null, false);
            addView(binding.getRoot());
        }

        private void setContentText(String tips) {
            binding.contentText.setText(tips);
        }

        /**
         * All seven animators run together under one linear interpolator. The fade and scale in
         * take 300 ms. The move down by 20 dp, the fade out and the shrink start 3000 ms later and
         * also take 300 ms. The text is therefore fully shown about 300 ms after the start and
         * gone about 3300 ms after it.
         */
        private void playTextAnimation(TextView tvContent) {
            tvContent.setVisibility(View.VISIBLE);
            List<Animator> animatorList = new ArrayList<>();
            // alpha动画 淡入
            ObjectAnimator alphaIn = ObjectAnimator.ofFloat(tvContent, "alpha", 0.0f, 1.0f);
            alphaIn.setDuration(300);
            animatorList.add(alphaIn);
            // 动画 scaleY
            ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(tvContent, "scaleY", 0.2f, 1.0f);
            scaleYIn.setDuration(300);
            animatorList.add(scaleYIn);
            // 动画 scaleX
            ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(tvContent, "scaleX", 0.2f, 1.0f);
            scaleXIn.setDuration(300);
            animatorList.add(scaleXIn);
            // 向下移动
            ObjectAnimator translationY = ObjectAnimator.ofFloat(tvContent, "translationY", 0, DensityUtils.dp2px(20));
            translationY.setDuration(300);
            translationY.setStartDelay(3000);
            animatorList.add(translationY);
            // alpha动画 淡出
            ObjectAnimator alphaOut = ObjectAnimator.ofFloat(tvContent, "alpha", 1.0f, 0.0f);
            alphaOut.setDuration(300);
            alphaOut.setStartDelay(3000);
            animatorList.add(alphaOut);
            // 动画 scaleY
            ObjectAnimator scaleYout = ObjectAnimator.ofFloat(tvContent, "scaleY", 1.0f, 0.0f);
            scaleYout.setDuration(300);
            scaleYout.setStartDelay(3000);
            animatorList.add(scaleYout);
            // 动画 scaleX
            ObjectAnimator scaleXout = ObjectAnimator.ofFloat(tvContent, "scaleX", 1.0f, 0.0f);
            scaleXout.setDuration(300);
            scaleXout.setStartDelay(3000);
            animatorList.add(scaleXout);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(animatorList);
            animatorSet.start();
        }

        /**
         * Adds this view to the given container and posts the text animation 1000 ms later on this
         * view. The fade-out therefore ends about 4300 ms after show is called.
         */
        public void show(FrameLayout container, String tips) {
            setContentText(tips);
            this.container = container;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // WRAP_CONTENT with CENTER_HORIZONTAL puts the popup at the top of the container,
            // centered across its width.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            this.setLayoutParams(params);
            container.addView(this);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    playTextAnimation(binding.contentText);
                }
            }, 1000);
        }

    }
}
