/*
 * Binds the item_shop_tab_header layout, rooted in a LinearLayout, to a StarsLevelView and a level
 * description label. inflate creates the tree and passes it to bind. bind finds both children by
 * id and either builds the binding or throws an exception naming the missing id.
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
import com.lorvovex.voicefun.common.views.StarsLevelView;

public final class ShopTabHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootDecorator;
    /**
     * The slv_head_stars element must be a StarsLevelView or a subclass, otherwise the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final StarsLevelView headStarsView;
    @NonNull
    public final TextView levelDescText;

    private ShopTabHeaderBinding(@NonNull LinearLayout rootView, @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvLevelDesc) {
        this.rootDecorator = rootView;
        this.headStarsView = slvHeadStars;
        this.levelDescText = tvLevelDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added on request, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_shop_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopTabHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // If slv_head_stars is absent, the block exits at once, tv_level_desc is never looked up,
        // and the error names slv_head_stars.
        missingId: {
            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = (StarsLevelView) rootView.findViewById(R.id.slv_head_stars);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = (TextView) rootView.findViewById(R.id.tv_level_desc);
            if (tvLevelDesc == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrongly typed root fails
            // with ClassCastException rather than the missing-id message.
            return new ShopTabHeaderBinding((LinearLayout) rootView, slvHeadStars, tvLevelDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
