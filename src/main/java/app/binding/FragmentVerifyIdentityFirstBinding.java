/*
 * Binds the fragment_verify_identity_first layout, whose root is a LinearLayout, to two typed
 * TextView fields. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * tv_phone and then tv_send_code. If either lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentVerifyIdentityFirstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSendCode;

    private FragmentVerifyIdentityFirstBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPhone, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to produce
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back; attachToParent true needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_verify_identity_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // tv_phone is checked before tv_send_code, so if both are absent the message names
        // tv_phone.
        missingId: {
            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(R.id.tv_send_code);
            if (tvSendCode == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type fails this cast with
            // ClassCastException.
            return new FragmentVerifyIdentityFirstBinding((LinearLayout) rootView, tvPhone,
                    tvSendCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
