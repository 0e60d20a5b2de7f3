/*
 * Shows a horizontally paged, full-screen viewer for a list of images, with one indicator dot per
 * image. Each entry carries a URL and the on-screen bounds of its thumbnail, so the page opened
 * first can grow out of those bounds while the background fades in. finish() plays the fade and
 * the matrix animation in reverse before the activity really closes. A long press offers to save
 * the image: showSaveDialog stores the URL in saveUrl, asks for the storage permission, and then
 * saveImage writes the file to the gallery off the main thread. alphaAnimator is shared by the
 * enter fade and the exit fade.
 */
package com.lorvovex.voicefun.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.views.BigImageView;

import app.binding.ItemMultiBigImageLayoutBinding;
import app.binding.MultiBigImageBinding;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import app.image.ImageLoader;

import image.ImageUrlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.DownloadManager;
import app.util2.FileUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers start it through launch or launchForResult, which fill the two extras that initData
 * reads back.
 */
public class MultiBigImageActivity extends BaseActivity<MultiBigImageBinding> {
    /**
     * Intent key for the ArrayList of ItemEntry; initData reads it without a null check, so every
     * launch must supply it.
     */
    public static final String EXTRA_PIC = "extra_pic";
    /**
     * Intent key for the page to open first; it defaults to 0 when absent.
     */
    public static final String EXTRA_CUR_INDEX = "extra_cur_index";
    private PreviewAdapter adapter;
    /**
     * Length in milliseconds of both background fades and the image rect and matrix animations, so
     * they start and end together.
     */
    private static final long ANIMATION_DURATION = 300L;
    /**
     * Holds whichever fade ran last. finish() tests isRunning() on it to ignore a second close
     * request while either fade is playing.
     */
    private ObjectAnimator alphaAnimator;

    @Override
    public MultiBigImageBinding createBinding() {
        return MultiBigImageBinding.inflate(getLayoutInflater());
    }

    /**
     * Fades the background from its current alpha to 0 and only calls the real finish when the
     * fade ends. If a fade is already running, including the enter fade, the call does nothing.
     */
    @Override
    public void finish() {
        if (alphaAnimator == null || !alphaAnimator.isRunning()) {
            alphaAnimator = ObjectAnimator.ofFloat(binding.background, "alpha", binding.background.getAlpha(), 0f);
            alphaAnimator.setDuration(ANIMATION_DURATION);
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Calling this class's own finish() here would start another fade, so the
                    // superclass method is called directly.
                    MultiBigImageActivity.super.finish();
                    // Turns off the window exit transition, since the fade has already hidden the
                    // screen.
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            alphaAnimator.start();
            // This plays the image's matrix back toward its source crop. It assumes the adapter
            // exists: it throws if finish runs before initData.
            adapter.playEnterAnimation();
        }
    }

    /**
     * URL of the image the user long-pressed. showSaveDialog sets it and saveImage reads it after
     * the permission callback; it can be null when the page shows the fallback resource.
     */
    private String saveUrl;

    /**
     * Builds the pager and creates one dot per item. It then stores the start index before handing
     * over the items, so the first bind already knows which page gets the enter animation.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Makes each fling stop on exactly one page, so the first visible position matches the
        // page on screen.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        adapter = new PreviewAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dots are also updated while SETTLING, so the highlight moves as soon as a fling
                // is released rather than when it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Dot index equals adapter position. For example, after swiping from page 0 to
                    // page 2, only the third dot is set selected.
                    int currentItem = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int childCount = binding.dotContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = binding.dotContainer.getChildAt(i);
                        child.setSelected(i == currentItem);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        ArrayList<MultiBigImageActivity.ItemEntry> items = getIntent().getParcelableArrayListExtra(EXTRA_PIC);
        int curIndex = getIntent().getIntExtra(EXTRA_CUR_INDEX, 0);
        int dotSize = DensityUtils.dpToPx(6f);
        int dotOffset = DensityUtils.dpToPx(5f);
        // An empty list creates no dots and no pages.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ImageView dotView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            layoutParams.rightMargin = dotOffset;
            layoutParams.leftMargin = dotOffset;
            dotView.setLayoutParams(layoutParams);
            dotView.setImageResource(R.drawable.ic_big_image_dot);
            binding.dotContainer.addView(dotView);
            // The starting dot is highlighted here because no scroll event fires for the first
            // page.
            dotView.setSelected(i == curIndex);
        }
        // Jumps without smooth scrolling, so no intermediate pages are bound on the way to
        // curIndex.
        binding.recyclerView.scrollToPosition(curIndex);
        adapter.setCurrentIndex(curIndex);
        // This triggers notifyDataSetChanged, so it must come after setCurrentIndex. Otherwise the
        // enter animation would test the wrong index.
        adapter.setItems(items);
    }

    /**
     * Shows a toast and stops when there is no URL. Otherwise it shows the loading dialog,
     * resolves and saves the file on the io scheduler, and dismisses the dialog on the main thread
     * in both the success and the error callbacks.
     */
    private void saveImage() {
        if (TextUtils.isEmpty(saveUrl)) {
            ToastUtil.showShortRes(R.string.data_error);
            return;
        }
        LoadingDialog.getInstance(this).show();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // An empty result from resolveLocalPath is reported through the error path, which
                // shows the failure toast.
                String filePath = ImageUrlUtils.resolveLocalPath(saveUrl);
                if (TextUtils.isEmpty(filePath)) {
                    emitter.onError(null);
                } else {
                    // Any path that does not start with "http" is treated as a local file and
                    // inserted into the gallery directly.
                    if (!filePath.startsWith("http")) {
                        File file = new File(filePath);
                        emitter.onNext(FileUtils.insertImageToGallery(file, file.getName()));
                    } else {
                        // Remote images are downloaded first; insertImageToGallery then runs in
                        // the download callback and its result is emitted from there.
                        DownloadManager.getInstance().downloadWithCallback(filePath, new DownloadManager.FileDownloadListener() {
                            @Override
                            public void onCompleted(File file, String filename) {
                                boolean result = FileUtils.insertImageToGallery(file, filename);
                                emitter.onNext(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(null);
                            }
                        });
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            // Receives the boolean from insertImageToGallery on the main thread, so a false result
            // gets the failure toast just as an error does.
            @Override
            public void accept(Boolean isSaveSuccess) throws Exception {
                LoadingDialog.getInstance(MultiBigImageActivity.this).dismiss();
                if (isSaveSuccess) {
                    ToastUtil.showShortRes(R.string.text_save_success);
                } else {
                    ToastUtil.showShortRes(R.string.text_save_failed);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.getInstance(MultiBigImageActivity.this).dismiss();
                ToastUtil.showShortRes(R.string.text_save_failed);
            }
        });
    }

    /**
     * Starts the viewer from any Context with the list and the index of the page to open first.
     */
    public static void launch(Context context, ArrayList<ItemEntry> picList, int curIndex) {
        Intent intent = new Intent(context, MultiBigImageActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PIC, picList);
        intent.putExtra(EXTRA_CUR_INDEX, curIndex);
        context.startActivity(intent);
    }

    /**
     * Same extras as launch, but started through the fragment so the result comes back to it under
     * requestCode.
     */
    public static void launchForResult(Fragment fragment, ArrayList<ItemEntry> picList, int curIndex, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MultiBigImageActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PIC, picList);
        intent.putExtra(EXTRA_CUR_INDEX, curIndex);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * One page of the viewer: the image URL plus the screen bounds of the thumbnail it was opened
     * from. The bounds place the loading view and are the starting frame of the enter animation.
     */
    public static class ItemEntry implements Parcelable {
        public final String url;
        public final Rect bounds;

        public ItemEntry(String url, Rect bounds) {
            this.url = url;
            this.bounds = bounds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            // Write order must match the Parcel constructor: url first, then bounds.
            dest.writeParcelable(bounds, flags);
        }

        public ItemEntry(Parcel in) {
            this.url = in.readString();
            // Rect's class loader is passed so that the nested Parcelable can be recreated.
            this.bounds = in.readParcelable(Rect.class.getClassLoader());
        }

        public static final Creator<ItemEntry> CREATOR = new Creator<ItemEntry>() {
            @Override
            public ItemEntry createFromParcel(Parcel source) {
                return new ItemEntry(source);
            }

            @Override
            public ItemEntry[] newArray(int size) {
                return new ItemEntry[size];
            }
        };
    }

    /**
     * Offers a single Save entry; choosing it requests WRITE_EXTERNAL_STORAGE and calls saveImage
     * only if the permission is granted. If data is null, saveImage just shows the data error
     * toast.
     */
    private void showSaveDialog(String data) {
        saveUrl = data;
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The 111L id is not read back; the listener acts on any selected item.
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.save), 111L));
        new ListDialog(this, AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // The permission request goes through the crop builder; saving happens once the
                // write permission is granted.
                CropRequest.CropRequestBuilder.newBuilder(MultiBigImageActivity.this)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build().startCrop(new CropRequest.CropCallbackAdapter() {
                    @Override
                    public void onPermissionsGranted() {
                        saveImage();
                    }

                    @Override
                    public void onPermissionsDenied(Throwable error) {
                        //permission fail
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Inner class so holders can reach the activity binding, alphaAnimator and finish(). It binds
     * one full-screen page per ItemEntry.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {

        private List<ItemEntry> items = new ArrayList<>();
        /**
         * Adapter position that should play the enter animation; set from EXTRA_CUR_INDEX before
         * setItems.
         */
        private int currentIndex;
        /**
         * Cleared on the first matching bind, so the enter animation plays once even when that
         * page is bound again later.
         */
        private boolean enterAnimationPending = true;

        public class PreviewHolder extends RecyclerView.ViewHolder {
            public ItemMultiBigImageLayoutBinding binding;
            /**
             * Thumbnail bounds, widened or heightened to the image's aspect ratio; set when the
             * image is ready.
             */
            private RectF sourceRect;
            /**
             * Maps the full view's frame back onto the thumbnail frame. It stays null until the
             * image has loaded, and playEnterAnimation checks for that.
             */
            private Matrix imageMatrix;

            public PreviewHolder(ItemMultiBigImageLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * image is a URL string or, on retry, a resource id. The thumbnail bounds
             * place the loading view over where the thumbnail was, until the image is ready.
             */
            private void bind(int position, Object image, Rect rect) {
                // Sizes and moves the loading view onto the thumbnail bounds; Math.abs keeps the
                // size positive even for a rect whose edges are swapped.
                ViewGroup.LayoutParams lp = binding.loading.getLayoutParams();
                lp.width = Math.abs(rect.right - rect.left);
                lp.height = Math.abs(rect.bottom - rect.top);
                binding.loading.setLayoutParams(lp);
                binding.loading.setX(rect.left);
                binding.loading.setY(rect.top);
                ImageLoader.loadWithListener(MultiBigImageActivity.this, binding.onePic, image, 0, new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Compares image height/width with screen width/height. For example, a
                        // 1000x2000 image on a 1080x1920 screen gives 2.0 against 0.5625, so the
                        // first branch runs.
                        float imageWidth = resource.getIntrinsicWidth();
                        float imageHeight = resource.getIntrinsicHeight();
                        float imageScale = imageHeight / imageWidth;
                        float deviceWith = DensityUtils.getScreenWidth();
                        float deviceHeight = DensityUtils.getScreenHeight();
                        float deviceScale = deviceWith / deviceHeight;
                        // Continuing that example with a thumbnail 200 px tall: (1920 -
                        // 1080/2000*1920)/2 * 200/1080 = 441.6 * 0.185 ≈ 81.8. Left moves left and
                        // right moves right by that amount, truncated because Rect holds ints.
                        if (imageScale > deviceScale) {
                            //图片更长
                            float shadowHeight = (deviceHeight - (deviceWith / imageHeight * deviceHeight)) / 2 * (Math.abs(rect.bottom - rect.top) / deviceWith);
                            rect.left -= shadowHeight;
                            rect.right += shadowHeight;
                        } else if (imageScale < deviceScale) {
                            //屏幕更长
                            float shadowWidth = (deviceWith - (imageScale * deviceHeight)) / 2 * (Math.abs(rect.right - rect.left) / deviceHeight);
                            rect.top -= shadowWidth;
                            rect.bottom += shadowWidth;
                        }
                        // Snapshot of the adjusted bounds, used as the start rect of the enter
                        // animation.
                        sourceRect = new RectF(rect);

                        RectF imageRect = new RectF();
                        // Both rects use the same call with a 1x1 content size and CENTER_CROP,
                        // one inside the thumbnail bounds and one inside the full view.
                        // computeRectMatrix can then map one onto the other.
                        BigImageView.MathUtils.computeScaledRect(
                                new RectF(rect),
                                1,
                                1,
                                ImageView.ScaleType.CENTER_CROP,
                                imageRect);

                        RectF viewRect = new RectF();
                        BigImageView.MathUtils.computeScaledRect(
                                new RectF(0, 0, binding.onePic.getWidth(), binding.onePic.getHeight()),
                                1,
                                1,
                                ImageView.ScaleType.CENTER_CROP,
                                viewRect
                        );
                        imageMatrix = new Matrix();
                        BigImageView.MathUtils.computeRectMatrix(viewRect, imageRect, imageMatrix);


                        // Only the page opened first animates, and only once; pages reached by
                        // swiping just show their image.
                        if (position == currentIndex && enterAnimationPending) {
                            enterAnimationPending = false;
                            alphaAnimator = ObjectAnimator.ofFloat(MultiBigImageActivity.this.binding.background, "alpha", 0f, 1f);
                            alphaAnimator.setDuration(ANIMATION_DURATION);
                            alphaAnimator.start();

                            RectF newRect = new RectF(0, 0, binding.onePic.getWidth(), binding.onePic.getHeight());
                            // Each pair first jumps with duration 0 to the thumbnail rect or
                            // matrix, then animates over ANIMATION_DURATION to the full view rect
                            // or the identity matrix.
                            binding.onePic.animateToRect(sourceRect, 0);
                            binding.onePic.animateToRect(newRect, ANIMATION_DURATION);
                            binding.onePic.animateToMatrix(imageMatrix, 0);
                            binding.onePic.animateToMatrix(new Matrix(), ANIMATION_DURATION);
                        }
                        binding.loading.setVisibility(View.GONE);
                        // Returning false lets Glide still deliver the drawable to the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Rebinding is posted rather than called inline, so the retry starts after
                        // Glide's failure callback returns. The retry loads the default resource
                        // id into the same bounds.
                        binding.loading.post(new Runnable() {
                            @Override
                            public void run() {
                                bind(position, R.mipmap.ic_default_main, rect);
                            }
                        });
                        return false;
                    }
                });
                // A tap on the image closes the viewer through the animated finish().
                ViewClicks.clicks(binding.onePic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        finish();
                    }
                });
                binding.onePic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // On a retry, image is an Integer resource id, so no URL is passed. The
                        // long-press is registered again on every bind.
                        showSaveDialog(image instanceof String ? (String) image : null);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }

            /**
             * Looks up the entry for the adapter position and binds its URL and thumbnail bounds.
             */
            public void bindPosition(int position) {
                ItemEntry itemEntry = items.get(position);
                bind(position, itemEntry.url, itemEntry.bounds);
            }
        }

        /**
         * Used by finish() to play the stored thumbnail matrix on the page currently on screen. It
         * returns early when there is no holder or its image has not loaded; the fade still runs
         * in that case.
         */
        public void playEnterAnimation() {
            // Only a page that is fully in view is animated, so a close during a half-finished
            // swipe may find no position.
            int index = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            PreviewHolder holder = (PreviewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
            if (holder == null || holder.imageMatrix == null) {
                return;
            }
            holder.binding.onePic.animateToMatrix(holder.imageMatrix, ANIMATION_DURATION);
        }

        @Override
        public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
            holder.bindPosition(position);
        }

        @NonNull
        @Override
        public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMultiBigImageLayoutBinding binding = ItemMultiBigImageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PreviewHolder(binding);
        }

        public void setCurrentIndex(int curIndex) {
            this.currentIndex = curIndex;
        }

        /**
         * Keeps the caller's list rather than a copy, then rebinds all pages.
         */
        public void setItems(List<ItemEntry> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
