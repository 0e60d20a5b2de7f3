/*
 * Gives typed handles to the twelve child views of the comment item layout and to its
 * ConstraintLayout root; the children include a LottieAnimationView and a nested RecyclerView.
 * Both inflate overloads inflate the item layout and hand the new root to bind. bind then checks
 * the ids one by one in a fixed order and either returns a binding holding every view or throws,
 * naming the first id that is absent. Instances are built only inside bind, so every public field
 * is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.SexImageView;

public final class CommentLayoutItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which returns it typed as ConstraintLayout, the class that bind
     * casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPraise;

    @NonNull
    public final FrameLayout flContentContent;

    @NonNull
    public final ImageView imagePraise;

    @NonNull
    public final SexImageView imageSex;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final LottieAnimationView lottieAnim;

    /**
     * bind only finds this RecyclerView; nothing in this class sets its adapter or layout manager,
     * so that is left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerChildComment;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View space;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvThumbsUp;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; its only caller is bind, after each argument has passed its null check.
     */
    private CommentLayoutItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPraise, @NonNull FrameLayout flContentContent,
            @NonNull ImageView imagePraise, @NonNull SexImageView imageSex,
            @NonNull OvalImageView ivPic, @NonNull LottieAnimationView lottieAnim,
            @NonNull RecyclerView recyclerChildComment, @NonNull View space,
            @NonNull TextView tvCommentContent, @NonNull TextView tvName,
            @NonNull TextView tvThumbsUp, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clPraise = clPraise;
        this.flContentContent = flContentContent;
        this.imagePraise = imagePraise;
        this.imageSex = imageSex;
        this.ivPic = ivPic;
        this.lottieAnim = lottieAnim;
        this.recyclerChildComment = recyclerChildComment;
        this.space = space;
        this.tvCommentContent = tvCommentContent;
        this.tvName = tvName;
        this.tvThumbsUp = tvThumbsUp;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root instead of parent, so bind
        // gets the item's own view.
        View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
        // parent must be non-null on this path, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentLayoutItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cl_praise;
            // Each lookup sets id before calling findViewById, so a break leaves id naming exactly
            // the view that was not found.
            ConstraintLayout clPraise = rootView.findViewById(id);
            if (clPraise == null) {
                break missingId;
            }

            id = R.id.fl_content_content;
            FrameLayout flContentContent = rootView.findViewById(id);
            if (flContentContent == null) {
                break missingId;
            }

            id = R.id.image_praise;
            ImageView imagePraise = rootView.findViewById(id);
            if (imagePraise == null) {
                break missingId;
            }

            id = R.id.image_sex;
            SexImageView imageSex = rootView.findViewById(id);
            if (imageSex == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // The search is limited to this root's subtree, so the iv_pic id also used by other
            // item layouts finds only the view inside this item.
            OvalImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            // Assigning to a LottieAnimationView local casts the found view, so a different class
            // under lottieAnim throws ClassCastException rather than reaching the missing-id path.
            LottieAnimationView lottieAnim = rootView.findViewById(id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.recycler_child_comment;
            RecyclerView recyclerChildComment = rootView.findViewById(id);
            if (recyclerChildComment == null) {
                break missingId;
            }

            id = R.id.space;
            View space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_thumbs_up;
            TextView tvThumbsUp = rootView.findViewById(id);
            if (tvThumbsUp == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all twelve lookups succeed; a root of
            // another class throws ClassCastException at this point.
            return new CommentLayoutItemBinding((ConstraintLayout) rootView, clPraise,
                    flContentContent, imagePraise, imageSex, ivPic, lottieAnim,
                    recyclerChildComment, space, tvCommentContent, tvName, tvThumbsUp, tvTime);
        }
        // For example, when everything up to tv_name is found but tv_thumbs_up is not, id still
        // holds R.id.tv_thumbs_up and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
