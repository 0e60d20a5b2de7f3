/*
 * Binds the goods package header layout, rooted in a FrameLayout, exposing a star level view, two
 * text views and a plain marker view. Both inflate overloads lead into bind. bind checks the four
 * children in a fixed order and throws on the first one it cannot find, so a returned binding
 * always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.StarsLevelView;

public final class ItemGoodsPackageHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final StarsLevelView headStars;

    @NonNull
    public final TextView batchDecomposition;

    @NonNull
    public final TextView levelDesc;

    /**
     * Typed as plain View, so any view class placed at v_marker satisfies the lookup.
     */
    @NonNull
    public final View marker;

    /**
     * Only bind calls this. The slv_, tv_ and v_ prefixes of the layout IDs are dropped in the
     * public field names.
     */
    private ItemGoodsPackageHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvBatchDecomposition,
            @NonNull TextView tvLevelDesc, @NonNull View vMarker) {
        this.root = rootView;
        this.headStars = slvHeadStars;
        this.batchDecomposition = tvBatchDecomposition;
        this.levelDesc = tvLevelDesc;
        this.marker = vMarker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGoodsPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach set to false so it only shapes the root's layout
        // parameters; attaching follows when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_package_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsPackageHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Checks run slv_head_stars, tv_batch_decomposition, tv_level_desc, then v_marker. If two
        // are absent, only the first in this order is reported.
        id = R.id.slv_head_stars;
        StarsLevelView slvHeadStars = rootView.findViewById(R.id.slv_head_stars);
        if (slvHeadStars != null) {
            id = R.id.tv_batch_decomposition;
            TextView tvBatchDecomposition = rootView.findViewById(R.id.tv_batch_decomposition);
            if (tvBatchDecomposition != null) {
                id = R.id.tv_level_desc;
                TextView tvLevelDesc = rootView.findViewById(R.id.tv_level_desc);
                if (tvLevelDesc != null) {
                    id = R.id.v_marker;
                    View vMarker = rootView.findViewById(R.id.v_marker);
                    if (vMarker != null) {
                        // The root must be a FrameLayout for this cast to succeed.
                        return new ItemGoodsPackageHeaderBinding((FrameLayout) rootView, slvHeadStars,
                                tvBatchDecomposition, tvLevelDesc, vMarker);
                    }
                }
            }
        }
        // getResourceName turns the last tried ID into its full resource name, which becomes part
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
