/*
 * Shows the contract relations of the user whose id arrives in the extras. When that user is the
 * signed-in one, it also lists incoming contract requests and lets the contracts be reordered by
 * dragging. initData decides isSelf and asks the presenter for contracts and, for self, pending
 * requests. The presenter answers through the show and on callbacks, which refill the shared
 * contracts and waitProcessList fields and refresh one outer adapter. That adapter lays out
 * request rows, a single row holding a nested contract list, and a description row; the list and
 * item holders read the editing flag on each bind.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;

import app.lantaren.contract.ContractRelationContract;

import app.manager.ContractLevelManager;
import app.manager.UserContractManager;

import event.ContractUpdateEvent;

import app.contract2.ContractListContract;

import app.session2.UserSession;

import app.dialog3.LoadingDialog;

import app.lantaren.presenter.InvitePresenter;

import app.presenter2.ContractPresenter;

import comment.DragSortCallback;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.ContractActivityBinding;
import app.binding.ItemContractDescBinding;
import app.binding.ItemContractDetailBinding;
import app.binding.ContractDetailItemBinding;
import app.binding.ItemContractWaitProcessBinding;
import app.binding.ItemContractWaitProcessNoDataBinding;

import app.util2.ViewClicks;
import app.util2.ToastUtil;
import app.util2.ImageUtils;
import app.util2.AppUtils;

/**
 * Acts as the view for both the contract-list presenter and the invite presenter; the invite
 * presenter is created only on one's own page.
 */
public class ContractDetailActivity extends BaseActivity<ContractActivityBinding>
        implements ContractListContract.ContractListView, ContractRelationContract.ContractRelationView {
    /**
     * Extras key for the int user id; Bundle.getInt returns 0 when the key is absent.
     */
    public static final String KEY_USER_ID = "user_id";
    private ContractListContract.ContractListPresenter contractListPresenter;
    /**
     * Created only when isSelf, the same case in which loadWaitProcess is requested and request
     * rows with agree and refuse buttons can appear.
     */
    private ContractRelationContract.InvitePresenterApi relationPresenter;
    /**
     * One list instance for the screen's lifetime: ContractListHolder keeps a reference to it as
     * its data, and drag moves swap its entries directly, so it is refilled in place rather than
     * reassigned.
     */
    private List<UserContractInfoBean> contracts = new ArrayList<>();
    private ContractAdapter adapter;
    /**
     * Pending requests; its size decides both the row types and the position offsets in
     * ContractAdapter.
     */
    private List<ContractWaitProcessBean> waitProcessList = new ArrayList<>();
    private boolean isSelf;
    /**
     * True while in reorder mode, in which item rows show the sort handle instead of the score and
     * a press starts a drag.
     */
    private boolean editing;
    /**
     * The request whose agree or refuse call is in flight; a click sets it before calling the
     * presenter so the success callbacks know which row to mark.
     */
    private ContractWaitProcessBean processingBean;

    @Override
    public ContractActivityBinding createBinding() {
        return ContractActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras or a signed-in user, isSelf cannot be decided, so the screen closes at
        // once.
        if (pageHelper.getExtras() == null || UserSession.getInstance().getUser() == null) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        int userId = pageHelper.getExtras().getInt(KEY_USER_ID);
        isSelf = userId == UserSession.getInstance().getUser().userId;
        adapter = new ContractAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        contractListPresenter = new ContractPresenter(this);
        // Left open until showContracts or showContractsError dismisses it.
        LoadingDialog.getInstance(this).show();
        contractListPresenter.loadContracts(userId);
        if (isSelf) {
            relationPresenter = new InvitePresenter(this);
            contractListPresenter.loadWaitProcess();
        }
    }

    @Override
    public void onInviteResult(InviteMxResultBean data, UserInfo userInfo, int itemPosition) {

    }

    @Override
    public void onInviteFailed(int errorCode, int itemPosition) {

    }

    @Override
    public void showContracts(List<UserContractInfoBean> relations) {
        LoadingDialog.getInstance(this).dismiss();
        // Only the signed-in user's own list goes to UserContractManager, so viewing someone
        // else's page leaves that cache untouched.
        if (isSelf) {
            UserContractManager.getInstance().replaceContracts(relations);
        }
        // Cleared and refilled rather than replaced, keeping the reference held by
        // ContractListHolder pointing at the current data.
        contracts.clear();
        contracts.addAll(relations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContractsSorted() {
        LoadingDialog.getInstance(this).dismiss();
        editing = false;
        // Once the order is saved the editing flag is cleared and the local order in contracts is
        // pushed to the manager and broadcast. The list then stays as the user arranged it.
        UserContractManager.getInstance().replaceContracts(contracts);
        EventBus.getDefault().post(new ContractUpdateEvent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWaitProcessError(int code) {

    }

    @Override
    public void showSortContractsError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showWaitProcess(List<ContractWaitProcessBean> waitProcessList) {
        // A null or empty result leaves the rows as they are; a non-empty one is appended to the
        // entries already held.
        if (waitProcessList != null && waitProcessList.size() != 0) {
            this.waitProcessList.addAll(waitProcessList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefuseError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onRefuseSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        if (processingBean != null) {
            // ContractWaitHolder renders 2 as the refused state, so the row stays in place with
            // its buttons replaced by result text.
            processingBean.processResult = 2;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContractsError() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onAgreeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onAgreeSuccess() {
        if (processingBean != null) {
            // ContractWaitHolder renders 1 as the agreed state. Contracts are then reloaded so the
            // new relation shows, and showContracts dismisses the loading dialog opened by the
            // click.
            processingBean.processResult = 1;
        }
        contractListPresenter.loadContracts(UserSession.getInstance().getUser().userId);
    }

    /**
     * Lets an item row ask its enclosing list holder to start a drag through that holder's
     * ItemTouchHelper.
     */
    public interface ContractItemListener {
        void onStartDrag(ContractListHolder.ContractItemHolder contractItemHolder);
    }

    /**
     * Outer list for the page. Request rows come first, then one row hosting the nested contract
     * list when there are contracts, then the description row. On one's own page with no requests,
     * an empty-state row takes position 0.
     */
    public class ContractAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final short TYPE_HEADER = 0x1;
        private static final short TYPE_CONTRACT_LIST = 0x2;
        private static final short TYPE_WAIT = 0x3;
        private static final short TYPE_FOOTER = 0x4;

        // rows: pending requests (or an empty-state row on one's own page), the contract list if any, then the description row
        @Override
        public int getItemViewType(int position) {
            // Example, self with 2 requests and 3 contracts: positions 0 and 1 are TYPE_WAIT, 2 is
            // TYPE_CONTRACT_LIST (2 < 2 + 1), and 3 falls through to TYPE_HEADER. Self with no
            // requests and 3 contracts gives FOOTER at 0, list at 1, and header at 2.
            if (position == 0 && waitProcessList.size() == 0 && isSelf) {
                return TYPE_FOOTER;
            } else if (position < waitProcessList.size()) {
                return TYPE_WAIT;
            } else if (waitProcessList.size() == 0 && isSelf) {
                // The empty-state row occupies position 0 here, so the list row, when there are
                // contracts, is at position 1.
                if (position < 1 + (contracts.size() > 0 ? 1 : 0)) {
                    return TYPE_CONTRACT_LIST;
                }
            } else if (position < waitProcessList.size() + (contracts.size() > 0 ? 1 : 0)) {
                return TYPE_CONTRACT_LIST;
            }
            // Whatever lies past the request and list rows is the single description row at the
            // last position.
            return TYPE_HEADER;
        }

        @Override
        public int getItemCount() {
            // The same layout as getItemViewType. Self with no requests counts footer plus header,
            // otherwise requests plus header, and one more for the list row if contracts is
            // non-empty. Example: another user's page with no requests and 3 contracts gives 0 + 1
            // + 1 = 2.
            return ((waitProcessList.size() == 0 && isSelf) ? 2 : waitProcessList.size() + 1) + (contracts.size() > 0 ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof ContractWaitHolder) {
                // Request rows start at position 0, so the adapter position is directly the index
                // into waitProcessList.
                holder.bindData(waitProcessList.get(position), position);
            } else if (holder instanceof ContractListHolder) {
                if (waitProcessList.size() == 0 && isSelf) {
                    // The offset passed here is not used by ContractListHolder, which always binds
                    // the whole contracts list.
                    holder.bindData(contracts, position - 1);
                } else {
                    holder.bindData(contracts, position - waitProcessList.size());
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderHolder(ItemContractDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_WAIT:
                    return new ContractWaitHolder(ItemContractWaitProcessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_CONTRACT_LIST:
                    return new ContractListHolder(ItemContractDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_FOOTER:
                    return new FooterHolder(ItemContractWaitProcessNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    // unknown view type
                    return null;
            }
        }
    }

    /**
     * Description row; the layout is static and binds no data.
     */
    public class HeaderHolder extends BaseViewHolder<String, ItemContractDescBinding> {

        public HeaderHolder(ItemContractDescBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(String s, int position) {
        }
    }

    /**
     * Empty-state row shown on one's own page when there are no pending requests; binds no data.
     */
    public class FooterHolder extends BaseViewHolder<String, ItemContractWaitProcessNoDataBinding> {

        public FooterHolder(ItemContractWaitProcessNoDataBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(String s, int position) {
        }
    }

    /**
     * Single row that hosts a nested RecyclerView of contracts plus the title and edit button, and
     * on one's own page wires drag sorting over the shared contracts list.
     */
    public class ContractListHolder extends BaseViewHolder<List<UserContractInfoBean>, ItemContractDetailBinding> {
        private List<UserContractInfoBean> data;
        private ContractItemAdapter itemAdapter;
        private ItemTouchHelper touchHelper;

        public ContractListHolder(ItemContractDetailBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(List<UserContractInfoBean> s, int position) {
            this.data = s;
            // A new inner adapter, and on one's own page a new ItemTouchHelper, is built on each
            // bind. An outer notifyDataSetChanged therefore rebuilds the nested list and resets
            // the edit button text and colour from the editing flag.
            itemAdapter = new ContractItemAdapter();
            binding.recyclerViewItem.setLayoutManager(new LinearLayoutManager(ContractDetailActivity.this, RecyclerView.VERTICAL, false));
            binding.recyclerViewItem.setAdapter(itemAdapter);
            if (isSelf) {
                if (editing) {
                    binding.tvEdit.setText(AppUtils.getString3(R.string.finish));
                    binding.tvEdit.setTextColor(AppUtils.getColor2(R.color.c_f7b500));
                } else {
                    binding.tvEdit.setText(AppUtils.getString3(R.string.edit));
                    binding.tvEdit.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                }
                itemAdapter.setListener(new ContractItemListener() {
                    @Override
                    public void onStartDrag(ContractItemHolder contractItemHolder) {
                        // touchHelper is assigned further down in this same branch, before any
                        // item row can be bound and pressed.
                        touchHelper.startDrag(contractItemHolder);
                    }
                });

                DragSortCallback callback = new DragSortCallback();
                callback.setItemTouchListener(new DragSortCallback.ItemMoveListener() {
                    @Override
                    public void onMove(int fromPosition, int targetPosition) {
                        // Adjacent swaps move one entry to the target and shift the others by one.
                        // Example: from 0 to 2 on [A,B,C] gives [B,A,C], then [B,C,A]. Because
                        // data is the same list, the inner adapter already sees the new order when
                        // told about the move.
                        if (fromPosition < targetPosition) {
                            for (int i = fromPosition; i < targetPosition; i++) {
                                Collections.swap(contracts, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > targetPosition; i--) {
                                Collections.swap(contracts, i, i - 1);
                            }
                        }
                        itemAdapter.notifyItemMoved(fromPosition, targetPosition);
                    }
                });
                touchHelper = new ItemTouchHelper(callback);
                touchHelper.attachToRecyclerView(binding.recyclerViewItem);
            } else {
                // Another user's page gets its own title, and the edit button is hidden, so
                // editing never turns on there.
                binding.tvTitle.setText("TA的契约");
                binding.tvEdit.setVisibility(View.INVISIBLE);
            }
            ViewClicks.clicks(binding.tvEdit, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Pressing the button while editing ends the edit and sends the current order
                    // of contracts to the presenter. The loading dialog stays up until
                    // showContractsSorted or showSortContractsError dismisses it.
                    if (editing) {
                        editing = false;
                        LoadingDialog.getInstance(ContractDetailActivity.this).show();
                        contractListPresenter.sortContracts(contracts);
                    } else {
                        editing = true;
                        binding.tvEdit.setText(AppUtils.getString3(R.string.finish));
                        binding.tvEdit.setTextColor(AppUtils.getColor2(R.color.c_f7b500));
                        // Rebinding the items swaps each row's score for the sort handle; the
                        // outer adapter is not refreshed here.
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Nested adapter over the holder's data reference, which is the activity's contracts list.
         */
        public class ContractItemAdapter extends RecyclerView.Adapter<ContractItemHolder> {
            private ContractItemListener listener;

            public void setListener(ContractItemListener listener) {
                this.listener = listener;
            }

            @NonNull
            @Override
            public ContractItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each item holder gets the listener set for this adapter, which is set only on
                // one's own page.
                return new ContractItemHolder(ContractDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
            }

            @Override
            public void onBindViewHolder(@NonNull ContractItemHolder holder, int position) {
                holder.bindData(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                // Before the first bind data is null, and the nested list shows nothing.
                return data == null ? 0 : data.size();
            }
        }

        public class ContractItemHolder extends BaseViewHolder<UserContractInfoBean, ContractDetailItemBinding> {
            private ContractItemListener listener;

            public ContractItemHolder(ContractDetailItemBinding viewBinding, ContractItemListener listener) {
                super(viewBinding);
                this.listener = listener;
            }

            @Override
            public void bindData(UserContractInfoBean s, int position) {
                // Avatar, nickname and a title formatted from the contract type's name and the
                // level number.
                ImageUtils.displayUrlCtx(ContractDetailActivity.this, binding.ivHead, ImageUrlUtils.toFullUrl(s.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvNickName.setText(s.getUser().getNickName());
                binding.tvContractName.setText(String.format(getString(R.string.contract_detail_title), ContractLevelManager.getInstance().getContractName(s.getContractType()), s.getContractLevel()));
                if (editing) {
                    binding.ivSort.setVisibility(View.VISIBLE);
                    binding.tvContractExp.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivSort.setVisibility(View.INVISIBLE);
                    binding.tvContractExp.setVisibility(View.VISIBLE);
                    int maxScore = ContractLevelManager.getInstance().getContractLevelScore(s.getContractType(), s.getContractLevel());
                    // The shown score is capped at the level's maximum. Example: a score of 150
                    // with a maximum of 100 is passed as 100 and 100 to the text_exp format.
                    int score = Math.min(s.getContractScore(), maxScore);
                    binding.tvContractExp.setText(String.format(AppUtils.getString3(R.string.text_exp), score, maxScore));
                }
                // Reinstalled on each bind so it reads the current editing flag when touched.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //按下状态
                        if (editing) {
                            // Only the press starts the drag; ItemTouchHelper then follows the
                            // rest of the gesture itself.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                listener.onStartDrag(ContractItemHolder.this);
                            }
                        }
                        // Returning false does not consume the event, so the row's normal touch
                        // handling still runs.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Row for one pending request: agree and refuse buttons while unprocessed, and result text
     * once a success callback has set processResult.
     */
    public class ContractWaitHolder extends BaseViewHolder<ContractWaitProcessBean, ItemContractWaitProcessBinding> {

        public ContractWaitHolder(ItemContractWaitProcessBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(ContractWaitProcessBean user, int position) {
            // Only the first request row shows the section title, and only the last shows the
            // bottom spacer, so the rows read as one block.
            if (position == 0) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (position == waitProcessList.size() - 1) {
                binding.viewPlaceBottom.setVisibility(View.VISIBLE);
            } else {
                binding.viewPlaceBottom.setVisibility(View.GONE);
            }
            // Any processResult other than 1 or 2, including a freshly loaded request, shows both
            // action buttons.
            switch (user.processResult) {
                default:
                    binding.tvAgree.setVisibility(View.VISIBLE);
                    binding.tvRefuse.setVisibility(View.VISIBLE);
                    binding.tvResult.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已同意");
                    break;
                case 2:
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已拒绝");
                    break;
            }
            ImageUtils.displayUrlCtx(ContractDetailActivity.this, binding.ivHead, ImageUrlUtils.toFullUrl(user.userInfoBean.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvNickName.setText(user.userInfoBean.getNickName());
            String level = ContractLevelManager.getInstance().getContractName(user.contractType);
            binding.tvContractName.setText("想和你建立" + level + "契约");
            ViewClicks.clicks(binding.tvAgree, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    // Stored before the presenter call so onAgreeSuccess or onRefuseSuccess can
                    // mark this exact row; a second click before the reply replaces it.
                    processingBean = user;
                    relationPresenter.agreeContract(user.userInfoBean, processingBean.drawKey);
                }
            });
            ViewClicks.clicks(binding.tvRefuse, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The loading dialog is dismissed by onRefuseSuccess or onRefuseError.
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    processingBean = user;
                    relationPresenter.refuseContract(user.userInfoBean, processingBean.drawKey);
                }
            });
        }
    }
}
