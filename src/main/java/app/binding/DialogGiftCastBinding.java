/*
 * Binds the gift cast dialog layout: a LinearLayout root with an old and a new gift image, their
 * name labels and three more text views. bind fills each field by looking up its id, except
 * giftCastContainer, which is the root itself. The object is built only after all seven lookups
 * succeed. getRoot and giftCastContainer therefore return the same view, so changes made through
 * either one affect the same layout.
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

public final class DialogGiftCastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceImageView newGiftImage;

    @NonNull
    public final NiceImageView oldGiftImage;

    /**
     * The same object as rootView; it is not looked up by id.
     */
    @NonNull
    public final LinearLayout giftCastContainer;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView newGiftName;

    @NonNull
    public final TextView noCastText;

    @NonNull
    public final TextView oldGiftName;

    /**
     * Parameter names differ from field names: ivNewGift goes to newGiftImage, llGiftCast to
     * giftCastContainer, tvNoCast to noCastText and so on, in the same order as the fields are
     * declared.
     */
    private DialogGiftCastBinding(@NonNull LinearLayout rootView,
        @NonNull NiceImageView ivNewGift, @NonNull NiceImageView ivOldGift,
        @NonNull LinearLayout llGiftCast, @NonNull TextView tvCast, @NonNull TextView tvDesc,
        @NonNull TextView tvNewGiftName, @NonNull TextView tvNoCast,
        @NonNull TextView tvOldGiftName) {
        this.rootView = rootView;
        this.newGiftImage = ivNewGift;
        this.oldGiftImage = ivOldGift;
        this.giftCastContainer = llGiftCast;
        this.castText = tvCast;
        this.descText = tvDesc;
        this.newGiftName = tvNewGiftName;
        this.noCastText = tvNoCast;
        this.oldGiftName = tvOldGiftName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftCastBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Lookups run in the order new image, old image, then the five text views. If tv_desc were
        // missing, id would hold R.id.tv_desc at the break, and the two images and tvCast already
        // found would be discarded.
        missingId: {
            id = R.id.iv_new_gift;
            NiceImageView ivNewGift = (NiceImageView) rootView.findViewById(id);
            if (ivNewGift == null) {
                break missingId;
            }

            id = R.id.iv_old_gift;
            NiceImageView ivOldGift = (NiceImageView) rootView.findViewById(id);
            if (ivOldGift == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is reused as the container, so this step
            // cannot leave the block. It fails with ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout llGiftCast = (LinearLayout) rootView;

            id = R.id.tv_cast;
            TextView tvCast = (TextView) rootView.findViewById(id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_new_gift_name;
            TextView tvNewGiftName = (TextView) rootView.findViewById(id);
            if (tvNewGiftName == null) {
                break missingId;
            }

            id = R.id.tv_no_cast;
            TextView tvNoCast = (TextView) rootView.findViewById(id);
            if (tvNoCast == null) {
                break missingId;
            }

            id = R.id.tv_old_gift_name;
            TextView tvOldGiftName = (TextView) rootView.findViewById(id);
            if (tvOldGiftName == null) {
                break missingId;
            }

            return new DialogGiftCastBinding((LinearLayout) rootView, ivNewGift, ivOldGift,
                llGiftCast, tvCast, tvDesc, tvNewGiftName, tvNoCast, tvOldGiftName);
        }
        // id still holds the last id that was assigned, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogGiftCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftCastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params follow parent when one is given, but attaching is left to the addView call
        // below so that bind always receives the dialog's own root.
        View view = inflater.inflate(R.layout.dialog_gift_cast, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
