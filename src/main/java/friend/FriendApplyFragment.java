package friend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import state.EmptyStateN;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.NonNull;

import app.binding.FragmentFriendApplyBinding;
import app.binding.FriendApplyContentBinding;
import app.contract3.FriendApplyContract;
import app.contract3.ReportContract;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.im.RongManager;
import app.manager.ApplyApi;
import app.message.EmptyBean;
import app.presenter.FriendApplyPresenter;
import app.presenter.UserActionPresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lists incoming friend requests. The list mirrors ApplyApi, and the applied-user id set is saved
 * per logged-in user under "ALREADY_APPLY_USER_ID_LIST" plus the user id.
 */
public class FriendApplyFragment extends BaseFragment<FragmentFriendApplyBinding> implements FriendApplyContract.ApplyView, ReportContract.ReportView, Consumer<View> {
    private ApplyAdapter adapter;
    private List<FriendInfoBean> applyList = new ArrayList<>();
    private FriendApplyContract.ApplyResultCallback applyPresenter;
    //好友关系相关
    private ReportContract.ReportListener friendPresenter;

    public static FriendApplyFragment newInstance() {
        return new FriendApplyFragment();
    }

    private void updateEmptyState() {
        if (applyList.size() == 0) {
            binding.failedView.showEmptyView();
        } else {
            binding.failedView.hideEmptyView();
        }
    }

    /**
     * Copies ApplyApi's list, rebuilds the applied-id set from it and saves the set, then posts
     * events so other screens can refresh. Finishing the refresh and the empty state come last, so
     * they reflect the new data.
     */
    private void reloadApplyList() {
        applyList.clear();
        applyList.addAll(ApplyApi.getInstance().getApplyList());
        ApplyApi.getInstance().getAppliedUserIds().clear();
        if (applyList.size() > 0) {
            for (FriendInfoBean applyBean : applyList) {
                ApplyApi.getInstance().getAppliedUserIds().add(applyBean.getUserId());
            }
        }
        AppPrefs.getInstance().putList("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId, ApplyApi.getInstance().getAppliedUserIds());
        EventBus.getDefault().post(new EmptyBean());
        EventBus.getDefault().post(new EmptyStateN());
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Receives the error code from a failed accept. 30004 and 30006 both
     * mean the request has expired, 30013 means our friend limit is reached, and 30014 means the
     * other side's limit is reached.
     */
    @Override
    public void onAgreeApplyFailed(int count) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (count) {
            case 30004:
            case 30006:
                ToastUtil.showShortRes(R.string.apply_already_expired);
                break;
            case 30013:
                ToastUtil.showShortRes(R.string.friend_max_desc);
                break;
            case 30014:
                ToastUtil.showShortRes(R.string.other_friend_max_desc);
                break;
            default:
                AppUtils.showRequestError(count);
                break;
        }
    }

    /**
     * Receives an error code from loading the list. The old list is kept and only the refresh
     * state is closed. The binding check covers results that arrive after the view is destroyed.
     */
    @Override
    public void onApplyListFailed(int count) {
        if (binding == null) {
            return;
        }
        AppUtils.showRequestError(count);
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Accept succeeded for this position. The user is dropped from the saved applied-id set, and
     * the set is saved again only if something was actually removed. Boxing with Integer.valueOf
     * makes this call remove the value rather than an index.
     */
    @Override
    public void onApplyAgreed(int position) {
        LoadingDialog.getInstance(getContext()).dismiss();

        FriendInfoBean applyBean = applyList.get(position);
        //移除申请列表
        if (ApplyApi.getInstance().getAppliedUserIds().remove(Integer.valueOf(applyBean.getUserId()))) {
            AppPrefs.getInstance().putList("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId, ApplyApi.getInstance().getAppliedUserIds());
        }
        // With no message the request is recorded as a plain accept; otherwise the request text is
        // inserted as a chat message.
        if (TextUtils.isEmpty(applyBean.getApplyMessage())) {
            RongManager.getInstance().sendFriendGreeting(applyBean.getUserId(), System.currentTimeMillis());
        } else {
            RongManager.getInstance().sendTextMessage(String.valueOf(applyBean.getUserId()), applyBean.getApplyMessage(), false, System.currentTimeMillis());
        }
        // State 2 marks the request as accepted, and the row then draws a disabled grey button.
        applyList.get(position).setFriendState(2);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClearAllAppliesFailed(int status) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(status);
    }

    @Override
    public void onRefuseApplyFailed(int page) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(page);
    }

    @Override
    public void onAllAppliesCleared() {
        //成功
        LoadingDialog.getInstance(getContext()).dismiss();
        //清空所有
        ApplyApi.getInstance().clearApplyList();
        applyList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideApplyLoading() {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onApplyListLoaded() {
        if (binding == null) {
            return;
        }
        reloadApplyList();
    }

    /**
     * Refuse succeeded. The id is read before the row is removed, because removing it shifts every
     * later position.
     */
    @Override
    public void onApplyRefused(int position) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ApplyApi.getInstance().removeApply(applyList.get(position).getUserId());
        ApplyApi.getInstance().notifyApplyRemoved(applyList.get(position).getUserId());
        applyList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void initViews() {
        applyPresenter = new FriendApplyPresenter(this);
        friendPresenter = new UserActionPresenter(this);
        binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = DensityUtils.dp2px(52.0F);
                SwipeMenuItem item = new SwipeMenuItem(getContext());
                item.setWidth(width)
                        .setHeight(DensityUtils.dp2px(48.0F))
                        .setBackgroundColorResource(R.color.c_ffffff)
                        .setImage(R.mipmap.ic_im_del);
                rightMenu.addMenuItem(item);
            }

        };
        binding.recyclerView.setSwipeMenuCreator(creator);
        // Only the first swipe item, the delete icon, is handled. The position is captured now, so
        // a list change before the user confirms can make it stale. The catch turns an index that
        // is no longer valid into a toast.
        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                if (menuBridge.getPosition() == 0) {
                    AppUtils.showConfirmDialog(getContext(), getString(R.string.refuse_apply_confirm),
                            getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(ListDialog.ListItem item, int position) {
                                    if (applyList != null && applyList.size() > 0) {
                                        try {
                                            LoadingDialog.getInstance(getContext()).show();
                                            int userId = applyList.get(adapterPosition).getUserId();
                                            friendPresenter.refuseApply(String.valueOf(userId), adapterPosition);
                                        } catch (IndexOutOfBoundsException error) {
                                            LoadingDialog.getInstance(getContext()).dismiss();
                                            ToastUtil.showShortRes(R.string.data_error);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                }
            }
        });
        adapter = new ApplyAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                applyPresenter.requestApplyList();
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);
        ViewClicks.clicks(binding.ivClose, this);
        // The top tip shows until the user closes it once, after which the flag is saved as false.
        if (AppPrefs.getInstance().getBooleanOrDefault("FRIEND_APPLY_TIP_SHOW", true)) {
            binding.flTopTip.setVisibility(View.VISIBLE);
        } else {
            binding.flTopTip.setVisibility(View.GONE);
        }
        binding.toolbar.setMenuTextAndShow(getString(R.string.text_clear), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                AppUtils.showConfirmDialog(getContext(), getString(R.string.clear_all_confirm),
                        getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int position) {
                                LoadingDialog.getInstance(getContext()).show();
                                friendPresenter.clearAllApplies();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Starts the first load through the refresh listener, so the spinner and the data come
        // from one path.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public FragmentFriendApplyBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentFriendApplyBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FriendApplyListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendApplyListFragment");
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_close) {
            AppPrefs.getInstance().putBoolean("FRIEND_APPLY_TIP_SHOW", false);
            binding.flTopTip.setVisibility(View.GONE);
        }
    }

    public class ApplyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplyViewHolder(FriendApplyContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(applyList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return applyList.size();
        }


    }

    public class ApplyViewHolder extends BaseViewHolder<FriendInfoBean, FriendApplyContentBinding> {

        public ApplyViewHolder(FriendApplyContentBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Rebinds every field for each row, because views are reused.
         */
        @Override
        public void bind(FriendInfoBean bean, int position) {
            // Any state other than 2 gives an enabled button. The text is "accept" when there is
            // no message and a reply label when there is one.
            if (bean.getFriendState() != 2) {
                binding.stateText.setEnabled(true);
                if (!AppUtils.isAlwaysEnabled()) {
                    ShapeBuilder builder = ShapeBuilder.create();
                    builder.setColor(R.color.c_00DBB4)
                            .setRadius(24f)
                            .selectedState();

                    builder.setColor(R.color.c_ffcc45)
                            .setRadius(24f)
                            .normalState();

                    builder.into(binding.stateText);
                } else {
                    binding.stateText.setBackgroundResource(R.drawable.sel_friend_apply_state);
                }
                binding.stateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.stateText.setSelected(true);
                if (TextUtils.isEmpty(bean.getApplyMessage())) {
                    binding.stateText.setText(getString(R.string.text_accept));
                } else {
                    binding.stateText.setText(getString(R.string.complex));
                }
            } else {
                binding.stateText.setBackgroundResource(R.drawable.r100_gray_eee);
                binding.stateText.setTextColor(AppUtils.getColor2(R.color.c_666666));
                binding.stateText.setText(getString(R.string.already_accept));
                binding.stateText.setEnabled(false);
            }
            UserInfo info = bean.getUser();
            // Rows without a message show an age, sign and optional city line, for example
            // "age·sign·city". Rows with a message show the message instead.
            if (TextUtils.isEmpty(bean.getApplyMessage())) {
                binding.complexContentText.setVisibility(View.GONE);
                binding.cityLayout.setVisibility(View.VISIBLE);
                String age = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(info.getBirthday()));
                String starSign = TimeUtils.getConstellation(info.getBirthday());
                if (TextUtils.isEmpty(info.getCity())) {
                    binding.cityText.setText(age + "·" + starSign);
                } else {
                    binding.cityText.setText(age + "·" + starSign + "·" + info.getCity());
                }
            } else {
                binding.complexContentText.setVisibility(View.VISIBLE);
                binding.cityLayout.setVisibility(View.GONE);
                binding.complexContentText.setText(bean.getApplyMessage());
            }
            String headPic = ImageUrlUtils.getImageUrl(info.getHeadPic());
            binding.userPicView.setPicWithSex(headPic, info.getUserState(),
                    info.getHeadgearId(), info.getSex(), info.isNewUser());
            ViewClicks.clicks(binding.userPicView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserApplyPage(getContext(), bean.getUserId(), 0);
                }
            });
            binding.nameText.setText(info.getNickName());
            binding.sexImage.setSex(info.getSex());
            ViewClicks.clicks(binding.stateText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(getContext()).show();
                    // getAdapterPosition() is read at tap time, so the position matches the row's
                    // current place rather than where it was when bound.
                    friendPresenter.agreeApply(String.valueOf(bean.getUserId()), getAdapterPosition(), bean.getApplyMessage());
                }
            });
        }
    }
}
