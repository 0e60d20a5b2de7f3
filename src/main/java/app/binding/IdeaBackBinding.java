/*
 * Gives typed, non-null access to the views of the activity_idea_back layout: an ImageView, a
 * BaseToolBar and a TextView under a LinearLayout root. Both inflate overloads inflate that layout
 * and pass its root to bind, which checks the three ids in order and throws if one is absent.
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
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class IdeaBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivQrcodeBg;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final TextView tvContent;

    private IdeaBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcodeBg,
                            @NonNull BaseToolBar toolbar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivQrcodeBg = ivQrcodeBg;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdeaBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdeaBackBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; with
        // true the inflater would return parent instead, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_idea_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdeaBackBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a check fails it still holds the id of the first missing
        // view for the error message.
        int id;
        missingId:
        {
            id = R.id.iv_qrcode_bg;
            ImageView ivQrcodeBg = rootView.findViewById(id);
            if (ivQrcodeBg != null) {
                id = R.id.toolbar;
                BaseToolBar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    id = R.id.tv_content;
                    TextView tvContent = rootView.findViewById(id);
                    if (tvContent != null) {
                        // The root passed to bind must itself be a LinearLayout, or this cast
                        // throws ClassCastException.
                        return new IdeaBackBinding((LinearLayout) rootView, ivQrcodeBg, toolbar, tvContent);
                    }
                }
            }
            break missingId;
        }
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
