/*
 * Binds the item_ex_list_header layout, whose root is a LinearLayout, to three typed TextView
 * fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * id_tv_be_broken_times, id_tv_break_times and id_tv_ex_num in that order and builds the binding
 * only if all three exist. Otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemExListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idTvBeBrokenTimes;

    @NonNull
    public final TextView idTvBreakTimes;

    @NonNull
    public final TextView idTvExNum;

    private ItemExListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView idTvBeBrokenTimes, @NonNull TextView idTvBreakTimes,
            @NonNull TextView idTvExNum) {
        this.rootView = rootView;
        this.idTvBeBrokenTimes = idTvBeBrokenTimes;
        this.idTvBreakTimes = idTvBreakTimes;
        this.idTvExNum = idTvExNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to produce
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root is returned and parent only supplies layout
        // params; attaching is done below, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_ex_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Leaving the block at the first null lookup keeps that view's id in id. If only
        // id_tv_ex_num is absent, the first two lookups pass and the message names id_tv_ex_num.
        missingId: {
            id = R.id.id_tv_be_broken_times;
            TextView idTvBeBrokenTimes = rootView.findViewById(R.id.id_tv_be_broken_times);
            if (idTvBeBrokenTimes == null) {
                break missingId;
            }

            id = R.id.id_tv_break_times;
            TextView idTvBreakTimes = rootView.findViewById(R.id.id_tv_break_times);
            if (idTvBreakTimes == null) {
                break missingId;
            }

            id = R.id.id_tv_ex_num;
            TextView idTvExNum = rootView.findViewById(R.id.id_tv_ex_num);
            if (idTvExNum == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root of another type fails this cast
            // with ClassCastException.
            return new ItemExListHeaderBinding((LinearLayout) rootView, idTvBeBrokenTimes,
                    idTvBreakTimes, idTvExNum);
        }
        // Turns the numeric id into its resource name, so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
