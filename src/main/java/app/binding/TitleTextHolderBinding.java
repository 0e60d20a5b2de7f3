/*
 * Binds a title holder layout with an animation view and a title text under a linear root. bind
 * looks both up, the animation view first, and throws with the resource name of the first one
 * missing. inflate creates the layout, optionally attaches it, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_title_text_holder.xml}
 */
public final class TitleTextHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PAGView pag;

    @NonNull
    public final TextView tvTitle;

    private TitleTextHolderBinding(
            @NonNull LinearLayout rootView,
            @NonNull PAGView pag,
            @NonNull TextView tvTitle
    ) {
        root = rootView;
        this.pag = pag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TitleTextHolderBinding bind(@NonNull View rootView) {
        // id carries the ID of the lookup in progress. With pag found and tv_title absent, the
        // break leaves id at R.id.tv_title, which the exception message then names.
        int id;
        missingId:
        {
            id = R.id.pag;
            PAGView pag = (PAGView) rootView.findViewById(R.id.pag);
            if (pag != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    // The root is cast, not looked up, so a root that is not a LinearLayout fails
                    // with ClassCastException once both children exist.
                    return new TitleTextHolderBinding((LinearLayout) rootView, pag, tvTitle);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_title_text_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not parent, so the fields point inside the new
        // layout even when it is attached.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
