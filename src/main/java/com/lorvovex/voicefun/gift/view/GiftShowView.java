/*
 * Plays gift notifications in an inflated layout through three queued lanes and two banner rows.
 * Top-grade and contract gifts (goodsType 112) go through highQueue and animHigh, mid-grade gifts
 * through mediumQueue and animMiddle, and large non-combo low-grade sends through pendingQueue and
 * the gift-rain view. Each lane starts its next entry only when its idle flag is set, and the
 * player's end or finish callback sets the flag again and pulls the next entry. Sends past the
 * top-grade branch of showOrQueueGift also get a banner row (GiftItemView) in one of two frames,
 * where repeats with the same nonzero comboId raise the existing row's count instead of adding a
 * row. All this state is shared between listeners, posted runnables and a Handler without locking.
 */
package com.lorvovex.voicefun.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.gift.view.fall.EmojiRainLayout;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.binding.GiftShowBinding;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;

import image.ImageUrlUtils;

public class GiftShowView extends FrameLayout {
    private static final String TAG = "GifShowView__";
    /**
     * Handler codes: enter slides in both halves of the normal high-gift caption, exit animates
     * them out and hides the container.
     */
    private static final short MSG_SHOW_ENTER = 1;
    private static final short MSG_SHOW_EXIT = 2;
    private GiftShowBinding binding;
    private Animation highShowRightAnim;
    private Animation highShowLeftAnim;
    private Animation highDismissLeftAnim;
    private Animation highDismissRightAnim;
    private Animation contractShowAnim;
    private Animation contractDismissAnim;
    /**
     * Entries may repeat: a grade-3 send of count n adds the same GiftInfo2 object n times, so it
     * plays n times.
     */
    private List<GiftInfo2> highQueue = new ArrayList<>();
    /**
     * False while animHigh is busy with an entry; set again by animHigh's onAnimEnd or by the skip
     * path in showHighGift.
     */
    private boolean highIdle = true;
    private List<GoodsItemBean> mediumQueue = new ArrayList<>();
    private List<PendingGift> pendingQueue = new ArrayList<>();
    /**
     * currentTrack always lives in the frame named by track1 and otherTrack in track2, because
     * slideTracks swaps both pairs together; null means the row is empty or its item has started
     * dismissing.
     */
    private GiftItemView currentTrack;
    private GiftItemView otherTrack;
    private boolean mediumIdle = true;
    private boolean pendingIdle = true;
    /**
     * Cap on how long a busy high lane blocks: 60 000 ms after lastShowTime, showNextHighGift
     * starts the next entry even if onAnimEnd never arrived.
     */
    private static final long MAX_IDLE_MS = 60_000;
    private long lastShowTime;
    /**
     * How long a banner row stays fully shown after entering, or after its latest count update,
     * before dismissRunnable runs.
     */
    private static final int DEFAULT_DELAY_MS = 2000;
    /**
     * Built on the first pulse and then shared by the count text of every row.
     */
    private ScaleAnimation comboScaleAnim;
    private FrameLayout track1, track2;

    public GiftShowView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Called on enqueue and from animMiddle's onAnimEnd. An empty queue marks the lane idle and
     * hides the player; a busy lane leaves the new entry queued for the end callback to pick up.
     * Only goodsId is used, with fixed arguments.
     */
    private void showNextMediumGift() {
        if (mediumQueue.size() == 0) {
            mediumIdle = true;
            binding.animMiddle.hide();
            return;
        }
        if (mediumIdle) {
            mediumIdle = false;
            GoodsItemBean giftInfo = mediumQueue.remove(0);
            binding.animMiddle.playGoodsById(giftInfo.goodsId, 2, 1);
        }
    }

    /**
     * Same pattern as the medium lane; the rain starts through showPendingGift, which marks the
     * lane idle and calls back here if the rain view refuses the entry.
     */
    private void showNextPending() {
        if (pendingQueue.size() == 0) {
            pendingIdle = true;
            return;
        }
        if (pendingIdle) {
            pendingIdle = false;
            PendingGift pendingGift = pendingQueue.remove(0);
            showPendingGift(pendingGift.goodsId, pendingGift.giftNum);
        }
    }

    /**
     * Only called from showNextHighGift with highIdle already false. An entry missing goods,
     * sender or receiver is dropped by setting the lane idle and recursing, so a run of bad
     * entries drains in one call chain.
     */
    private void showHighGift(GiftInfo2 giftInfo2) {
        GoodsItemBean info = giftInfo2.goods;
        if (info == null || giftInfo2.sender == null || giftInfo2.receiver == null) {
            highIdle = true;
            showNextHighGift();
            return;
        }
        binding.animHigh.playGoodsById(info.goodsId, info.goodsType, 1);
        // Contract caption timing: visible at 500 ms, dismiss animation at 8500 ms, set GONE 1500
        // ms later, i.e. at 10 000 ms after playback starts.
        if (giftInfo2.goods.goodsType == 112) {
            //契约礼物
            ImageUtils.displayUrlWithDef(binding.ivContractSenderPic, ImageUrlUtils.getUrl(giftInfo2.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ImageUtils.displayUrlWithDef(binding.idIvContractReceiverPic, ImageUrlUtils.getUrl(giftInfo2.receiver.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvContractSenderName.setText(giftInfo2.sender.getNickName());
            binding.idTvContractReceiverName.setText(giftInfo2.receiver.getNickName());
            String formatStr = AppUtils.getString3(R.string.text_contract_apply_global_notice);
            // The goods name is wrapped in an HTML font tag padded with non-breaking spaces,
            // substituted into the localized template, then rendered with Html.fromHtml.
            formatStr = String.format(
                    formatStr, String.format("&nbsp;<font color=\"#e92577\">%s</font>&nbsp;",
                            giftInfo2.goods.getGoodsName()));
            binding.tvContractName.setText(Html.fromHtml(formatStr));
            binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    binding.rlContractDesc.setVisibility(VISIBLE);
                    binding.rlContractDesc.startAnimation(contractShowAnim);
                }
            }, 500);
            binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    binding.rlContractDesc.startAnimation(contractDismissAnim);
                    binding.rlContractDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            GiftShowView.this.requestLayout();
                            binding.rlContractDesc.setVisibility(GONE);
                        }
                    }, 1500);
                }
            }, 8500);
        } else {//普通高级礼物
            binding.tvSenderName.setText(giftInfo2.sender.getNickName());
            ImageUtils.displayUrlWithDef(binding.ivSenderPic, ImageUrlUtils.getUrl(
                    giftInfo2.sender.
                            getHeadPic()), R.mipmap.ic_pic_default_oval);
            // Sex value 1 gets the first gradient; any other value, including unset, gets the
            // second.
            if (giftInfo2.sender.
                    getSex() == 1) {
                binding.tvSenderName.setBackgroundResource(R.drawable.
                        gradient_start_tran_32c5ff_tran);
            } else {
                binding.tvSenderName.setBackgroundResource(R.drawable.
                        gradient_start_tran_ff5cb2_tran);
            }
            binding.tvReceiverName.setText(giftInfo2.receiver.getNickName());
            ImageUtils.displayUrlWithDef(binding.ivReceiverPic, ImageUrlUtils.getUrl(
                    giftInfo2.receiver.
                            getHeadPic()), R.mipmap.ic_pic_default_oval);
            if (giftInfo2.receiver.
                    getSex() == 1) {
                binding.tvReceiverName.setBackgroundResource(R.drawable.
                        gradient_start_tran_32c5ff_tran);
            } else {
                binding.tvReceiverName.setBackgroundResource(R.drawable.
                        gradient_start_tran_ff5cb2_tran);
            }
            // Dropping queued messages first stops an earlier gift's enter or exit from acting on
            // this caption; it then shows at 500 ms and starts leaving at 3500 ms.
            handler.removeMessages(MSG_SHOW_ENTER);
            handler.removeMessages(MSG_SHOW_EXIT);
            handler.sendEmptyMessageDelayed(MSG_SHOW_ENTER, 500);
            handler.sendEmptyMessageDelayed(MSG_SHOW_EXIT, 3500);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (binding == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_ENTER:
                    binding.flHighDesc.setVisibility(VISIBLE);
                    binding.rlHighDescLeft.setVisibility(VISIBLE);
                    binding.rlHighDescRight.setVisibility(VISIBLE);
                    binding.rlHighDescLeft.startAnimation(highShowLeftAnim);
                    binding.rlHighDescRight.startAnimation(highShowRightAnim);
                    break;
                case MSG_SHOW_EXIT:
                    binding.rlHighDescLeft.startAnimation(highDismissLeftAnim);
                    binding.rlHighDescRight.startAnimation(highDismissRightAnim);
                    binding.flHighDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            binding.flHighDesc.setVisibility(GONE);
                        }
                    }, 500);
                    break;
            }
        }
    };

    /**
     * Swaps the on-screen places of the two banner frames and the names pointing at them. The
     * offset is read before the margins change, so each translate starts at the frame's old spot
     * and slides 200 ms to its new one: if track1 is at y=604 and track2 at y=700, track1 moves to
     * the 350 dp margin and starts drawn at -96 px, i.e. still at 604. After the names swap,
     * track1 names the 302 dp frame, and currentTrack/otherTrack swap too so each item stays
     * paired with its frame's name.
     */
    private void slideTracks(boolean track1ExitAnim, boolean track2EnterAnim) {
        float offsetDownUp = track1.getY() - track2.getY();
        float offsetUpDown = -offsetDownUp;
        track1.clearAnimation();
        track2.clearAnimation();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) track1.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(350.0F);
        track1.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) track2.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(302.0F);
        track2.setLayoutParams(layoutParams);
        if (track1ExitAnim) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, offsetDownUp, Animation.ABSOLUTE, 0);
            animation.setDuration(200);
            track1.startAnimation(animation);
        }
        if (track2EnterAnim) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, offsetUpDown, Animation.ABSOLUTE, 0);
            animation.setDuration(200);
            track2.startAnimation(animation);
        }
        FrameLayout temp = track1;
        track1 = track2;
        track2 = temp;
        GiftItemView tempItem = currentTrack;
        currentTrack = otherTrack;
        otherTrack = tempItem;
    }

    /**
     * onShown fires from every pulse, after entry and after each count update; onDismissed fires
     * when dismissRunnable starts a row's exit while the callback is still set.
     */
    public interface GiftAnimCallback {
        void onShown();

        void onDismissed();
    }


    public class GiftItemView {
        public GiftInfo2 giftInfo;
        public FrameLayout track;
        public View itemView;
        public TextView senderName;
        public TextView giftNumText;
        public TextView receiverName;
        public ImageView senderAvatar;
        public ImageView giftImage;
        /**
         * 0 = entering, 1 = shown with a dismiss timer armed, 2 = leaving or marked to leave once
         * entry ends.
         */
        public int phase = 0;
        public GiftAnimCallback callback;
        /**
         * Calls onDismissed first so the owning field is cleared before the 200 ms fade-and-rise,
         * then removes the row from its frame 200 ms later, when that animation has run.
         */
        public Runnable dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onDismissed();
                phase = 2;
                AnimationSet animationSet = new AnimationSet(false);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(200);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1);
                translateAnimation.setDuration(200);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                itemView.startAnimation(animationSet);
                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        track.removeView(itemView);
                    }
                }, 200);
            }
        };

        /**
         * The row is added to its frame at once. sendType 1 shows the all-mic label, 2 a fixed
         * multi-person label, any other value the receiver's name, so sendType 0 needs a non-null
         * receiver. A resource ending in ".gif" uses displayObject, anything else the
         * default-picture variant.
         */
        public GiftItemView(GiftInfo2 info, FrameLayout track) {
            this.giftInfo = info;
            this.track = track;
            track.addView(this.itemView = View.inflate(getContext(), R.layout.item_gift_show, null));
            senderAvatar = itemView.findViewById(R.id.id_iv_sender);
            giftImage = itemView.findViewById(R.id.id_iv_gift);
            senderName = itemView.findViewById(R.id.id_tv_sender);
            receiverName = itemView.findViewById(R.id.id_tv_receiver);
            giftNumText = itemView.findViewById(R.id.tv_gift_num);
            senderName.setText(info.sender.getNickName());
            if (info.sendType == 1) {
                receiverName.setText(R.string.text_all_mic);
            } else if (info.sendType == 2) {
                receiverName.setText("多人");
            } else {
                receiverName.setText(info.receiver.getNickName());
            }
            giftNumText.setText("x" + info.giftNum);
            ImageUtils.displayUrlWithDef(senderAvatar, ImageUrlUtils.getUrl(info.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);

            if (info.goods.getGoodsResource().endsWith(".gif")) {
                ImageUtils.displayObject(giftImage, ImageUrlUtils.getUrl(info.goods.getGoodsResource()));
            } else {
                ImageUtils.displayObjectDefaultPic(giftImage, ImageUrlUtils.getUrl(info.goods.getGoodsResource()));
            }
        }

        /**
         * Clearing the running animation lets rapid updates restart the pop from 2.5x each time;
         * onShown may then reorder the rows.
         */
        private void playPulse() {
            giftNumText.setVisibility(VISIBLE);
            giftNumText.clearAnimation();

            if (comboScaleAnim == null) {
                comboScaleAnim = new ScaleAnimation(2.5f, 1f, 2.5f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                comboScaleAnim.setDuration(150);
                comboScaleAnim.setInterpolator(new OvershootInterpolator());
            }
            giftNumText.startAnimation(comboScaleAnim);
            if (callback != null) callback.onShown();
        }

        /**
         * Dropping the callback means onDismissed never fires for a released row, so
         * showOrQueueGift replaces its field itself. In phase 2 nothing more is needed, as the row
         * is already leaving.
         */
        public void release() {
            this.callback = null;
            if (phase == 0) {
                phase = 2; //尚未进场，标记退场,会在进场动画结束后执行退场操作
            } else if (phase == 1) {//退场逻辑
                itemView.removeCallbacks(dismissRunnable);
                itemView.post(dismissRunnable);
            }
        }

        public GiftInfo2 getGiftInfo() {
            return giftInfo;
        }

        public void setCallback(GiftAnimCallback callback) {
            this.callback = callback;
        }

        /**
         * Slides in from one width to the left over 300 ms with the count hidden; once the entry
         * has had time to finish it pulses, then either dismisses at once if release came during
         * entry or arms the 2000 ms timer and moves to phase 1.
         */
        public void playEnterAnim() {
            this.giftNumText.setVisibility(INVISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(300);
            itemView.startAnimation(translateAnimation);
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playPulse();
                    if (phase == 2) {
                        itemView.post(dismissRunnable);
                    } else {
                        itemView.postDelayed(dismissRunnable, DEFAULT_DELAY_MS);
                        phase = 1;//退场状态
                    }
                }
            }, 300);
        }

        /**
         * The timer restarts only in phase 1: a row showing x5 that gets x8 1500 ms into its
         * display now leaves 2000 ms after the update instead of 500 ms later. During entry the
         * timer is armed when entry ends; in phase 2 the count changes but the row still leaves.
         */
        public void updateGiftNum(int num) {
            this.giftInfo.giftNum = num;
            this.giftNumText.setText("x" + this.giftInfo.giftNum);
            giftNumText.clearAnimation();
            playPulse();
            if (phase == 1) {
                itemView.removeCallbacks(dismissRunnable);
                itemView.postDelayed(dismissRunnable, DEFAULT_DELAY_MS);
            }
        }
    }

    /**
     * Needs binding already inflated; the three end listeners close each lane's loop by setting
     * its idle flag and pulling the next entry.
     */
    private void initAnimations() {

        highShowRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_right);
        highShowLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_left);
        highDismissLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_left);
        highDismissRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_right);
        contractShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_show);
        contractDismissAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_dismiss);
        binding.animHigh.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onAnimStart() {
            }

            /**
             * 结束的时候回调
             */
            @Override
            public void onAnimEnd() {
                highIdle = true;
                showNextHighGift();
            }
        });
        binding.animMiddle.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onAnimStart() {
            }

            /**
             * 结束的时候回调
             */
            @Override
            public void onAnimEnd() {
                mediumIdle = true;
                showNextMediumGift();
            }
        });

        binding.giftRainView.setFinishCallback(new EmojiRainLayout.FinishCallback() {
            @Override
            public void onFinish() {
                pendingIdle = true;
                showNextPending();
            }
        });
    }

    public static class PendingGift {
        public int goodsId;
        public int giftNum;

        private PendingGift() {
        }
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rain threshold: a send of 9 never rains, a send of 10 is queued.
     */
    private static final int MIN_COMBO_NUM = 10;

    /**
     * The layout is inflated without a parent and then added; the track frames must be looked up
     * and binding set before initAnimations attaches the lane listeners.
     */
    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = GiftShowBinding.inflate(LayoutInflater.from(context),
                null, false);
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        track1 = binding.getRoot().findViewById(R.id.fl_gift_track_1);
        track2 = binding.getRoot().findViewById(R.id.fl_gift_track_2);
        addView(binding.getRoot());
        initAnimations();
    }

    /**
     * Empties the high and medium lanes and their players; the rain queue, banner rows and idle
     * flags are not touched here.
     */
    public void clearAll() {
        highQueue.clear();
        mediumQueue.clear();
        binding.animHigh.clearViews();
        binding.animMiddle.clearViews();
    }

    /**
     * A busy lane returns only while within the cap: with lastShowTime = t, a call at t+30 s
     * waits, a call at t+61 s plays the next entry anyway. Each started entry stamps lastShowTime.
     */
    private void showNextHighGift() {
        if (highQueue.size() == 0) {
            highIdle = true;
            binding.animHigh.hide();
            return;
        }
        if (!highIdle && (System.currentTimeMillis() - MAX_IDLE_MS) < lastShowTime) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        highIdle = false;
        showHighGift(highQueue.remove(0));
    }

    /**
     * comboId 0 means no combo grouping; createTime decides which row is older and gets evicted
     * when both rows are taken.
     */
    public static class GiftInfo2 {
        public UserInfo sender;
        public UserInfo receiver;
        public GoodsItemBean goods;
        public int giftNum;
        /*连击唯一id*/
        public long comboId;
        public int sendType;
        public long createTime = System.currentTimeMillis();

        private GiftInfo2() {
        }
    }


    @NotNull
    private GiftInfo2 createGiftInfo(UserInfo sender, UserInfo receiver, GoodsItemBean info, int num, long comboId, int sendType) {
        GiftInfo2 giftInfo2 = new GiftInfo2();
        giftInfo2.goods = info;
        giftInfo2.receiver = receiver;
        giftInfo2.sender = sender;
        giftInfo2.giftNum = num;
        giftInfo2.comboId = comboId;
        giftInfo2.sendType = sendType;
        return giftInfo2;
    }

    /**
     * Contract gifts queue one high entry per receiver. Top and mid grades get one send per
     * receiver. Lower grades collapse into a single send: all-mic, one receiver, or multi-person.
     */
    public void showGifts(UserInfo sender, UserInfo[] receiverList, GoodsItemBean giftInfo, int num, long comboId, boolean isAllMic) {
        //契约礼物
        if (giftInfo.goodsType == 112) {
            for (UserInfo receiver : receiverList) {
                queueSingleGift(sender, receiver, giftInfo);
            }
            return;
        }
        if (giftInfo.goodsGrade == 3 || giftInfo.goodsGrade == 2) {//高级或中级礼物
            for (UserInfo receiver : receiverList) {
                showOrQueueGift(sender, receiver, giftInfo, num, comboId, 0);
            }
        } else {
            if (isAllMic) {//全麦礼物
                showOrQueueGift(sender, null, giftInfo, num, comboId, 1);
            } else {
                // An empty receiver list also falls to the multi-person branch.
                if (receiverList.length == 1) {//送给单人的礼物
                    showOrQueueGift(sender, receiverList[0], giftInfo, num, comboId, 0);
                } else {//送多人
                    showOrQueueGift(sender, null, giftInfo, num, comboId, 2);
                }
            }
        }
    }

    /**
     * Count 1 and comboId 0; this path skips the effects switch and the banner rows.
     */
    public void queueSingleGift(UserInfo sender, UserInfo receiver, GoodsItemBean giftInfo) {
        GiftInfo2 giftInfo2 = createGiftInfo(sender, receiver, giftInfo, 1, 0L, 0);
        highQueue.add(giftInfo2);
        showNextHighGift();
    }

    /**
     * Routes the send to a lane by grade, then shows or merges a banner row. A row holding the
     * same nonzero comboId only has its count raised, so a late x6 after x8 is ignored. Otherwise
     * the new row goes to track1 when both rows are empty, else to track2, evicting the older row
     * by createTime when both are taken.
     */
    public void showOrQueueGift(UserInfo sender, UserInfo receiver, GoodsItemBean giftInfo, int num, long comboId, int sendType) {
        //特效关闭时屏蔽高级和中级礼物
        if ((giftInfo.goodsGrade == 3 || giftInfo.goodsGrade == 2) && !AppUtils.isGiftEffectsEnabled()) {
            return;
        }
        GiftInfo2 giftInfo2 = createGiftInfo(sender, receiver, giftInfo, num, comboId, sendType);
        if (giftInfo.goodsGrade == 3) {//高级礼物
            for (int i = 0; i < num; i++) {
                LogUtil.log(TAG, "高级特效队列添加");
                highQueue.add(giftInfo2);
                showNextHighGift();
            }
            return;
        }
        if (giftInfo.goodsGrade == 2) {//中级礼物
            LogUtil.log(TAG, "中级特效队列添加");
            mediumQueue.add(giftInfo);
            showNextMediumGift();
        } else if (comboId == 0) {//非连击礼物加入礼物雨队列
            queuePendingGift(giftInfo.goodsId, num, giftInfo.goodsGrade);
        }

        if (currentTrack != null && currentTrack.getGiftInfo().comboId == comboId && comboId != 0) {
            if (currentTrack.getGiftInfo().giftNum < num) {
                currentTrack.updateGiftNum(num);
            }
            return;
        }
        if (otherTrack != null && otherTrack.getGiftInfo().comboId == comboId && comboId != 0) {
            if (otherTrack.getGiftInfo().giftNum < num) {
                otherTrack.updateGiftNum(num);
            }
            return;
        }
        int toTrack = 0;
        if (currentTrack == null) {
            toTrack = 1;
        } else {
            toTrack = 2;
            if (otherTrack != null) {
                if (currentTrack.getGiftInfo().createTime < otherTrack.getGiftInfo().createTime) {
                    toTrack = 1;
                    currentTrack.release();
                } else {
                    toTrack = 2;
                    otherTrack.release();
                }
            }
        }
        if (toTrack == 1 && otherTrack != null) {//需要执行上滑动画
            slideTracks(currentTrack != null, true);
            //上滑后两条轨道已互换，新礼物进入第二条轨道
            toTrack = 2;
        }
        FrameLayout track = toTrack == 1 ? track1 : track2;
        GiftItemView itemView = new GiftItemView(giftInfo2, track);
        itemView.setCallback(new GiftAnimCallback() {
            @Override
            public void onShown() {
                // With two combo rows, keeps the larger count in currentTrack: a current x3 beside
                // another x7 triggers a swap.
                if (currentTrack != null && otherTrack != null &&
                        currentTrack.getGiftInfo().comboId > 0 &&
                        otherTrack.getGiftInfo().comboId > 0) {
                    if (currentTrack.getGiftInfo().giftNum < otherTrack.getGiftInfo().giftNum) {
                        slideTracks(true, true);
                    }
                }
            }

            @Override
            public void onDismissed() {
                // GiftItemView does not override equals, so this compares identity; after a slide
                // the row may have moved from one field to the other.
                if (itemView.equals(currentTrack)) {
                    currentTrack = null;
                } else {
                    otherTrack = null;
                }
            }
        });
        if (toTrack == 1) currentTrack = itemView;
        else otherTrack = itemView;
        itemView.playEnterAnim();
    }

    /**
     * A refused rain frees the lane at once and moves on to the next pending entry.
     */
    public void showPendingGift(int goodsId, int num) {
        if (!binding.giftRainView.startRain(goodsId, num)) {
            pendingIdle = true;
            showNextPending();
        }
    }

    public void updateGraffitiList(List<GraffitiBean> dataList) {
        binding.graffitiPlayView.playGraffiti(dataList);
    }

    /**
     * Grades 2 and 3 never rain even when this public method is called directly.
     */
    public void queuePendingGift(int goodsId, int giftNum, int giftGrade) {

        if (giftNum < MIN_COMBO_NUM) return;
        if (giftGrade != 2 && giftGrade != 3) {
            PendingGift pendingGift = new PendingGift();
            pendingGift.goodsId = goodsId;
            pendingGift.giftNum = giftNum;
            pendingQueue.add(pendingGift);
            showNextPending();
        }
    }

    /**
     * Each item is sent once with count 1 and no combo id, so none of them merge.
     */
    public void showGiftList(UserInfo sender, UserInfo receiver, List<GoodsItemBean> dataList) {
        for (GoodsItemBean info : dataList) {
            showOrQueueGift(sender, receiver, info, 1, 0L, 0);
        }
    }
}
