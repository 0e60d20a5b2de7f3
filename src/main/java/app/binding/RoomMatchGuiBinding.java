/*
 * Binds the room-match screen layout: a FrameLayout root with a plain ImageView, two SVGAImageView
 * animation views and three TextViews. bind first takes the root as flRoot, then resolves the six
 * children by ID in order. It throws NullPointerException naming the first missing one. When all
 * are found the private constructor stores them in final fields, with flRoot and rootView holding
 * the same instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RoomMatchGuiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Points at the same FrameLayout as rootView; bind assigns it from the root, not from a
     * lookup.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivBlackImg;

    @NonNull
    public final SVGAImageView ivPic;

    @NonNull
    public final SVGAImageView ivSvga;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private RoomMatchGuiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull ImageView ivBlackImg, @NonNull SVGAImageView ivPic,
            @NonNull SVGAImageView ivSvga, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivBlackImg = ivBlackImg;
        this.ivPic = ivPic;
        this.ivSvga = ivSvga;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMatchGuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMatchGuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_match_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMatchGuiBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a layout whose root is not a FrameLayout
        // fails here with ClassCastException even when every child ID exists.
        FrameLayout flRoot = (FrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_black_img;
            ImageView ivBlackImg = rootView.findViewById(id);
            if (ivBlackImg == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // findViewById is generic, so a view with this ID that is not an SVGAImageView throws
            // ClassCastException at this assignment, not at the null check.
            SVGAImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_svga;
            SVGAImageView ivSvga = rootView.findViewById(id);
            if (ivSvga == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RoomMatchGuiBinding((FrameLayout) rootView, flRoot, ivBlackImg, ivPic, ivSvga, tvCancel, tvDesc, tvTitle);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null;
        // if iv_svga is absent, the message names iv_svga.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
