/*
 * Holds typed references to the views of the QR-code save screen, with a FrameLayout root. Its
 * children are a crop container, the QR image, a toolbar and a save label. The inflate overloads
 * create the tree from the layout resource and pass it to bind. bind resolves the four children in
 * a fixed order and returns an instance only if all are found; otherwise it throws with the name
 * of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 *
 * My QR Code save Image activity
 */
public final class QrCodeSaveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCropContainer;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvSave;

    /**
     * Only reached from bind, so every argument has already been checked for null.
     */
    private QrCodeSaveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCropContainer,
            @NonNull ImageView ivQrCode, @NonNull BaseToolBar toolbar, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.flCropContainer = flCropContainer;
        this.ivQrCode = ivQrCode;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; it behaves exactly like inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // Attaching is then done by addView when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeSaveBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order crop container, QR image, toolbar, save text. If both the image
        // and the save text are absent, the message names iv_qr_code because it is checked first.
        missingId: {
            id = R.id.fl_crop_container;
            FrameLayout flCropContainer = rootView.findViewById(id);
            if (flCropContainer == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException instead of the
            // missing-ID error.
            return new QrCodeSaveBinding((FrameLayout) rootView, flCropContainer, ivQrCode, toolbar,
                    tvSave);
        }
        // id holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
