/*
 * Wraps the view_home_voice_top layout, whose FrameLayout root holds an EasyRecyclerAndHolderView,
 * two global FrameLayouts, a rank FrameLayout and the RelativeLayout stored as idIvGotoRank. Both
 * inflate variants end in bind, which looks the five views up by id in declaration order and
 * builds the binding through the private constructor. If a lookup fails, the id saved just before
 * it is turned into a resource name for the exception, so a returned binding always has every
 * field set. The binding holds only final references to views in the caller's tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class ViewHomeVoiceTopBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @androidx.annotation.NonNull
    public final FrameLayout flGlobalContainer;

    @androidx.annotation.NonNull
    public final FrameLayout flGlobalTag;

    @androidx.annotation.NonNull
    public final FrameLayout idFlRank;

    @androidx.annotation.NonNull
    public final RelativeLayout idIvGotoRank;

    /**
     * The lower-case easyrecyclerandholderview parameter is stored in the camel-case field; the
     * other parameters map to fields of the same name.
     */
    private ViewHomeVoiceTopBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                    @androidx.annotation.NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @androidx.annotation.NonNull FrameLayout flGlobalContainer, @androidx.annotation.NonNull FrameLayout flGlobalTag, @androidx.annotation.NonNull FrameLayout idFlRank, @androidx.annotation.NonNull RelativeLayout idIvGotoRank) {
        this.rootView = rootView;
        this.easyRecyclerAndHolderView = easyrecyclerandholderview;
        this.flGlobalContainer = flGlobalContainer;
        this.flGlobalTag = flGlobalTag;
        this.idFlRank = idFlRank;
        this.idIvGotoRank = idIvGotoRank;
    }

    /**
     * The lookup order is the recycler, fl_global_container, fl_global_tag, id_fl_rank and then
     * id_iv_goto_rank. Each assignment to id comes before its findViewById, so a break leaves id
     * on the failing view. For example, if only id_fl_rank is missing, the recycler and both
     * global frames are found, id becomes R.id.id_fl_rank, and id_iv_goto_rank is never checked.
     */
    @androidx.annotation.NonNull
    public static ViewHomeVoiceTopBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = rootView.findViewById(R.id.easyrecyclerandholderview);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.fl_global_container;
            FrameLayout flGlobalContainer = rootView.findViewById(R.id.fl_global_container);
            if (flGlobalContainer == null) {
                break missingId;
            }

            id = R.id.fl_global_tag;
            FrameLayout flGlobalTag = rootView.findViewById(R.id.fl_global_tag);
            if (flGlobalTag == null) {
                break missingId;
            }

            id = R.id.id_fl_rank;
            FrameLayout idFlRank = rootView.findViewById(R.id.id_fl_rank);
            if (idFlRank == null) {
                break missingId;
            }

            id = R.id.id_iv_goto_rank;
            RelativeLayout idIvGotoRank = rootView.findViewById(R.id.id_iv_goto_rank);
            if (idIvGotoRank == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five children are found. A root of
            // another type throws ClassCastException rather than the missing-view exception.
            return new ViewHomeVoiceTopBinding((FrameLayout) rootView, easyRecyclerAndHolderView,
                    flGlobalContainer, flGlobalTag, idFlRank, idIvGotoRank);
        }
        // getResourceName converts the id to its full resource name for the message, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewHomeVoiceTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller receives an unattached
        // tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewHomeVoiceTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the return value is the layout root and not the parent; the
        // root is then attached below only if requested.
        View root = inflater.inflate(R.layout.view_home_voice_top, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent when the flag is true, otherwise addView throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind cast; it is the same view passed to bind, not a copy.
        return rootView;
    }
}
