/*
 * Wraps the slice_room_graffiti layout, whose root is itself a GraffitiPanelView. No child lookup
 * happens, and the same view is exposed both as the root and as graffitiPanel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiPanelView;

public final class RoomGraffitiBinding implements ViewBinding {
    @NonNull
    private final GraffitiPanelView rootView;

    @NonNull
    public final GraffitiPanelView graffitiPanel;

    private RoomGraffitiBinding(@NonNull GraffitiPanelView rootView,
            @NonNull GraffitiPanelView graffitiPanelView) {
        this.rootView = rootView;
        this.graffitiPanel = graffitiPanelView;
    }

    @Override
    @NonNull
    public GraffitiPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGraffitiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent adds layout params only. With attachToParent true it must be non-null, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.slice_room_graffiti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGraffitiBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root is the only check on the layout's shape. A root of any other type
        // throws ClassCastException here, before the binding is built.
        GraffitiPanelView graffitiPanelView = (GraffitiPanelView) rootView;

        return new RoomGraffitiBinding((GraffitiPanelView) rootView, graffitiPanelView);
    }
}
