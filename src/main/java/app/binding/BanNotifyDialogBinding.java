/*
 * Wraps the ban-notice dialog layout so callers get its RelativeLayout root and four TextViews as
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves each child by ID in a fixed order. It either returns an instance
 * with every field set or throws naming the first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class BanNotifyDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idTvOk;

    @NonNull
    public final TextView tvTitleId;

    @NonNull
    public final TextView tvTitleNotify;

    @NonNull
    public final TextView tvTitleTime;

    private BanNotifyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTvOk,
            @NonNull TextView tvTitleId, @NonNull TextView tvTitleNotify,
            @NonNull TextView tvTitleTime) {
        this.rootView = rootView;
        this.idTvOk = idTvOk;
        this.tvTitleId = tvTitleId;
        this.tvTitleNotify = tvTitleNotify;
        this.tvTitleTime = tvTitleTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BanNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BanNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so a given parent only supplies layout
        // parameters; attaching happens separately below. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ban_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BanNotifyDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names exactly the view not found; if
        // tv_title_notify is absent, the first two lookups pass and the message names
        // tv_title_notify.
        int id;
        missingId: {
            id = R.id.id_tv_ok;
            TextView idTvOk = rootView.findViewById(id);
            if (idTvOk == null) {
                break missingId;
            }

            id = R.id.tv_title_id;
            TextView tvTitleId = rootView.findViewById(id);
            if (tvTitleId == null) {
                break missingId;
            }

            id = R.id.tv_title_notify;
            TextView tvTitleNotify = rootView.findViewById(id);
            if (tvTitleNotify == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            TextView tvTitleTime = rootView.findViewById(id);
            if (tvTitleTime == null) {
                break missingId;
            }

            return new BanNotifyDialogBinding((RelativeLayout) rootView, idTvOk, tvTitleId, tvTitleNotify, tvTitleTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
