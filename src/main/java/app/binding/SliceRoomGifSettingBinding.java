/*
 * Binds a room setting slice: a frame-layout root holding a linear container and three action
 * texts for clear, close and open. bind requires the container and the three texts by id. The
 * fireSetting field is the root itself, so getRoot() and fireSetting return the same view. inflate
 * builds the tree and always routes through bind, which throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * View Binding类 根据slice_room_gif_setting.xml生成
 *
 */
public final class SliceRoomGifSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 容器
     */
    @NonNull
    public final LinearLayout container;

    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout fireSetting;

    /**
     * 清除
     */
    @NonNull
    public final TextView clearFire;

    /**
     * 关闭
     */
    @NonNull
    public final TextView closeFire;

    /**
     * 开启
     */
    @NonNull
    public final TextView openFire;

    private SliceRoomGifSettingBinding(@NonNull FrameLayout rootView,
                                       @NonNull LinearLayout container,
                                       @NonNull FrameLayout fireSetting,
                                       @NonNull TextView clearFire,
                                       @NonNull TextView closeFire,
                                       @NonNull TextView openFire) {
        this.rootView = rootView;
        this.container = container;
        this.fireSetting = fireSetting;
        this.clearFire = clearFire;
        this.closeFire = closeFire;
        this.openFire = openFire;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomGifSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGifSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's top view. Attaching is done by hand and needs a
        // non-null parent when asked.
        View root = inflater.inflate(R.layout.slice_room_gif_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomGifSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookup order is ll_container, tv_clear_fire, tv_close_fire, tv_open_fire. For example, a
        // layout missing both tv_close_fire and tv_open_fire reports tv_close_fire.
        missingId:
        {
            id = R.id.ll_container;
            LinearLayout container = rootView.findViewById(R.id.ll_container);
            if (container == null) {
                break missingId;
            }

            // No lookup happens here: fireSetting is the root cast to FrameLayout. A root of
            // another type throws ClassCastException before any later id is checked.
            FrameLayout fireSetting = (FrameLayout) rootView;

            id = R.id.tv_clear_fire;
            TextView clearFire = rootView.findViewById(R.id.tv_clear_fire);
            if (clearFire == null) {
                break missingId;
            }

            id = R.id.tv_close_fire;
            TextView closeFire = rootView.findViewById(R.id.tv_close_fire);
            if (closeFire == null) {
                break missingId;
            }

            id = R.id.tv_open_fire;
            TextView openFire = rootView.findViewById(R.id.tv_open_fire);
            if (openFire == null) {
                break missingId;
            }

            // rootView and fireSetting are passed as the same object, once for each field.
            return new SliceRoomGifSettingBinding((FrameLayout) rootView, container, fireSetting,
                    clearFire, closeFire, openFire);
        }
        // id holds the last lookup that was attempted, which here is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
