/*
 * Binds the send good dialog layout, a LinearLayout showing an item's picture and title, a
 * receiver's picture and name, a title, and send and cancel texts. bind checks seven children in a
 * fixed order and stops at the first one absent from the tree. Only when all seven are found does
 * it call the private constructor, so every public field of a returned binding is non-null.
 * Callers that already own a view use bind directly; the inflate overloads inflate the layout
 * first and then call bind.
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
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class DialogSendGoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * If the view under iv_good_pic is of another class, the assignment in bind throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final NiceImageView ivGoodPic;

    /**
     * The same type rule holds here: the view under iv_receiver_pic must be an OvalImageView.
     */
    @NonNull
    public final OvalImageView ivReceiverPic;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final FontTextView tvGoodTitle;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    private DialogSendGoodBinding(@NonNull LinearLayout rootView,
            @NonNull NiceImageView ivGoodPic,
            @NonNull OvalImageView ivReceiverPic, @NonNull TextView tvCancel,
            @NonNull FontTextView tvGoodTitle, @NonNull TextView tvReceiverName,
            @NonNull TextView tvSend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivGoodPic = ivGoodPic;
        this.ivReceiverPic = ivReceiverPic;
        this.tvCancel = tvCancel;
        this.tvGoodTitle = tvGoodTitle;
        this.tvReceiverName = tvReceiverName;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_send_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendGoodBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.iv_good_pic;
            NiceImageView ivGoodPic = rootView.findViewById(id);
            if (ivGoodPic == null) {
                // Breaking out skips all later lookups, so only one missing view is reported. For
                // example, if tv_cancel and tv_send are both absent, only tv_cancel appears in the
                // message.
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            OvalImageView ivReceiverPic = rootView.findViewById(id);
            if (ivReceiverPic == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_good_title;
            FontTextView tvGoodTitle = rootView.findViewById(id);
            if (tvGoodTitle == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Swapping two TextView
            // arguments, such as tvCancel and tvSend, would still compile but would wire the
            // fields to the wrong views.
            return new DialogSendGoodBinding((LinearLayout) rootView, ivGoodPic, ivReceiverPic,
                    tvCancel, tvGoodTitle, tvReceiverName, tvSend, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A failed lookup ends in an exception rather than a null or partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
