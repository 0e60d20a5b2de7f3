/*
 * Binds a layout made of a single TextView, which is exposed both as the root and as tvTitle.
 * inflate builds it and passes it to bind, which performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * A view binding for the layout item_topic_type.xml.
 */
public final class TopicTypeBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvTitle;

  private TopicTypeBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTypeBinding bind(@NonNull View rootView) {
    // The casts below would let null through and leave a binding with a null root, so null is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself. A root of another class fails this cast with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new TopicTypeBinding((TextView) rootView, tvTitle);
  }
}
