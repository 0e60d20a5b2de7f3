/*
 * Shows a dialog of noble-level rewards. showRewards gathers the reward items of each
 * NobleRewardInfo into one list, titles the dialog with the level name and displays it. bindEvents
 * sets up the confirm click, a 12-column grid whose span depends on the item count, and a rotating
 * background animation. The adapter and item holder read the dialog's rewardItems list and
 * rotateAnimation directly, so bindEvents must have run before showRewards. Dismissing, whether by
 * the confirm button or because there are no rewards, posts a DismissEvent on the default
 * EventBus.
 */
package app.noble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.level.bean.NobleRewardInfo;
import com.lorvovex.voicefun.userCenter.view.TryGridLayoutManager;

import androidx.annotation.NonNull;

import app.binding.DialogNobleRewardBinding;
import app.binding.NobleRewardContentBinding;
import app.dialog3.BaseDialog;
import event.DismissEvent;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NobleRewardDialog extends BaseDialog<DialogNobleRewardBinding> implements Consumer<View> {

    private RewardAdapter adapter;

    /**
     * Flat list of all reward items across every info passed to showRewards. It is not cleared
     * here, so each call appends to the items already held.
     */
    private List<NobleRewardInfo.NobleRewardItem> rewardItems = new ArrayList<>();
    /**
     * One animation instance, built in initRotateAnimation and started on the background view of
     * every bound item.
     */
    private RotateAnimation rotateAnimation;

    public NobleRewardDialog(@NonNull Context context) {
        super(context);
    }


    private void initRotateAnimation() {
        // Full turn from 0 to 360 degrees about the view's centre (0.5 of its own width and
        // height), repeated forever at constant speed, 10000 ms per turn.
        rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10000);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm button dismisses; any other view passed in is ignored.
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after super.dismiss(), so listeners get the event once the dialog is closed. This
        // includes the case where showRewards dismisses without ever showing.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissEvent());

    }

    @Override
    public DialogNobleRewardBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogNobleRewardBinding.inflate(inflater, viewGroup, false);
    }

    public void showRewards(String levelName, List<NobleRewardInfo> data) {
        // Infos whose reward list is null or empty add nothing.
        for (NobleRewardInfo info : data) {
            if (info.reward != null && info.reward.size() > 0) {
                rewardItems.addAll(info.reward);
            }
        }
        // With no items at all, the dialog dismisses instead of showing an empty grid.
        if (rewardItems.size() == 0) {
            dismiss();
            return;
        }
        binding.tvTitle.setText(String.format("%s奖励", levelName));
        // The adapter reads rewardItems itself, so a change notice is all it needs.
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void bindEvents() {
        // Clicks on the confirm button are routed to accept.
        ViewClicks.clicks(binding.tvConfirm, this);
        adapter = new RewardAdapter();
        TryGridLayoutManager tryGridLayoutManager = new TryGridLayoutManager(getContext(), 12);
        tryGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Spans out of 12: one item fills the row, two items take 6 each, three take 4
                // each, and four or more take 3, so rows hold four. With 5 items that gives a row
                // of four, then a row of one.
                if (rewardItems.size() == 1) {
                    return 12;
                }
                if (rewardItems.size() == 2) {
                    return 6;
                }
                if (rewardItems.size() == 3) {
                    return 4;
                }
                return 3;
            }
        });
        binding.recyclerView.setLayoutManager(tryGridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        initRotateAnimation();
    }

    public class RewardAdapter extends RecyclerView.Adapter<BaseViewHolder> {


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            viewHolder.bindData(rewardItems.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            NobleRewardContentBinding rewardContentBinding = NobleRewardContentBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RewardItemHolder(rewardContentBinding);
        }

        @Override
        public int getItemCount() {
            return rewardItems == null ? 0 : rewardItems.size();
        }
    }

    public class RewardItemHolder extends BaseViewHolder<NobleRewardInfo.NobleRewardItem, NobleRewardContentBinding> {

        public RewardItemHolder(NobleRewardContentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(NobleRewardInfo.NobleRewardItem data, int position) {
            // Each holder starts the same animation on its background, so all item backgrounds
            // rotate with one instance.
            viewBinding.bgView.startAnimation(rotateAnimation);
            ImageUtils.displayObjectSimple(viewBinding.giftIcon, ImageUrlUtils.toUrl(data.pic));
            // The count is formatted through the x_d string resource.
            viewBinding.giftNumText.setText(String.format(AppUtils.getString3(R.string.x_d), data.num));
            viewBinding.giftNameText.setText(data.name);
        }
    }
}
