package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * Binds the signature reward dialog layout with its list view, confirm text and title.
 */
public final class SignatureRewardView implements x2.c_2 {

    @e.j0_2
    private final LinearLayout rootView;

    @e.j0_2
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @e.j0_2
    public final TextView idTvConfirm;

    @e.j0_2
    public final TextView tvTitle;

    private SignatureRewardView(@e.j0_2 LinearLayout rootView,
            @e.j0_2 EasyRecyclerAndHolderView easyrecyclerandholderview,
            @e.j0_2 TextView idTvConfirm, @e.j0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.idTvConfirm = idTvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @e.j0_2
    public LinearLayout a() {
        return rootView;
    }

    @e.j0_2
    public static SignatureRewardView inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static SignatureRewardView inflate(@e.j0_2 LayoutInflater inflater,
            @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_signaturereward, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @e.j0_2
    public static SignatureRewardView bind(@e.j0_2 View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Lookups follow field order; the list view is checked first, so it is reported first
            // when several views are missing.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = rootView.findViewById(id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = rootView.findViewById(id);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout or this cast throws.
            return new SignatureRewardView((LinearLayout) rootView, easyrecyclerandholderview,
                    idTvConfirm, tvTitle);
        }
        // The error carries the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
