/*
 * Binds the dialog_first_recharge layout, a FrameLayout root with three required ImageViews, to
 * typed fields. Both inflate overloads build the tree and hand it to bind, which looks up each
 * view by id and either returns a filled binding or throws naming the first id it could not find.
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

/** View binding for the dialog_first_recharge layout. */
public final class FirstRechargeDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /** Close button. */
    @NonNull public final ImageView closeIcon;

    /** Description picture. */
    @NonNull public final ImageView descPic;

    /** Recharge button. */
    @NonNull public final ImageView rechargeGoIcon;

    private FirstRechargeDialogBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView ivClose,
                                       @NonNull ImageView ivDescPic,
                                       @NonNull ImageView ivRechargeGo) {
        this.rootView = rootView;
        this.closeIcon = ivClose;
        this.descPic = ivDescPic;
        this.rechargeGoIcon = ivRechargeGo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build the root's layout params without attaching it; a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstRechargeDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was missing.
        int id;
        // Any break leaves this block past the return and lands on the throw.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_desc_pic;
            ImageView ivDescPic = rootView.findViewById(R.id.iv_desc_pic);
            if (ivDescPic == null) {
                break missingId;
            }

            id = R.id.iv_recharge_go;
            ImageView ivRechargeGo = rootView.findViewById(R.id.iv_recharge_go);
            if (ivRechargeGo == null) {
                break missingId;
            }

            return new FirstRechargeDialogBinding((FrameLayout) rootView,
                    ivClose, ivDescPic, ivRechargeGo);
        }
        // For example, with iv_close and iv_desc_pic found but iv_recharge_go absent, id is
        // R.id.iv_recharge_go and the message ends with its package:id/iv_recharge_go name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
