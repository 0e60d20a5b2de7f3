/*
 * Binds the item_arbitraily_view layout, a RelativeLayout holding a NiceImageView and a TextView.
 * The inflate overloads create the view tree and pass it to bind. bind finds iv_pic and then
 * tv_bottom_title, and builds the binding only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;

public final class ItemArbitrailyViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as NiceImageView, so findViewById's generic result is cast to that class; a different
     * view type under iv_pic would throw ClassCastException.
     */
    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final TextView bottomTitle;

    private ItemArbitrailyViewBinding(@NonNull RelativeLayout rootView,
            @NonNull NiceImageView ivPic, @NonNull TextView tvBottomTitle) {
        this.rootView = rootView;
        this.pic = ivPic;
        this.bottomTitle = tvBottomTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArbitrailyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArbitrailyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only for layout params during inflation; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.item_arbitraily_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArbitrailyViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        missingId: {
            id = R.id.iv_pic;
            NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = rootView.findViewById(id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null, so the binding never holds a null
            // field.
            return new ItemArbitrailyViewBinding((RelativeLayout) rootView, ivPic, tvBottomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
