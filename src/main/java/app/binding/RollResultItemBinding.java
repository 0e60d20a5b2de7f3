/*
 * Inflates or wraps the item_roll_result_item layout and exposes a picture, a star level view and
 * two text views. bind looks up the four children in a fixed order under a LinearLayout root. It
 * returns a binding only when every lookup succeeds; otherwise it throws naming the first missing
 * ID.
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
import com.lorvovex.voicefun.common.views.StarsLevelView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class RollResultItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final StarsLevelView starsLevelView;

    @NonNull
    public final FontTextView goodDayText;

    @NonNull
    public final TextView nameText;

    /**
     * Parameters are stored under renamed fields: ivPic as picImage, slvHeadStars as
     * starsLevelView, tvGoodDay as goodDayText, tvName as nameText.
     */
    private RollResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
            @NonNull StarsLevelView slvHeadStars, @NonNull FontTextView tvGoodDay,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.picImage = ivPic;
        this.starsLevelView = slvHeadStars;
        this.goodDayText = tvGoodDay;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Any attach is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_roll_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollResultItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run iv_pic, slv_head_stars, tv_good_day, tv_name. The first null leaves id at
        // that view's ID and skips the rest.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = rootView.findViewById(id);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            // tv_good_day is typed as FontTextView while tv_name is a plain TextView. A view of
            // the wrong type under either ID throws ClassCastException at assignment instead of
            // breaking out.
            FontTextView tvGoodDay = rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new RollResultItemBinding((LinearLayout) rootView, ivPic, slvHeadStars, tvGoodDay,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
