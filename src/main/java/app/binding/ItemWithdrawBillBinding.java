/*
 * Binds the item_withdraw_bill layout: a RelativeLayout root holding a LinearLayout and three
 * TextViews for time, description and number. inflate turns the layout resource into views,
 * optionally adds them to a parent, and passes the root to bind. bind resolves each child by id
 * and returns a holder whose fields never change afterwards. If a child is missing, bind ends with
 * a NullPointerException that carries the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

public final class ItemWithdrawBillBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llCallbackWithdraw;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    @androidx.annotation.NonNull
    public final TextView tvWithdrawDesc;

    @androidx.annotation.NonNull
    public final TextView tvWithdrawNum;

    private ItemWithdrawBillBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llCallbackWithdraw,
            @androidx.annotation.NonNull TextView tvTime, @androidx.annotation.NonNull TextView tvWithdrawDesc,
            @androidx.annotation.NonNull TextView tvWithdrawNum) {
        this.rootView = rootView;
        this.llCallbackWithdraw = llCallbackWithdraw;
        this.tvTime = tvTime;
        this.tvWithdrawDesc = tvWithdrawDesc;
        this.tvWithdrawNum = tvWithdrawNum;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received, so adding it to a container shows every field
        // exposed here.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; it may be null when attachToParent is false.
        android.view.View root = inflater.inflate(R.layout.item_withdraw_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawBillBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labeled block gives a single exit for every missing-view case. Each failed lookup
        // breaks out with id already set, and only full success reaches the return inside the
        // block.
        missingId: {
            id = R.id.ll_callback_withdraw;
            LinearLayout llCallbackWithdraw = rootView.findViewById(id);
            if (llCallbackWithdraw == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_withdraw_desc;
            TextView tvWithdrawDesc = rootView.findViewById(id);
            if (tvWithdrawDesc == null) {
                break missingId;
            }
            id = R.id.tv_withdraw_num;
            TextView tvWithdrawNum = rootView.findViewById(id);
            if (tvWithdrawNum == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the cast to RelativeLayout throws
            // ClassCastException if bind is handed a root of another type.
            return new ItemWithdrawBillBinding((RelativeLayout) rootView, llCallbackWithdraw, tvTime, tvWithdrawDesc,
                    tvWithdrawNum);
        }
        // The int id is turned into its resource name, so the message shows which layout child is
        // absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
