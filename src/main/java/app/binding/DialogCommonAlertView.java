/*
 * Binds the views of the dialog_common_alert layout to typed fields, so callers reach the alert
 * text and the OK view without their own lookups. There are two ways to get an instance: inflate
 * builds the layout and then hands its root to bind, or a caller passes bind a root it already
 * holds. bind checks each required child in a fixed order and stops at the first one that is
 * absent, so any instance it returns holds only non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

public final class DialogCommonAlertView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvAlertText;

    @androidx.annotation.NonNull
    public final TextView tvOk;

    private DialogCommonAlertView(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView tvAlertText, @androidx.annotation.NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvAlertText = tvAlertText;
        this.tvOk = tvOk;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogCommonAlertView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogCommonAlertView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below. A given
        // parent therefore still supplies layout params for the root, while attachToParent alone
        // decides attachment. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogCommonAlertView bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.tv_alert_text;
            TextView tvAlertText = rootView.findViewById(id);
            if (tvAlertText == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a RelativeLayout,
            // even after both children were found.
            return new DialogCommonAlertView((RelativeLayout) rootView, tvAlertText, tvOk);
        }
        // Example: tv_alert_text is found but tv_ok is absent, so id is left at R.id.tv_ok and the
        // message ends with that id's resource name, of the form package:id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
