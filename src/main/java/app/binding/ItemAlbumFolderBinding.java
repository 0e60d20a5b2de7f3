/*
 * Binds item_album_folder_layout, a LinearLayout root with an ImageView and two TextViews for a
 * folder name and an image count. bind resolves imageView, tv_folder_name and tv_image_num in that
 * order and throws on the first one absent. inflate builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;

public final class ItemAlbumFolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvImageNum;

    private ItemAlbumFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView tvFolderName, @NonNull TextView tvImageNum) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvFolderName = tvFolderName;
        this.tvImageNum = tvImageNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAlbumFolderBinding bind(@NonNull View rootView) {
        // Starting i at the first ID means a missing imageView is reported by name. If only
        // tv_image_num is absent, the first two checks pass and i ends as R.id.tv_image_num.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        if (imageView != null) {
            i = R.id.tv_folder_name;
            TextView tvFolderName = (TextView) rootView.findViewById(R.id.tv_folder_name);
            if (tvFolderName != null) {
                i = R.id.tv_image_num;
                TextView tvImageNum = (TextView) rootView.findViewById(R.id.tv_image_num);
                if (tvImageNum != null) {
                    // Only reached when every lookup found a view, so each field of the result is
                    // non-null.
                    return new ItemAlbumFolderBinding((LinearLayout) rootView, imageView, tvFolderName, tvImageNum);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only for layout params here; the view is attached
        // separately below.
        View root = inflater.inflate(R.layout.item_album_folder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
