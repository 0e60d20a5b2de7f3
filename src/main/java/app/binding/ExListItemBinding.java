/*
 * Wraps the item_ex_list layout, whose root is a RelativeLayout, in typed fields for its five
 * required children. inflate creates the layout and delegates to bind, which finds each child by
 * id in field order and builds the instance only if all are present. The first missing child ends
 * binding with a NullPointerException carrying its resource name.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ExListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NiceImageView idIvHead;

    @NonNull
    public final TextView idTvBreakTime;

    @NonNull
    public final TextView idTvDuration;

    @NonNull
    public final FontTextView idTvName;

    @NonNull
    public final ImageView ivUserBan;

    /**
     * Private; bind is the only caller, and the two TextView arguments must keep their order to
     * land in the right fields.
     */
    private ExListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull NiceImageView idIvHead, @NonNull TextView idTvBreakTime,
            @NonNull TextView idTvDuration, @NonNull FontTextView idTvName,
            @NonNull ImageView ivUserBan) {
        this.rootView = rootView;
        this.idIvHead = idIvHead;
        this.idTvBreakTime = idTvBreakTime;
        this.idTvDuration = idTvDuration;
        this.idTvName = idTvName;
        this.ivUserBan = ivUserBan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced off so the item root, not parent, is returned and bound; parent is
        // still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_ex_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Lookup order decides which id is reported: with both id_tv_duration and iv_user_ban
        // missing, the message names id_tv_duration.
        id = R.id.id_iv_head;
        NiceImageView idIvHead = (NiceImageView) rootView.findViewById(R.id.id_iv_head);
        if (idIvHead != null) {
            id = R.id.id_tv_break_time;
            TextView idTvBreakTime = (TextView) rootView.findViewById(R.id.id_tv_break_time);
            if (idTvBreakTime != null) {
                id = R.id.id_tv_duration;
                TextView idTvDuration = (TextView) rootView.findViewById(R.id.id_tv_duration);
                if (idTvDuration != null) {
                    id = R.id.id_tv_name;
                    FontTextView idTvName = (FontTextView) rootView.findViewById(R.id.id_tv_name);
                    if (idTvName != null) {
                        id = R.id.iv_user_ban;
                        ImageView ivUserBan = (ImageView) rootView.findViewById(R.id.iv_user_ban);
                        if (ivUserBan != null) {
                            // Only reached when all five lookups returned views; the root must be
                            // a RelativeLayout or this cast throws ClassCastException.
                            return new ExListItemBinding((RelativeLayout) rootView, idIvHead, idTvBreakTime, idTvDuration, idTvName, ivUserBan);
                        }
                    }
                }
            }
        }
        // Converts the int id of the first view not found into its package:type/entry name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
