/*
 * Binds the dialog_upgrade layout, whose RelativeLayout root holds a close image, a content
 * layout, a progress LinearLayout, a ProgressBar and five text views. inflate produces the view
 * tree, and bind checks nine ids in order, stopping at the first one findViewById cannot resolve
 * and throwing with its name. Only after all nine resolve does the private constructor store them,
 * so every public field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogUpgradeBinding implements ViewBinding {
    /**
     * The root type is RelativeLayout, so bind casts the passed view to it and getRoot returns it
     * without a further cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImage;

    /**
     * Looked up by the iv_content id and typed as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout downloadProgressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView totalTitle;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView updateDesc;

    @NonNull
    public final TextView updateButton;

    /**
     * Arguments arrive in the same order bind looks them up, from iv_close to tv_update_now, and
     * each is assigned to its own field.
     */
    private DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout ivContent,
            @NonNull LinearLayout llDownloadProgress,
            @NonNull ProgressBar progressBarDownload,
            @NonNull TextView tvProgress,
            @NonNull TextView tvTotalTitle,
            @NonNull TextView tvUpdateContentTitle,
            @NonNull TextView tvUpdateDesc,
            @NonNull TextView tvUpdateNow) {
        this.rootView = rootView;
        this.closeImage = ivClose;
        this.contentLayout = ivContent;
        this.downloadProgressLayout = llDownloadProgress;
        this.progressBar = progressBarDownload;
        this.progressText = tvProgress;
        this.totalTitle = tvTotalTitle;
        this.contentTitle = tvUpdateContentTitle;
        this.updateDesc = tvUpdateDesc;
        this.updateButton = tvUpdateNow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when the caller asked for attaching, so the view
        // is added by addView below instead. With a null parent this inflates without parent
        // layout params.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        // With nine lookups, a missing ll_download_progress is reported even if later ids such as
        // tv_progress are also absent, since the block exits at the first null.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_content;
            RelativeLayout ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.ll_download_progress;
            LinearLayout llDownloadProgress = rootView.findViewById(id);
            if (llDownloadProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar_download;
            ProgressBar progressBarDownload = rootView.findViewById(id);
            if (progressBarDownload == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = rootView.findViewById(id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_content_title;
            TextView tvUpdateContentTitle = rootView.findViewById(id);
            if (tvUpdateContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_desc;
            TextView tvUpdateDesc = rootView.findViewById(id);
            if (tvUpdateDesc == null) {
                break missingId;
            }

            id = R.id.tv_update_now;
            TextView tvUpdateNow = rootView.findViewById(id);
            if (tvUpdateNow == null) {
                break missingId;
            }

            // The cast requires the given root to be a RelativeLayout; bind on any other view type
            // throws ClassCastException once all lookups succeed.
            return new DialogUpgradeBinding((RelativeLayout) rootView, ivClose, ivContent, llDownloadProgress,
                    progressBarDownload, tvProgress, tvTotalTitle, tvUpdateContentTitle, tvUpdateDesc, tvUpdateNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
