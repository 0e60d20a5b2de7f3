/*
 * Binds a screen layout with a LinearLayout root and exposes five children: a list, a tab layout,
 * a toolbar, a count text and a pager. The inflate overloads create the root and then call bind.
 * bind resolves the children one by one in a fixed order and stops at the first missing one. It
 * then throws NullPointerException with that id's resource name, so a returned binding has every
 * field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

public final class PersonalityCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor's parameter names differ from the fields they fill: idRecyclerview becomes
   * recyclerView and tvNumble becomes numberText; the other three keep their names.
   */
  private PersonalityCharacteristicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvNumble, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.recyclerView = idRecyclerview;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.numberText = tvNumble;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personality_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding bind(@NonNull View rootView) {
    int id;
    // The order is id_recyclerview, tabLayout, toolbar, tv_numble, then view_pager, and id is
    // reassigned before each lookup. If the first three are found but tv_numble is not, the break
    // leaves id at tv_numble, so the message names it. view_pager is never looked up in that case.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = rootView.findViewById(R.id.id_recyclerview);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_numble;
      TextView tvNumble = rootView.findViewById(R.id.tv_numble);
      if (tvNumble == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new PersonalityCharacteristicsBinding((LinearLayout) rootView, idRecyclerview,
          tabLayout, toolbar, tvNumble, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
