/*
 * Shows paged voice rooms in a RecyclerView inside a pull-to-refresh layout, with an optional
 * banner as the first row. Pull, load more, retry and reload all go through requestPage, which
 * passes a type id and offset to RoomListPresenter. The results come back in showRoomList or
 * onRoomListFailed. showRoomList merges each page into rooms, moves index to the next offset and
 * sets the layout's end states and the empty or no-network views.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.common.bean.HomeBannerItemBean;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import app.binding.ViewRoomListBinding;
import app.binding.VoiceRecommendBannerBinding;
import app.config2.StaticResourceManager;
import app.contract.RoomListContract;
import app.rank.RoomListPresenter;
import app.roomlist.RoomListAdapter;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import image.ImageUrlUtils;
import recycler.BaseRecyclerAdapter;

/**
 * The home list of voice rooms: pull to refresh, load more at the end, an optional banner on
 * top. Rooms are asked for by type (the chosen tag, or the list's filter type when no tag is
 * chosen), PAGE_SIZE at a time from an offset; the sex filter keeps the rooms whose current
 * user has that sex. A tap joins the room.
 */
public class RoomListView extends FrameLayout implements RoomListContract.RoomListView2 {
    /**
     * Sent with every request, and also used to work out the next offset and whether more pages
     * remain.
     */
    private static final int PAGE_SIZE = 20;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_ROOM = 2;

    private final ViewRoomListBinding binding;
    /**
     * Created with this view as its callback target, so results arrive in showRoomList and
     * onRoomListFailed.
     */
    private final RoomListContract.RoomListPresenter presenter = new RoomListPresenter(this);
    /**
     * Holds the rooms shown after the sex filter; it is cleared only when a page with index 0
     * arrives.
     */
    private final List<RoomListRespBean.CylaRaInfo> rooms = new ArrayList<>();
    private final List<HomeBannerItemBean> banners = new ArrayList<>();
    private final RoomAdapter adapter = new RoomAdapter();
    /**
     * Set when the adapter creates the banner row and null until then, which every banner method
     * checks before use.
     */
    private VoiceRecommendBannerBinding bannerBinding;
    private boolean showBanner;
    private String filterTagId = "";
    private int filterSex;
    private int filterType;
    /**
     * Offset of the next page to ask for.
     */
    private int index;

    public RoomListView(Context context) {
        this(context, null);
    }

    public RoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewRoomListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always asks for the first page, whose index 0 makes showRoomList replace
                // the list.
                requestPage(0);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestPage(index);
            }
        });
        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                reload();
            }
        });
    }

    /**
     * The kind of list the page shows; asked for when no tag is chosen.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * The chosen room tag; "" for all.
     */
    public void setFilterTagId(String filterTagId) {
        // Null is stored as empty, so requestPage's TextUtils check treats it as no tag.
        this.filterTagId = filterTagId == null ? "" : filterTagId;
    }

    /**
     * 0 all, 1 men only, 2 women only.
     */
    public void setFilterSex(int filterSex) {
        // Takes effect from the next page received; rooms already listed are not filtered again.
        this.filterSex = filterSex;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        // The banners saved with the home configuration; newer ones come through setBannerData.
        if (showBanner) {
            setBannerData(StaticResourceManager.getInstance().getHomeBannerItems());
        }
        // Needed because hasBanner depends on showBanner, so the item count and the first row's
        // type change.
        adapter.notifyDataSetChanged();
    }

    public void setBannerData(List<HomeBannerItemBean> data) {
        banners.clear();
        if (data != null) {
            banners.addAll(data);
        }
        // A banner row that already exists gets the new images here; otherwise onCreateViewHolder
        // picks them up when it builds the row.
        if (bannerBinding != null) {
            bannerBinding.bannerView.setImages(banners).start();
        }
        // A banner list that turns empty or non-empty removes or adds the first row, so the
        // adapter must recount.
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the first page again with the current filters.
     */
    public void reload() {
        requestPage(0);
    }

    /**
     * Like reload, with the pull-down animation of the list.
     */
    public void refresh() {
        // Jumping to the top first puts the refresh header in view before the animated refresh
        // runs the refresh listener.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void pauseBanner() {
        if (bannerBinding != null) {
            bannerBinding.bannerView.stopAutoPlay();
        }
    }

    public void resumeBanner() {
        if (bannerBinding != null) {
            bannerBinding.bannerView.startAutoPlay();
        }
    }

    private void requestPage(int offset) {
        // A chosen tag wins over the list's type: with tag "" and filterType 3, the request uses
        // the type id "3".
        String typeId = !TextUtils.isEmpty(filterTagId) ? filterTagId : String.valueOf(filterType);
        presenter.requestRoomPage(typeId, offset, PAGE_SIZE);
    }

    @Override
    public void showRoomList(RoomListRespBean bean) {
        binding.firstView.setVisibility(View.GONE);
        // Index 0 marks a fresh first page, so the old rooms are dropped, while any later page is
        // appended.
        if (bean.index == 0) {
            rooms.clear();
        }
        if (bean.list != null) {
            for (RoomListRespBean.CylaRaInfo room : bean.list) {
                // The sex filter runs on the client after the page arrives, so a page of 20 may
                // add fewer rows. With filterSex 2, a room whose currentUser is null or has sex 1
                // is left out.
                if (filterSex == 0 || (room.currentUser != null && room.currentUser.sex == filterSex)) {
                    rooms.add(room);
                }
            }
        }
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        // Paging stops once this page reaches the total. At index 40, a total of 55 gives 55 <= 60
        // and closes load more, while a total of 70 moves index to 60 and keeps it open.
        if (bean.total <= bean.index + PAGE_SIZE) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            index = bean.index + PAGE_SIZE;
            binding.refreshLayout.finishLoadMore();
        }
        // The empty view follows the filtered list, so it shows even when the server sent rooms if
        // every one of them failed the sex filter.
        if (rooms.isEmpty()) {
            binding.failedView.showEmptyView();
        } else {
            binding.failedView.hideEmptyView();
        }
    }

    /**
     * A page could not be loaded (code is the error code).
     */
    @Override
    public void onRoomListFailed(int code) {
        binding.firstView.setVisibility(View.GONE);
        // Both indicators are ended as failed, because the request may have come from either a
        // pull or a load more.
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        // Rooms already listed stay on screen; the no-network view replaces only an empty list.
        if (rooms.isEmpty()) {
            binding.failedView.showNoNetView();
        }
    }

    /**
     * Every position calculation in the adapter depends on this check, because the banner row
     * exists only when it is enabled and at least one banner is held.
     */
    private boolean hasBanner() {
        return showBanner && !banners.isEmpty();
    }

    private class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return hasBanner() && position == 0 ? TYPE_BANNER : TYPE_ROOM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_BANNER) {
                // The binding is stored in the outer view so that pauseBanner, resumeBanner and
                // setBannerData can reach the banner.
                bannerBinding = VoiceRecommendBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                bannerBinding.bannerView.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner passes back each element of the banners list as path, so it
                        // is a HomeBannerItemBean.
                        final HomeBannerItemBean item = (HomeBannerItemBean) path;
                        ImageUtils.displayImage(imageView, ImageUrlUtils.getFullUrl(item.getPic()));
                        imageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RoomNavigator.handleDeepLink(getContext(), item.getTargetUrl());
                            }
                        });
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                });
                bannerBinding.bannerView.setImages(banners).start();
                return new RecyclerView.ViewHolder(bannerBinding.getRoot()) {
                };
            }
            // Room rows come from a new RoomListAdapter's createHolder, and onBindViewHolder
            // relies on them being its BaseViewHolder.
            return new RoomListAdapter(parent).createHolder();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_BANNER) {
                return;
            }
            // With a banner, position 1 maps to rooms[0]; without one, position 0 does.
            final RoomListRespBean.CylaRaInfo room = rooms.get(hasBanner() ? position - 1 : position);
            ((BaseRecyclerAdapter.BaseViewHolder<RoomListRespBean.CylaRaInfo, ?>) holder).bindData(room, position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.joinRoom(getContext(), room.roomId, room.roomType, "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // The banner adds one extra row, so 20 rooms with a banner give 21 items.
            return rooms.size() + (hasBanner() ? 1 : 0);
        }
    }
}
