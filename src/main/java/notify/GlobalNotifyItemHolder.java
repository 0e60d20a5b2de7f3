package notify;

import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.GlobalNotifyBinding2;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

/**
 * List view holder that forwards each bound notification to the view in its binding.
 */
public class GlobalNotifyItemHolder extends BaseViewHolder<GlobalNotifyBean, GlobalNotifyBinding2> {

    public GlobalNotifyItemHolder(GlobalNotifyBinding2 viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(GlobalNotifyBean data, int position) {
        binding.notifyItemView.bind(data, position);
    }
}
