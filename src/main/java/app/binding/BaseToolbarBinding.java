/*
 * Wraps the base_toolbar layout in an object that exposes its RelativeLayout root and ten views
 * located by ID as final fields, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, which performs every lookup. bind can also be called directly on a view
 * that was inflated elsewhere. Because the constructor is private, bind is the only way to build
 * an instance, and it either returns one with every field set or throws a NullPointerException
 * naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

public final class BaseToolbarBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayoutTag;

  @NonNull
  public final ImageView toolBarBack;

  @NonNull
  public final View toolBarBg;

  @NonNull
  public final TextView toolBarLeftMenu;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final TextView toolBarMenu;

  @NonNull
  public final ImageView toolBarMenuIcon;

  /**
   * Bound from R.id.toolBarMenuIcon_2; the field name drops the underscore, so searches for the ID
   * will not match this name.
   */
  @NonNull
  public final ImageView toolBarMenuIcon2;

  @NonNull
  public final TextView toolBarSubTitle;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Stores the references without checking them, because bind has already rejected every null
   * before calling here.
   */
  private BaseToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTabLayout tabLayoutTag, @NonNull ImageView toolBarBack,
      @NonNull View toolBarBg, @NonNull TextView toolBarLeftMenu, @NonNull View toolBarLine,
      @NonNull TextView toolBarMenu, @NonNull ImageView toolBarMenuIcon,
      @NonNull ImageView toolBarMenuIcon2, @NonNull TextView toolBarSubTitle,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.tabLayoutTag = tabLayoutTag;
    this.toolBarBack = toolBarBack;
    this.toolBarBg = toolBarBg;
    this.toolBarLeftMenu = toolBarLeftMenu;
    this.toolBarLine = toolBarLine;
    this.toolBarMenu = toolBarMenu;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarMenuIcon2 = toolBarMenuIcon2;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater still takes the root's layout parameters
    // from a non-null parent, and it returns the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same result as attachToRoot true while keeping the root in
      // hand. A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw only with id holding the ID that failed. Example: if tabLayout_tag is found but
    // toolBarBack is not, id equals R.id.toolBarBack when the block exits.
    missingId: {
      id = R.id.tabLayout_tag;
      CustomTabLayout tabLayoutTag = rootView.findViewById(R.id.tabLayout_tag);
      if (tabLayoutTag == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolBarBg = rootView.findViewById(R.id.toolBarBg);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.toolBarLeftMenu;
      TextView toolBarLeftMenu = rootView.findViewById(R.id.toolBarLeftMenu);
      if (toolBarLeftMenu == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolBarLine = rootView.findViewById(R.id.toolBarLine);
      if (toolBarLine == null) {
        break missingId;
      }

      id = R.id.toolBarMenu;
      TextView toolBarMenu = rootView.findViewById(R.id.toolBarMenu);
      if (toolBarMenu == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolBarMenuIcon = rootView.findViewById(R.id.toolBarMenuIcon);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon_2;
      ImageView toolBarMenuIcon2 = rootView.findViewById(R.id.toolBarMenuIcon_2);
      if (toolBarMenuIcon2 == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextView toolBarSubTitle = rootView.findViewById(R.id.toolBarSubTitle);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new BaseToolbarBinding((RelativeLayout) rootView, tabLayoutTag, toolBarBack, toolBarBg,
          toolBarLeftMenu, toolBarLine, toolBarMenu, toolBarMenuIcon, toolBarMenuIcon2,
          toolBarSubTitle, toolBarTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message reads as an ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
