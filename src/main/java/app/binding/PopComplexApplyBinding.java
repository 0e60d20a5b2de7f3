/*
 * Binds the pop_complex_apply layout, a FrameLayout root holding an EditText and an ImageView,
 * into typed fields. inflate creates the root and passes it to bind, which looks up et_content and
 * then iv_send and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PopComplexApplyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etContent;

    /**
     * Bound from R.id.iv_send; the field name differs from the ID.
     */
    @NonNull
    public final ImageView sendImage;

    private PopComplexApplyBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.sendImage = ivSend;
    }

    @NonNull
    public static PopComplexApplyBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress. For example, if et_content exists but iv_send does
        // not, the exception names iv_send.
        int id;
        id = R.id.et_content;
        EditText etContent = rootView.findViewById(R.id.et_content);
        if (etContent != null) {
            id = R.id.iv_send;
            ImageView ivSend = rootView.findViewById(R.id.iv_send);
            if (ivSend != null) {
                // The FrameLayout cast happens only after both lookups succeed.
                return new PopComplexApplyBinding((FrameLayout) rootView, etContent, ivSend);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopComplexApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopComplexApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only, then added explicitly, so bind always
        // receives this layout's own FrameLayout root and not parent.
        View root = inflater.inflate(R.layout.pop_complex_apply, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
