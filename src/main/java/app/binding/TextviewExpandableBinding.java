/*
 * Binds the textview_expandable layout, which is inflated straight into a caller-supplied parent,
 * so the binding's root is that parent. The binding holds two TextViews, expand_collapse and
 * expandable_text. Unlike inflate methods that take an attach flag, this inflate always attaches
 * and then binds on the parent, so the two views are searched for among all of the parent's
 * descendants. bind throws if either id is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class TextviewExpandableBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView expandCollapse;

    @NonNull
    public final TextView expandableText;

    private TextviewExpandableBinding(@NonNull View rootView,
            @NonNull TextView expandCollapse, @NonNull TextView expandableText) {
        this.rootView = rootView;
        this.expandCollapse = expandCollapse;
        this.expandableText = expandableText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextviewExpandableBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required, since the layout is added into it. A null parent fails here with the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent and returns the parent. The
        // result is not needed, so bind runs on parent directly.
        inflater.inflate(R.layout.textview_expandable, parent);
        // Binding on parent means lookups scan every child of parent. If parent already holds
        // another view with expand_collapse, findViewById returns whichever match it reaches
        // first.
        return bind(parent);
    }

    @NonNull
    public static TextviewExpandableBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: if the first lookup fails, the second is skipped, and the error reports
        // expand_collapse.
        missingId: {
            id = R.id.expand_collapse;
            TextView expandCollapse = rootView.findViewById(R.id.expand_collapse);
            if (expandCollapse == null) {
                break missingId;
            }

            id = R.id.expandable_text;
            TextView expandableText = rootView.findViewById(R.id.expandable_text);
            if (expandableText == null) {
                break missingId;
            }

            // No cast is applied, so any View containing both ids is accepted as root.
            return new TextviewExpandableBinding(rootView, expandCollapse, expandableText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
