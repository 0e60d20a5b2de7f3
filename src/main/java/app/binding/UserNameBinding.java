/*
 * Inflates the view_user_name layout and gathers ten of its child views into a holder alongside
 * the root LinearLayout: nameplate frames and images for charm, noble and wealth, an animation
 * view and three text views. inflate builds the tree and passes it to bind, which looks each view
 * up by id in a fixed order and only then calls the private constructor. All fields are final and
 * assigned once, so a caller reads them straight after inflate or bind returns. If any id is
 * absent, bind throws naming that id, so no holder is made with a null field.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class UserNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCharmNameplate;

    @NonNull
    public final FrameLayout flNobleNameplate;

    @NonNull
    public final FrameLayout flWealthNameplate;

    @NonNull
    public final ImageView ivCharmNameplate;

    @NonNull
    public final ImageView ivNobleNameplate;

    @NonNull
    public final ImageView ivWealthNameplate;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final FontTextView tvCharmLevelName;

    @NonNull
    public final TextView tvNickNameCustom;

    /**
     * Filled from the view with id tv_wealth_level_name, not from an id matching the field's name.
     */
    @NonNull
    public final FontTextView tvFensaRiaName;

    private UserNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCharmNameplate,
                            @NonNull FrameLayout flNobleNameplate, @NonNull FrameLayout flWealthNameplate,
                            @NonNull ImageView ivCharmNameplate, @NonNull ImageView ivNobleNameplate,
                            @NonNull ImageView ivWealthNameplate, @NonNull PAGView pagView,
                            @NonNull FontTextView tvCharmLevelName, @NonNull TextView tvNickNameCustom,
                            @NonNull FontTextView tvFensaRiaName) {
        this.rootView = rootView;
        this.flCharmNameplate = flCharmNameplate;
        this.flNobleNameplate = flNobleNameplate;
        this.flWealthNameplate = flWealthNameplate;
        this.ivCharmNameplate = ivCharmNameplate;
        this.ivNobleNameplate = ivNobleNameplate;
        this.ivWealthNameplate = ivWealthNameplate;
        this.pagView = pagView;
        this.tvCharmLevelName = tvCharmLevelName;
        this.tvNickNameCustom = tvNickNameCustom;
        this.tvFensaRiaName = tvFensaRiaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent only supplies layout params for the root, since attachment is left off
        // here; the explicit addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.view_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserNameBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several ids are missing, the message names the
            // earliest one in this list, such as fl_charm_nameplate before any later id.
            id = R.id.fl_charm_nameplate;
            FrameLayout flCharmNameplate = rootView.findViewById(id);
            if (flCharmNameplate == null) {
                break missingId;
            }

            id = R.id.fl_noble_nameplate;
            FrameLayout flNobleNameplate = rootView.findViewById(id);
            if (flNobleNameplate == null) {
                break missingId;
            }

            id = R.id.fl_wealth_nameplate;
            FrameLayout flWealthNameplate = rootView.findViewById(id);
            if (flWealthNameplate == null) {
                break missingId;
            }

            id = R.id.iv_charm_nameplate;
            ImageView ivCharmNameplate = rootView.findViewById(id);
            if (ivCharmNameplate == null) {
                break missingId;
            }

            id = R.id.iv_noble_nameplate;
            ImageView ivNobleNameplate = rootView.findViewById(id);
            if (ivNobleNameplate == null) {
                break missingId;
            }

            id = R.id.iv_wealth_nameplate;
            ImageView ivWealthNameplate = rootView.findViewById(id);
            if (ivWealthNameplate == null) {
                break missingId;
            }

            // findViewById searches only the tree under rootView, so this view is found within
            // this layout even if another layout uses the same pag_view id.
            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_charm_level_name;
            FontTextView tvCharmLevelName = rootView.findViewById(id);
            if (tvCharmLevelName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name_custom;
            TextView tvNickNameCustom = rootView.findViewById(id);
            if (tvNickNameCustom == null) {
                break missingId;
            }

            id = R.id.tv_wealth_level_name;
            FontTextView tvFensaRiaName = rootView.findViewById(id);
            if (tvFensaRiaName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, after all ten lookups have succeeded.
            return new UserNameBinding((LinearLayout) rootView, flCharmNameplate, flNobleNameplate,
                    flWealthNameplate, ivCharmNameplate, ivNobleNameplate, ivWealthNameplate, pagView,
                    tvCharmLevelName, tvNickNameCustom, tvFensaRiaName);
        }
        // Converts the numeric id into its full resource name in package:type/entry form, so the
        // message shows a readable name such as id/tv_nick_name_custom instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
