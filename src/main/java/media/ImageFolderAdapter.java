/*
 * Shows image folders as a list of rows, each with its name, its image count and a cover
 * thumbnail, and reports row taps to one optional listener. The adapter owns its own folder list,
 * filled by replaceFolders, and each holder reads that list by position when it is bound.
 */
package media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.userCenter.bean.ImageFolder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemAlbumFolderBinding;

import app.util2.ViewClicks;

import app.image.ImageLoader;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderViewHolder> {
    private List<ImageFolder> folders = new ArrayList<>();

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public ImageFolder getItem(int position) {
        if (position < 0 || position >= folders.size()) {
            return null;
        }
        return folders.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(ItemAlbumFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Copies the given folders into the adapter's own list, so later changes to the caller's list
     * do not show up here; the whole list is then redrawn.
     */
    public void replaceFolders(List<ImageFolder> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ItemAlbumFolderBinding binding;

        public FolderViewHolder(ItemAlbumFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClicked(int position, View view) throws Exception {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }

        public void bind(final int position) {
            // The count shown is the size of the folder's image list, and the cover's path must be
            // set for the thumbnail load.
            ImageFolder folder = folders.get(position);
            binding.tvFolderName.setText(folder.name);
            binding.tvImageNum.setText(String.valueOf(folder.images.size()));
            ImageLoader.loadPlain(binding.getRoot().getContext(), binding.imageView, folder.cover.path);
            // The position is fixed when the row is bound, so the listener gets the row's index as
            // it was at bind time.
            ViewClicks.clicks(binding.getRoot(), v -> onItemClicked(position, v));
        }
    }
}
