/*
 * A slide-up panel that lists gallery folders and images, tracks the user's ordered selection, and
 * can capture a new photo with the camera. Each view creation requests storage permission, and the
 * grant loads the gallery through GalleryLoader into the image and folder adapters. Selection
 * changes go through CallbackWrapper, which forwards them to the host's PickerCallback and enables
 * the complete button while selectedImages is non-empty. The panel height animates between 300dp
 * and the parent height minus the inset-based top margin. The host should call
 * setLayoutChangeListener before the view is created, because onViewCreated registers that
 * listener and collapsePanel invokes it.
 */
package app.insets;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.bean.ImageFolder;
import com.lorvovex.voicefun.userCenter.bean.ImageItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.AlbumPanelBinding;
import app.gateway.GalleryLoader;
import app.room.contract.FileRequests;
import app.room.contract.GiftPanelContracts;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.DeviceUtils;
import app.util2.PathUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import media.ImageFolderAdapter;
import media.ImagePickerAdapter;

import presenter4.NotificationPresenter;

import permission.PermissionManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片选择面板
 */
public class PhotoPickerFragment extends Fragment implements Consumer<View>, GiftPanelContracts.PermissionView {
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private ImagePickerAdapter picAdapter;
    private ImageFolderAdapter folderAdapter;
    private AlbumPanelBinding mPanelBinding;
    private PickerCallback mCallback;
    /**
     * Order matters: getSelectedIndex reports an item's 1-based position in this list as its
     * number.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Target file of the latest camera launch. On some devices it is replaced by the path
     * MediaStore stored the photo under, and it is cleared once that photo is found in a reload.
     */
    private File photoFile;
    /**
     * Set after a successful capture so that the next gallery load looks for photoFile and selects
     * it. Cleared when the match is found.
     */
    private boolean waitingCapture = false;
    private View.OnLayoutChangeListener mOnLayoutChangeListener;
    private NotificationPresenter mPermissionHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPanelBinding = AlbumPanelBinding.inflate(inflater, container, false);
        return mPanelBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top margin follows the system window top inset plus 10dp, which keeps the panel
        // below the status bar. animatePanel reads this margin to compute the open height.
        mPanelBinding.getRoot().setOnApplyWindowInsetsListener((v, insets) -> {
            int top = insets.getSystemWindowInsetTop();
            ViewGroup.LayoutParams layoutParams = mPanelBinding.getRoot().getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = top + DensityUtils.dpToPx(10);
            }
            mPanelBinding.getRoot().setLayoutParams(layoutParams);
            return insets;
        });
        // layoutTop starts at zero height. It grows to 44dp only while the panel opens (see
        // onPanelAnimationUpdate).
        ViewGroup.LayoutParams layoutParams = mPanelBinding.layoutTop.getLayoutParams();
        layoutParams.height = 0;
        mPanelBinding.layoutTop.setLayoutParams(layoutParams);
        initPicAdapter();
        initFolderList();
        ViewClicks.clicks(mPanelBinding.btnClose, this);
        ViewClicks.clicks(mPanelBinding.tvAlbum, this);
        ViewClicks.clicks(mPanelBinding.btnComplete, this);
        ViewClicks.clicks(mPanelBinding.imageIndicator, this);
        mPermissionHelper = new NotificationPresenter(this);
        mPanelBinding.getRoot().addOnLayoutChangeListener(mOnLayoutChangeListener);
        // Storage permission is requested on every view creation. The gallery loads only from the
        // grant callback in onPermissionsGranted.
        mPermissionHelper.requestPermissions(
                PhotoPickerFragment.this,
                PERMISSIONS_STORAGE
        );
    }

    @Override
    public void onPermissionsGranted(List<String> pers) {
        if (pers.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadImagesFromGallery();
        } else if (pers.contains(Manifest.permission.CAMERA)) {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, mPermissionHelper.getPermissionRequester());
    }

    public void setLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        mOnLayoutChangeListener = onLayoutChangeListener;
    }

    public void setCallback(PickerCallback callback) {
        // Wrapping the host callback makes every add or remove also refresh the complete button. A
        // null host callback is tolerated; its max count then reads as 0.
        mCallback = new CallbackWrapper(callback);
    }

    public void showPanel() {
        animatePanel(true);
    }

    public void hidePanel() {
        animatePanel(false);
    }

    /**
     * Sets the height to 0 and calls the host's layout listener directly with all-zero bounds, so
     * the host reacts without waiting for a layout pass. The listener must have been set, since it
     * is called without a null check.
     */
    public void collapsePanel() {
        if (mPanelBinding.getRoot() != null) {
            ViewGroup.LayoutParams layoutParams = mPanelBinding.getRoot().getLayoutParams();
            layoutParams.height = 0;
            mPanelBinding.getRoot().setLayoutParams(layoutParams);
            mOnLayoutChangeListener.onLayoutChange(mPanelBinding.getRoot(), 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    public boolean isPanelVisible() {
        if (mPanelBinding.getRoot() == null) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = mPanelBinding.getRoot().getLayoutParams();
        // Visible means shown and taller than the 300dp collapsed height, so a panel resting at
        // exactly 300dp reports false.
        return mPanelBinding.getRoot().isShown() && layoutParams.height > DensityUtils.dpToPx(300);
    }

    /**
     * Removes every entry with the given path, not just the first. mCallback is not notified here;
     * only the button and the check marks are refreshed.
     */
    public void removeImage(String path) {
        boolean hasRemoved = false;
        for (Iterator<ImageItem> iterator = selectedImages.iterator();
             iterator.hasNext(); ) {
            ImageItem item = iterator.next();
            if (TextUtils.equals(path, item.path)) {
                iterator.remove();
                if (!hasRemoved)
                    hasRemoved = true;
            }
        }
        if (hasRemoved) {
            mPanelBinding.btnComplete.setEnabled(!selectedImages.isEmpty());
            // Rebinds positions from 1 on with the "check" payload so the selection numbers
            // update; position 0 is left alone.
            picAdapter.notifyItemRangeChanged(1, picAdapter.getItemCount(), "check");
        }
    }


    @Override
    public void accept(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            hidePanel();
        } else if (id == R.id.btn_complete) {
            collapsePanel();
            if (mCallback != null) {
                mCallback.onComplete();
            }
        } else if (id == R.id.tv_album) {
            // tv_album's selected state tracks whether the folder list is open. When selected, the
            // list is hidden; otherwise it is shown with the slide-in animation. The state is then
            // toggled.
            if (view.isSelected()) {
                mPanelBinding.recyclerFolder.setVisibility(View.GONE);
            } else {
                mPanelBinding.recyclerFolder.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_image_folder_top_in);
                mPanelBinding.recyclerFolder.startAnimation(anim);
            }
            view.setSelected(!view.isSelected());
        } else if (id == R.id.image_indicator) {
            // image_indicator's selected state is set to true only when an opening animation ends,
            // so each tap alternates between opening and collapsing.
            animatePanel(!view.isSelected());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera results are handled; a cancelled capture leaves waitingCapture
        // false.
        if (requestCode == FileRequests.RequestCodes.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            waitingCapture = true;
            // Here the file is inserted into MediaStore, and photoFile is swapped for the DATA
            // path of the new row. The later path match in onImagesLoaded then compares against
            // the path the gallery reports.
            if (DeviceUtils.needsMediaInsert() || Build.VERSION.SDK_INT <= 28) {
                try {
                    String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver()
                            , photoFile.getAbsolutePath(), photoFile.getName(), "");
                    Cursor cursor = getContext().getContentResolver().query(Uri.parse(url), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        photoFile = new File(path);
                    }
                    cursor.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // After 120 ms, storage permission is requested again; its grant reloads the gallery,
            // where the capture is matched. Without a view, no reload is scheduled and
            // waitingCapture stays set.
            final View fragmentView = getView();
            if (fragmentView != null)
                fragmentView.postDelayed(this::requestStoragePermission, 120);
        }
    }


    /**
     * Shows the chosen folder's images, then clears tv_album's selected state so the next tap on
     * it opens the list again.
     */
    private void onFolderSelected(View view, int position) {
        ImageFolder folder = folderAdapter.getItem(position);
        if (folder != null) {
            picAdapter.setImages(folder.images);
            mPanelBinding.tvAlbum.setText(folder.name);
            mPanelBinding.recyclerFolder.setVisibility(View.GONE);
            mPanelBinding.tvAlbum.setSelected(false);
        }
    }

    private void requestStoragePermission() {
        mPermissionHelper.requestPermissions(PhotoPickerFragment.this, PERMISSIONS_STORAGE);
    }


    private void loadImagesFromGallery() {
        new GalleryLoader(this, null, this::onImagesLoaded);
    }

    private void onImagesLoaded(List<ImageFolder> folders) {
        // The first folder is the one shown by default, and the captured photo is searched for
        // only in it.
        ImageFolder defaultFolder = folders.get(0);
        ArrayList<ImageItem> defaultImages = defaultFolder.images;
        // Matching is by absolute path. On a hit, both capture fields are cleared so later reloads
        // do not add the photo again. On a miss, waitingCapture stays set for the next load.
        if (waitingCapture && photoFile != null) {
            for (ImageItem item : defaultImages) {
                if (TextUtils.equals(item.path, photoFile.getAbsolutePath())) {
                    waitingCapture = false;
                    photoFile = null;
                    // The contains check keeps the selection free of duplicates when the photo is
                    // already chosen.
                    if (!selectedImages.contains(item)) {
                        selectedImages.add(item);
                        if (mCallback != null)
                            mCallback.addPic(item.path);
                    }
                    break;
                }
            }
        }
        mPanelBinding.tvAlbum.setText(defaultFolder.name);
        picAdapter.setImages(defaultImages);
        folderAdapter.replaceFolders(folders);
    }


    private void initFolderList() {
        mPanelBinding.recyclerFolder.setLayoutManager(new LinearLayoutManager(getContext()));
        folderAdapter = new ImageFolderAdapter();
        mPanelBinding.recyclerFolder.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(this::onFolderSelected);
    }

    private void initPicAdapter() {
        picAdapter = new ImagePickerAdapter((Activity) getContext());
        mPanelBinding.recyclerViewAlbum.setAdapter(picAdapter);
        picAdapter.setListener(new ImagePickerAdapter.PickerListener() {
            @Override
            public void onCheckChanged(View v, ImageItem item, int position) {
                if (!selectedImages.contains(item)) {
                    // The limit uses the host's count, not selectedImages.size(). A reported count
                    // of 9 or more refuses a new pick with a toast, while deselecting is always
                    // allowed.
                    if (mCallback.getMaxCount() >= 9) {
                        ToastUtil.showShort("最多只能选择9张图片");
                        return;
                    }
                    selectedImages.add(item);
                    if (mCallback != null)
                        mCallback.addPic(item.path);
                } else {
                    selectedImages.remove(item);
                    if (mCallback != null)
                        mCallback.removePic(item.path);
                }
                // All numbers are refreshed because removing an item shifts the indexes of every
                // later selection.
                picAdapter.notifyItemRangeChanged(1, picAdapter.getItemCount(), "check");
            }

            @Override
            public void onCameraClick() {
                if (mCallback.getMaxCount() >= 9) {
                    ToastUtil.showShort("最多只能选择9张图片");
                    return;
                }
                // With the camera already permitted, it opens at once. Otherwise
                // onPermissionsGranted opens it after the grant.
                if (PermissionManager.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    mPermissionHelper.requestPermissions(PhotoPickerFragment.this, PERMISSIONS_CAMERA);
                }
            }

            @Override
            public int getSelectedIndex(ImageItem item) {
                // indexOf gives -1 for an unselected item, so it reports 0; the first selected
                // item reports 1.
                return selectedImages.indexOf(item) + 1;
            }
        });
    }

    @Override
    public void onPermissionsDenied() {

    }

    /**
     * Does nothing without a view or parent. Opening grows from the current height to the parent
     * height minus topMargin; closing shrinks from that full height to 300dp, over 250 ms. For
     * example, with a 2000 px parent and a 100 px margin, it opens to 1900 px.
     */
    private void animatePanel(boolean open) {
        if (mPanelBinding.getRoot() == null || mPanelBinding.getRoot().getParent() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mPanelBinding.getRoot().getLayoutParams();
        int start, end;
        int topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
        View parentView = (View) mPanelBinding.getRoot().getParent();
        if (open) {
            start = mPanelBinding.getRoot().getHeight();
            end = parentView.getHeight() - topMargin;
        } else {
            start = parentView.getHeight() - topMargin;
            end = DensityUtils.dpToPx(300);
        }
        int translateY = DensityUtils.dpToPx(44);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(animator -> onPanelAnimationUpdate(translateY, open, animator));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only at the end are the indicator state, the arrow icon and the background
                // switched, so an interrupted tap sequence keys off the last completed direction.
                mPanelBinding.imageIndicator.setSelected(open);
                mPanelBinding.imageIndicator.setImageResource(open ? R.mipmap.ic_publish_pic_down_arrow : R.mipmap.ic_publish_pic_up_arrow);
                mPanelBinding.getRoot().setBackgroundResource(open ? R.drawable.ic_publish_active_bottom_layout_bg : R.drawable.ic_white_full_bg);
            }
        });
        valueAnimator.start();

    }

    private void onPanelAnimationUpdate(int translateY, boolean open, ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams1 = mPanelBinding.getRoot().getLayoutParams();
        layoutParams1.height = value;
        mPanelBinding.getRoot().setLayoutParams(layoutParams1);
        float progress = animator.getAnimatedFraction();
        layoutParams1 = mPanelBinding.layoutTop.getLayoutParams();
        // layoutTop's height follows the animated fraction: 0 to 44dp while opening and 44dp to 0
        // while closing. For example, halfway through it is 22dp.
        layoutParams1.height = (int) (translateY * (open ? progress : 1 - progress));
        mPanelBinding.layoutTop.setLayoutParams(layoutParams1);
    }


    private void openCamera() {
        // The name comes from the current milliseconds. photoFile is assigned before the camera
        // check, so it changes even when no camera app is found.
        photoFile = new File(PathUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png");
        if (!AppUtils.canHandleIntent(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastUtil.showShort("手机没有安装相机，请检查");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        // From Android N on, a FileProvider content URI with a read grant is passed; older
        // versions receive a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), "com.lorvovex.voicefun.provider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        Log.d("aaaa", "selectFromCamera: " + photoFile.getAbsolutePath());
        startActivityForResult(intent, FileRequests.RequestCodes.REQUEST_CAMERA);
    }

    public interface PickerCallback {
        void removePic(String path);

        int getMaxCount();

        void addPic(String path);

        void onComplete();
    }

    /**
     * Applies the same top-inset margin as the listener in onViewCreated, for hosts that dispatch
     * insets to this method themselves.
     */
    public WindowInsets applyInsets(View v, WindowInsets insets) {
        applyTopInset(v, insets);
        return insets;
    }

    private WindowInsets applyTopInset(View v, WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        ViewGroup.LayoutParams layoutParams = mPanelBinding.getRoot().getLayoutParams();
        if (layoutParams != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = top + DensityUtils.dpToPx(10);
        }
        mPanelBinding.getRoot().setLayoutParams(layoutParams);
        return insets;
    }

    @Override
    public void onPermissionsGranted() {

    }

    /**
     * Sits between the panel and the host: each call is forwarded when a host callback exists, and
     * add or remove also refreshes the complete button.
     */
    public class CallbackWrapper implements PickerCallback {
        private PickerCallback callback;

        public CallbackWrapper(PickerCallback callback) {
            this.callback = callback;
        }


        @Override
        public void removePic(String path) {
            if (callback != null) {
                callback.removePic(path);
            }
            // Callers update selectedImages before calling removePic or addPic, so the button
            // reflects the new selection.
            mPanelBinding.btnComplete.setEnabled(!selectedImages.isEmpty());
        }

        @Override
        public int getMaxCount() {
            // Reports 0 with no host callback, so the limit checks never block.
            return callback != null ? callback.getMaxCount() : 0;
        }

        @Override
        public void addPic(String path) {
            if (callback != null) {
                callback.addPic(path);
            }
            mPanelBinding.btnComplete.setEnabled(!selectedImages.isEmpty());

        }

        @Override
        public void onComplete() {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
