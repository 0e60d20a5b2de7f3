/*
 * Binds the children of the fragment_phone_login_code_a layout, under a RelativeLayout root, to
 * typed fields: a SeparatedEditText, an ImageView and three TextViews. inflate builds the layout
 * and hands its root to bind. bind can also be called on a root obtained elsewhere. It looks up
 * five ids in a fixed order, leaves its labeled block at the first null, and turns that id into a
 * resource name for the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

public final class PhoneLoginCodeView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup casts to SeparatedEditText, so a view of another type under et_input_content
     * throws ClassCastException in bind.
     */
    @androidx.annotation.NonNull
    public final SeparatedEditText etInputContent;

    @androidx.annotation.NonNull
    public final TextView idTvPhone;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final TextView tvReGetCode;

    @androidx.annotation.NonNull
    public final TextView tvSendCode;

    private PhoneLoginCodeView(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull SeparatedEditText etInputContent,
            @androidx.annotation.NonNull TextView idTvPhone, @androidx.annotation.NonNull ImageView ivBack,
            @androidx.annotation.NonNull TextView tvReGetCode, @androidx.annotation.NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.idTvPhone = idTvPhone;
        this.ivBack = ivBack;
        this.tvReGetCode = tvReGetCode;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PhoneLoginCodeView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhoneLoginCodeView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does. So attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_phone_login_code_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PhoneLoginCodeView bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // This is the first lookup, so a layout missing every child reports et_input_content.
            id = R.id.et_input_content;
            SeparatedEditText etInputContent = rootView.findViewById(id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.id_tv_phone;
            TextView idTvPhone = rootView.findViewById(id);
            if (idTvPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // tv_re_get_code and tv_send_code are separate ids, and both are required, so the
            // layout must contain both views.
            id = R.id.tv_re_get_code;
            TextView tvReGetCode = rootView.findViewById(id);
            if (tvReGetCode == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The top view must be a RelativeLayout, or this cast throws after all five children
            // were found.
            return new PhoneLoginCodeView((RelativeLayout) rootView, etInputContent, idTvPhone,
                    ivBack, tvReGetCode, tvSendCode);
        }
        // getResourceName runs only on the failure path, so a successful bind does no
        // resource-name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
