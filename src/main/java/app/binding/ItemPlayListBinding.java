/*
 * Binds one play list row: a Lottie animation, a delete icon and two text views under a
 * RelativeLayout root. inflate builds the row, optionally adds it to a parent, then passes it to
 * bind. bind resolves the four children one after another and creates the binding only when all of
 * them resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;

public final class ItemPlayListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LottieAnimationView animPlay;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    /**
     * Layout IDs with the id_ prefix map to shorter public names: id_anim_play becomes animPlay,
     * id_iv_delete becomes deleteIcon, id_tv_name becomes name, and id_tv_number becomes number.
     */
    private ItemPlayListBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView idAnimPlay, @NonNull ImageView idIvDelete,
            @NonNull TextView idTvName, @NonNull TextView idTvNumber) {
        this.root = rootView;
        this.animPlay = idAnimPlay;
        this.deleteIcon = idIvDelete;
        this.name = idTvName;
        this.number = idTvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout parameters here; attaching is a separate step
        // that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; if id_iv_delete is absent, for instance, the chain exits
        // with id equal to R.id.id_iv_delete.
        id = R.id.id_anim_play;
        LottieAnimationView idAnimPlay = rootView.findViewById(R.id.id_anim_play);
        if (idAnimPlay != null) {
            id = R.id.id_iv_delete;
            ImageView idIvDelete = rootView.findViewById(R.id.id_iv_delete);
            if (idIvDelete != null) {
                id = R.id.id_tv_name;
                TextView idTvName = rootView.findViewById(R.id.id_tv_name);
                if (idTvName != null) {
                    id = R.id.id_tv_number;
                    TextView idTvNumber = rootView.findViewById(R.id.id_tv_number);
                    if (idTvNumber != null) {
                        // The cast requires the row's root to be a RelativeLayout.
                        return new ItemPlayListBinding((RelativeLayout) rootView, idAnimPlay, idIvDelete, idTvName, idTvNumber);
                    }
                }
            }
        }
        // Reached when any lookup returns null, while id still holds that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
