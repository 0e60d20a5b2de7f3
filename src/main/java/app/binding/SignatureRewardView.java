/*
 * Binds the dialog_signaturereward layout's LinearLayout root and three children to typed fields:
 * an EasyRecyclerAndHolderView and two TextViews. inflate builds the layout and delegates to bind.
 * bind looks up the three ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class SignatureRewardView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * The lookup casts to EasyRecyclerAndHolderView, so the view under easyrecyclerandholderview
     * must have that type or a subtype of it.
     */
    @androidx.annotation.NonNull
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    /**
     * id_tv_confirm is also bound by IntegralShopTranslateView. Each lookup is scoped to its own
     * root, so the shared id does not clash.
     */
    @androidx.annotation.NonNull
    public final TextView idTvConfirm;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private SignatureRewardView(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @androidx.annotation.NonNull TextView idTvConfirm, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.idTvConfirm = idTvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SignatureRewardView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SignatureRewardView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_signaturereward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SignatureRewardView bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Checked first, so a layout missing all three children reports
            // easyrecyclerandholderview.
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

            // Requires a LinearLayout root, or the cast throws after all three children were
            // found.
            return new SignatureRewardView((LinearLayout) rootView, easyrecyclerandholderview,
                    idTvConfirm, tvTitle);
        }
        // Example: with the first two views present and tv_title absent, id holds R.id.tv_title,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
