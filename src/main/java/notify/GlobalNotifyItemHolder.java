/*
 * View holder for GlobalNotifyBean rows that use ItemGlobalNotifyBinding. bind stores nothing
 * itself and forwards the bean and its position to the binding's notifyItemView.
 */
package notify;

import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.ItemGlobalNotifyBinding;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

public class GlobalNotifyItemHolder extends BaseViewHolder<GlobalNotifyBean, ItemGlobalNotifyBinding> {

    public GlobalNotifyItemHolder(ItemGlobalNotifyBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(GlobalNotifyBean data, int position) {
        binding.notifyItemView.bind(data, position);
    }
}
