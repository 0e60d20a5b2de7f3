/*
 * Builds a floating card from a RoomInfo, showing the owner's avatar, the room name, a seconds
 * countdown and five member avatar slots. The card can be dragged through DragTouchListener, whose
 * close callback removes it at once. While entering is true, each measure pass slides the card
 * down from above its own height; setTime clears that flag and updates the countdown text. dismiss
 * takes the view off the WindowManager, either immediately or after a slide-up animation of the
 * same length.
 */
package gardarel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.ViewSystemInviteBinding;

import androidx.annotation.NonNull;

import image.ImageUrlUtils;

import touch.DragTouchListener;

import app.util2.DensityUtils;
import app.util2.ImageUtils;

public class RoomFloatView extends FrameLayout implements DragTouchListener.Callback {
    // 创建数据模型 -（RoomInfo）
    public RoomInfo roomInfo;
    // 停留时间（毫秒）
    public int stayTime;
    // 实例化布局
    public ViewSystemInviteBinding binding;

    // 进入收起是否动画
    public boolean entering = true;

    /**
     * Shared by the enter slide, the exit slide and the delayed removal, so the view is removed
     * just as the exit animation ends.
     */
    private static final long ANIMATION_DURATION = 500;

    public RoomFloatView(@NonNull Context context, RoomInfo mData, int stayTime) {
        super(context);
        this.roomInfo = mData;
        this.stayTime = stayTime;
        initView(context);
    }

    private void initView(Context context) {
        // 进行布局填充
        binding = ViewSystemInviteBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        binding.flContainer.setOnTouchListener(new DragTouchListener(binding.flContainer, this));
        refreshView();
    }

    public void refreshView() {

        // With a null roomInfo nothing is filled in, and the layout keeps its inflated content.
        if (roomInfo != null) {
            // 头像
            ImageUtils.displayUrlWithDef(binding.ivPic, ImageUrlUtils.getFullUrl(roomInfo.getOwner().getHeadPic()), R.mipmap.ic_pic_default_oval);
            // 内容
            binding.tvContent.setText(roomInfo.getRoomName());
            // 时间
            binding.tvTime.setText(String.format("%ss", stayTime / 1000));
            // Clearing first keeps repeated refreshView calls from stacking another five avatars
            // each time.
            binding.llList.removeAllViews();
            // 列表
            binding.llList.setVisibility(VISIBLE);
            // 展示成五个
            int size = DensityUtils.dp2px(34);
            // Always creates five slots. Slot i gets the i-th user picture when the list has more
            // than i entries, and an empty URL with the invite-head default otherwise; with three
            // pictures, slots 3 and 4 get the empty URL.
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.rightMargin = DensityUtils.dp2px(4);
                imageView.setLayoutParams(layoutParams);
                // 展示头像
                ImageUtils.displayUrlWithDef(imageView, roomInfo.getUserPicList() == null || roomInfo.getUserPicList().size() <= i ? "" : ImageUrlUtils.getFullUrl(roomInfo.getUserPicList().get(i)), R.mipmap.ic_system_invite_head);
                binding.llList.addView(imageView);
            }

        }

    }

    /**
     * Clearing entering stops later measure passes from restarting the slide-in. The text update
     * is posted to tvTime's message queue and shows mTime as given, so 7 becomes "7s".
     */
    public void setTime(final int mTime) {
        this.entering = false;
        binding.tvTime.post(() -> updateCountdown(mTime));
    }

    private void updateCountdown(int mTimes) {
        binding.tvTime.setText(String.format("%ss", mTimes));
    }

    @Override
    public void onTouchEvent(View view, Boolean isClick) {

    }

    @Override
    public void onCloseClick(View view) {
        dismiss(true);
    }

    /**
     * Returns early when the view is not attached. Otherwise it either removes the view at once,
     * or disables clicks, slides the container up by its measured height, and removes the view
     * after the animation. That removal checks attachment again, since the view may have been
     * removed during the delay.
     */
    public void dismiss(boolean now) {
        if (!isAttachedToWindow()) {
            return;
        }
        final WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);

        if (now) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            binding.flContainer.setClickable(false);
            ObjectAnimator exit = ObjectAnimator.ofFloat(binding.flContainer, "translationY", 0f, -getMeasuredHeight());
            exit.setInterpolator(new AnticipateOvershootInterpolator());
            exit.setDuration(ANIMATION_DURATION);
            exit.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(RoomFloatView.this);
                    }
                }
            }, ANIMATION_DURATION);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass while entering is true, sliding the container from its
        // negative measured height down to 0 with an overshoot.
        if (entering) {
            ObjectAnimator enter = ObjectAnimator.ofFloat(binding.flContainer, "translationY", -getMeasuredHeight(), 0f);
            enter.setInterpolator(new OvershootInterpolator());
            enter.setDuration(ANIMATION_DURATION);
            enter.start();
        }
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public RoomInfo getData() {
        return this.roomInfo;
    }
}
