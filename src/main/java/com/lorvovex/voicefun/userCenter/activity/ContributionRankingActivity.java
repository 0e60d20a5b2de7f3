/*
 * Shows a list of users ranked by their worth value for the user whose id comes in the
 * DATA_USER_ID extra, plus, only when that id is the signed-in user's own, a bottom panel with a
 * switch for setting "155". initListeners opens the loading dialog and asks the WorthTopPresenter
 * for the list, and showWorthTop or onLoadWorthTopFailed closes it again. Results become
 * UserWorthTopInfoBean rows, or a single Integer placeholder whose empty view calls initListeners
 * on tap. The switch goes through a separate SettingPresenter, and revertingSwitch keeps a
 * rollback after a failed update from being sent again.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserWorthTopInfoBean;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import recycler.BaseRecyclerAdapter;
import app.contract2.PasswordContract;
import app.contract2.WorthTopContract;
import app.binding.ActivityContributionRankingBinding;
import app.binding.ContributionRankingItemBinding;
import app.binding.NoDataHolderBinding;
import app.dialog3.LoadingDialog;
import image.ImageUrlUtils;
import app.presenter2.SettingPresenter;
import app.presenter2.WorthTopPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContributionRankingActivity extends AbstractBaseActivity<WorthTopPresenter, ActivityContributionRankingBinding> implements WorthTopContract.WorthTopView, PasswordContract.PasswordView {

    private SettingPresenter settingPresenter;
    /**
     * True only while updateSettingFailed resets the switch, so the listener can tell a rollback
     * from a user tap.
     */
    private boolean revertingSwitch;
    /**
     * Kept as the raw extra string: the presenter receives it unchanged, and it is parsed to an
     * int only to compare it with the own user id.
     */
    private String targetUserId;

    @Override
    public void initViews() {

        // A missing extra leaves this null, and the later Integer.parseInt call then throws
        // NumberFormatException, as it does for any non-numeric id.
        targetUserId = pageHelper.getExtras().getString("DATA_USER_ID");
        settingPresenter = new SettingPresenter(this);

        User user = UserSession.getInstance().getUser();
        // The switch starts from the session user's relation setting, which is the same field
        // updateSettingSuccess writes.
        binding.callMeSwitch.setChecked(user.getSetting().relation);
        binding.callMeSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                // Sends the new value at once; the session copy is updated only in
                // updateSettingSuccess, and updateSettingFailed flips the switch back without
                // sending it again.
                if (!revertingSwitch) {
                    settingPresenter.updateSetting("155", isChecked);
                }
            }
        });

        // Default holder factory, used for the ranking rows.
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder create(int viewType, ViewGroup parent) {
                return new RankItemFactory(parent).createHolder();
            }
        });
        // Registered with type parameter Integer, matching the Integer placeholder that
        // showWorthTop adds when the result is empty.
        binding.recyclerView.addConvertViewHolder(new BaseRecyclerAdapter.ItemViewHolderFactory<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder create(int viewType, ViewGroup parent) {
                return new FooterFactory(parent).createHolder();
            }
        });

        // The same comparison is repeated in initToolBar, so the panel and the title always agree
        // on whether this is the own list.
        if (Integer.parseInt(targetUserId) == UserInfo.buildSelf().getUserId()) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public ActivityContributionRankingBinding createBinding() {
        return ActivityContributionRankingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void updateSettingSuccess(String key, boolean newValue) {
        // Results for any other key are ignored, so the session and the switch change only for
        // "155".
        if ("155".equals(key)) {
            UserSession.getInstance().getUser().getSetting().relation = newValue;
            binding.callMeSwitch.setChecked(newValue);
        }

    }
    @Override
    public void showWorthTop(List<UserWorthTopInfoBean> pageResult) {
        List<Object> dataList = new ArrayList<>();
        // The beans are copied into an Object list so that the Integer placeholder can share the
        // list with them.
        dataList.addAll(pageResult);

        // 无数据时添加一个占位项，用于显示空页面
        if(pageResult.size()==0){
            dataList.add(1);
        }

        // The new list is set first, the dialog is closed, and only then is the adapter told to
        // redraw.
        binding.recyclerView.setNewDate(dataList);
        LoadingDialog.getInstance(ContributionRankingActivity.this).dismiss();
        binding.recyclerView.notifyDataChanged();
    }

    @Override
    public void onLoadWorthTopFailed() {
        // The list already shown stays as it was; only the dialog is closed and a toast is shown.
        LoadingDialog.getInstance(ContributionRankingActivity.this).dismiss();
        ToastUtil.showShort("获取数据失败");
    }

    @Override
    public void updateSettingFailed(String key, boolean value, int code) {
        ToastUtil.showShort("修改失败，请重试");
        // The flag must be raised before setChecked and cleared after it, since it only covers
        // listener calls made during that setChecked; !value restores the state from before the
        // tap.
        revertingSwitch = true;
        binding.callMeSwitch.setChecked(!value);
        revertingSwitch = false;

    }

    public class FooterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public FooterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new FooterHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        public class FooterHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {

            public FooterHolder(NoDataHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer param, int position) {
                // The placeholder's Integer value is not used; it only marks where the empty view
                // goes.
                binding.failedView.showEmptyView();
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping the empty view runs the whole load again: the dialog opens and
                        // the presenter is asked for the list once more.
                        initListeners();
                    }
                });
            }
        }
    }

    public class RankItemFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public RankItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new RankItemHolder(ContributionRankingItemBinding.inflate(inflater, parent, false));
        }

        public class RankItemHolder extends BaseRecyclerAdapter.BaseViewHolder<UserWorthTopInfoBean, ContributionRankingItemBinding> {
            public RankItemHolder(ContributionRankingItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserWorthTopInfoBean item, int position) {
                // The ranking number comes from the adapter position, not from the bean, so the
                // list order sets the ranks: position 0 gives rank 1.
                int rank = position + 1;
                // 设置排行
                binding.tvPositionText.setText("" + rank);
                // Ranks above 3 hide the medal but keep its space, so the rows stay aligned; the
                // image set by a reused holder stays but is not seen.
                if (rank > 3) {
                    binding.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPositionImg.setVisibility(View.VISIBLE);
                }

                // Only ranks 1 to 3 pick a medal image, for example position 2 gives rank 3 and
                // icon_ranking_top3.
                switch (rank) {
                    case 1:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }

                ImageUtils.displayObjectDefaultPic(binding.ivPic, ImageUrlUtils.buildUrl(item.user.getHeadPic()));
                binding.idTvName.setText(item.user.getNickName());
                binding.ivSex.setSex(item.user.getSex());
                String result = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(item.user.getBirthday()));
                String constellation = TimeUtils.getZodiac(item.user.getBirthday());
                // The line is age and zodiac, with the city added only when present, for example
                // "age·zodiac·city".
                if (TextUtils.isEmpty(item.user.getCity())) {
                    binding.idTvLocation.setText(result + "·" + constellation);
                } else {
                    binding.idTvLocation.setText(result + "·" + constellation + "·" + item.user.getCity());
                }
                binding.idTvWealth.setText(NumberUtils.format(item.worth,0));
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Only a tap on the avatar opens that user's page, with the user's id and
                        // 0.
                        RoomNavigator.openUserApplyPage(ContributionRankingActivity.this, item.user.getUserId(),0);

                    }
                });

            }
        }
    }
    @Override
    public void initToolBar(BaseToolBar toolbar) {
        super.initToolBar(toolbar);
        // Like in initViews, a missing or non-numeric id throws here.
        if (Integer.parseInt(targetUserId) == UserInfo.buildSelf().getUserId()) {
            toolbar.setTitle("我的魅力贡献榜");
        } else {
            toolbar.setTitle(AppUtils.getString3(R.string.charm_contribute_rank));
        }
    }

    @Override
    public void initListeners() {
        // Each call opens the dialog again; showWorthTop or onLoadWorthTopFailed closes it.
        LoadingDialog.getInstance(ContributionRankingActivity.this).show();
        presenter.loadWorthTop(targetUserId);
    }
}
