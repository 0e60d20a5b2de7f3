/*
 * Binds the activity_city_select_gui layout, whose root must be a LinearLayout, to typed
 * references for its hot-city list, recycler view, wave side bar and toolbar. inflate builds the
 * view tree and then delegates to bind, while bind alone works on a tree inflated elsewhere. bind
 * looks up every child by id in a fixed order and fails with the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class CitySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootDecorator;
    @NonNull
    public final EasyRecyclerAndHolderView hotCityList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WaveSideBar sideBar;
    @NonNull
    public final BaseToolBar toolbar;

    private CitySelectBinding(@NonNull LinearLayout rootView, @NonNull EasyRecyclerAndHolderView echHotCity, @NonNull RecyclerView recyclerView, @NonNull WaveSideBar sideBar, @NonNull BaseToolBar toolbar) {
        this.rootDecorator = rootView;
        this.hotCityList = echHotCity;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means a given parent only supplies the
        // root's layout params. With attachToParent true, a null parent would make addView throw.
        View root = inflater.inflate(R.layout.activity_city_select_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A lookup that succeeds falls through to the next one. Any null result breaks out of this
        // block, skipping the constructor and reaching the throw with id still set to the failed
        // view. For example, if only the side bar is absent, id is R.id.side_bar and the two
        // earlier lookups have succeeded.
        missingId: {
            id = R.id.ech_hot_city;
            EasyRecyclerAndHolderView echHotCity = (EasyRecyclerAndHolderView) rootView.findViewById(R.id.ech_hot_city);
            if (echHotCity == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = (WaveSideBar) rootView.findViewById(R.id.side_bar);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found, so a root of the wrong
            // type surfaces as ClassCastException rather than as a missing-id error.
            return new CitySelectBinding((LinearLayout) rootView, echHotCity, recyclerView, sideBar, toolbar);
        }
        // getResourceName gives the id in package:type/entry form, and that text is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
