/*
 * Binds the item_report_header layout, a LinearLayout root holding an EditText, a RecyclerView and
 * two TextViews, to typed fields. Both inflate overloads go through bind. bind looks up the four
 * children in order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemReportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: editText is et_content, recyclerView is
   * recycler_view_item, contentCount is tv_content_num and picTitle is tv_pic_title.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final TextView picTitle;

  private ItemReportHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvContentNum,
      @NonNull TextView tvPicTitle) {
    this.rootView = rootView;
    this.editText = etContent;
    this.recyclerView = recyclerViewItem;
    this.contentCount = tvContentNum;
    this.picTitle = tvPicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its LayoutParams; addView below does the attaching.
    // That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // A null result breaks to the error below, with id naming that lookup. For example, if
    // et_content is absent, the three later views are not searched.
    missingId: {
      id = R.id.et_content;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView contentCount = (TextView) rootView.findViewById(id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView picTitle = (TextView) rootView.findViewById(id);
      if (picTitle == null) {
        break missingId;
      }

      // This root cast throws ClassCastException when the given view is not a LinearLayout, even
      // if all four children were found.
      return new ItemReportHeaderBinding((LinearLayout) rootView, editText, recyclerView,
          contentCount, picTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
