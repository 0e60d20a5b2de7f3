/*
 * Backs a grid for picking up to nine pictures, each either a server path or a local path,
 * followed by one add tile while fewer than nine are held. addPic and removePic change the list,
 * send the matching fine-grained change notices and then tell the listener the list changed, so
 * the count and view types have to follow the same rules as those notices. Holders read pictures
 * by position; the delete icon and the add tile report to the listener, and tapping a picture
 * opens BigImageActivity with its resolved URL.
 */
package media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.main.activity.BigImageActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.ItemPublishActivePicLayoutBinding;
import app.binding.ItemPublishActivePicPlaceLayoutBinding;

import app.util2.ViewClicks;

import app.image.ImageLoader;

import image.ImageUrlUtils;

public class PicturePathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PicPath> pics = new ArrayList<>();


    /**
     * Adding past nine pictures still grows the list and calls the listener but sends no change
     * notice, as the grid stays at nine slots.
     */
    public void addPic(PicPath picPath) {
        pics.add(picPath);
        // The picture goes in before the add tile: the first one brings the add tile with it, and
        // the ninth takes the add tile's place.
        if (pics.size() == 1) {
            notifyItemRangeInserted(0, 2);
        } else if (pics.size() < 9) {
            notifyItemInserted(pics.size() - 1);
        } else if (pics.size() == 9) {
            notifyItemChanged(pics.size() - 1);
        }
        if (listener != null) {
            listener.onPicsChanged();
        }

    }

    /**
     * Returns the adapter's own list, so changes made through it bypass the change notices.
     */
    public List<PicPath> getPics() {
        return pics;
    }

    /**
     * Out-of-range positions, including the add tile's, give null.
     */
    public PicPath getPic(int position) {
        if (position < 0 || position >= pics.size()) {
            return null;
        }
        return pics.get(position);
    }

    public void removePic(PicPath picPath) {
        // Removal goes by equals, that is by the same server flag and path. The first match is
        // removed, and nothing changes when nothing matched.
        int index = pics.indexOf(picPath);
        if (index < 0) {
            return;
        }
        pics.remove(picPath);
        // While pictures remain, the grid updates from the removed index onward, and with eight
        // left the add tile comes back after them; with none left the count drops to 0, so
        // everything is redrawn.
        if (pics.size() > 0) {
            notifyItemRemoved(index);
            if (pics.size() == 8) {
                notifyItemInserted(8);
            }
            // Cells after the removed one must rebind, since their click handlers hold the
            // positions they were bound with.
            notifyItemRangeChanged(index, getItemCount());
        } else {
            notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onPicsChanged();
        }
    }

    private  PicturePathListener listener;

    public void setListener(PicturePathListener listener) {
        this.listener = listener;
    }

    // The pictures plus one add slot, nine slots at most; nothing while the list is empty.
    @Override
    public int getItemCount() {
        // For example, 0 pictures give 0 slots, 3 give 4, and 9 or more give 9.
        return pics.size() > 0 ? Math.min(9, pics.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // From nine pictures on, every slot holds a picture and the add tile is gone; below that,
        // with 3 pictures, positions 0 to 2 are pictures and position 3 is the add tile.
        if (pics.size() >= 9) {
            return TYPE_PIC;
        } else if (position <= pics.size() - 1) {
            return TYPE_PIC;
        } else {
            return TYPE_ADD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicViewHolder) {
            ((PicViewHolder) holder).bind(position);
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            return new PicViewHolder(ItemPublishActivePicLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new AddViewHolder(ItemPublishActivePicPlaceLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }


    public class PicViewHolder extends RecyclerView.ViewHolder {
        public ItemPublishActivePicLayoutBinding binding;

        public PicViewHolder(ItemPublishActivePicLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onDeleteClick(int position, View view) {
            if (listener != null) {
                listener.onPicClick(position);
            }
        }

        private void onPreviewClick(String path, View view) throws Exception {
            BigImageActivity.launchWithUrl(view.getContext(), binding.imageView, path);
        }

        public void bind(int position) {
            PicPath picPath = getPic(position);

            // Server paths are turned into full URLs first; local paths load as they are, and the
            // same URL is passed to the preview.
            String url = picPath.isServerUrl ? ImageUrlUtils.toFullUrl(picPath.path) : picPath.path;
            ImageLoader.loadPlain(itemView.getContext(), binding.imageView, url);

            // The delete icon reports through onPicClick with the bind-time position, leaving the
            // removal to the listener.
            binding.ivDelete.setOnClickListener(v -> onDeleteClick(position, v));

            ViewClicks.clicks(binding.imageView, v -> onPreviewClick(url, v));
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ItemPublishActivePicPlaceLayoutBinding binding;

        public AddViewHolder(ItemPublishActivePicPlaceLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onAddClicked(View view) throws Exception {
            if (listener != null) {
                listener.onAddClick();
            }
        }

        public void bind(int position) {
            ViewClicks.clicks(binding.getRoot(), v -> onAddClicked(v));
        }
    }

    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    public static class PicPath {
        public final boolean isServerUrl;
        public final String path;

        public PicPath(boolean isServerUrl, String path) {
            this.isServerUrl = isServerUrl;
            this.path = path;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PicPath picPath = (PicPath) o;
            // Two pictures are equal only with the same flag and path; path must not be null, as
            // it is dereferenced here, and hashCode uses the same two fields.
            return isServerUrl == picPath.isServerUrl && path.equals(picPath.path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(isServerUrl, path);
        }
    }

    public interface PicturePathListener {
        /**
         * Called from a picture's delete icon with its adapter position.
         */
        void onPicClick(int position);

        void onAddClick();

        /**
         * Called after every addPic and after each removePic that found a match.
         */
        void onPicsChanged();
    }
}
