/*
 * Binds the item_room_atmosphere layout: a FrameLayout root holding an animated download-state
 * view, icon, mask, music-state and select-state images, and a title. Both inflate overloads end
 * in bind. bind resolves the six child ids in order and builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRoomAtmosphereBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as LottieAnimationView, not ImageView. findViewById casts to that type on assignment,
     * so a plain ImageView under iv_download_state throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivDownloadState;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivMusicState;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final TextView tvTitle;

    private ItemRoomAtmosphereBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView ivDownloadState, @NonNull ImageView ivIcon,
            @NonNull ImageView ivMask, @NonNull ImageView ivMusicState,
            @NonNull ImageView ivSelectState, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDownloadState = ivDownloadState;
        this.ivIcon = ivIcon;
        this.ivMask = ivMask;
        this.ivMusicState = ivMusicState;
        this.ivSelectState = ivSelectState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomAtmosphereBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order runs from iv_download_state to tv_title. A layout missing both iv_mask and
        // tv_title reports iv_mask.
        missingId: {
            id = R.id.iv_download_state;
            LottieAnimationView ivDownloadState = rootView.findViewById(id);
            if (ivDownloadState == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = rootView.findViewById(id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_music_state;
            ImageView ivMusicState = rootView.findViewById(id);
            if (ivMusicState == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView ivSelectState = rootView.findViewById(id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException
            // unless the root is a FrameLayout.
            return new ItemRoomAtmosphereBinding((FrameLayout) rootView, ivDownloadState, ivIcon,
                    ivMask, ivMusicState, ivSelectState, tvTitle);
        }
        // The resource name of the id held when the block was left goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
