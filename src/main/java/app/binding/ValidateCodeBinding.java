/*
 * Binds the fragment_validate_code layout, whose root is a LinearLayout, to typed fields for its
 * five required children. An inflate overload creates the layout and passes the root to bind,
 * which looks up the children by id in field order and constructs the binding only when all exist.
 * If any is missing, binding stops at the first gap with a NullPointerException naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

public final class ValidateCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * SeparatedEditText is the project's own input class; the view with this id must be that class
     * or the cast in bind throws.
     */
    @NonNull
    public final SeparatedEditText etInputContent;

    @NonNull
    public final TextView idTvPhone;

    @NonNull
    public final TextView idTvSendCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvReGetCode;

    /**
     * Private; only bind calls it, and its three TextView arguments must stay in the order bind
     * passes them.
     */
    private ValidateCodeBinding(@NonNull LinearLayout rootView,
            @NonNull SeparatedEditText etInputContent,
            @NonNull TextView idTvPhone, @NonNull TextView idTvSendCode,
            @NonNull ImageView ivBack, @NonNull TextView tvReGetCode) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.idTvPhone = idTvPhone;
        this.idTvSendCode = idTvSendCode;
        this.ivBack = ivBack;
        this.tvReGetCode = tvReGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so the fragment's layout root is returned and bound; parent only
        // shapes the root's LayoutParams here.
        View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidateCodeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Lookups run in field order, so with both iv_back and tv_re_get_code missing the error
        // names iv_back.
        id = R.id.et_input_content;
        SeparatedEditText etInputContent = (SeparatedEditText) rootView.findViewById(R.id.et_input_content);
        if (etInputContent != null) {
            id = R.id.id_tv_phone;
            TextView idTvPhone = (TextView) rootView.findViewById(R.id.id_tv_phone);
            if (idTvPhone != null) {
                id = R.id.id_tv_send_code;
                TextView idTvSendCode = (TextView) rootView.findViewById(R.id.id_tv_send_code);
                if (idTvSendCode != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.tv_re_get_code;
                        TextView tvReGetCode = (TextView) rootView.findViewById(R.id.tv_re_get_code);
                        if (tvReGetCode != null) {
                            // Reached only when every lookup succeeded; rootView is cast last, so
                            // a non-LinearLayout root fails here with ClassCastException.
                            return new ValidateCodeBinding((LinearLayout) rootView, etInputContent, idTvPhone, idTvSendCode, ivBack, tvReGetCode);
                        }
                    }
                }
            }
        }
        // Turns the last id tried into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
