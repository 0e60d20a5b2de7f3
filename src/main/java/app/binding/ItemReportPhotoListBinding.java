/*
 * Binds a report-photo list item: a frame-layout root with an error overlay, an image and a
 * progress text. bind requires all three children by id, in the order fl_error, iv_pic,
 * tv_progress. It builds the binding only when every lookup succeeds. inflate creates the tree and
 * always passes its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * View Binding类 根据item_report_photo_list.xml生成
 *
 */
public final class ItemReportPhotoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 失败view
     */
    @NonNull
    public final FrameLayout errorLayout;

    /**
     * 图片
     */
    @NonNull
    public final ImageView picture;

    /**
     * 进度
     */
    @NonNull
    public final TextView progress;

    private ItemReportPhotoListBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout errorLayout,
                                       @NonNull ImageView picture,
                                       @NonNull TextView progress) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.picture = picture;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params, so the caller attaches getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportPhotoListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed, and attaching is done by hand, so that inflate returns the root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_report_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportPhotoListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // findViewById also matches the root itself, so an id on the root would satisfy a lookup
        // too. A layout missing only tv_progress passes the first two checks and then reports
        // tv_progress.
        missingId:
        {
            id = R.id.fl_error;
            FrameLayout errorLayout = rootView.findViewById(R.id.fl_error);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView picture = rootView.findViewById(R.id.iv_pic);
            if (picture == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progress = rootView.findViewById(R.id.tv_progress);
            if (progress == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout at the top of the layout.
            return new ItemReportPhotoListBinding((FrameLayout) rootView, errorLayout, picture,
                    progress);
        }
        // Turns the int id left by the failing check into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
