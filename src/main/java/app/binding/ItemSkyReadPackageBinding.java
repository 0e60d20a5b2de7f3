/*
 * Wraps the item_sky_read_package layout as a ViewBinding rooted at a LinearLayout. The binding
 * holds an oval picture, a plain name text and a FontTextView title. inflate creates the tree and
 * passes it to bind, which looks up the three child views by id and throws on the first one
 * missing. llBgBackground is not looked up: it is the root view itself, so rootView and
 * llBgBackground refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemSkyReadPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * OvalImageView is the app's own image class. The layout's iv_pic must be of that type for the
     * lookup in bind to succeed.
     */
    @NonNull
    public final OvalImageView ivPic;

    /**
     * Holds the same LinearLayout as the private root. Changes made through either reference
     * affect the single root view.
     */
    @NonNull
    public final LinearLayout llBgBackground;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final FontTextView tvTitle;

    private ItemSkyReadPackageBinding(@NonNull LinearLayout rootView,
            @NonNull OvalImageView ivPic, @NonNull LinearLayout llBgBackground,
            @NonNull TextView tvName, @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llBgBackground = llBgBackground;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkyReadPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkyReadPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that the inflater returns the item root rather than the parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.item_sky_read_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkyReadPackageBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks to the throw below, and a completed pass returns
        // the binding.
        missingId: {
            id = R.id.iv_pic;
            OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            // No lookup and no id update: this field is the root cast to LinearLayout. It cannot
            // be reported as missing, but a non-LinearLayout root throws ClassCastException here.
            LinearLayout llBgBackground = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as llBgBackground.
            return new ItemSkyReadPackageBinding((LinearLayout) rootView, ivPic, llBgBackground, tvName, tvTitle);
        }
        // id names the last lookup attempted. If tv_title alone is missing, the message reports
        // tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
