/*
 * Wraps the item_emoj_list layout, a RelativeLayout root holding one image and one name text view.
 * inflate produces the tree and bind resolves both children by ID. bind returns a filled object or
 * throws, naming the first ID it could not find. Callers set the image and name through the two
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class ItemEmojListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvEmoj;

  @NonNull
  public final TextView idTvEmojName;

  private ItemEmojListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvEmoj,
      @NonNull TextView idTvEmojName) {
    this.rootView = rootView;
    this.idIvEmoj = idIvEmoj;
    this.idTvEmojName = idTvEmojName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what gets bound; attachToRoot stays false even when attaching is
    // requested, because attaching is done below.
    View root = inflater.inflate(R.layout.item_emoj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Order matters for reporting: id_iv_emoj is looked up before id_tv_emoj_name, so when both
    // are absent only the first is named.
    missingId: {
      id = R.id.id_iv_emoj;
      ImageView idIvEmoj = rootView.findViewById(id);
      if (idIvEmoj == null) {
        break missingId;
      }

      id = R.id.id_tv_emoj_name;
      TextView idTvEmojName = rootView.findViewById(id);
      if (idTvEmojName == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ItemEmojListBinding((RelativeLayout) rootView, idIvEmoj, idTvEmojName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
