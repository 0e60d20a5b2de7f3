/*
 * Binds dialog_share_select: a LinearLayout root holding a title, seven LinearLayout share targets
 * and a cancel text. bind uses the root itself as the container and looks up the nine other
 * children in a labeled block, throwing with the first missing id. inflate creates the tree and
 * delegates to bind, so a freshly inflated dialog and a view passed in directly get the same
 * checks.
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

public final class ShareSelectDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Refers to the same object as root, because bind assigns the root view here without any
     * lookup.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llShareLink;

    @NonNull
    public final LinearLayout llShareMore;

    @NonNull
    public final LinearLayout llShareQq;

    @NonNull
    public final LinearLayout llShareQqZone;

    @NonNull
    public final LinearLayout llShareQrCode;

    @NonNull
    public final LinearLayout llShareWeChat;

    @NonNull
    public final LinearLayout llShareWeChatCircle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvIdTitle;

    private ShareSelectDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llShareLink,
            @NonNull LinearLayout llShareMore, @NonNull LinearLayout llShareQq,
            @NonNull LinearLayout llShareQqZone, @NonNull LinearLayout llShareQrCode,
            @NonNull LinearLayout llShareWeChat, @NonNull LinearLayout llShareWeChatCircle,
            @NonNull TextView tvCancel, @NonNull TextView tvIdTitle) {
        this.root = rootView;
        this.llContainer = llContainer;
        this.llShareLink = llShareLink;
        this.llShareMore = llShareMore;
        this.llShareQq = llShareQq;
        this.llShareQqZone = llShareQqZone;
        this.llShareQrCode = llShareQrCode;
        this.llShareWeChat = llShareWeChat;
        this.llShareWeChatCircle = llShareWeChatCircle;
        this.tvCancel = tvCancel;
        this.tvIdTitle = tvIdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareSelectDialogBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id was not found.
        int id;
        missingId: {
            // The container is the root view itself.
            LinearLayout llContainer = (LinearLayout) rootView;
            // id has no value before this line; every break follows an assignment, so the throw
            // below always reads a set id.
            id = R.id.ll_share_link;
            LinearLayout llShareLink = rootView.findViewById(R.id.ll_share_link);
            if (llShareLink == null) {
                break missingId;
            }

            id = R.id.ll_share_more;
            LinearLayout llShareMore = rootView.findViewById(R.id.ll_share_more);
            if (llShareMore == null) {
                break missingId;
            }

            id = R.id.ll_share_qq;
            LinearLayout llShareQq = rootView.findViewById(R.id.ll_share_qq);
            if (llShareQq == null) {
                break missingId;
            }

            id = R.id.ll_share_qq_zone;
            LinearLayout llShareQqZone = rootView.findViewById(R.id.ll_share_qq_zone);
            if (llShareQqZone == null) {
                break missingId;
            }

            id = R.id.ll_share_qr_code;
            LinearLayout llShareQrCode = rootView.findViewById(R.id.ll_share_qr_code);
            if (llShareQrCode == null) {
                break missingId;
            }

            // These ids mix upper and lower case, and R.id names must match the layout's
            // android:id exactly, including case.
            id = R.id.ll_share_weChat;
            LinearLayout llShareWeChat = rootView.findViewById(R.id.ll_share_weChat);
            if (llShareWeChat == null) {
                break missingId;
            }

            id = R.id.ll_share_weChat_circle;
            LinearLayout llShareWeChatCircle = rootView.findViewById(R.id.ll_share_weChat_circle);
            if (llShareWeChatCircle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_id_title;
            TextView tvIdTitle = rootView.findViewById(R.id.tv_id_title);
            if (tvIdTitle == null) {
                break missingId;
            }

            // rootView is passed twice, as root and as llContainer, so both fields end up pointing
            // at one view.
            return new ShareSelectDialogBinding((LinearLayout) rootView, llContainer, llShareLink,
                    llShareMore, llShareQq, llShareQqZone, llShareQrCode, llShareWeChat,
                    llShareWeChatCircle, tvCancel, tvIdTitle);
        }
        // For example, if all seven share targets exist but tv_cancel does not, id is
        // R.id.tv_cancel and the message ends with that view's id/tv_cancel entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from the XML; the caller places
        // getRoot, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog's own root, which bind uses as
        // both root and container.
        View root = inflater.inflate(R.layout.dialog_share_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
