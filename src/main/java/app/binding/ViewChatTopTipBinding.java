/*
 * Binds the chat top tip layout: a root frame also exposed as flContainer, an oval picture, a
 * callback row, and title and content texts. bind first casts the root, then finds four children
 * in order, throwing with the resource name of the first one absent. inflate creates the layout,
 * optionally adds it to a parent, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code view_chat_top_tip.xml}
 */
public final class ViewChatTopTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Same object as root, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final LinearLayout llCallBack;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ViewChatTopTipBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer,
            @NonNull OvalImageView ivPic,
            @NonNull LinearLayout llCallBack,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle
    ) {
        root = rootView;
        this.flContainer = flContainer;
        this.ivPic = ivPic;
        this.llCallBack = llCallBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewChatTopTipBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even when children are also missing.
            FrameLayout flContainer = (FrameLayout) rootView;
            id = R.id.iv_pic;
            OvalImageView ivPic = (OvalImageView) rootView.findViewById(R.id.iv_pic);
            if (ivPic != null) {
                id = R.id.ll_call_back;
                LinearLayout llCallBack = (LinearLayout) rootView.findViewById(R.id.ll_call_back);
                if (llCallBack != null) {
                    id = R.id.tv_content;
                    TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        // This is the last assignment to id. Reaching the break with this value
                        // means the first three children were found and only tv_title is missing.
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // This cast and flContainer refer to the same view, so root and
                            // flContainer end up identical.
                            return new ViewChatTopTipBinding(
                                    (FrameLayout) rootView,
                                    flContainer,
                                    ivPic,
                                    llCallBack,
                                    tvContent,
                                    tvTitle
                            );
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the missing view's resource name, for
        // example the name of ll_call_back when the callback row is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewChatTopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_chat_top_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
