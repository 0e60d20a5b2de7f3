/*
 * Gives typed handles to the ten child views of the account selection item layout and to its
 * LinearLayout root. Callers either use one of the inflate overloads, which always end in bind, or
 * pass an existing root straight to bind. bind looks up each id under that root and then either
 * builds the binding or throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so a binding keeps pointing at the view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class AccountSelectItemBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which narrows the View return type of ViewBinding to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPicContainer;

    @NonNull
    public final ImageView ivBanState;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivPicBg;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvCountdownLabel;

    @NonNull
    public final TextView tvCurrentAccount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    /**
     * Private, so bind is the only way to get an instance, and bind passes in only non-null views
     * found under the one root it was given.
     */
    private AccountSelectItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flPicContainer, @NonNull ImageView ivBanState,
            @NonNull ImageView ivPic, @NonNull ImageView ivPicBg, @NonNull ImageView ivSelect,
            @NonNull TextView tvCountdownLabel, @NonNull TextView tvCurrentAccount,
            @NonNull TextView tvName, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.flPicContainer = flPicContainer;
        this.ivBanState = ivBanState;
        this.ivPic = ivPic;
        this.ivPicBg = ivPicBg;
        this.ivSelect = ivSelect;
        this.tvCountdownLabel = tvCountdownLabel;
        this.tvCurrentAccount = tvCurrentAccount;
        this.tvName = tvName;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the item's own root rather than
        // parent, which is the view bind needs. parent is still passed so the root's layout
        // attributes are resolved against it.
        View root = inflater.inflate(R.layout.item_account_select, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSelectItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fl_pic_container;
            // findViewById searches rootView and its descendants. Assigning the result to a
            // FrameLayout local casts it, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            FrameLayout flPicContainer = rootView.findViewById(id);
            if (flPicContainer == null) {
                break missingId;
            }

            id = R.id.iv_ban_state;
            ImageView ivBanState = rootView.findViewById(id);
            if (ivBanState == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic_bg;
            ImageView ivPicBg = rootView.findViewById(id);
            if (ivPicBg == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_countdown_label;
            TextView tvCountdownLabel = rootView.findViewById(id);
            if (tvCountdownLabel == null) {
                break missingId;
            }

            id = R.id.tv_current_account;
            TextView tvCurrentAccount = rootView.findViewById(id);
            if (tvCurrentAccount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_left;
            View viewLeft = rootView.findViewById(id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.view_right;
            View viewRight = rootView.findViewById(id);
            if (viewRight == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout; any other root class fails with
            // ClassCastException, but only after all ten lookups have succeeded.
            return new AccountSelectItemBinding((LinearLayout) rootView, flPicContainer, ivBanState,
                    ivPic, ivPicBg, ivSelect, tvCountdownLabel, tvCurrentAccount, tvName, viewLeft,
                    viewRight);
        }
        // Reached only through a break, so id holds the value set just before the failed lookup.
        // For example, if fl_pic_container and iv_ban_state are found but iv_pic is not, the
        // message names iv_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
