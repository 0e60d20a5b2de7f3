/*
 * Renders one level cell of a gift's biography and handles unlocking that level. bindGift stores
 * the level, the item and the wall info, then shows one of four states chosen by the owner flag
 * and goodsLockLevel, or an empty state when the item is null. A tap on the state area goes to
 * accept, which asks the presenter to unlock. When onUnlocked is called back, the locked widgets
 * fade out, and 500 ms later the biography text is typed out and the UnlockCallback is notified.
 * The click and unlock paths read the fields that bindGift sets, so bindGift must run first.
 */
package app.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import app.contract2.GiftContract;
import app.binding.GiftBiographyBinding;
import androidx.annotation.NonNull;
import app.presenter2.GoodsActionPresenter;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import io.reactivex.functions.Consumer;

/**
 * 礼物传记下的单个格子
 */

public class GiftBiographyView extends FrameLayout implements Consumer<View>, GiftContract.GiftView {
    private GiftBiographyBinding binding;
    private int level;//第几级
    private GiftBiographyItem item;//这一级的对象信息
    private GiftWallInfo wallInfo;
    private UnlockCallback unlockCallback;
    private GiftContract.GiftPresenter presenter;
    /**
     * True when the wall belongs to the viewer; accept and bindGift both read it.
     */
    private boolean master;

    public GiftBiographyView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the cell layout and attaches it to this FrameLayout.
        binding = GiftBiographyBinding.inflate(LayoutInflater.from(context), this, true);
        // The presenter receives this view, so unlock results come back through showError and
        // onUnlocked.
        presenter = new GoodsActionPresenter(this);
    }

    public void bindGift(int index, GiftBiographyItem data, GiftWallInfo gift, boolean master) {
        // Levels are 1-based: index 0 becomes level 1.
        level = index + 1;
        item = data;
        wallInfo = gift;
        this.master = master;
        if (data == null) {
            showEmptyState();
            return;
        }

        /** 主人的礼物墙 */
        if (master) {
            // Levels up to goodsLockLevel are unlocked; with goodsLockLevel 2, levels 1 and 2 show
            // their text and level 3 shows the locked state.
            if (level <= gift.goodsLockLevel) {
                showBiographyText();
            } else {
                showMasterLocked();
            }
            /** 别人的礼物墙 */
        } else {
            // Visitors never see the text: a reached level shows the green state and a level not
            // yet reached shows the gray one.
            if (level <= gift.goodsLockLevel) {
                showFriendLocked();
            } else {
                showFriendUnavailable();
            }
        }
    }

    /**
     * 显示传记文字
     */
    private void showBiographyText() {
        binding.tvBiographyText.setVisibility(View.VISIBLE);
        binding.tvBiographyText.setText(getBiographyText());

    }

    /**
     * 获得传记文字
     */
    private String getBiographyText() {
        // The level is put into the level-description string and lockDesc is appended; the unlock
        // animation types out this same text.
        return String.format(AppUtils.getString3(R.string.biography_level_desc_d), level) + item.lockDesc;
    }

    /**
     * 未解锁的等级，主人身份
     */
    private void showMasterLocked() {
        binding.tvTitleLock.setText(String.format(AppUtils.getString3(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(View.VISIBLE);
        binding.rlState.setVisibility(View.VISIBLE);
        // The unlock button is enabled only once the received count reaches lockNum; with getNum 5
        // and lockNum 10 the gray state shows and no click is registered.
        if (wallInfo.getNum >= item.lockNum) {
            binding.ivState.setEnabled(true);
            binding.tvStateGreen.setVisibility(View.VISIBLE);
            binding.tvStateGray.setVisibility(View.GONE);
            // The click listener is registered only in this branch, so only a master cell whose
            // count has reached lockNum can reach accept.
            ViewClicks.clicks(binding.rlState, this);
        } else {
            binding.ivState.setEnabled(false);
            binding.tvStateGreen.setVisibility(View.GONE);
            binding.tvStateGray.setVisibility(View.VISIBLE);
        }
        binding.tvNumDesc.setVisibility(View.VISIBLE);
        binding.tvNumDesc.setText(String.format(AppUtils.getString3(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    /**
     * 已解锁的等级，朋友身份
     */
    private void showFriendLocked() {
        binding.tvTitleLock.setText(String.format(AppUtils.getString3(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(View.VISIBLE);

        binding.rlState.setVisibility(View.VISIBLE);

        binding.tvStateGreen.setVisibility(View.VISIBLE);
        binding.tvStateGray.setVisibility(View.GONE);

        // This state sets the enabled icon image directly instead of toggling ivState's enabled
        // flag.
        binding.ivState.setImageResource(R.mipmap.ic_gift_biography_enable);

        binding.tvNumDesc.setVisibility(View.VISIBLE);
        binding.tvNumDesc.setText(String.format(AppUtils.getString3(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    /**
     * 未解锁的等级，朋友身份
     */
    private void showFriendUnavailable() {
        binding.tvTitleLock.setText(String.format(AppUtils.getString3(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(View.VISIBLE);

        binding.rlState.setVisibility(View.VISIBLE);

        binding.tvStateGreen.setVisibility(View.GONE);
        binding.tvStateGray.setVisibility(View.VISIBLE);

        binding.ivState.setEnabled(false);
        binding.tvNumDesc.setVisibility(View.VISIBLE);
        binding.tvNumDesc.setText(String.format(AppUtils.getString3(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    /**
     * 该等级没有传记时的状态
     */
    private void showEmptyState() {

        // INVISIBLE keeps the title's space, so the empty cell has the same layout as the other
        // states.
        binding.tvTitleLock.setVisibility(View.INVISIBLE);

        binding.tvNumDesc.setText("该礼物暂无传记哦");
        // Restores full opacity in case an earlier unlock animation faded this text to 0.
        binding.tvNumDesc.setAlpha(1.0f);
        binding.tvNumDesc.setVisibility(View.VISIBLE);

        binding.rlState.setVisibility(View.VISIBLE);
        binding.rlState.setAlpha(1.0f);
        binding.ivState.setEnabled(false);
        binding.tvStateGreen.setVisibility(View.GONE);
        binding.tvStateGray.setVisibility(View.VISIBLE);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.rl_state) {
            if (!master) {
                ToastUtil.showShort("无法帮别人解锁传记");
            } else {
                // Only the next level after goodsLockLevel can be unlocked: with goodsLockLevel 2,
                // level 3 goes to the presenter and level 4 shows the toast.
                if (level > (wallInfo.goodsLockLevel + 1)) {
                    ToastUtil.showShort("请先解锁上一等级的传记");
                } else {
                    // Sends the item's goodsId, the wall's goodsType and this cell's level.
                    presenter.unlockGoods(item.goodsId, wallInfo.goodsType, level);
                }
            }
        }
    }

    @Override
    public void showError(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void onUnlocked(int level) {
        playUnlockAnimation();
    }

    public void setUnLockCallback(UnlockCallback unLockCallback) {
        unlockCallback = unLockCallback;
    }

    private void playUnlockAnimation() {
        // Fades the state area, the count text and the title to transparent over 500 ms.
        binding.rlState.animate().alpha(0).setDuration(500).start();
        binding.tvNumDesc.animate().alpha(0).setDuration(500).start();
        binding.tvTitleLock.animate().alpha(0).setDuration(500).start();


        // The 500 ms delay matches the fade, so the animated text appears only after the locked
        // widgets have disappeared.
        binding.tvTitleLock.postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.animBiographyView.setVisibility(VISIBLE);
                binding.animBiographyView.animateText(getBiographyText());
                // The callback is optional and is set through setUnLockCallback.
                if (unlockCallback != null) {
                    unlockCallback.onUnlocked(level);
                }
            }
        }, 500);

    }

    public interface UnlockCallback {
        void onUnlocked(int level);
    }
}
