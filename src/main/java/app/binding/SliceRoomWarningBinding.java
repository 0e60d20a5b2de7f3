/*
 * Binds a warning layout whose LinearLayout root is exposed twice, as getRoot and as
 * sliceRoomWarning, alongside the single tv_content text view. With only one child to find, bind
 * checks it directly rather than through a labeled block. Both inflate methods end in that bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sliceRoomWarning;

    @NonNull
    public final TextView tvContent;

    private SliceRoomWarningBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout sliceRoomWarning, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.sliceRoomWarning = sliceRoomWarning;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomWarningBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root of the wrong type fails with
        // ClassCastException before a missing tv_content would be reported.
        LinearLayout sliceRoomWarning = (LinearLayout) rootView;

        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            // The message is built from R.id.tv_content directly, since it is the only id this
            // method can report.
            String missingId = rootView.getResources().getResourceName(R.id.tv_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SliceRoomWarningBinding((LinearLayout) rootView, sliceRoomWarning, tvContent
        );
    }

    @NonNull
    public static SliceRoomWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomWarningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only while attachToParent is false; otherwise addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.slice_room_warning, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
