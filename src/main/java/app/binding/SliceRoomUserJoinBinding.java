/*
 * Inflates the slice_room_user_join layout and collects its views into one holder. inflate builds
 * the view tree and passes it to bind, which looks up a text container, an animation view and a
 * user name view under the root, then hands them with the root to the private constructor. If any
 * of these ids is absent, bind throws rather than return a partial holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

import org.libpag.PAGView;

public final class SliceRoomUserJoinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTextContainer;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final RelativeLayout sliceRoomUserJoin;

    @NonNull
    public final UserNameView tvUserName;

    private SliceRoomUserJoinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTextContainer,
                                     @NonNull PAGView pagView, @NonNull RelativeLayout sliceRoomUserJoin, @NonNull UserNameView tvUserName) {
        this.rootView = rootView;
        this.llTextContainer = llTextContainer;
        this.pagView = pagView;
        // sliceRoomUserJoin is the root itself, so it and getRoot return the same RelativeLayout.
        this.sliceRoomUserJoin = sliceRoomUserJoin;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomUserJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomUserJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from that container, while
        // false keeps it detached; the root is added to parent only when attachToParent asks for
        // it.
        View root = inflater.inflate(R.layout.slice_room_user_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomUserJoinBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            id = R.id.ll_text_container;
            LinearLayout llTextContainer = rootView.findViewById(id);
            if (llTextContainer == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            // The root is not looked up but cast, so a root that is not a RelativeLayout fails
            // here with ClassCastException.
            RelativeLayout sliceRoomUserJoin = (RelativeLayout) rootView;

            id = R.id.tv_user_name;
            UserNameView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new SliceRoomUserJoinBinding((RelativeLayout) rootView, llTextContainer, pagView,
                    sliceRoomUserJoin, tvUserName);
        }
        // id still holds the last id tried, which is the one whose lookup returned null; a layout
        // lacking pag_view, for example, leaves id at R.id.pag_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
