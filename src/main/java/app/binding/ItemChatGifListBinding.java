/*
 * Binds the item_chat_gif_list layout, whose root is itself a single ImageView. bind therefore
 * needs no child lookups and exposes that root twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemChatGifListBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, since the layout has no children.
   */
  @NonNull
  public final ImageView gif;

  private ItemChatGifListBinding(@NonNull ImageView rootView, @NonNull ImageView gif) {
    this.rootView = rootView;
    this.gif = gif;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the item root is returned directly; adding it to parent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_gif_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGifListBinding bind(@NonNull View rootView) {
    // The only failure bind checks; a root that is not an ImageView fails at the casts below with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView gif = (ImageView) rootView;

    return new ItemChatGifListBinding((ImageView) rootView, gif);
  }
}
