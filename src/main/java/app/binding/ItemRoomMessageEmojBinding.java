/*
 * Binds the room emoji message row. Its RelativeLayout root holds an animation view, a GIF image
 * view, a user picture view, a result icon and an included nick view layout. bind resolves the
 * four direct children, then finds the include container and hands it to RoomNickViewBinding.bind.
 * The nested binding is therefore built from the same view tree, and its own lookups finish before
 * this binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.MicAnimPlayView;

public final class ItemRoomMessageEmojBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final MicAnimPlayView animView;

    @NonNull
    public final ImageView animViewGif;

    @NonNull
    public final UserPicView headPic;

    @NonNull
    public final ImageView resultIcon;

    /**
     * A nested binding rather than a single view; the nick views are reached through this object.
     */
    @NonNull
    public final RoomNickViewBinding roomNickView;

    /**
     * Only bind calls this, after resolving the four views and building the nested binding.
     */
    private ItemRoomMessageEmojBinding(@NonNull RelativeLayout rootView,
            @NonNull MicAnimPlayView idAnimView, @NonNull ImageView idAnimViewGif,
            @NonNull UserPicView idIvHead, @NonNull ImageView idIvResult,
            @NonNull RoomNickViewBinding includeRoomNickView) {
        this.root = rootView;
        this.animView = idAnimView;
        this.animViewGif = idAnimViewGif;
        this.headPic = idIvHead;
        this.resultIcon = idIvResult;
        this.roomNickView = includeRoomNickView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; attaching follows when requested and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_message_emoj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageEmojBinding bind(@NonNull View rootView) {
        int id;
        // The four direct lookups run before the include, so their IDs are reported first when
        // several views are absent.
        id = R.id.id_anim_view;
        MicAnimPlayView idAnimView = rootView.findViewById(R.id.id_anim_view);
        if (idAnimView != null) {
            id = R.id.id_anim_view_gif;
            ImageView idAnimViewGif = rootView.findViewById(R.id.id_anim_view_gif);
            if (idAnimViewGif != null) {
                id = R.id.id_iv_head;
                UserPicView idIvHead = rootView.findViewById(R.id.id_iv_head);
                if (idIvHead != null) {
                    id = R.id.id_iv_result;
                    ImageView idIvResult = rootView.findViewById(R.id.id_iv_result);
                    if (idIvResult != null) {
                        id = R.id.include_room_nick_view;
                        // Looked up as a plain View because it only serves as the root passed to
                        // the nested bind.
                        View includeRoomNickView = rootView.findViewById(R.id.include_room_nick_view);
                        if (includeRoomNickView != null) {
                            // Any exception thrown by the nested bind propagates out of this
                            // method unchanged rather than reaching the throw below.
                            RoomNickViewBinding roomNickView = RoomNickViewBinding.bind(includeRoomNickView);
                            // The cast requires the row's root to be a RelativeLayout.
                            return new ItemRoomMessageEmojBinding((RelativeLayout) rootView, idAnimView,
                                    idAnimViewGif, idIvHead, idIvResult, roomNickView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups in this method returns null; id names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
