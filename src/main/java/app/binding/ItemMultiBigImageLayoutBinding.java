/*
 * Binds a big-image item layout: a frame-layout root holding a loading overlay frame and an image
 * view. inflate creates the tree and passes its root to bind. bind requires both children by id
 * and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.BigImageView;

/**
 * View Binding类 根据item_multi_big_image_layout.xml生成
 *
 */
public final class ItemMultiBigImageLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * loading
     */
    @NonNull
    public final FrameLayout loading;

    /**
     * 图片
     */
    @NonNull
    public final BigImageView onePic;

    private ItemMultiBigImageLayoutBinding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout loading,
                                           @NonNull BigImageView onePic) {
        this.rootView = rootView;
        this.loading = loading;
        this.onePic = onePic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's top view, while a given parent still supplies layout
        // params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_multi_big_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiBigImageLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // fl_loading is checked before iv_one_pic, so a layout missing both reports fl_loading.
        missingId:
        {
            id = R.id.fl_loading;
            FrameLayout loading = rootView.findViewById(R.id.fl_loading);
            if (loading == null) {
                break missingId;
            }

            id = R.id.iv_one_pic;
            BigImageView onePic = rootView.findViewById(R.id.iv_one_pic);
            if (onePic == null) {
                break missingId;
            }

            // Reached only when both lookups returned views, and the root must be a FrameLayout
            // for the cast.
            return new ItemMultiBigImageLayoutBinding((FrameLayout) rootView, loading, onePic);
        }
        // id still holds the failed lookup, and getResourceName turns it into a full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
