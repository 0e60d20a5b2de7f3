/*
 * Binds a dialog list layout whose LinearLayout root contains a close icon, an androidx
 * RecyclerView and a notice text. The inflate methods and bind share one path: inflate creates the
 * view, and bind resolves the three children by id. If any is missing, bind throws
 * NullPointerException with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogRoomSkyLuckListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from iv_close; field names here differ from the ids, for example contentNotifyText
     * comes from tv_content_notify.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Declared as the androidx RecyclerView, so the view under recycler_view must be that class or
     * a subclass, or the cast in bind throws.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView contentNotifyText;

    private DialogRoomSkyLuckListBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvContentNotify) {
        this.rootView = rootView;
        this.closeIcon = ivClose;
        this.recyclerView = recyclerView;
        this.contentNotifyText = tvContentNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomSkyLuckListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // If recycler_view is absent, ivClose has already been found but is dropped, id equals
        // R.id.recycler_view, and tv_content_notify is never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_content_notify;
            TextView tvContentNotify = (TextView) rootView.findViewById(id);
            if (tvContentNotify == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type is reported only after all
            // three children were found.
            return new DialogRoomSkyLuckListBinding((LinearLayout) rootView, ivClose, recyclerView,
                tvContentNotify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRoomSkyLuckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomSkyLuckListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true reaches addView and throws NullPointerException;
        // with false, the view is returned unattached.
        View view = inflater.inflate(R.layout.dialog_room_sky_luck_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
