/*
 * Shows who gave a gift first and who gave the most of it, as up to two rows in a list, and lets
 * the wall's owner choose which row is on show. bindWallInfo stores the GiftWallInfo that the
 * adapter and the holders read, and switches between the list and an empty hint. Tapping a row's
 * show button opens the loading dialog and asks GoodsStatePresenter to change the state. The
 * success callbacks close the dialog, flip flags on the shared wallInfo, refresh the list and post
 * a GiftWallEvent carrying it.
 */
package app.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.contract2.GiftSendContract;
import app.binding.GiftMarkingUserItemBinding;
import app.binding.ViewGiftInfoMarkingBinding;
import app.dialog3.LoadingDialog;
import androidx.annotation.NonNull;
import event.GiftWallEvent;
import org.jetbrains.annotations.NotNull;
import image.ImageUrlUtils;
import app.presenter2.GoodsStatePresenter;
import org.greenrobot.eventbus.EventBus;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import io.reactivex.functions.Consumer;

/**
 * 礼物墙的赠送者名单展示
 */
public class GiftWallView extends FrameLayout implements GiftSendContract.GiftSendView {

    /**
     * Byte flags compared with the show-type and show-state fields of GiftWallInfo; 1 means on and
     * 0 means off.
     */
    public static final byte STATE_OFF = 0;
    public static final byte STATE_ON = 1;
    public static final byte STATE_ON_ALT = 1;
    public static final byte STATE_OFF_ALT = 0;
    private ViewGiftInfoMarkingBinding binding;
    private SendUserAdapter adapter;
    private boolean master;
    private GiftWallInfo wallInfo;
    private GiftSendContract.GiftSendPresenter presenter;

    public GiftWallView(@NonNull Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        // The presenter receives this view, so its results arrive through the GiftSendView
        // callbacks below.
        presenter = new GoodsStatePresenter(this);
        binding = ViewGiftInfoMarkingBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new SendUserAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * The adapter reads wallInfo on every bind, so this must run before the list can show rows;
     * until then getItemCount returns 0.
     */
    public void bindWallInfo(GiftWallInfo wall, boolean master) {
        this.master = master;
        wallInfo = wall;
        // 无数据
        if (wall.firstSendUser == null && wall.maxSendUserInfo == null) {
            binding.recyclerView.setVisibility(GONE);
            binding.noDataLayout.setVisibility(VISIBLE);
            if (master) {
                binding.noDataSecondTitle.setText("快去收集一些礼物吧");
            } else {
                binding.noDataSecondTitle.setText("快去给TA送些礼物吧");
            }
        } else {
            binding.recyclerView.setVisibility(VISIBLE);
            binding.noDataLayout.setVisibility(GONE);
            // Makes the adapter read the item count and the view types again for the new wallInfo.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int code) {
        // Closes the loading dialog that a show-button tap opened.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onShowTypeToggled(int type) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Type 0 is the first-send row and type 1 is the max-send row; any other value changes no
        // flag but still refreshes the list and posts the event.
        switch (type) {
            //显示首次赠送
            case 0:
                // A value of 0 becomes 1 and any other value becomes 0, so a 2 would also become
                // 0.
                wallInfo.firstSendShowType = wallInfo.firstSendShowType == STATE_OFF ? STATE_ON : STATE_OFF;//点击完毕取反
                break;
            //显示赠送最多的
            case 1:
                wallInfo.maxSendShowType = wallInfo.maxSendShowType == STATE_OFF ? STATE_ON : STATE_OFF;//点击完毕取反
                break;
        }

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GiftWallEvent(wallInfo));

    }

    @Override
    public void onShowStateChanged(int state) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (state) {
            //首次赠送
            case 0:
                ToastUtil.showShort("已设置「首次赠送」展示");
                break;
            //赠送最多
            case 1:
                ToastUtil.showShort("已设置「赠送最多」展示");
                break;
        }
        // Both state flags flip whatever state was passed, since the argument only chooses the
        // toast. With firstSendState 1 and maxSendState 0 they become 0 and 1, so exactly one row
        // is on show when exactly one was before.
        wallInfo.firstSendState = wallInfo.firstSendState == STATE_ON ? STATE_OFF : STATE_ON;
        wallInfo.maxSendState = wallInfo.maxSendState == STATE_ON ? STATE_OFF : STATE_ON;
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GiftWallEvent(wallInfo));
    }

    @Override
    public void onStateError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
        // Redraws the rows with their unchanged flags after the request fails.
        adapter.notifyDataSetChanged();
    }

    public class SendUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * View types for the two possible rows.
         */
        private static final short VIEW_TYPE_FIRST = 11;
        private static final short VIEW_TYPE_MAX = 22;

        @Override
        public void onBindViewHolder(@NonNull @NotNull BaseViewHolder holder, int position) {
            // The holder's class decides which user it binds.
            if (holder instanceof FirstSendViewHolder) {
                holder.bindData(wallInfo.firstSendUser, position);
            } else if (holder instanceof MaxSendViewHolder) {
                holder.bindData(wallInfo.maxSendUserInfo, position);
            }
        }

        @NonNull
        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // getItemViewType returns only these two types, so the null default is not reached
            // from this adapter.
            switch (viewType) {
                case VIEW_TYPE_FIRST:
                    return new FirstSendViewHolder(GiftMarkingUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_MAX:
                    return new MaxSendViewHolder(GiftMarkingUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            if (wallInfo == null) {
                return 0;
            }
            // Returns 0, 1 or 2 rows, one for each user that is present.
            return (wallInfo.firstSendUser != null ? 1 : 0) + (wallInfo.maxSendUserInfo != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the first-send row when that user exists; every other position is the
            // max-send row. With only maxSendUserInfo set, the count is 1 and position 0 is MAX;
            // with both set, 0 is FIRST and 1 is MAX.
            if (position == 0 && wallInfo.firstSendUser != null) {
                return VIEW_TYPE_FIRST;
            }
            return VIEW_TYPE_MAX;
        }
    }

    /**
     * Shared holder for both rows over the same item layout; its bindData does nothing, and
     * subclasses call it and then fill the row.
     */
    public class BaseSendViewHolder extends BaseViewHolder<UserInfo, GiftMarkingUserItemBinding> {
        public BaseSendViewHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(UserInfo data, int position) {

        }
    }

    public class MaxSendViewHolder extends BaseSendViewHolder {
        public MaxSendViewHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(UserInfo data, int position) {
            super.bindData(data, position);
            // The max-send row always comes last, so its bottom divider is hidden.
            binding.viewBottomLine.setVisibility(View.INVISIBLE);
            binding.tvTag.setText("赠送最多");
            binding.tvSecondTitle.setText("数量：" + wallInfo.maxSendNum);
            if (master) {
                ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.getFullUrl(data.getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvTitle.setText(data.getNickName());
                // While this row is on show, the button reads "showing" and is disabled; otherwise
                // it is enabled and a tap asks to show the max-send row.
                if (wallInfo.maxSendState == STATE_ON) {
                    binding.tvShow.setText(R.string.show_ing);
                    binding.tvShow.setEnabled(false);
                } else {
                    binding.tvShow.setText(R.string.show);
                    binding.tvShow.setEnabled(true);
                    ViewClicks.clicks(binding.tvShow, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(GiftWallView.this.getContext()).show();
                            // Type 1 selects the max-send row, and STATE_ON asks for it to be
                            // shown.
                            presenter.setGoodsShowState(wallInfo.goodsId, wallInfo.goodsType, 1, STATE_ON);

                        }
                    });
                }
                binding.switchMystical.setVisibility(GONE);
                binding.tvSetMystical.setVisibility(GONE);
            } else {
                // Visitors see only the avatar and nickname, with no show button or mystical
                // controls.
                binding.tvShow.setVisibility(GONE);
                binding.switchMystical.setVisibility(GONE);
                binding.tvSetMystical.setVisibility(GONE);
                ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.getFullUrl(data.getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvTitle.setText(data.getNickName());
            }
        }
    }

    public class FirstSendViewHolder extends BaseSendViewHolder {
        public FirstSendViewHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(UserInfo data, int position) {
            super.bindData(data, position);
            binding.viewBottomLine.setVisibility(View.VISIBLE);

            binding.tvTag.setText("首次赠送");
            // A createTime of 0 is treated as no time; INVISIBLE keeps the row height unchanged.
            if (wallInfo.createTime == 0) {
                binding.tvSecondTitle.setVisibility(INVISIBLE);
            } else {
                binding.tvSecondTitle.setVisibility(VISIBLE);
                binding.tvSecondTitle.setText("时间：" + TimeUtils.formatTime(wallInfo.createTime, TimeUtils.getDatePattern()));
            }
            if (master) {
                ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.getFullUrl(data.getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvTitle.setText(data.getNickName());
                if (wallInfo.firstSendState == STATE_ON) {
                    binding.tvShow.setText(R.string.show_ing);
                    binding.tvShow.setEnabled(false);

                } else {
                    binding.tvShow.setEnabled(true);
                    binding.tvShow.setText(R.string.show);
                    ViewClicks.clicks(binding.tvShow, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(GiftWallView.this.getContext()).show();
                            // Type 0 selects the first-send row, matching case 0 in
                            // onShowStateChanged and onShowTypeToggled.
                            presenter.setGoodsShowState(wallInfo.goodsId, wallInfo.goodsType, 0, STATE_ON);
                        }
                    });
                }
                binding.switchMystical.setVisibility(GONE);
                binding.tvSetMystical.setVisibility(GONE);
            } else {
                binding.tvShow.setVisibility(GONE);
                binding.switchMystical.setVisibility(GONE);
                binding.tvSetMystical.setVisibility(GONE);

                ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.getFullUrl(data.getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvTitle.setText(data.getNickName());
            }
        }
    }

}
