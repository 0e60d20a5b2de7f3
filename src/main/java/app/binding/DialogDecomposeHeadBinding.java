/*
 * Wraps the views of the dialog_decompose_head layout so callers reach each one through a typed
 * final field instead of repeated findViewById calls. Both inflate overloads end in bind. bind
 * looks up twelve child views by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. If a lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so an instance exists only when every view was found.
 * getRoot hands back the top view for the caller to place in a window or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.StarsLevelView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogDecomposeHeadBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and reached through getRoot; it is the same
     * object that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIcon;

    @NonNull
    public final TextView idTextContentname;

    @NonNull
    public final TextView idTextCout;

    @NonNull
    public final FontTextView idTextFragmentcount;

    @NonNull
    public final TextView idTvCancel;

    @NonNull
    public final TextView idTvConfirm;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RangeSeekBar seekBar;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final FontTextView tvGoodDay;

    @NonNull
    public final ImageView tvMinus;

    private DialogDecomposeHeadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
            @NonNull TextView idTextContentname, @NonNull TextView idTextCout,
            @NonNull FontTextView idTextFragmentcount, @NonNull TextView idTvCancel,
            @NonNull TextView idTvConfirm, @NonNull ImageView ivCircle, @NonNull ImageView ivIcon,
            @NonNull RangeSeekBar seekBar, @NonNull StarsLevelView slvHeadStars,
            @NonNull FontTextView tvGoodDay, @NonNull ImageView tvMinus) {
        this.rootView = rootView;
        this.flIcon = flIcon;
        this.idTextContentname = idTextContentname;
        this.idTextCout = idTextCout;
        this.idTextFragmentcount = idTextFragmentcount;
        this.idTvCancel = idTvCancel;
        this.idTvConfirm = idTvConfirm;
        this.ivCircle = ivCircle;
        this.ivIcon = ivIcon;
        this.seekBar = seekBar;
        this.slvHeadStars = slvHeadStars;
        this.tvGoodDay = tvGoodDay;
        this.tvMinus = tvMinus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecomposeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to produce
        // layout params from; use the three-argument form when the view will sit in a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecomposeHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while leaving attachment to the step below; callers passing
        // attachToParent true must also pass a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_decompose_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes when the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogDecomposeHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // break leaves the labeled block at the first null lookup with id still holding that
        // view's resource id, and control falls to the throw below. For example, if seek_bar is
        // absent, the lookups up to iv_icon succeed, id becomes R.id.seek_bar and the message
        // names it.
        missingId: {
            id = R.id.fl_icon;
            FrameLayout flIcon = rootView.findViewById(R.id.fl_icon);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.id_text_contentname;
            TextView idTextContentname = rootView.findViewById(R.id.id_text_contentname);
            if (idTextContentname == null) {
                break missingId;
            }

            id = R.id.id_text_cout;
            TextView idTextCout = rootView.findViewById(R.id.id_text_cout);
            if (idTextCout == null) {
                break missingId;
            }

            id = R.id.id_text_fragmentcount;
            FontTextView idTextFragmentcount = rootView.findViewById(R.id.id_text_fragmentcount);
            if (idTextFragmentcount == null) {
                break missingId;
            }

            id = R.id.id_tv_cancel;
            TextView idTvCancel = rootView.findViewById(R.id.id_tv_cancel);
            if (idTvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = rootView.findViewById(R.id.id_tv_confirm);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_circle;
            ImageView ivCircle = rootView.findViewById(R.id.iv_circle);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            RangeSeekBar seekBar = rootView.findViewById(R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = rootView.findViewById(R.id.slv_head_stars);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView tvGoodDay = rootView.findViewById(R.id.tv_good_day);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_minus;
            ImageView tvMinus = rootView.findViewById(R.id.tv_minus);
            if (tvMinus == null) {
                break missingId;
            }

            // The cast expects the layout's top view to be a LinearLayout; a root of another type
            // throws ClassCastException here rather than the NullPointerException below.
            return new DialogDecomposeHeadBinding((LinearLayout) rootView, flIcon, idTextContentname,
                    idTextCout, idTextFragmentcount, idTvCancel, idTvConfirm, ivCircle, ivIcon,
                    seekBar, slvHeadStars, tvGoodDay, tvMinus);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
