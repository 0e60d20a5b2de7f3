/*
 * Inflates or wraps the item_friend_apply_content layout and exposes its avatar, sex icon, city
 * row, header row and four text views. bind looks up all eight children in a fixed order under a
 * RelativeLayout root. It either builds the binding with every reference set or throws naming the
 * first absent ID. The fields are final, so one binding stays tied to the view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class FriendApplyContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserPicView userPicView;

    @NonNull
    public final SexImageView sexImage;

    @NonNull
    public final LinearLayout cityLayout;

    @NonNull
    public final LinearLayout topHeaderLayout;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView complexContentText;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final TextView stateText;

    /**
     * Parameters carry the layout ID names and are stored under the descriptive field names. For
     * example, ivPic goes into userPicView, llTopHeader into topHeaderLayout and tvState into
     * stateText.
     */
    private FriendApplyContentBinding(@NonNull RelativeLayout rootView,
            @NonNull UserPicView ivPic, @NonNull SexImageView ivSex, @NonNull LinearLayout llCity,
            @NonNull LinearLayout llTopHeader, @NonNull TextView tvCity,
            @NonNull TextView tvComplexContent, @NonNull FontTextView tvName,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.userPicView = ivPic;
        this.sexImage = ivSex;
        this.cityLayout = llCity;
        this.topHeaderLayout = llTopHeader;
        this.cityText = tvCity;
        this.complexContentText = tvComplexContent;
        this.nameText = tvName;
        this.stateText = tvState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendApplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendApplyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Adding the root happens in the addView that
        // follows, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_friend_apply_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendApplyContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Eight lookups run from iv_pic to tv_state. Each null breaks out with id naming that
        // view; if only tv_city is absent, the five lookups before it succeed and the three after
        // it never run.
        missingId: {
            id = R.id.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_top_header;
            LinearLayout llTopHeader = rootView.findViewById(id);
            if (llTopHeader == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_complex_content;
            TextView tvComplexContent = rootView.findViewById(id);
            if (tvComplexContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // findViewById is generic, so the FontTextView type is checked at this assignment; a
            // plain TextView under tv_name would throw ClassCastException rather than break out.
            FontTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root must also be a
            // RelativeLayout for the cast.
            return new FriendApplyContentBinding((RelativeLayout) rootView, ivPic, ivSex, llCity,
                    llTopHeader, tvCity, tvComplexContent, tvName, tvState);
        }
        // Converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
