/*
 * Shows the home room list with two drop-down filter panels, one for sex and one for room tag,
 * above the list view that loads rooms. Clicks on the header bars, panel backgrounds and sex
 * options all arrive in accept, which collapses the other panel before expanding one. Tag clicks
 * are handled in each tag holder instead. Choosing an option sets the filter value on
 * roomListView, collapses the panel, updates the header label and reloads the list. The tag grid
 * shows the static home items with an "all" entry prepended at position 0, and selectedTagIndex,
 * shared by adapter and holders, marks the highlighted tag.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.binding.FragmentVoiceLinkMicBinding;
import app.binding.ItemFilterRoomTagBinding;
import app.config2.StaticResourceManager;
import app.manager.EventTracker;
import app.ui.BaseFragment;
import app.util2.AppEvents;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.HomeBannerBean;
import com.lorvovex.voicefun.common.bean.HomeVoiceItem;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceLinkMicFragment2 extends BaseFragment<FragmentVoiceLinkMicBinding> implements Consumer<View> {
    private TagAdapter tagAdapter;
    private List<HomeVoiceItem> items;
    /**
     * Position in items of the highlighted tag. It starts at 0, the prepended "all" entry, and is
     * changed by a tag holder's click before the adapter rebinds every row.
     */
    private int selectedTagIndex;

    public static VoiceLinkMicFragment2 newInstance() {
        return new VoiceLinkMicFragment2();
    }

    /**
     * 展开选项面板，同时更新箭头图标。
     *
     * @param arrowIconView  头部筛选栏的箭头图标。
     * @param expandableView 需要展开显示的选项内容区域。
     */
    private void expandPanel(ImageView arrowIconView, LinearLayout expandableView) {
        // The panel is made visible before its animation starts, so the slide-down runs on a shown
        // view; the header arrow switches to the selected icon at the same moment.
        arrowIconView.setImageResource(R.mipmap.ic_arrow_bottom_select);
        expandableView.setVisibility(View.VISIBLE);
        expandableView.startAnimation(createExpandAnimation());
    }

    /**
     * 收起选项面板，同时恢复默认箭头图标；面板已隐藏时不做处理。
     *
     * @param arrowIconView  头部筛选栏的箭头图标，收起后变回默认箭头。
     * @param expandableView 当前展开的选项内容区域。
     */
    private void collapsePanel(ImageView arrowIconView, LinearLayout expandableView) {
        // The early return on GONE matters because accept calls collapsePanel on the other panel,
        // which is usually already closed; without it that closed panel would replay the slide-up
        // and swap its arrow again.
        if (expandableView.getVisibility() == View.GONE) {
            return;
        }
        arrowIconView.setImageResource(R.mipmap.ic_arrow_bottom_default);
        Animation collapseAnimation = createCollapseAnimation();
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only when the slide-up ends. Until then getVisibility still
                // reports VISIBLE, so a header tap during the 200 ms animation treats the panel as
                // open and collapses it again.
                expandableView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        expandableView.startAnimation(collapseAnimation);
    }

    /**
     * 创建下滑展开的动画。
     */
    private Animation createExpandAnimation() {
        // TranslateAnimation offsets are relative to the view, so fromY = y (153 dp above) and toY
        // = 0 slide the panel down into its laid-out place over 200 ms.
        int y = DensityUtils.dpToPx(-153);
        TranslateAnimation animation = new TranslateAnimation(0, 0, y, 0);
        animation.setDuration(200);
        return animation;
    }

    /**
     * 创建收起上滑的动画。
     */
    private Animation createCollapseAnimation() {
        int y = DensityUtils.dpToPx(-153);

        // Reverse of the expand animation, from 0 to the same negative offset. A view animation
        // moves only the drawing, not the view, which is why collapsePanel's listener hides the
        // view once it ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, y);
        animation.setDuration(200);
        return animation;
    }

    /**
     * 统一切换性别选项的选中状态，并同步收起面板。
     *
     * @param selectedView 被选中的性别选项
     */
    private void selectSexOption(View selectedView) {
        // All three options are cleared before the chosen one is marked, so one sex option is
        // selected at a time. Callers set the filter value on roomListView first, because the
        // reload at the end uses it.
        binding.tvFilterSexAll.setSelected(false);
        binding.llFilterSexMan.setSelected(false);
        binding.llFilterSexWoman.setSelected(false);
        selectedView.setSelected(true);
        collapsePanel(binding.ivFilterSex, binding.llFilterSexView);
        binding.roomListView.reload();
    }

    @Override
    public FragmentVoiceLinkMicBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVoiceLinkMicBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Sets the header text to match the option already marked selected, so label and option
        // agree before any click.
        registerEventBus();
        //设置选择性别的默认字符串
        binding.tvFilterSexAll.setSelected(true);
        binding.tvFilterSex.setText(AppUtils.getString3(R.string.sex_no_limit));

        // The list from StaticResourceManager is used as it is, with a fallback to an empty list
        // when it is null. Because of that fallback the "all" entry below still gives the grid one
        // cell.
        items = StaticResourceManager.getInstance().getHomeVoiceItems();

        if (items == null) {
            items = new ArrayList<>();
        }
        HomeVoiceItem item = new HomeVoiceItem();
        item.setTagName(AppUtils.getString3(R.string.all));
        item.setTagId("");
        // The "all" entry has an empty tag id and goes to index 0. The tag holder treats position
        // 0 as "all rooms" and passes this empty id to setFilterTagId.
        items.add(0, item);

        binding.recyclerViewRoomTag.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new TagAdapter();
        binding.recyclerViewRoomTag.setAdapter(tagAdapter);
        binding.tvFilterRoomTag.setText(AppUtils.getString3(R.string.all_room));
        // Every listener here is this fragment, so accept tells the clicks apart by view id. The
        // header bars go through clicksWithDelay with 0, while the options use clicks.
        ViewClicks.clicksWithDelay(binding.llFilterSex, this, 0);
        ViewClicks.clicks(binding.llFilterSexView, this);
        ViewClicks.clicks(binding.tvFilterSexAll, this);
        ViewClicks.clicks(binding.llFilterSexMan, this);
        ViewClicks.clicks(binding.llFilterSexWoman, this);
        ViewClicks.clicks(binding.llFilterSexView, this);

        ViewClicks.clicksWithDelay(binding.llFilterRoomTag, this, 0);
        ViewClicks.clicks(binding.llFilterRoomTagView, this);
        binding.flFilterContainer.setVisibility(View.GONE);
        // 设置展示轮播图
        binding.roomListView.setShowBanner(true);
        binding.roomListView.reload();
        EventTracker.getInstance().trackUmengEvent("home_room_list");
    }

    @Override
    public void onReload() {
        // The reload is skipped when there is no view binding yet or any more.
        if (binding == null) {
            return;
        }
        binding.roomListView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean event) {
        binding.roomListView.setBannerData(event.data);
    }

    public class TagViewHolder extends BaseViewHolder<HomeVoiceItem, ItemFilterRoomTagBinding> {

        public TagViewHolder(ItemFilterRoomTagBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(HomeVoiceItem item, int position) {
            binding.name.setText(item.getTagName());
            // The highlight comes from the shared selectedTagIndex at bind time. Changing that
            // index and calling notifyDataSetChanged therefore moves the highlight to the new row
            // and clears the old one.
            binding.name.setSelected(selectedTagIndex == position);
            // The listener captures this bind's item and position and is set again on every
            // rebind, so it always matches the row it is on.
            ViewClicks.clicks(binding.name, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedTagIndex = position;
                    tagAdapter.notifyDataSetChanged();
                    // Position 0 is the prepended "all" entry: it shows the all-rooms label in the
                    // muted c_9092a5 color. Any other tag shows its own name in white, like a
                    // chosen sex option does.
                    if (position == 0) {
                        VoiceLinkMicFragment2.this.binding.tvFilterRoomTag.setText(AppUtils.getString3(R.string.all_room));
                        VoiceLinkMicFragment2.this.binding.tvFilterRoomTag.setTextColor(AppUtils.getColor2(R.color.c_9092a5));
                    } else {
                        VoiceLinkMicFragment2.this.binding.tvFilterRoomTag.setText(item.getTagName());
                        VoiceLinkMicFragment2.this.binding.tvFilterRoomTag.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    }
                    collapsePanel(VoiceLinkMicFragment2.this.binding.ivFilterRoomTag, VoiceLinkMicFragment2.this.binding.llFilterRoomTagView);
                    // The tag id is set before the reload, so the new request already uses it;
                    // choosing "all" passes the empty id.
                    VoiceLinkMicFragment2.this.binding.roomListView.setFilterTagId(item.getTagId());
                    // 重新加载房间列表
                    VoiceLinkMicFragment2.this.binding.roomListView.reload();
                }
            });
        }


    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder> {


        @Override
        public void onBindViewHolder(@NonNull @NotNull BaseViewHolder holder, int position) {
            holder.bindData(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // The count includes the prepended "all" entry, so with no static tags the grid holds
            // exactly one cell.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new TagViewHolder(ItemFilterRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay is paused while the page is hidden and resumed in onResume. Page time is
        // reported under the same page name in both methods, so the start and end calls pair up.
        binding.roomListView.pauseBanner();
        MobclickAgent.onPageEnd("VoiceLinkMicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.roomListView.resumeBanner();
        MobclickAgent.onPageStart("VoiceLinkMicFragment");
    }

    @Override
    public void accept(View view) throws Exception {
        // The switch goes by the id of the clicked view; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.ll_filter_sex: {
                // 先判断性别展开区域是否打开，打开则收起
                if (binding.llFilterSexView.getVisibility() == View.VISIBLE) {
                    collapsePanel(binding.ivFilterSex, binding.llFilterSexView);
                } else {
                    // 否则展开性别，同时收起房间标签展开区域
                    collapsePanel(binding.ivFilterRoomTag, binding.llFilterRoomTagView);
                    expandPanel(binding.ivFilterSex, binding.llFilterSexView);
                }
                break;
            }
            case R.id.ll_filter_sex_view: {
                collapsePanel(binding.ivFilterSex, binding.llFilterSexView);
                break;
            }
            case R.id.ll_filter_sex_man: {
                // Sex filter codes set in accept are 1 for the man option, 2 for woman and 0 for
                // all. Each code is set before selectSexOption, because that method reloads the
                // list.
                binding.roomListView.setFilterSex(1);
                selectSexOption(binding.llFilterSexMan);
                binding.tvFilterSex.setText(AppUtils.getString3(R.string.sex_only_man));
                binding.tvFilterSex.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                break;
            }
            case R.id.ll_filter_sex_woman: {
                binding.roomListView.setFilterSex(2);
                selectSexOption(binding.llFilterSexWoman);
                binding.tvFilterSex.setText(AppUtils.getString3(R.string.sex_only_woman));
                binding.tvFilterSex.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                break;
            }
            case R.id.tv_filter_sex_all: {
                binding.roomListView.setFilterSex(0);
                selectSexOption(binding.tvFilterSexAll);
                binding.tvFilterSex.setText(AppUtils.getString3(R.string.sex_no_limit));
                binding.tvFilterSex.setTextColor(AppUtils.getColor2(R.color.c_9092a5));
                break;
            }
            case R.id.ll_filter_room_tag: {
                // 先判断房间标签展开区域是否打开，打开则收起
                if (binding.llFilterRoomTagView.getVisibility() == View.VISIBLE) {
                    collapsePanel(binding.ivFilterRoomTag, binding.llFilterRoomTagView);
                } else {
                    // 否则展开房间标签，同时收起性别展开区域
                    collapsePanel(binding.ivFilterSex, binding.llFilterSexView);
                    expandPanel(binding.ivFilterRoomTag, binding.llFilterRoomTagView);

                }
                break;
            }
            case R.id.ll_filter_room_tag_view: {
                collapsePanel(binding.ivFilterRoomTag, binding.llFilterRoomTagView);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvents.RefreshEvent event) {
        // Runs on the main thread because it touches the list view.
        binding.roomListView.refresh();
    }
}
