/*
 * Binds the city list item layout, whose RelativeLayout root holds one text view for the city
 * name. inflate creates the row, attaches it to a parent only on request, and passes it to bind.
 * bind fails with a NullPointerException naming tv_city_name when that view cannot be found.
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

public final class ItemCityListItemBlackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Refers to the same object as root, because bind assigns the root view to both.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView cityName;

    private ItemCityListItemBlackBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvCityName) {
        this.root = rootView;
        this.container = rlContainer;
        this.cityName = tvCityName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCityListItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityListItemBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens just below when requested,
        // and then the parent must be non-null.
        View root = inflater.inflate(R.layout.item_city_list_item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityListItemBlackBinding bind(@NonNull View rootView) {
        // The root itself serves as the container, so no lookup is done for it and only the cast
        // can fail.
        RelativeLayout rlContainer = (RelativeLayout) rootView;

        int id = R.id.tv_city_name;
        TextView tvCityName = rootView.findViewById(id);
        if (tvCityName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Passes rootView twice, once as root and once, already cast, as the container.
        return new ItemCityListItemBlackBinding((RelativeLayout) rootView, rlContainer, tvCityName);
    }
}
