/*
 * Exposes the views of the fragment_publish_active layout: three ImageView buttons, a TextView
 * submit button, an AitEditText, an EmojiPanelView, a RecyclerView, a PublishNestedScrollView, a
 * toolbar and a plain placeholder view. bind resolves ten ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The root LinearLayout is stored twice, as
 * rootView and as rootLayout. inflate creates the layout, may add it to a parent, and then
 * delegates to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.publish.text.AitEditText;
import com.lorvovex.voicefun.userCenter.view.PublishNestedScrollView;
import com.lorvovex.voicefun.lantaren.view.EmojiPanelView;

public final class FragmentPublishActiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addEmojiButton;

    @NonNull
    public final ImageView addPicButton;

    @NonNull
    public final ImageView atButton;

    /**
     * submitButton is a TextView rather than an ImageView, so the layout must declare it as a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView submitButton;

    @NonNull
    public final AitEditText activeContentEdit;

    @NonNull
    public final EmojiPanelView emojiPanel;

    @NonNull
    public final RecyclerView picRecycler;

    /**
     * The same object as rootView. bind takes it from the root instead of looking it up, so it can
     * never be reported missing.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PublishNestedScrollView scrollView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * A plain View. bind does no cast for it, so any view type under view_picture_placeholder is
     * accepted.
     */
    @NonNull
    public final View picturePlaceholder;

    /**
     * Parameters are taken by position, and bind passes the same root view as both rootView and
     * rootLayout.
     */
    private FragmentPublishActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddEmoji,
                                         @NonNull ImageView btnAddPic, @NonNull ImageView btnAt,
                                         @NonNull TextView btnSubmit, @NonNull AitEditText editActiveContent,
                                         @NonNull EmojiPanelView emojiPanelView, @NonNull RecyclerView recyclerPic,
                                         @NonNull LinearLayout rootLayout, @NonNull PublishNestedScrollView scrollView,
                                         @NonNull BaseToolBar toolbar, @NonNull View viewPicturePlaceholder) {
        this.rootView = rootView;
        this.addEmojiButton = btnAddEmoji;
        this.addPicButton = btnAddPic;
        this.atButton = btnAt;
        this.submitButton = btnSubmit;
        this.activeContentEdit = editActiveContent;
        this.emojiPanel = emojiPanelView;
        this.picRecycler = recyclerPic;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.picturePlaceholder = viewPicturePlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPublishActiveBinding bind(@NonNull View rootView) {
        int i = R.id.btn_add_emoji;
        ImageView addEmojiButton = (ImageView) rootView.findViewById(R.id.btn_add_emoji);
        if (addEmojiButton != null) {
            i = R.id.btn_add_pic;
            ImageView addPicButton = (ImageView) rootView.findViewById(R.id.btn_add_pic);
            if (addPicButton != null) {
                i = R.id.btn_at;
                ImageView atButton = (ImageView) rootView.findViewById(R.id.btn_at);
                if (atButton != null) {
                    i = R.id.btn_submit;
                    TextView submitButton = (TextView) rootView.findViewById(R.id.btn_submit);
                    if (submitButton != null) {
                        i = R.id.edit_active_content;
                        AitEditText activeContentEdit = (AitEditText) rootView.findViewById(R.id.edit_active_content);
                        if (activeContentEdit != null) {
                            i = R.id.emoji_panel_view;
                            EmojiPanelView emojiPanel = (EmojiPanelView) rootView.findViewById(R.id.emoji_panel_view);
                            if (emojiPanel != null) {
                                i = R.id.recycler_pic;
                                RecyclerView picRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_pic);
                                if (picRecycler != null) {
                                    // No findViewById call and no update of i here, because the
                                    // root itself is used. A ClassCastException is the only way
                                    // this step can fail, and it happens before the remaining
                                    // lookups run.
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    i = R.id.scrollView;
                                    PublishNestedScrollView scrollView = (PublishNestedScrollView) rootView.findViewById(R.id.scrollView);
                                    if (scrollView != null) {
                                        i = R.id.toolbar;
                                        BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.view_picture_placeholder;
                                            // No cast, so only the absence of the id can stop bind
                                            // at this step.
                                            View picturePlaceholder = rootView.findViewById(R.id.view_picture_placeholder);
                                            if (picturePlaceholder != null) {
                                                // Reached after all ten lookups succeed. i still
                                                // holds R.id.view_picture_placeholder but is not
                                                // used on this path.
                                                return new FragmentPublishActiveBinding((LinearLayout) rootView, addEmojiButton, addPicButton,
                                                        atButton, submitButton, activeContentEdit, emojiPanel, picRecycler,
                                                        rootLayout, scrollView, toolbar, picturePlaceholder);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the scroll view is missing, i is R.id.scrollView, since the rootLayout step just
        // before it does not change i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPublishActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_publish_active, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
