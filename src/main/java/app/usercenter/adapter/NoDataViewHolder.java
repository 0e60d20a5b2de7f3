/*
 * Binds the placeholder row of the user detail list by copying the bean's noContentData text into
 * the description view.
 */
package app.usercenter.adapter;

import com.lorvovex.voicefun.userCenter.bean.UserDetailNoDataBean;

import app.binding.ItemUserDetailNoDataBinding;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

public class NoDataViewHolder extends BaseViewHolder<UserDetailNoDataBean, ItemUserDetailNoDataBinding> {
    public NoDataViewHolder(ItemUserDetailNoDataBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(UserDetailNoDataBean data, int position) {
        binding.noDataDesc.setText(data.noContentData);
    }
}
