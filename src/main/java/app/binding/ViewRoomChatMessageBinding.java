/*
 * Binds the room chat message layout: a content text with four animation views, one per corner,
 * under a root frame. bind looks the five children up in a fixed order (left bottom, left top,
 * right bottom, right top, then the text) and throws naming the first one not found. inflate
 * produces the layout, attaches it to a parent when asked, and binds the root; getRoot returns
 * that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.AppAnimView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code view_room_chat_message.xml}
 */
public final class ViewRoomChatMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * All four animation fields share a type and are told apart only by their IDs. bind's pairing
     * of each ID with a field is what puts each view in its corner field.
     */
    @NonNull
    public final AppAnimView animViewLeftBottom;

    @NonNull
    public final AppAnimView animViewLeftTop;

    @NonNull
    public final AppAnimView animViewRightBottom;

    @NonNull
    public final AppAnimView animViewRightTop;

    @NonNull
    public final TextView tvContent;

    /**
     * Private; bind is the only caller, and it passes the five children in the same order as these
     * parameters.
     */
    private ViewRoomChatMessageBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppAnimView animViewLeftBottom,
            @NonNull AppAnimView animViewLeftTop,
            @NonNull AppAnimView animViewRightBottom,
            @NonNull AppAnimView animViewRightTop,
            @NonNull TextView tvContent
    ) {
        root = rootView;
        this.animViewLeftBottom = animViewLeftBottom;
        this.animViewLeftTop = animViewLeftTop;
        this.animViewRightBottom = animViewRightBottom;
        this.animViewRightTop = animViewRightTop;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ViewRoomChatMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before every lookup so the thrown message can name the view. For
            // example, with only anim_view_right_top missing, id ends as R.id.anim_view_right_top.
            id = R.id.anim_view_left_bottom;
            AppAnimView animViewLeftBottom = (AppAnimView) rootView.findViewById(R.id.anim_view_left_bottom);
            if (animViewLeftBottom != null) {
                id = R.id.anim_view_left_top;
                AppAnimView animViewLeftTop = (AppAnimView) rootView.findViewById(R.id.anim_view_left_top);
                if (animViewLeftTop != null) {
                    id = R.id.anim_view_right_bottom;
                    AppAnimView animViewRightBottom = (AppAnimView) rootView.findViewById(R.id.anim_view_right_bottom);
                    if (animViewRightBottom != null) {
                        id = R.id.anim_view_right_top;
                        AppAnimView animViewRightTop = (AppAnimView) rootView.findViewById(R.id.anim_view_right_top);
                        if (animViewRightTop != null) {
                            id = R.id.tv_content;
                            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                            if (tvContent != null) {
                                // The root is cast at construction time, after all five children
                                // were found, so a root that is not a frame fails here with
                                // ClassCastException.
                                return new ViewRoomChatMessageBinding(
                                        (FrameLayout) rootView,
                                        animViewLeftBottom,
                                        animViewLeftTop,
                                        animViewRightBottom,
                                        animViewRightTop,
                                        tvContent
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, that is, when one lookup returned null; the successful
        // path returns earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewRoomChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoomChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false whatever the flag, so inflate always returns the
        // layout root; attaching is done by addView below.
        final View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
