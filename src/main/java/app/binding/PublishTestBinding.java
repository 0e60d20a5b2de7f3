/*
 * Binds the activity_pulish_test layout: a LinearLayout root containing an AitEditText input, a
 * BaseToolBar and four TextViews. A new tree comes from inflate, or an existing one is passed to
 * bind. Either way each of the six children is found by id in a fixed sequence before the root is
 * cast and the private constructor stores them in public final fields. The binding holds no other
 * state, and nothing in it changes after construction. The first child that cannot be found aborts
 * binding with a NullPointerException that carries that child's resource name.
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
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.publish.text.AitEditText;

public final class PublishTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AitEditText chatInput;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView addAtText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView showText;

  private PublishTestBinding(@NonNull LinearLayout rootView, @NonNull AitEditText etChatInput,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvAddAt, @NonNull TextView tvAllText,
      @NonNull TextView tvCommentContent, @NonNull TextView tvShowText) {
    this.root = rootView;
    this.chatInput = etChatInput;
    this.toolbar = toolbar;
    this.addAtText = tvAddAt;
    this.allText = tvAllText;
    this.commentContent = tvCommentContent;
    this.showText = tvShowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes the root's layout
    // parameters. Attaching is left to the conditional addView below.
    View root = inflater.inflate(R.layout.activity_pulish_test, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six lookups run from et_chat_input to tv_show_text. For example, a layout lacking only
    // tv_all_text passes the first three checks, breaks on the fourth and reports tv_all_text.
    missingId: {
      id = R.id.et_chat_input;
      AitEditText etChatInput = rootView.findViewById(id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_at;
      TextView tvAddAt = rootView.findViewById(id);
      if (tvAddAt == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      TextView tvAllText = rootView.findViewById(id);
      if (tvAllText == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = rootView.findViewById(id);
      if (tvShowText == null) {
        break missingId;
      }

      // Runs only after all six children are non-null, so every field the constructor receives is
      // non-null, as the annotations promise.
      return new PublishTestBinding((LinearLayout) rootView, etChatInput, toolbar, tvAddAt,
          tvAllText, tvCommentContent, tvShowText);
    }
    // Resolving the name at throw time gives the readable entry name of the failed id. A number
    // alone would be hard to match to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
