/*
 * Exposes the slice_jump_lucy_buttom layout, whose RelativeLayout root contains an
 * ActivityWindowViews child. bind finds that single child by id and reuses the root itself as
 * sliceJumpLucyButtom, so getRoot() and that field refer to the same object. inflate builds the
 * tree and routes it through bind. bind throws a NullPointerException naming the id if the child
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.ActivityWindowViews;

public final class SliceJumpLucyButtomBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ActivityWindowViews ivJumpLucyButtom;

    /**
     * Same reference as rootView; it is taken from the root itself, not looked up by id.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout sliceJumpLucyButtom;

    private SliceJumpLucyButtomBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ActivityWindowViews ivJumpLucyButtom,
            @androidx.annotation.NonNull RelativeLayout sliceJumpLucyButtom) {
        this.rootView = rootView;
        this.ivJumpLucyButtom = ivJumpLucyButtom;
        this.sliceJumpLucyButtom = sliceJumpLucyButtom;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SliceJumpLucyButtomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceJumpLucyButtomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.slice_jump_lucy_buttom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SliceJumpLucyButtomBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.iv_jump_lucy_buttom;
            ActivityWindowViews ivJumpLucyButtom = rootView.findViewById(id);
            if (ivJumpLucyButtom == null) {
                break missingId;
            }

            // The root needs no lookup, so this step cannot fail on null and leaves id unchanged;
            // a root of another type throws ClassCastException here.
            RelativeLayout sliceJumpLucyButtom = (RelativeLayout) rootView;

            return new SliceJumpLucyButtomBinding((RelativeLayout) rootView, ivJumpLucyButtom, sliceJumpLucyButtom);
        }
        // Only a missing iv_jump_lucy_buttom can bring control here, since that is the sole lookup
        // that breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
