/*
 * A DialogFragment holding a ViewPager of user profile pages and a row of page dots. newInstance
 * stores the start position and the caller's user list. onCreateView builds the pager, adds one
 * dot per user, and keeps the selected dot in step with the page. Each page shows the avatar,
 * name, description, ID, charm and wealth scores, an online badge and a three-column picture grid.
 * Tapping the check icon flips the checked flag on the UserDetailBean itself, then tells the
 * presenter the index, so the caller's list already holds the new state.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.DialogHomeFindBinding;
import app.binding.LayoutHomeFindBinding;
import app.binding.HomeFindImgBinding;
import app.level.UserLevelUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;

import image.ImageUrlUtils;

/**
 * Details of the users offered on the find-CP page, one page per user, opened at the tapped card.
 * Toggling a page's check mark is passed back so the page's card follows.
 */
public class HomeFindDialog extends DialogFragment {
    private DialogHomeFindBinding binding;
    private int position;
    /**
     * Replaced in newInstance by the caller's own list instance, so check toggles write into that
     * list.
     */
    private List<UserDetailBean> users = new ArrayList<>();
    private DialogPresenter presenter;

    public static HomeFindDialog newInstance(int position, List<UserDetailBean> users) {
        HomeFindDialog dialog = new HomeFindDialog();
        // Held in plain fields rather than in the fragment's arguments Bundle.
        dialog.position = position;
        dialog.users = users;
        return dialog;
    }

    public void setPresenter(DialogPresenter presenter) {
        this.presenter = presenter;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window title and applies the app's Dialog style. This has to happen in
        // onCreate, before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogHomeFindBinding.inflate(inflater, container, false);
        // A click on rlAll that no child view handles dismisses the dialog.
        binding.rlAll.setOnClickListener(v -> dismiss());
        binding.viewPager.setAdapter(new UserPagerAdapter());
        // One dot per user, added once here; the dots are not rebuilt if the list changes later.
        addDots();
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                selectDot(page);
            }
        });
        // Clamps the start page into range. With 5 users, position 7 gives 4 and -2 gives 0. With
        // no users, size - 1 is -1, so the result is 0.
        int page = Math.max(0, Math.min(position, users.size() - 1));
        // false skips the scroll animation, so the dialog opens directly at the tapped user.
        binding.viewPager.setCurrentItem(page, false);
        // If the page is 0 the current item does not change and no onPageSelected arrives, so the
        // first dot is selected here.
        selectDot(page);
        return binding.getRoot();
    }

    private void addDots() {
        for (int i = 0; i < users.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Each dot is 6dp square with 4dp on each side, so neighbouring dots sit 14dp apart
            // centre to centre.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
            params.leftMargin = DensityUtils.dpToPx(4);
            params.rightMargin = DensityUtils.dpToPx(4);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_oval_00b51c_3500b51c);
            binding.llDots.addView(dot);
        }
    }

    /**
     * Exactly one dot is selected when page is in range; an out-of-range page selects none.
     */
    private void selectDot(int page) {
        for (int i = 0; i < binding.llDots.getChildCount(); i++) {
            binding.llDots.getChildAt(i).setSelected(i == page);
        }
    }

    private void updateCheckIcon(ImageView imageView, boolean checked) {
        imageView.setImageResource(checked ? R.mipmap.ic_home_find_checked : R.mipmap.ic_home_find_checked_un);
    }

    private void bindPage(LayoutHomeFindBinding page, int index) {
        // Captured by the click lambda below, so a toggle edits the same bean the list holds.
        UserDetailBean user = users.get(index);
        ImageUtils.displayUrlWithDef(page.ivUser, ImageUrlUtils.avatarUrl(user.headPic), R.mipmap.ic_pic_default_oval);
        page.tvName.setText(user.nickName);
        page.tvUserDesc.setText(user.userDesc);
        // For example, surfing 88 shows "ID:88".
        page.tvUserSurfing.setText("ID:" + user.surfing);
        page.tvCharmScore.setText(String.valueOf(UserLevelUtils.getCharmScore(user.levelList)));
        page.tvWealthScore.setText(String.valueOf(UserLevelUtils.getWealthScore(user.levelList)));
        page.flOnlineState.setVisibility(user.online ? View.VISIBLE : View.GONE);
        updateCheckIcon(page.ivChecked, user.isChecked());
        // Flips the flag first, redraws the icon, then notifies. With no presenter, only the bean
        // and the icon change.
        page.ivChecked.setOnClickListener(v -> {
            user.setChecked(!user.isChecked());
            updateCheckIcon(page.ivChecked, user.isChecked());
            if (presenter != null) {
                presenter.onCheckClick(index);
            }
        });
        page.rvGridImgs.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // PicAdapter turns a null picture list into an empty grid.
        page.rvGridImgs.setAdapter(new PicAdapter(user.getPicList(false)));
    }

    public class UserPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are keyed by their root view, which is what instantiateItem returns.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            // A page is inflated fresh each time the pager asks for one. bindPage re-reads the
            // user, so a recreated page shows the current checked state.
            LayoutHomeFindBinding page = LayoutHomeFindBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            bindPage(page, index);
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public static class PicAdapter extends RecyclerView.Adapter<PicHolder> {
        private final List<User.PicListData> pics;

        public PicAdapter(List<User.PicListData> pics) {
            // A null list becomes empty, so getItemCount returns 0.
            this.pics = pics == null ? new ArrayList<>() : pics;
        }

        @NonNull
        @Override
        public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicHolder(HomeFindImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PicHolder holder, int index) {
            ImageUtils.displayImage(holder.binding.ivImg, ImageUrlUtils.getPicUrl(pics.get(index).picUrl));
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }

    public static class PicHolder extends RecyclerView.ViewHolder {
        final HomeFindImgBinding binding;

        PicHolder(HomeFindImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface DialogPresenter {

        /**
         * Receives the pager index, which equals the index in the list passed to newInstance.
         */
        void onCheckClick(int position);
    }
}
