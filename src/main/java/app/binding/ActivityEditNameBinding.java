/*
 * Holds typed references to the views of the activity_edit_name layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up the name field, the clear icon and the toolbar by id and builds the instance from them. A
 * caller that already has the inflated view calls bind directly. Because bind throws on the first
 * view it cannot find, an instance exists only when all three references are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class ActivityEditNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final BaseToolBar toolbar;

    private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivClear = ivClear;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditNameBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Each failed lookup sets id and breaks out of this labeled block to the shared error path
        // below. Only a lookup where all three views are found reaches the return.
        missingId: {
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                id = R.id.et_name;
                break missingId;
            }
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                id = R.id.iv_clear;
                break missingId;
            }
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new ActivityEditNameBinding((LinearLayout) rootView, etName, ivClear, toolbar);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to compute layout params, so inflate never attaches here;
        // attaching is done by hand below. With attachToParent true and a null parent, addView
        // throws.
        View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
