/*
 * Shows the picture list of one post in one of two forms. With no URLs the layout is hidden. With
 * one URL, the single image view loads it through CacheUtil into a tracked target. With two or
 * more, a grid RecyclerView is used: setImages picks its column count and width share from the
 * count, and ImageAdapter binds up to nine cells. A tap opens BigImageActivity or
 * MultiBigImageActivity for a result. Both launch from attachFragment, so setAttachFragment must
 * be called before images can be opened.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.main.activity.MultiBigImageActivity;

import app.binding.ItemActivePicBinding;
import app.binding.LayoutUserActiveImageBinding;
import app.image.CacheUtil;
import app.image.ImageLoader;
import app.util2.ViewClicks;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveImageLayout extends FrameLayout {

  /**
   * Both viewers are launched with this same request code, so the host fragment can tell their
   * results apart from other requests.
   */
  public static final int IMAGE_REQUEST_CODE = 0x1111;

  private LayoutUserActiveImageBinding binding;
  private ImageAdapter adapter;
  private Fragment attachFragment;
  /**
   * Holds the target of the most recent single-image load, so late callbacks from earlier loads
   * can be recognized and dropped.
   */
  private SimpleTarget<Drawable> singleTarget;

  public ActiveImageLayout(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public ActiveImageLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ActiveImageLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public ActiveImageLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // Inflates the layout directly into this FrameLayout and keeps the binding. Every constructor
    // goes through here, so binding and adapter are never null afterwards.
    binding = LayoutUserActiveImageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    );
    adapter = new ImageAdapter();
    binding.recyclerPic.setAdapter(adapter);
  }

  /**
   * Opens the single-image viewer from attachFragment, with ivSingle as the source view and the
   * same request code as the grid viewer.
   */
  private void openBigImage(String imageUrl, View anchor) throws Exception {
    BigImageActivity.launchForResult(attachFragment, binding.ivSingle, imageUrl, IMAGE_REQUEST_CODE);
  }

  /**
   * 设置用于打开大图页面的宿主 fragment
   *
   * @param fragment 宿主 fragment
   */
  public void setAttachFragment(Fragment fragment) {
    this.attachFragment = fragment;
  }

  /**
   * Can be called again on the same view. Each call first hides both the single image and the
   * grid, then shows only the one that fits the new count.
   */
  public void setImages(List<String> urls) {
    if (urls == null || urls.isEmpty()) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      binding.ivSingle.setVisibility(GONE);
      binding.recyclerPic.setVisibility(GONE);

      if (urls.size() == 1) {
        binding.ivSingle.setVisibility(VISIBLE);

        String imageUrl = ImageUrlUtils.formatUrl(urls.get(0));
        CacheUtil.with(getContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(singleTarget = new SimpleTarget<Drawable>() {
              @Override
              public void onResourceReady(@NonNull Drawable resource,
                            @Nullable Transition<? super Drawable> transition) {
                // Another setImages call has replaced singleTarget since this load started, so
                // this older result is discarded and cannot overwrite the newer picture.
                if (singleTarget != this) {
                  return;
                }
                getBinding(ActiveImageLayout.this)
                    .ivSingle
                    .setImageDrawable(resource);
              }
            })
        ;

        // The formatted URL is captured here, so a tap opens the image that was loaded, not the
        // raw input string.
        ViewClicks.clicks(binding.ivSingle, v -> openBigImage(imageUrl, v));
      } else {
        binding.recyclerPic.setVisibility(VISIBLE);
        // Resets the width share to full width first, because a reused layout may still carry the
        // two-thirds share from an earlier 2- or 4-image call. Only the 2 and 4 branches narrow it
        // again.
        binding.recyclerPic.setWidthRatio(3);
        // Every count of two or more sets a fresh GridLayoutManager. Example: with a 1080 px
        // parent, 2 or 4 images get 2 columns in a 720 px wide grid. Three or more images, other
        // than four, get 3 columns at full width.
        if (urls.size() == 2) {
          binding.recyclerPic
              .setLayoutManager(new GridLayoutManager(
                  getContext(),
                  2
              ));
          binding.recyclerPic.setWidthRatio(2);

        }

        if (urls.size() == 3) {
          binding.recyclerPic
              .setLayoutManager(new GridLayoutManager(
                  getContext(),
                  3
              ));
        }

        if (urls.size() == 4) {
          binding.recyclerPic
              .setLayoutManager(new GridLayoutManager(
                  getContext(),
                  2
              ));

          binding.recyclerPic.setWidthRatio(2);

        }

        if (urls.size() >= 5) {
          binding.recyclerPic
              .setLayoutManager(new GridLayoutManager(
                  getContext(),
                  3
              ));
        }


        adapter.setData(urls);
      }

    }
  }

  public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    /**
     * The adapter's own list. setData copies URLs into it, so later changes to the caller's list
     * are not seen until setData is called again.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
      // Cells with empty URLs stay in the grid but are disabled. Their bitmap and click listener
      // are cleared, so a recycled holder shows no previous image and ignores taps.
      if (!TextUtils.isEmpty(imageUrls.get(position))) {
        String imageUrl = ImageUrlUtils.formatUrl(imageUrls.get(position));
        ImageLoader.loadPlain(getContext(), holder.binding.imageView, imageUrl);
        holder.binding.imageView.setEnabled(true);
        ViewClicks.clicks(holder.binding.imageView,
            v -> showBigImages(position, v)
        );
      } else {
        holder.binding.imageView.setEnabled(false);
        holder.binding.imageView.setImageBitmap(null);
        holder.binding.imageView.setOnClickListener(null);
      }
    }

    // 最多显示 9 张
    @Override
    public int getItemCount() {
      // Example: with 12 URLs only 9 cells are bound, and showBigImages passes only those 9
      // entries to the viewer.
      return Math.min(9, imageUrls.size());
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
      return new ImageViewHolder(ItemActivePicBinding
          .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Builds one entry per visible cell, pairing each formatted URL with that cell's on-screen
     * rectangle. It then opens the multi-image viewer at the tapped position.
     */
    private void showBigImages(int position, View v) throws Exception {
      ArrayList<MultiBigImageActivity.ItemEntry> itemEntries = new ArrayList<>();
      for (int i = 0; i < getItemCount(); i++) {
        // Looks up each cell by adapter position in the grid, through the static accessor, to get
        // its current view.
        ImageViewHolder holder = (ImageViewHolder)
            getBinding(ActiveImageLayout.this)
                .recyclerPic.findViewHolderForAdapterPosition(i);
        // Uses the global visible rectangle, meaning screen coordinates of the visible part, so
        // the viewer knows where each picture currently sits.
        Rect rect = getViewRect(holder.binding.imageView);
        itemEntries.add(new MultiBigImageActivity.ItemEntry(
            ImageUrlUtils.formatUrl(imageUrls.get(i)),
            rect
        ));
      }

      MultiBigImageActivity.launchForResult(getFragment(ActiveImageLayout.this),
          itemEntries,
          position,
          ActiveImageLayout.IMAGE_REQUEST_CODE
      );
    }

    public Rect getViewRect(View view) {
      Rect r = new Rect();
      view.getGlobalVisibleRect(r);
      return r;
    }

    /**
     * Clears and refills in place, then rebinds every cell with a full data-set change.
     */
    public void setData(List<String> imageUrls) {
      this.imageUrls.clear();
      this.imageUrls.addAll(imageUrls);
      ActiveImageLayout.ImageAdapter.this.notifyDataSetChanged();
    }
  }

  public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ItemActivePicBinding binding;

    public ImageViewHolder(@NonNull ItemActivePicBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Static accessors used by the inner adapter and the anonymous target to reach the enclosing
   * layout's binding and host fragment.
   */
  public static LayoutUserActiveImageBinding getBinding(ActiveImageLayout layout) {
    return layout.binding;
  }

  public static Fragment getFragment(ActiveImageLayout layout) {
    return layout.attachFragment;
  }
}
