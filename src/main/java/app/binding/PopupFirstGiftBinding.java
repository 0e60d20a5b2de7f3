package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding wrapping the view {@link R.layout#popu_first_gift}.
 */
public final class PopupFirstGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding field for the view with ID ViewIds.iv_icon.
   */
  @NonNull
  public final ImageView ivIcon;

  private PopupFirstGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds it.
   *
   * @param inflater the layout inflater to create the root view of the layout.
   * @return the new view binding.
   */
  @NonNull
  public static PopupFirstGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view, optionally adds it to {@code parent}, and then binds it.
   *
   * @param inflater the layout inflater to create the root view of the layout.
   * @param parent the parent of the root view.
   * @param attachToParent {@code true} to add the view to {@code parent}; {@code false} otherwise.
   * @return the new view binding.
   */
  @NonNull
  public static PopupFirstGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout parameters. The view
    // is added by hand below, which keeps view as the popup root rather than the parent.
    View view = inflater.inflate(R.layout.popu_first_gift, parent, false);
    // An attach request with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(view);
    }
    return PopupFirstGiftBinding.bind(view);
  }

  /**
   * Binds an existing view hierarchy to a new instance of {@link PopupFirstGiftBinding}.
   *
   * @param rootView the root view of the hierarchy to bind.
   * @return the new view binding.
   */
  @NonNull
  public static PopupFirstGiftBinding bind(@NonNull View rootView) {
    int id;
    // Single-view form of the same pattern: a null lookup breaks out with id naming the missing
    // view, and a success returns from inside the block.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws a
      // ClassCastException here instead of the missing-view exception.
      return new PopupFirstGiftBinding((FrameLayout) rootView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
