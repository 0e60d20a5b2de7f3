/*
 * Binds a section header row on the user-detail page. noticeType chooses between a plain title and
 * a title with a progress count and a filter entry. pageType, fixed at construction, decides
 * whether that filter entry can be clicked and labelled. The item type decides whether the
 * instructions menu shows. Taps go to the optional TitleActionListener with the bean being shown.
 */
package app.usercenter.adapter;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.bean.UserDetailTitleBean;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import io.reactivex.functions.Consumer;

import app.binding.UserDetailTitleBinding;

import app.util2.AppUtils;
import app.util2.ViewClicks;

public class TitleHolder extends BaseViewHolder<UserDetailTitleBean, UserDetailTitleBinding> {

    private TitleActionListener listener;

    private int pageType;

    public TitleHolder(UserDetailTitleBinding viewBinding, int pageType, TitleActionListener listener) {
        super(viewBinding);
        this.listener = listener;
        this.pageType = pageType;
    }

    public interface TitleActionListener {
        void onTitleClick(UserDetailTitleBean titleBean);

        void onDetailClick(UserDetailTitleBean titleBean);
    }

    @Override
    public void bindItem(UserDetailTitleBean titleBean, int position) {
        // With noticeType 0 the title is shown alone; any other value appends the count, for
        // example title "Gifts", starNum 3 and totalNum 10 give "Gifts  3/10".
        if (titleBean.noticeType == 0) {
            binding.titleText.setText(titleBean.titleContent);
            binding.filterEnterLayout.setVisibility(View.GONE);
        } else {
            binding.filterEnterLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(titleBean.titleContent + "  " + titleBean.starNum + "/" + titleBean.totalNum);
            // Only this page type gets the filter icon, the click handler and a label; every other
            // page type hides both filter views.
            if (pageType == 11535) {
                binding.filterIcon.setVisibility(View.VISIBLE);
                ViewClicks.clicks(binding.filterEnterLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (listener != null) {
                            listener.onDetailClick(titleBean);
                        }
                    }
                });
                // giftFilterType 2, 3 and 4 pick their own labels; every other value, including 0,
                // falls to the default label.
                switch (titleBean.giftFilterType) {
                    case 2:
                        binding.filterText.setText(AppUtils.getString3(R.string.already_star));
                        break;
                    case 3:
                        binding.filterText.setText(AppUtils.getString3(R.string.can_star));
                        break;
                    case 4:
                        binding.filterText.setText(AppUtils.getString3(R.string.out_of_print));
                        break;
                    default:
                        binding.filterText.setText(AppUtils.getString3(R.string.now_have_gift));
                        break;
                }
            } else {
                binding.filterText.setVisibility(View.GONE);
                binding.filterIcon.setVisibility(View.GONE);
            }
        }

        // Only item type 1002 shows the menu with the detail text and instructions icon; every
        // other type hides it.
        if (titleBean.getItemType().shortValue() != 1002) {
            binding.menuLayout.setVisibility(View.GONE);
        } else {
            binding.menuLayout.setVisibility(View.VISIBLE);
            binding.menuDescText.setText(AppUtils.getString3(R.string.text_detail));
            binding.menuIcon.setImageResource(R.mipmap.ic_instructions);
        }

        // Re-registered on each bind so that a recycled holder reports the bean it is now showing,
        // not an earlier one. It is set even when the menu is hidden.
        ViewClicks.clicks(binding.menuLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onTitleClick(titleBean);
                }
            }
        });
    }
}
