/*
 * Binds the name-editing layout: an EditText, a toolbar of the app's BaseToolBar type and a
 * counter TextView under a LinearLayout root. The static factories either inflate that layout or
 * bind an existing tree, and both paths end in the same three id checks.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class EditNameBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    @androidx.annotation.NonNull
    public final android.widget.EditText etName;

    /**
     * Found by the id toolbar; its class must be BaseToolBar or a subclass for the typed
     * assignment in bind to succeed.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.base.custom.BaseToolBar toolbar;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvCount;

    private EditNameBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
                            @androidx.annotation.NonNull android.widget.EditText etName, @androidx.annotation.NonNull com.lorvovex.voicefun.base.custom.BaseToolBar toolbar, @androidx.annotation.NonNull android.widget.TextView tvCount) {
        root = rootView;
        this.etName = etName;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static EditNameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EditNameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_edit_name_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EditNameBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Checks run in the order et_name, toolbar, tv_count, so a missing et_name is reported
        // even when the other two are also absent.
        missingId: {
            id = R.id.et_name;
            android.widget.EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.lorvovex.voicefun.base.custom.BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            android.widget.TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            // All three children exist at this point; the cast still requires the root itself to
            // be a LinearLayout.
            return new EditNameBinding((android.widget.LinearLayout) rootView, etName, toolbar, tvCount);
        }
        // getResourceName turns the stored int back into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
