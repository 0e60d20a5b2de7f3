/*
 * Binds the private setting screen's layout to typed fields for four RMSwitch views and one
 * BaseToolBar under a LinearLayout root. inflate builds the tree and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves the five ids in turn, throwing on the
 * first missing one, and only then constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

public final class PrivateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RMSwitch switchCallMe;

  @NonNull
  public final RMSwitch switchDisturb;

  @NonNull
  public final RMSwitch switchHidden;

  @NonNull
  public final RMSwitch switchTrack;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Private; bind is the only caller and has already verified that each view exists.
   */
  private PrivateSettingBinding(@NonNull LinearLayout rootView, @NonNull RMSwitch switchCallMe,
      @NonNull RMSwitch switchDisturb, @NonNull RMSwitch switchHidden,
      @NonNull RMSwitch switchTrack, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.switchCallMe = switchCallMe;
    this.switchDisturb = switchDisturb;
    this.switchHidden = switchHidden;
    this.switchTrack = switchTrack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes get no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this block leaves the id of the missing
    // view for the exception below.
    missingId: {
      id = R.id.switch_call_me;
      RMSwitch switchCallMe = (RMSwitch) rootView.findViewById(id);
      if (switchCallMe == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      RMSwitch switchDisturb = (RMSwitch) rootView.findViewById(id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.switch_hidden;
      RMSwitch switchHidden = (RMSwitch) rootView.findViewById(id);
      if (switchHidden == null) {
        break missingId;
      }

      id = R.id.switch_track;
      RMSwitch switchTrack = (RMSwitch) rootView.findViewById(id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new PrivateSettingBinding((LinearLayout) rootView, switchCallMe, switchDisturb,
          switchHidden, switchTrack, toolbar);
    }
    // Names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
