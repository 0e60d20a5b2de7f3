/*
 * Binds the second identity-verification fragment layout: a linear-layout root with a separated
 * input field and a send-code text. inflate builds the tree and delegates to bind, which finds
 * both children by id. If either is absent, bind fails with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

/**
 * View Binding类 根据fragment_verify_identity_second.xml生成
 *
 */
public final class FragmentVerifyIdentitySecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 输入框
     */
    @NonNull
    public final SeparatedEditText inputContent;

    /**
     * 发送验证码
     */
    @NonNull
    public final TextView sendCode;

    private FragmentVerifyIdentitySecondBinding(@NonNull LinearLayout rootView,
                                                @NonNull SeparatedEditText inputContent,
                                                @NonNull TextView sendCode) {
        this.rootView = rootView;
        this.inputContent = inputContent;
        this.sendCode = sendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, so bind checks the layout's own
        // children. Attaching follows by hand only when asked.
        View root = inflater.inflate(R.layout.fragment_verify_identity_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookup order is et_input_content, then tv_send_code, and the first one not found is the
        // one reported.
        missingId:
        {
            id = R.id.et_input_content;
            SeparatedEditText etInputContent = rootView.findViewById(R.id.et_input_content);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(R.id.tv_send_code);
            if (tvSendCode == null) {
                break missingId;
            }

            // Fields are renamed from ids here (etInputContent becomes inputContent). The root
            // must be a LinearLayout, or this cast throws.
            return new FragmentVerifyIdentitySecondBinding((LinearLayout) rootView, etInputContent,
                    tvSendCode);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
