/*
 * View holder for GlobalNotifyBean rows that use the ItemGlobalNotifyHighBinding layout. bind
 * keeps no state and forwards the bean and its position to the binding's notifyView.
 */
package notify;

import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.ItemGlobalNotifyHighBinding;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

public class GlobalNotifyAltHolder extends BaseViewHolder<GlobalNotifyBean, ItemGlobalNotifyHighBinding> {

    public GlobalNotifyAltHolder(ItemGlobalNotifyHighBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(GlobalNotifyBean data, int position) {
        binding.notifyView.bind(data, position);
    }
}
