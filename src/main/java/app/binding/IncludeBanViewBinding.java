/*
 * Binds the include_ban_view layout, whose root FrameLayout is also exposed as flUserBanDesc,
 * together with two ImageViews found inside it. Inflation goes through bind, which checks the back
 * and right images in that order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class IncludeBanViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flUserBanDesc;

    @NonNull
    public final ImageView ivBanBack;

    @NonNull
    public final ImageView ivBanRight;

    private IncludeBanViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flUserBanDesc, @NonNull ImageView ivBanBack,
            @NonNull ImageView ivBanRight) {
        this.rootView = rootView;
        this.flUserBanDesc = flUserBanDesc;
        this.ivBanBack = ivBanBack;
        this.ivBanRight = ivBanRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBanViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBanViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.include_ban_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBanViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        missingId: {
            // The root itself serves as flUserBanDesc, so it needs no lookup and cannot be
            // reported missing; getRoot and flUserBanDesc return the same object.
            FrameLayout flUserBanDesc = (FrameLayout) rootView;

            // findViewById also checks the root, but the root is already taken as flUserBanDesc,
            // so this id has to belong to a child.
            id = R.id.iv_ban_back;
            ImageView ivBanBack = rootView.findViewById(R.id.iv_ban_back);
            if (ivBanBack == null) {
                break missingId;
            }

            id = R.id.iv_ban_right;
            ImageView ivBanRight = rootView.findViewById(R.id.iv_ban_right);
            if (ivBanRight == null) {
                break missingId;
            }

            return new IncludeBanViewBinding((FrameLayout) rootView, flUserBanDesc, ivBanBack,
                    ivBanRight);
        }
        // Reached only through a break, so id holds iv_ban_back or iv_ban_right, whichever lookup
        // failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
