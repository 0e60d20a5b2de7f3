/*
 * Collects the views of the healthy-mode activity layout into one object. inflate turns the layout
 * resource into a view tree, and bind resolves eight required children in a fixed order, from the
 * two icons through the toolbar to four text views, then stores them beside the RelativeLayout
 * root. A lookup that comes back null stops binding with an exception naming that ID.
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
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class HealthyModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView healthyModelNoOpenIcon;

  @NonNull
  public final ImageView healthyModelOpenIcon;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView closeHealthModelText;

  @NonNull
  public final FontTextView healthyModelNoOpenText;

  @NonNull
  public final FontTextView healthyModelOpenText;

  @NonNull
  public final TextView openHealthModelText;

  @NonNull
  public final TextView resetPasswordText;

  private HealthyModelBinding(@NonNull RelativeLayout root,
      @NonNull ImageView healthyModelNoOpenIcon, @NonNull ImageView healthyModelOpenIcon,
      @NonNull BaseToolBar toolbar, @NonNull TextView closeHealthModelText,
      @NonNull FontTextView healthyModelNoOpenText, @NonNull FontTextView healthyModelOpenText,
      @NonNull TextView openHealthModelText, @NonNull TextView resetPasswordText) {
    this.root = root;
    this.healthyModelNoOpenIcon = healthyModelNoOpenIcon;
    this.healthyModelOpenIcon = healthyModelOpenIcon;
    this.toolbar = toolbar;
    this.closeHealthModelText = closeHealthModelText;
    this.healthyModelNoOpenText = healthyModelNoOpenText;
    this.healthyModelOpenText = healthyModelOpenText;
    this.openHealthModelText = openHealthModelText;
    this.resetPasswordText = resetPasswordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HealthyModelBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when the block is left early, it still names the
    // view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_healthy_model_no_open;
      ImageView healthyModelNoOpenIcon = rootView.findViewById(id);
      if (healthyModelNoOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_healthy_model_open;
      ImageView healthyModelOpenIcon = rootView.findViewById(id);
      if (healthyModelOpenIcon == null) {
        break missingId;
      }

      // findViewById returns the first view with this ID in a depth-first search of the tree, so a
      // duplicate toolbar ID would bind whichever view comes first.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_close_health_model;
      TextView closeHealthModelText = rootView.findViewById(id);
      if (closeHealthModelText == null) {
        break missingId;
      }

      id = R.id.tv_healthy_model_no_open;
      FontTextView healthyModelNoOpenText = rootView.findViewById(id);
      if (healthyModelNoOpenText == null) {
        break missingId;
      }

      id = R.id.tv_healthy_model_open;
      FontTextView healthyModelOpenText = rootView.findViewById(id);
      if (healthyModelOpenText == null) {
        break missingId;
      }

      id = R.id.tv_open_health_model;
      TextView openHealthModelText = rootView.findViewById(id);
      if (openHealthModelText == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView resetPasswordText = rootView.findViewById(id);
      if (resetPasswordText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout root is a
      // RelativeLayout.
      return new HealthyModelBinding((RelativeLayout) rootView, healthyModelNoOpenIcon,
          healthyModelOpenIcon, toolbar, closeHealthModelText, healthyModelNoOpenText,
          healthyModelOpenText, openHealthModelText, resetPasswordText);
    }
    // With the two icons and the toolbar present but tv_close_health_model absent, id holds that
    // ID here and the message is Missing required view with ID: followed by its
    // package:id/tv_close_health_model name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so no container generates layout parameters for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so the returned view is always the layout root
    // that bind expects to cast.
    View root = inflater.inflate(R.layout.activity_healthymodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
