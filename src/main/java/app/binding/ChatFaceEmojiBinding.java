/*
 * Binds the views of the include_chat_face_emoji layout. inflate builds the view tree from the
 * layout resource, then bind looks up the pager and the indicator row by ID and wraps them with
 * the root in one object. Callers that already hold an inflated tree call bind directly. Either
 * way the work ends in bind, so a missing view fails the same way on both paths.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

public final class ChatFaceEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager emojiPager;

  @NonNull
  public final LinearLayout faceIndicator;

  private ChatFaceEmojiBinding(@NonNull LinearLayout rootView, @NonNull ViewPager emojiPager,
      @NonNull LinearLayout faceIndicator) {
    this.rootView = rootView;
    this.emojiPager = emojiPager;
    this.faceIndicator = faceIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout parameters for the
    // root, and attaching is done separately so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.include_chat_face_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_view_pager;
      ViewPager emojiPager = (ViewPager) rootView.findViewById(id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.face_ll_indicator;
      LinearLayout faceIndicator = (LinearLayout) rootView.findViewById(id);
      if (faceIndicator == null) {
        break missingId;
      }

      return new ChatFaceEmojiBinding((LinearLayout) rootView, emojiPager, faceIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
