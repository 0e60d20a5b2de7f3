/*
 * Binds one row of a user's contract list, which is either an active contract or an unfilled
 * contract slot. When contractData is present, the row shows the partner's avatar and name, a
 * background picked by contract level, the title, the start date and the elapsed days. Avatar
 * taps, and long presses for one page type, go to ContractActionListener. Otherwise pitData
 * decides between an empty slot and a locked slot whose button reports the slot through
 * onPitClicked. pageType and callback are fixed at construction and used by every bind.
 */
package app.usercenter.adapter;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;

import app.binding.ItemUserDetailContractListBinding;
import app.manager.ContractLevelManager;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

public class ContractViewHolder extends BaseViewHolder<UserDetailContractBean, ItemUserDetailContractListBinding> {
    /**
     * 背景
     */
    public int[] CONTRACT_BACKGROUNDS = new int[]{R.drawable.bg_gradient_82e3d7_67ddce_r8,
            R.drawable.bg_gradient_57d3e9_5dd4e9_r8,
            R.drawable.bg_gradient_4ac9ff_4fa5ff_r8,
            R.drawable.bg_gradient_9170ef_933aee_r8,
            R.drawable.bg_gradient_ff4fa9_b24fff_r8,
            R.drawable.bg_gradient_f45858_be1818_r8,
            R.drawable.bg_gradient_fad961_f76b1c_r8,
            R.drawable.bg_gradient_593aff_0ff700_r8,
            R.drawable.bg_gradient_ff6a00_ff48c1_r8,
            R.drawable.bg_gradient_00c8ff_bb2bd6_ff2929_r8};
    /**
     * 透明背景
     */
    public int[] CONTRACT_ALPHA_BACKGROUNDS = new int[]{R.drawable.bg_3368decf_r8,
            R.drawable.bg_3360d4e9_r8,
            R.drawable.bg_334ea8ff_r8,
            R.drawable.bg_33933aee_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33fedc14_r8,
            R.drawable.bg_33ffd872_r8,
            R.drawable.bg_33fd8dd7_r8,
            R.drawable.bg_gradient_4fff02d_fedc14_r8
    };

    private int pageType;
    private ContractActionListener callback;


    public ContractViewHolder(ItemUserDetailContractListBinding viewBinding, int pageType, ContractActionListener callback) {
        super(viewBinding);
        this.pageType = pageType;
        this.callback = callback;
    }

    @Override
    public void bind(UserDetailContractBean data, int position) {
        if (data.contractData != null) {
            binding.llContractInfo.setVisibility(View.VISIBLE);
            binding.flLockNullContent.setVisibility(View.GONE);

            // Levels 1 to 10 index both arrays at level - 1, so level 3 uses the third gradient
            // and the third translucent background. Any level above 10 falls back to the first
            // pair. The two arrays are read with the same index and must keep the same length.
            if (data.contractData.getContractLevel() <= CONTRACT_BACKGROUNDS.length) {
                binding.llContractInfo.setBackgroundResource(CONTRACT_BACKGROUNDS[data.contractData.getContractLevel() - 1]);
                binding.idLlContract.setBackgroundResource(CONTRACT_ALPHA_BACKGROUNDS[data.contractData.getContractLevel() - 1]);
            } else {
                binding.llContractInfo.setBackgroundResource(CONTRACT_BACKGROUNDS[0]);
                binding.idLlContract.setBackgroundResource(CONTRACT_ALPHA_BACKGROUNDS[0]);
            }

            // Without a user, the avatar shows the default picture and the nickname is cleared, so
            // a recycled row keeps nothing from its previous contract.
            if (data.contractData.getUser() != null) {
                ImageUtils.displayObjectDefaultPic(binding.idIvHead, ImageUrlUtils.avatarUrl(data.contractData.getUser().getHeadPic()));
                binding.idTvNickName.setText(data.contractData.getUser().getNickName());
            } else {
                ImageUtils.displayObjectDefaultPic(binding.idIvHead, R.mipmap.ic_default_main);
                binding.idTvNickName.setText("");
            }
            //契约
            binding.idTvName.setText(String.format(AppUtils.getString3(R.string.contract_detail_title), ContractLevelManager.getInstance().getContractName(data.contractData.getContractType()), data.contractData.getContractLevel()));
            //契约日期 创建时间到当前

            binding.idTvStartTime.setText(TimeUtils.formatDate(data.contractData.getCreateTime(), "yyyy.MM.dd") + "至今");

            //契约日期
            int contractTime = (int) Math.ceil((System.currentTimeMillis() - data.contractData.getCreateTime()) / (1000 * 60 * 60 * 24D));
            // Days since creation, rounded up, with the create time treated as epoch milliseconds:
            // a contract made 36 hours ago gives 1.5, shown as 2天. A create time less than a day
            // in the future gives 0, and one further ahead is shown as 1.
            if (contractTime < 0) {
                contractTime = 1;
            }
            binding.idTvLastTime.setText(contractTime + "天");
            // Only rows built with pageType 11535 get a long-press handler. It returns false, so
            // the long press is not consumed.
            if (pageType == 11535) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (callback != null) {
                            callback.onContractLongClicked(data);
                        }
                        return false;
                    }
                });
            }
            // Avatar taps report the user id only when the contract has a user and a callback was
            // given.
            ViewClicks.clicks(binding.idIvHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (data.contractData.getUser() != null) {
                        if (callback != null) {
                            callback.onUserClicked(data.contractData.getUser().getUserId());
                        }
                    }
                }
            });
        } else {
            // Status 1 is an empty slot: only the placeholder text and the empty-state background
            // are shown.
            if (data.pitData.status == 1) {
                binding.llContractInfo.setVisibility(View.GONE);
                binding.flLockNullContent.setVisibility(View.VISIBLE);
                binding.tvBuyPit.setVisibility(View.GONE);
                binding.llPitMoney.setVisibility(View.GONE);
                binding.ivContractLock.setVisibility(View.GONE);
                binding.tvNullDesc.setVisibility(View.VISIBLE);
                binding.flPitState.setBackgroundResource(R.mipmap.ic_contract_null_state);
            } else {
                // Any other status is a locked slot, which shows the unlock button, the price and
                // the lock icon. Tapping the button passes pitData to onPitClicked.
                binding.flPitState.setBackgroundResource(R.drawable.bg_1affffff_r100);
                binding.llContractInfo.setVisibility(View.GONE);
                binding.flLockNullContent.setVisibility(View.VISIBLE);
                binding.tvBuyPit.setVisibility(View.VISIBLE);
                // pageType 11536 changes the button caption; other page types keep the button's
                // existing text.
                if(pageType == 11536) {
                    binding.tvBuyPit.setText("帮TA解锁");
                }
                binding.llPitMoney.setVisibility(View.VISIBLE);
                binding.ivContractLock.setVisibility(View.VISIBLE);
                binding.tvNullDesc.setVisibility(View.GONE);
                binding.tvPitPrice.setText(NumberUtils.format(data.pitData.positionWorth, 0));
                ViewClicks.clicks(binding.tvBuyPit, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (callback != null) {
                            callback.onPitClicked(data.pitData);
                        }
                    }
                });
            }
        }

    }

    /**
     * Actions raised by the row; each one is invoked only when the listener given to the
     * constructor is non-null.
     */
    public interface ContractActionListener {
        //解锁
        void onPitClicked(ContractPitBean bean);

        //点击头像
        void onUserClicked(int userId);

        //长按点击
        void onContractLongClicked(UserDetailContractBean data);
    }


}
