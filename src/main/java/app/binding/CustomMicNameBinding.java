/*
 * Binds the dialog_custom_mic_name layout: a LinearLayout root holding one EditText and two
 * TextViews. Callers either inflate a new tree through the inflate overloads or pass an existing
 * tree to bind. Both paths look up the children by id in order, cast the root and store the
 * results in final fields through the private constructor. Binding fails fast with a
 * NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class CustomMicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  private CustomMicNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etPutUsername,
      @NonNull TextView tvResetButtom, @NonNull TextView tvSaveButtom) {
    this.root = rootView;
    this.usernameInput = etPutUsername;
    this.resetButton = tvResetButtom;
    this.saveButton = tvSaveButtom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters without attaching. The
    // addView call that follows does the attaching, so a true flag with a null parent throws at
    // that call.
    View root = inflater.inflate(R.layout.dialog_custom_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_put_username;
      EditText etPutUsername = rootView.findViewById(id);
      if (etPutUsername == null) {
        break missingId;
      }

      // Reached only when et_put_username was found. The id variable is overwritten before each
      // lookup, so at any break it holds exactly the id that failed.
      id = R.id.tv_reset_buttom;
      TextView tvResetButtom = rootView.findViewById(id);
      if (tvResetButtom == null) {
        break missingId;
      }

      id = R.id.tv_save_buttom;
      TextView tvSaveButtom = rootView.findViewById(id);
      if (tvSaveButtom == null) {
        break missingId;
      }

      return new CustomMicNameBinding((LinearLayout) rootView, etPutUsername, tvResetButtom,
          tvSaveButtom);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If tv_reset_buttom is
    // the absent view, the message ends in that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
