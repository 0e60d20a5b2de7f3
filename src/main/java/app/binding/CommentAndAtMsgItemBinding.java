/*
 * Binds the item_comment_and_at_msg_layout row layout to eight typed child views under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and hands its root to
 * bind, which checks each required child in a fixed order. It either returns a binding holding all
 * of them or throws naming the first one missing. The fields are final and set once in the private
 * constructor, so the binding can be kept and its views read without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.SexImageView;

/**
 * item_comment_and_at_msg_layout 布局的视图绑定
 */
public final class CommentAndAtMsgItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SexImageView imageSex;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final OvalImageView ivPic;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    private CommentAndAtMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull SexImageView imageSex, @NonNull ImageView imageView, @NonNull OvalImageView ivPic,
            @NonNull TextView textView, @NonNull TextView tvContent, @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.root = rootView;
        this.cardView = cardView;
        this.imageSex = imageSex;
        this.imageView = imageView;
        this.ivPic = ivPic;
        this.textView = textView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout  getRoot() {
        return root;
    }

    /**
     * 绑定 View
     * @param rootView 根布局
     * @return 绑定对象，缺少必需的子 View 时抛出异常
     */
    @NonNull
    public static CommentAndAtMsgItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each nested lookup, in the order cardView, image_sex, imageView,
        // iv_pic, textView, tv_content, tv_name, tv_time. That order decides which id is reported
        // when several are missing, since the first null ends the chain.
        int id =  R.id.cardView;
        CardView cardView = rootView.findViewById(R.id.cardView);
        if (cardView != null) {
           id =   R.id.image_sex;
           // findViewById returns the type of the receiving variable, so an id that exists but
           // holds another view class throws ClassCastException here instead of the missing-view
           // message.
           SexImageView imageSex = rootView.findViewById(R.id.image_sex);
            if (imageSex != null) {
               id =  R.id.imageView;
               ImageView imageView = rootView.findViewById(R.id.imageView);
                if (imageView != null) {
                   id = R.id.iv_pic;
                   OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
                    if (ivPic != null) {
                       id = R.id.textView;
                       TextView textView = rootView.findViewById(R.id.textView);
                        if (textView != null) {
                           id =  R.id.tv_content;
                           TextView tvContent = rootView.findViewById(R.id.tv_content);
                            if (tvContent != null) {
                               id =  R.id.tv_name;
                               TextView tvName = rootView.findViewById(R.id.tv_name);
                                if (tvName != null) {
                                   id = R.id.tv_time;
                                   TextView tvTime = rootView.findViewById(R.id.tv_time);
                                    if ( tvTime != null) {
                                        // All eight checks have passed here. The argument order
                                        // must match the constructor's parameter list, and the
                                        // root must be a ConstraintLayout for the cast to succeed.
                                        return new CommentAndAtMsgItemBinding((ConstraintLayout) rootView,
                                               cardView,
                                               imageSex,
                                               imageView,
                                               ivPic,
                                               textView,
                                               tvContent,
                                               tvName,
                                               tvTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the failed check; for example, it is R.id.tv_name
        // when the first six lookups succeed and tv_name returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载layout
     * @param inflater 布局加载器
     * @return 绑定对象
     */
    @NonNull
    public static CommentAndAtMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false skips both layout-parameter generation and attaching, so the
        // caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * 将layout 与 引用进行绑定
     * @param inflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局
     * @return 绑定对象
     */
    @NonNull
    public static CommentAndAtMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the returned view is this layout's root; with true,
        // inflate would return parent, and bind would search and cast the parent instead.
        View view = inflater.inflate(R.layout.item_comment_and_at_msg_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(view);
        }
        return bind(view);
    }
}
