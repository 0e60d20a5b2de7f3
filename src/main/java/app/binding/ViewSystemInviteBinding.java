/*
 * Binds the view_system_invite layout, whose FrameLayout root doubles as the flContainer field.
 * inflate hands the root to bind, which takes flContainer straight from the root. bind then finds
 * iv_close, iv_pic, ll_go, ll_list, tv_content and tv_time in that order. Any absent one stops the
 * walk and raises a NullPointerException carrying its resource name; otherwise the private
 * constructor stores all the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class ViewSystemInviteBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivClose;

    /**
     * OvalImageView is required here; a view of another class under iv_pic throws
     * ClassCastException in bind.
     */
    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final LinearLayout llGo;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    /**
     * Called only by bind, where flContainer and rootView arrive as one object.
     */
    private ViewSystemInviteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull OvalImageView ivPic, @NonNull LinearLayout llGo, @NonNull LinearLayout llList, @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
        this.llGo = llGo;
        this.llList = llList;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSystemInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSystemInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attachment, so the optional addView below is the only attach, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_system_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSystemInviteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // id is not set here, but every break below follows an assignment, so id always has a
            // value on the error path. A root that is not a FrameLayout throws ClassCastException
            // at this cast.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_go;
            LinearLayout llGo = rootView.findViewById(R.id.ll_go);
            if (llGo == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = rootView.findViewById(R.id.ll_list);
            if (llList == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            return new ViewSystemInviteBinding((FrameLayout) rootView, flContainer, ivClose, ivPic, llGo, llList,
                    tvContent, tvTime);
        }
        // If tv_time is the only missing view, five lookups succeed, id ends as R.id.tv_time, and
        // the message names ':id/tv_time'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
