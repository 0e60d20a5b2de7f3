/*
 * Shows a two-column grid of random-match entries, each with a title, description and picture. The
 * entries come first from the static resource cache and are later replaced by RandomDoorBean
 * events. Tapping a picture opens RoomMatchActivity with a shared-element transition from that
 * picture, passing the image url, room tag and title as extras. The cell height is set once per
 * holder from the screen width.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.binding.FragmentVoiceRandomBinding;
import app.binding.RandomContainerBinding;
import app.config2.StaticResourceManager;
import image.ImageUrlUtils;
import app.manager.EventTracker;
import app.ui.BaseFragment;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.RandomDoorBean;
import com.lorvovex.voicefun.common.bean.RandomDoorItemBean;
import com.lorvovex.voicefun.main.activity.RoomMatchActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceRandomFragment extends BaseFragment<FragmentVoiceRandomBinding> {
    private RandomDoorAdapter adapter;
    /**
     * Backing list read by the adapter at bind time. When it is null the grid is empty, and
     * onEvent replaces it as a whole.
     */
    private List<RandomDoorItemBean> randomDoors;

    public static VoiceRandomFragment newInstance() {
        return new VoiceRandomFragment();
    }

    @Override
    public FragmentVoiceRandomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVoiceRandomBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
        // The adapter reads randomDoors each time it binds, so a later event only has to swap the
        // list and notify.
        randomDoors = StaticResourceManager.getInstance().getRandomDoorItems();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RandomDoorAdapter();
        binding.recyclerView.setAdapter(adapter);
        EventTracker.getInstance().trackUmengEvent("home_random");
    }

    public class RandomDoorViewHolder extends BaseViewHolder<RandomDoorItemBean, RandomContainerBinding> {

        public RandomDoorViewHolder(RandomContainerBinding viewBinding) {
            super(viewBinding);
            // Height = (half the screen width minus 24 dp) / 0.78. For example, with a width of
            // 1080 px and 24 dp = 72 px: (540 - 72) / 0.78 = 600 px. It is set when the holder is
            // made, so recycled cells keep it.
            int h = (int) ((DensityUtils.getScreenWidth() / 2 - DensityUtils.dpToPx(24)) / 0.78f);
            ViewGroup.LayoutParams layoutParams = binding.flRandomContainer.getLayoutParams();
            layoutParams.height = h;
            binding.flRandomContainer.setLayoutParams(layoutParams);
        }

        @Override
        public void bindData(RandomDoorItemBean item, int position) {
            binding.tvTitle.setText(item.getName());
            binding.tvDesc.setText(item.getDesc());
            // The full url is built once and used both for the picture and for the extra, so the
            // next screen gets the same image the transition starts from.
            String url = ImageUrlUtils.toFullUrl(item.getPic());
            ImageUtils.displayUrlWithDef(binding.ivPic, url, R.mipmap.ic_default_main);
            ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Pairs the tapped picture with the transition name "Share" for the scene
                    // transition into the match screen.
                    Pair<View, String> topPair = new Pair<>(view, "Share");
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), topPair);
                    Intent intent = new Intent(getActivity(), RoomMatchActivity.class);
                    intent.putExtra("DATA_PIC_URL", url);
                    intent.putExtra("DATA_ROOM_TAG", item.getTag());
                    intent.putExtra("DATA_ROOM_TITLE", item.getName());
                    ContextCompat.startActivity(getActivity(), intent, activityOptionsCompat.toBundle());
                    EventTracker.getInstance().trackUmengEvent("home_random_click");
                }
            });
        }
    }

    public class RandomDoorAdapter extends RecyclerView.Adapter<BaseViewHolder> {


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindData(randomDoors.get(position), position);
        }

        @Override
        public int getItemCount() {
            return randomDoors == null ? 0 : randomDoors.size();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RandomDoorViewHolder(RandomContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomDoorBean event) {
        randomDoors = event.data;
        // A null adapter means initViews has not built the grid yet; the list is still stored and
        // only the notify is skipped.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page time is reported under one page name, with onPageStart in onResume and onPageEnd
        // here.
        MobclickAgent.onPageEnd("VoiceRandomFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VoiceRandomFragment");
    }
}
