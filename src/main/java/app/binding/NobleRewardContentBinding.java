/*
 * Inflates or wraps the item_noble_reward_content layout and exposes a gift icon, gift name and
 * count text, and an oval background image. bind resolves the four children beneath a LinearLayout
 * root in a fixed order. It returns a fully populated binding or throws with the name of the first
 * ID it could not find.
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
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class NobleRewardContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftNameText;

    @NonNull
    public final TextView giftNumText;

    @NonNull
    public final OvalImageView bgView;

    /**
     * Stores parameters under renamed fields: ivGiftIcon becomes giftIcon, tvGiftName
     * giftNameText, tvGiftNum giftNumText, and viewBg bgView.
     */
    private NobleRewardContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon,
            @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
            @NonNull OvalImageView viewBg) {
        this.rootView = rootView;
        this.giftIcon = ivGiftIcon;
        this.giftNameText = tvGiftName;
        this.giftNumText = tvGiftNum;
        this.bgView = viewBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NobleRewardContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NobleRewardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root, while attach
        // stays false. The addView below performs any attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_noble_reward_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NobleRewardContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run iv_gift_icon, tv_gift_name, tv_gift_num, view_bg. A missing tv_gift_num
        // breaks out with id set to it, and view_bg is never searched.
        missingId: {
            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = rootView.findViewById(id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.view_bg;
            // view_bg must be an OvalImageView; another view type under that ID throws
            // ClassCastException at this assignment.
            OvalImageView viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new NobleRewardContentBinding((LinearLayout) rootView, ivGiftIcon, tvGiftName,
                    tvGiftNum, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
