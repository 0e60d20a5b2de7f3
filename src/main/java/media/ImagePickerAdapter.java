/*
 * Drives a picture picker grid whose first cell is a camera tile and whose other cells are
 * thumbnails of the image list, shifted by one. Selection lives outside the adapter: a
 * PickerListener supplies each image's selection number and receives camera taps and check taps,
 * and the adapter only draws what the listener reports. A check change can be redrawn through a
 * payload update that refreshes just the check badge without reloading the thumbnail. Tapping a
 * thumbnail opens BigImageActivity for that image.
 */
package media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.userCenter.bean.ImageItem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private PickerListener listener;
    private Activity activity;
    private ArrayList<ImageItem> images;
    private LayoutInflater inflater;

    public ImagePickerAdapter(Activity activity) {
        this.activity = activity;
        images = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Adapter positions are one ahead of list indexes because of the camera tile: position 0 gives
     * null and position 3 gives the image at index 2.
     */
    public ImageItem getItem(int position) {
        if (position == 0) {
            return null;
        }
        return images.get(position - 1);
    }

    /**
     * Keeps the given list itself rather than a copy; null or empty input becomes a fresh empty
     * list, so the grid still shows the camera tile.
     */
    public void setImages(ArrayList<ImageItem> images) {
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        notifyDataSetChanged();
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the image count, so an empty list still shows the camera cell.
        return images.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).bind(position);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the full bind runs; any payload at all only refreshes the check state of
        // image cells and leaves camera cells untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).updateCheck(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new CameraViewHolder(inflater.inflate(R.layout.adapter_camera_item, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.adapter_image_list_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumbView;
        public TextView checkText;
        public FrameLayout checkLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            checkText = (TextView) itemView.findViewById(R.id.tv_check);
            checkLayout = (FrameLayout) itemView.findViewById(R.id.fl_check);

        }

        private void onThumbClick(ImageItem item, View view) {
            BigImageActivity.launchWithUrl(activity, thumbView, item.path);
        }

        private void onCheckClick(ImageItem item, int position, View view) {
            if (listener != null) {
                listener.onCheckChanged(rootView, item, position);
            }
        }

        public void bind(final int position) {
            ImageItem item = getItem(position);
            // The item and position are captured now, so both click handlers use them as they were
            // at bind time.
            thumbView.setOnClickListener(v -> onThumbClick(item, v));
            checkLayout.setOnClickListener(v -> onCheckClick(item, position, v));
            // A positive selection number marks the cell selected and shows that number; zero or
            // less clears both. Without a listener this step is skipped.
            if (listener != null) {
                int index = listener.getSelectedIndex(item);
                if (index > 0) {
                    checkLayout.setSelected(true);
                    checkText.setText(String.valueOf(index));
                } else {
                    checkLayout.setSelected(false);
                    checkText.setText("");
                }
            }
            ImageLoader.loadPlain(activity, thumbView, item.path);
        }

        /**
         * Same check logic as bind but without setting click handlers or reloading the thumbnail,
         * for payload updates.
         */
        public void updateCheck(int position) {
            ImageItem item = getItem(position);
            if (listener != null) {
                int index = listener.getSelectedIndex(item);
                if (index > 0) {
                    checkLayout.setSelected(true);
                    checkText.setText(String.valueOf(index));
                } else {
                    checkLayout.setSelected(false);
                    checkText.setText("");
                }
            }
        }
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public View cameraView;

        public CameraViewHolder(View itemView) {
            super(itemView);
            cameraView = itemView;
        }

        public void bind(int position) {
            cameraView.setTag(null);
            cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });
        }
    }

    public interface PickerListener {
        void onCameraClick();

        /**
         * Receives the cell's root view, the image and its adapter position when the check area is
         * tapped.
         */
        void onCheckChanged(View view, ImageItem item, int position);

        /**
         * Returns a positive number for a selected image, which is shown on its badge, and zero or
         * less for an image that is not selected.
         */
        int getSelectedIndex(ImageItem item);
    }
}
