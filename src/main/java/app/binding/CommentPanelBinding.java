/*
 * Gives typed access to the views of the comment panel layout, whose root is a LinearLayout.
 * inflate builds the tree and forwards it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks seven child ids in order and throws on the first one absent. Otherwise it
 * calls the private constructor, so every field is non-null once an instance exists.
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
import com.lorvovex.voicefun.common.publish.text.AitEditText;
import com.lorvovex.voicefun.userCenter.view.CommentTouchView;
import com.lorvovex.voicefun.lantaren.view.EmojiPanelView;

public final class CommentPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddEmoji;

  @NonNull
  public final ImageView btnAt;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final AitEditText editComment;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootCommentPanel;

  @NonNull
  public final CommentTouchView space;

  /**
   * Private, so callers must go through bind, which guarantees each argument was found.
   */
  private CommentPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddEmoji,
      @NonNull ImageView btnAt, @NonNull TextView btnSend, @NonNull AitEditText editComment,
      @NonNull EmojiPanelView emojiPanelView, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout rootCommentPanel, @NonNull CommentTouchView space) {
    this.rootView = rootView;
    this.btnAddEmoji = btnAddEmoji;
    this.btnAt = btnAt;
    this.btnSend = btnSend;
    this.editComment = editComment;
    this.emojiPanelView = emojiPanelView;
    this.llLayout = llLayout;
    this.rootCommentPanel = rootCommentPanel;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params shape the root without
    // attaching it; addView below attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the failing id for
    // the error message; views after the first missing one are never looked up.
    missingId: {
      id = R.id.btn_add_emoji;
      ImageView btnAddEmoji = (ImageView) rootView.findViewById(id);
      if (btnAddEmoji == null) {
        break missingId;
      }

      id = R.id.btn_at;
      ImageView btnAt = (ImageView) rootView.findViewById(id);
      if (btnAt == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = (TextView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      AitEditText editComment = (AitEditText) rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = (EmojiPanelView) rootView.findViewById(id);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is the panel itself, so this step needs no lookup and cannot break out; it throws
      // ClassCastException instead if the root is not a LinearLayout.
      LinearLayout rootCommentPanel = (LinearLayout) rootView;

      id = R.id.space;
      CommentTouchView space = (CommentTouchView) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new CommentPanelBinding((LinearLayout) rootView, btnAddEmoji, btnAt, btnSend,
          editComment, emojiPanelView, llLayout, rootCommentPanel, space);
    }
    // Converts the failing numeric id into its resource name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
