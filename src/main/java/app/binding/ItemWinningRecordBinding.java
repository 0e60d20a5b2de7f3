/*
 * Wraps the item_winning_record layout: a LinearLayout with a number text, a time text and an
 * EasyRecyclerAndHolderView. bind fetches the three by ID in the order number, list, time and
 * throws on the first missing one, naming it. The nested list view is exposed as it is, so filling
 * it is left to the caller.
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
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class ItemWinningRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvNumber;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final TextView tvTime;

  private ItemWinningRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvNumber,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.idTvNumber = idTvNumber;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; when attachToParent
    // is true the root is added after inflation and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_winning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if recycler_view is absent, id holds R.id.recycler_view when the break happens, so
    // the message names recycler_view and tv_time is never looked up.
    missingId: {
      id = R.id.id_tv_number;
      TextView idTvNumber = rootView.findViewById(id);
      if (idTvNumber == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All three lookups succeeded; only the root cast can still fail.
      return new ItemWinningRecordBinding((LinearLayout) rootView, idTvNumber, recyclerView,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
