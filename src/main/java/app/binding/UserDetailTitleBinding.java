/*
 * Inflates or wraps the item_user_detail_title layout and exposes two icons, two rows, and filter,
 * menu-description and title texts. bind resolves the seven children beneath a RelativeLayout root
 * in a fixed order. It builds the binding only when every lookup succeeds, and otherwise throws
 * with the name of the first missing ID. The fields are final and stay bound to the one view tree
 * they came from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class UserDetailTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayout filterEnterLayout;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView menuDescText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters keep the layout ID names and are stored under descriptive fields. For example,
     * ivFilterIcon goes into filterIcon, llFilterEnter into filterEnterLayout and tvMenuDesc into
     * menuDescText.
     */
    private UserDetailTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFilterIcon,
            @NonNull ImageView ivMenuIcon, @NonNull LinearLayout llFilterEnter,
            @NonNull LinearLayout llMenu, @NonNull TextView tvFilterText,
            @NonNull TextView tvMenuDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.filterIcon = ivFilterIcon;
        this.menuIcon = ivMenuIcon;
        this.filterEnterLayout = llFilterEnter;
        this.menuLayout = llMenu;
        this.filterText = tvFilterText;
        this.menuDescText = tvMenuDesc;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root layout parameters without
        // adding it. The addView below attaches and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Seven lookups run from iv_filter_icon to tv_title. If ll_menu is absent, the first three
        // succeed, id stays R.id.ll_menu, and the last three are never searched.
        missingId: {
            id = R.id.iv_filter_icon;
            ImageView ivFilterIcon = rootView.findViewById(id);
            if (ivFilterIcon == null) {
                break missingId;
            }

            id = R.id.iv_menu_icon;
            ImageView ivMenuIcon = rootView.findViewById(id);
            if (ivMenuIcon == null) {
                break missingId;
            }

            id = R.id.ll_filter_enter;
            LinearLayout llFilterEnter = rootView.findViewById(id);
            if (llFilterEnter == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.tv_filter_text;
            TextView tvFilterText = rootView.findViewById(id);
            if (tvFilterText == null) {
                break missingId;
            }

            id = R.id.tv_menu_desc;
            TextView tvMenuDesc = rootView.findViewById(id);
            if (tvMenuDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with all seven views found; the root must also be a RelativeLayout for
            // the cast.
            return new UserDetailTitleBinding((RelativeLayout) rootView, ivFilterIcon, ivMenuIcon,
                    llFilterEnter, llMenu, tvFilterText, tvMenuDesc, tvTitle);
        }
        // Converts the last ID tried into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
