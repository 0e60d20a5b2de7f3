/*
 * Binds the activity_search_user_room layout to five required child views under a LinearLayout
 * root: a search EditText, the project's SearchView and three ImageViews. Each inflate overload
 * builds the tree and delegates to bind. bind resolves the IDs in a fixed order and throws on the
 * first one it cannot find; otherwise it returns an immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SearchView;

public final class SearchUserRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchContent;

  /**
   * This is the project's own SearchView class, not the platform widget of the same name, and it
   * is looked up under fl_result.
   */
  @NonNull
  public final SearchView resultView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView contentClearIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Three adjacent ImageView parameters share a type, so swapping ivBack, ivContentClear or
   * ivSearch in bind would compile but bind the wrong icon.
   */
  private SearchUserRoomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull SearchView flResult, @NonNull ImageView ivBack,
      @NonNull ImageView ivContentClear, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.searchContent = etSearchContent;
    this.resultView = flResult;
    this.backIcon = ivBack;
    this.contentClearIcon = ivContentClear;
    this.searchIcon = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_search_user_room; parent supplies only layout params here,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_user_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // findViewById searches only rootView and its descendants, so an ID name such as iv_back that
    // is also used in another layout is matched only inside this tree. After a break, id names the
    // failed lookup; for example, a missing iv_content_clear leaves id at R.id.iv_content_clear.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = (EditText) rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_result;
      SearchView flResult = (SearchView) rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = (ImageView) rootView.findViewById(id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      return new SearchUserRoomBinding((LinearLayout) rootView, etSearchContent, flResult, ivBack,
          ivContentClear, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
