/*
 * Inflates or wraps the pop_chat_item_menu layout and exposes its copy and withdraw rows and its
 * delete text. bind resolves these three children under a FrameLayout root, in the order they are
 * declared. It either returns a binding with all three set or throws naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PopChatItemMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout copyContentLayout;

    @NonNull
    public final LinearLayout withdrawLayout;

    @NonNull
    public final TextView deleteText;

    /**
     * The ll and tv parameter names map to fields: llCopyContent to copyContentLayout, llWithdraw
     * to withdrawLayout, tvDelete to deleteText.
     */
    private PopChatItemMenuBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llCopyContent, @NonNull LinearLayout llWithdraw,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.copyContentLayout = llCopyContent;
        this.withdrawLayout = llWithdraw;
        this.deleteText = tvDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so any attaching is done only by the explicit addView, which
        // throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.pop_chat_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopChatItemMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out with id naming that view. If ll_copy_content is missing,
        // the other two lookups are skipped.
        missingId: {
            id = R.id.ll_copy_content;
            LinearLayout llCopyContent = rootView.findViewById(id);
            if (llCopyContent == null) {
                break missingId;
            }

            id = R.id.ll_withdraw;
            LinearLayout llWithdraw = rootView.findViewById(id);
            if (llWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            // All three lookups succeeded; the root must also be a FrameLayout for the cast.
            return new PopChatItemMenuBinding((FrameLayout) rootView, llCopyContent, llWithdraw,
                    tvDelete);
        }
        // The message reports the resource name of the ID that was being looked up when the break
        // occurred.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
