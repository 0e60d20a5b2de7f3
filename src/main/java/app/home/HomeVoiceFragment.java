/*
 * Drives the home voice screen: a one-tab pager of room-list pages plus a slide-down panel for
 * creating a room. Clicks from the wired views arrive in accept, which opens the panel through
 * loadCurrentRoom, fills in a name, and sends the create request to the presenter. The room-type
 * grid and the tag grid share selectedRoomType and selectedTagId. Tapping a type or a tag changes
 * that state, rebinds the grids and reruns updateCreateButton, which decides whether create is
 * enabled. The presenter reports back through onRoomCreated or onCreateRoomFailed.
 */
package app.home;

import android.animation.ObjectAnimator;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.RoomTypeTagBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.common.bean.VoiceNameItemBean;
import com.lorvovex.voicefun.main.activity.WealthRankingListActivity;
import com.lorvovex.voicefun.main.bean.HealthyManager;
import com.lorvovex.voicefun.search.activity.SearchActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.HomeVoiceBinding;
import app.binding.ItemRoomTypeBinding;
import app.binding.RoomTagItemBinding;
import app.chat.handler.ChatHandlerHolder;
import app.dialog3.LoadingDialog;
import app.manager.EventTracker;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LogUtil;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.RoomEntryContract;
import app.lantaren.presenter.RoomCreatePresenter;
import app.config2.StaticResourceManager;

import com.lorvovex.voicefun.app.chat.usertype.DefaultUserHandler;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import state.ToggleState;
import androidx.fragment.app.FragmentStatePagerAdapter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click consumer for its own views and as the view side of the room-create contract.
 */
public class HomeVoiceFragment extends BaseFragment<HomeVoiceBinding> implements Consumer<View>, RoomEntryContract.View2 {

    private TagAdapter tagAdapter;
    private RoomTypeAdapter roomTypeAdapter;
    // 所有开放的房间类型
    private List<RoomTypeTagItemBean> roomTypeList = StaticResourceManager.getInstance().getRoomTypeTagItems();

    /**
     * Id of the chosen second-level tag. An empty value disables create for types that need a tag,
     * and makes randomizeRoomName do nothing.
     */
    private String selectedTagId = "";
    private HomePagerAdapter pagerAdapter;
    private String[] tabTitles;
    /**
     * Pages indexed by pager position. HomePagerAdapter and onReload read this array directly, so
     * it must be filled before the adapter is attached.
     */
    private BaseFragment[] pageFragments;
    // 当前选中的一级标签
    private RoomTypeTagItemBean selectedRoomType;
    /**
     * True from onStart until onStop.
     */
    private boolean visible = false;
    private RoomEntryContract.Listener presenter;
    /**
     * Last name placed in the input by loadCurrentRoom or randomizeRoomName. randomizeRoomName
     * leaves out candidates equal to it, so a change never gives back the name it last set.
     */
    private String roomName = "";


    public static HomeVoiceFragment newInstance() {
        return new HomeVoiceFragment();
    }

    @Override
    public HomeVoiceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeVoiceBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
        // Keeps up to three pages on each side of the current page alive.
        binding.pager.setOffscreenPageLimit(3);

        tabTitles = new String[]{AppUtils.getString3(R.string.link_mic)};
        // The type of the chat handler picks which room-list page fills the single tab.
        if (ChatHandlerHolder.getInstance().getHandler() instanceof DefaultUserHandler) {
            pageFragments = new BaseFragment[]{VoiceLinkMicFragment2.newInstance()};
        } else {
            pageFragments = new BaseFragment[]{VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.TYPE_LINK_MIC)};
        }
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        // Tab 0 is styled as selected here because the listener below is added only after the tabs
        // exist. getTabAt(i) needs setupWithViewPager to have made one tab per page, so tabTitles
        // and pageFragments must have the same length.
        for (int i = 0; i < tabTitles.length; i++) {
            View view = View.inflate(getContext(), R.layout.layout_tab_home, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_img);
            textView.setText(tabTitles[i]);

            if (i == 0) {
                textView.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(AppUtils.getColor2(R.color.c_A4A6CC));
                imageView.setVisibility(View.INVISIBLE);
            }
            binding.tabs.getTabAt(i).setCustomView(view);
        }
        // Swaps the title color and shows or hides the indicator image as tabs gain or lose
        // selection.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_img);
                    if (textView != null && imageView != null) {
                        textView.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                        imageView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_img);
                    if (textView != null && imageView != null) {
                        textView.setTextColor(AppUtils.getColor2(R.color.c_A4A6CC));
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        presenter = new RoomCreatePresenter(this);
        // Starts the counter at zero. The 15 is display text only; nothing here enforces that
        // limit.
        binding.nameMaxLengthText.setText("房间名称 0/15");

        // 初始化换一换按钮
        List<VoiceNameItemBean> nameItems = StaticResourceManager.getInstance().getVoiceNameItems();
        // Hides the change button when there are no name entries to pick from.
        if (nameItems == null || nameItems.size() <= 0) {
            binding.changeText.setVisibility(View.GONE);
        }

        // 文字变动
        binding.roomNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length, so typing "abc" shows 3/15. It then re-evaluates
                // whether create is allowed.
                binding.nameMaxLengthText.setText(String.format("房间名称 %s/15", charSequence.length()));
                updateCreateButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Builds the two grids before any click can open the panel.
        setupRecyclerViews();

        // Each of these views sends its clicks to accept, which branches on the view id.
        ViewClicks.clicks(binding.myRoomContainer, this);
        ViewClicks.clicks(binding.searchBar, this);
        ViewClicks.clicks(binding.createRoomFrame, this);
        ViewClicks.clicks(binding.createRoomContainer, this);
        ViewClicks.clicks(binding.createRoomText, this);
        ViewClicks.clicks(binding.roomNameInput, this);
        // The change button uses clicksWithDelay with 300, unlike the other views.
        ViewClicks.clicksWithDelay(binding.changeText, this, 300);
        ViewClicks.clicks(binding.homeKingIcon, this);
        binding.pager.setCurrentItem(0);
    }

    @Override
    public void onReload() {
        // Binding is null before the views exist. Otherwise the reload is forwarded only to the
        // page currently shown.
        if (binding == null) return;
        pageFragments[binding.pager.getCurrentItem()].onReload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes destroy on to each page held in the array, then drops the references.
        if (pageFragments != null && pageFragments.length > 0) {
            for (BaseFragment fragment : pageFragments) {
                fragment.onDestroy();
            }
        }
        pagerAdapter = null;
        tagAdapter = null;
        roomTypeAdapter = null;
        tabTitles = null;
        pageFragments = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomTypeTagBean roomTypeTagBean) {
        setupRecyclerViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The health-mode check runs when the fragment is shown again, as well as in onResume.
        if (hidden) {
            LogUtil.log("HomeVoiceFragment:隐藏");
        } else {
            checkHealthyModel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends analytics page timing, which pairs with the page start in onResume.
        MobclickAgent.onPageEnd("HomeVoiceFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeVoiceFragment");
        checkHealthyModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }


    @Override
    public void accept(View view) throws Exception {
        // Each case is keyed by a view id registered in initViews. Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.tv_create_room:
                // 创建房间
                String inputRoomName = binding.roomNameInput.getText().toString().trim();
                LoadingDialog.getInstance(getContext()).show();
                // A tag id is sent only when the chosen type has tags and its name does not
                // contain 1V1 in any case. Otherwise an empty tag id is sent. This is the same
                // rule that updateCreateButton and the tag-grid visibility use.
                if (selectedRoomType.getTagInfoBeans() != null && selectedRoomType.getTagInfoBeans().size() != 0 && !selectedRoomType.getName().toUpperCase().contains("1V1")) {
                    presenter.createRoom(inputRoomName, selectedRoomType.getRoomType(), selectedTagId);
                } else {
                    presenter.createRoom(inputRoomName, selectedRoomType.getRoomType(), "");
                }
                EventTracker.getInstance().trackUmengEvent("create_room_confirm");
                break;
            case R.id.tv_change:
                //换一个
                randomizeRoomName();
                break;
            case R.id.et_room_Name:
                EventTracker.getInstance().trackUmengEvent("create_room_name");
                break;
            case R.id.ll_my_room:
                // Without permission, the panel does not open and a toast is shown.
                if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                    ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                    return;
                }
                // Selection and name are set before the panel becomes visible, so the grids and
                // input show current values.
                loadCurrentRoom();
                //界面动画
                EventBus.getDefault().post(new ToggleState(true));
                binding.createRoomView.setVisibility(View.VISIBLE);
                // The backdrop fades in over 200 ms while the frame slides down from above.
                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.createRoomView, "alpha", 0f, 1f).setDuration(200);
                anim.start();

                binding.createRoomFrame.setVisibility(View.VISIBLE);
                Animation animation = createShowAnimation();
                binding.createRoomFrame.startAnimation(animation);
                EventTracker.getInstance().trackUmengEvent("home_create_room");
                break;
            case R.id.rl_search:
                //搜索
                launcher.start(SearchActivity.class);
                EventTracker.getInstance().trackUmengEvent("home_search");
                break;
            // Tapping the frame around the panel closes it.
            case R.id.fl_create_room:
                hideCreatePanel();
                break;
            case R.id.iv_home_king:
                EventTracker.getInstance().trackUmengEvent("home_week_rank_enter");
                launcher.start(WealthRankingListActivity.class);
                break;
        }
    }

    /**
     * Reverses the open sequence. Each view is set to GONE only in its animation's end callback,
     * so it stays drawn while it fades or slides out.
     */
    private void hideCreatePanel() {
        EventBus.getDefault().post(new ToggleState(false));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.createRoomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.createRoomView.startAnimation(alphaAnimation);
        Animation animation = createHideAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.createRoomFrame.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.createRoomFrame.startAnimation(animation);
    }

    private Animation createHideAnimation() {
        // Moves the frame from its resting place to 353 dp above it over 200 ms.
        // createShowAnimation runs the same path in reverse.
        int height = DensityUtils.dpToPx(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    private Animation createShowAnimation() {
        int height = DensityUtils.dpToPx(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    /**
     * 检测健康模式
     */
    private void checkHealthyModel() {
        // Runs each time the page resumes or becomes unhidden.
        HealthyManager.instance().checkHealthyModel(getActivity());
    }

    /**
     * 创建房间成功
     */
    @Override
    public void onRoomCreated(RoomInfo roomInfo, String roomName) {
        // The review toast shows when the user had no stored room, or when the stored name differs
        // from the name passed in. For example, stored "A" with created "B" shows it, and stored
        // "B" with "B" does not.
        LoadingDialog.getInstance(getContext()).dismiss();
        RoomInfo curRoomInfo = UserSession.getInstance().getRoomInfo();
        if (curRoomInfo == null) {
            ToastUtil.showShortRes(R.string.you_room_name_already_upload_verify);
        } else {
            if (!curRoomInfo.getRoomName().equals(roomName)) {
                ToastUtil.showShortRes(R.string.you_room_name_already_upload_verify);
            }
        }
        // 保存房间信息
        UserSession.getInstance().setRoomInfo(roomInfo);
        // Joins with the type chosen in the panel rather than a type read from roomInfo, and then
        // closes the panel.
        RoomNavigator.joinRoom(getContext(), roomInfo.getRoomId(), selectedRoomType.getRoomType(), "");
        // 收起创建框
        hideCreatePanel();
    }

    @Override
    public void onCreateRoomFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Code 40045 gets its own message. Any other code goes to the shared request-error
        // handler.
        if (code != 40045) {
            AppUtils.showRequestError(code);
        } else {
            ToastUtil.showShortRes(R.string.contain_key_desc);
        }
    }


    /**************************
     * 组内类
     ******************************/

    /**
     * 首页分页适配器
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Pages come from the enclosing fragment's array, not from this adapter.
         */
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance already held in the array, so the pager reuses the same
            // fragment objects.
            return pageFragments[i];
        }


        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means this adapter adds no saved state for the pager to restore.
            return null;
        }

        @Override
        public int getCount() {
            // Reports zero pages once onDestroy has cleared the array.
            return pageFragments == null ? 0 : pageFragments.length;
        }
    }

    /**
     * With an existing room, this picks that room's type and its first tag and puts the room's
     * name in the input. Without one, it picks the first configured type and its first tag and
     * draws a random name. If the picked type has no tags, selectedTagId keeps its earlier value.
     */
    private void loadCurrentRoom() {
        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
        if (roomInfo != null) {
            // 当前房间类型
            selectedRoomType = StaticResourceManager.getInstance().getRoomTypeTagItem(roomInfo.getRoomType());
            if (selectedRoomType != null) {
                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = selectedRoomType.getTagInfoBeans();
                if (tagInfoBeans != null && tagInfoBeans.size() > 0) {
                    selectedTagId = tagInfoBeans.get(0).getRoomTagId();
                }
            }
            roomName = roomInfo.getRoomName();
            binding.roomNameInput.setText(roomInfo.getRoomName());
        } else {
            List<RoomTypeTagItemBean> roomTypes = StaticResourceManager.getInstance().getRoomTypeTagItems();
            if (roomTypes != null && roomTypes.size() > 0) {
                selectedRoomType = roomTypes.get(0);
                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = selectedRoomType.getTagInfoBeans();
                if (tagInfoBeans != null && tagInfoBeans.size() > 0) {
                    selectedTagId = tagInfoBeans.get(0).getRoomTagId();
                }
            }
            randomizeRoomName();
        }
    }

    /**
     * Builds a candidate list from the name entries whose tag ids include "0" or the selected tag,
     * skipping the current roomName. A name is added once for each matching id. So a name tagged
     * [0, 5] with tag 5 selected appears twice and is twice as likely to be drawn. When no
     * candidate matches, the input is left unchanged.
     */
    private void randomizeRoomName() {
        List<VoiceNameItemBean> nameItems = StaticResourceManager.getInstance().getVoiceNameItems();

        if (!TextUtils.isEmpty(selectedTagId) && nameItems != null && nameItems.size() > 0) {
            // 在标签内匹配相关字
            List<String> actSearchTitle = new ArrayList<>();

            for (VoiceNameItemBean item : nameItems) {
                //筛除相同的房间名
                if (TextUtils.equals(item.getName(), roomName)) {
                    continue;
                }

                List<Integer> tagIds = item.getTagIds();
                if (tagIds != null && tagIds.size() > 0) {
                    for (Integer tagId : tagIds) {
                        // The id is compared as text, so an Integer 0 matches "0" and tag 5
                        // matches a selectedTagId of "5".
                        if (TextUtils.equals("0", "" + tagId)) {
                            // 如果词条的标签id为0 则属于全体匹配
                            actSearchTitle.add(item.getName());
                        } else if (TextUtils.equals(selectedTagId, tagId + "")) {
                            // 属于本次匹配的标签
                            actSearchTitle.add(item.getName());
                        }
                    }
                }
            }

            int matchTitleSize = actSearchTitle.size();
            if (matchTitleSize > 0) {
                String matchTitle;
                // A single candidate is taken directly without using Random.
                if (matchTitleSize == 1) {
                    matchTitle = actSearchTitle.get(0);
                } else {
                    matchTitle = actSearchTitle.get(new Random().nextInt(matchTitleSize));
                }

                //获取随机结果之后输入放入并停留在末尾
                roomName = matchTitle;
                binding.roomNameInput.setText(matchTitle);
                // Moves the cursor to the end of the new name so the user can keep typing after
                // it.
                binding.roomNameInput.setSelection(binding.roomNameInput.getText().toString().length());

            }
        }
    }

    /**
     * Each call makes new adapters for both grids, with four columns each, and drops any row state
     * held by the old adapters.
     */
    private void setupRecyclerViews() {
        if (roomTypeList == null || roomTypeList.size() == 0) {
            roomTypeList = StaticResourceManager.getInstance().getRoomTypeTagItems();
        }
        binding.roomTypeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTypeAdapter = new RoomTypeAdapter();
        binding.roomTypeList.setAdapter(roomTypeAdapter);


        binding.roomTagList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new TagAdapter();
        binding.roomTagList.setAdapter(tagAdapter);
    }

    /**
     * Reads roomTypeList each time, so it reflects any reload done in setupRecyclerViews.
     */
    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
            baseViewHolder.bindData(roomTypeList.get(i), i);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ItemRoomTypeBinding viewBinding = ItemRoomTypeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new RoomTypeViewHolder(viewBinding);
        }

        @Override
        public int getItemCount() {
            return roomTypeList == null ? 0 : roomTypeList.size();
        }
    }

    /**
     * Here, binding is the row's own binding. HomeVoiceFragment.this.binding reaches the
     * fragment's views.
     */
    public class RoomTypeViewHolder extends BaseViewHolder<RoomTypeTagItemBean, ItemRoomTypeBinding> {

        public RoomTypeViewHolder(ItemRoomTypeBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean bean, int position) {
            binding.itemLabel.setText(bean.getName());
            if (selectedRoomType == null) {
                binding.itemLabel.setSelected(false);
            } else {
                binding.itemLabel.setSelected(selectedRoomType.equals(bean));
                // Every row bind re-decides whether the tag container is visible from the selected
                // type: shown when that type has tags and its lowercased name lacks 1v1. It also
                // refreshes the tag grid so it lists that type's tags.
                if (selectedRoomType.getTagInfoBeans() != null && selectedRoomType.getTagInfoBeans().size() != 0 && !selectedRoomType.getName().toLowerCase().contains("1v1")) {
                    HomeVoiceFragment.this.binding.roomTagContainer.setVisibility(View.VISIBLE);
                    tagAdapter.notifyDataSetChanged();
                } else {
                    HomeVoiceFragment.this.binding.roomTagContainer.setVisibility(View.GONE);
                }
            }
            // Selecting a type leaves selectedTagId as it is. updateCreateButton then enables
            // create only if that id is among the new type's tags.
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventTracker.getInstance().trackUmengEvent(String.format("create_room_type_%s", bean.getRoomType()));
                    selectedRoomType = bean;
                    roomTypeAdapter.notifyDataSetChanged();
                    // 尝试打开房间按钮
                    updateCreateButton();
                }
            });
        }
    }

    /**
     * 标签适配器
     */
    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder labelHolder, int i) {
            // Only called while getItemCount() returns a positive count, so selectedRoomType is non-null
            // here.
            labelHolder.bindData(selectedRoomType.getTagInfoBeans().get(i), i);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            RoomTagItemBinding viewBinding = RoomTagItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new TagViewHolder(viewBinding);
        }

        @Override
        public int getItemCount() {
            // With no selected type or a null tag list, the tag grid is empty.
            if (selectedRoomType == null) {
                return 0;
            } else {
                return selectedRoomType.getTagInfoBeans() != null ? selectedRoomType.getTagInfoBeans().size() : 0;
            }
        }
    }

    public class TagViewHolder extends BaseViewHolder<RoomTypeTagItemBean.TagInfoBeansBean, RoomTagItemBinding> {

        public TagViewHolder(RoomTagItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean.TagInfoBeansBean bean, int position) {
            binding.itemLabelText.setText(bean.getName());
            // Highlights the row whose id equals selectedTagId. At most one id is selected at a
            // time.
            binding.itemLabelText.setSelected(selectedTagId.equals(bean.getRoomTagId()));
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Rebinds every tag row so the old highlight clears and the new one shows.
                    selectedTagId = bean.getRoomTagId();
                    tagAdapter.notifyDataSetChanged();
                    updateCreateButton();
                }
            });
        }
    }

    /**
     * Checks in order: an empty input disables create, a missing type disables it, and a type with
     * no tags or a name containing 1V1 enables it. Otherwise a tag must be selected and belong to
     * this type. For example, type tags [3, 4] with selectedTagId "7" left from another type stay
     * disabled.
     */
    private void updateCreateButton() {
        if (TextUtils.isEmpty(binding.roomNameInput.getText().toString())) {
            binding.createRoomText.setEnabled(false);
        } else if (selectedRoomType == null) {
            binding.createRoomText.setEnabled(false);
        } else if (selectedRoomType.getTagInfoBeans() == null || (selectedRoomType.getTagInfoBeans().size() == 0) || selectedRoomType.getName().toUpperCase().contains("1V1")) {
            // 某些类别无需选择标签才能直接创建
            binding.createRoomText.setEnabled(true);
        } else if (TextUtils.isEmpty(selectedTagId)) {
            binding.createRoomText.setEnabled(false);
        } else {
            List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeansBeans = selectedRoomType.getTagInfoBeans();
            for (RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean : tagInfoBeansBeans) {
                // The match is checked against this type's own list, so a stale id from a
                // previously selected type does not enable create.
                if (tagInfoBeansBean.getRoomTagId().equals(selectedTagId)) {
                    //最后的判断创建按钮的选择合法性
                    binding.createRoomText.setEnabled(true);
                    return;
                }
            }
            binding.createRoomText.setEnabled(false);
        }
    }
}
