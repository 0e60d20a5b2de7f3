/*
 * Binds a topic item: a RelativeLayout root holding a RelativeLayout for the selected state and a
 * TextView for the topic. Both inflate overloads end in bind, which looks up id_rl_selected and
 * then id_tv_topic, and only after that builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * A view binding for {@link R.layout#item_topic} resource file.
 */
public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TextView tvTopic;

  private TopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idRlSelected, @NonNull TextView idTvTopic) {
    this.root = rootView;
    this.rlSelected = idRlSelected;
    this.tvTopic = idTvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root. Attaching it by hand afterward requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id out of the block, so if neither child exists the error names
    // id_rl_selected, the first one checked.
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout rlSelected = rootView.findViewById(id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.id_tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TopicItemBinding((RelativeLayout) rootView, rlSelected, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
