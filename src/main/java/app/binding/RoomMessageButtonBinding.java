/*
 * Holds the avatar, content, sender and follow-state views of the item_room_message_button layout
 * under a LinearLayout root. bind resolves the four children in the order head, content, sender,
 * follow state. It stops at the first one missing and throws with that view's resource name. The
 * inflate overloads inflate the layout and route through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomMessageButtonBinding implements ViewBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final UserPicView head;

    @NonNull
    public final TextView sender;

    @NonNull
    public final TextView followState;

    @NonNull
    private final LinearLayout root;

    /**
     * The parameter order here differs from the field declaration order, so bind must pass head
     * before content, sender and follow state.
     */
    private RoomMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull UserPicView idIvHead,
        @NonNull TextView idTvContent, @NonNull TextView idTvSender, @NonNull TextView tvFollowState) {
        this.root = rootView;
        this.head = idIvHead;
        this.content = idTvContent;
        this.sender = idTvSender;
        this.followState = tvFollowState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RoomMessageButtonBinding bind(@NonNull View rootView) {
        // idIvHead advances to each next ID before its lookup. If id_tv_sender is missing after
        // head and content were found, the thrown message carries the id_tv_sender resource name.
        int idIvHead = R.id.id_iv_head;
        UserPicView head = rootView.findViewById(R.id.id_iv_head);
        if (head != null) {
            idIvHead = R.id.id_tv_content;
            TextView content = rootView.findViewById(R.id.id_tv_content);
            if (content != null) {
                idIvHead = R.id.id_tv_sender;
                TextView sender = rootView.findViewById(R.id.id_tv_sender);
                if (sender != null) {
                    idIvHead = R.id.tv_follow_state;
                    TextView followState = rootView.findViewById(R.id.tv_follow_state);
                    if (followState != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new RoomMessageButtonBinding((LinearLayout) rootView, head, content,
                            sender, followState);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(idIvHead);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the return value is the item root that bind
        // expects. The optional addView needs a non-null parent.
        View view = inflater.inflate(R.layout.item_room_message_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
