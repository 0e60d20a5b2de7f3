/*
 * Binds the floating room view: a RelativeLayout root with a close ImageView, an OvalImageView
 * head and a WaveView. The inflate overloads hand the inflated root to bind. bind looks up the
 * three children and then calls the private constructor, whose id-prefixed parameters map onto the
 * shorter public field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.lantaren.view.WaveView;

/**
 * A view binding for {@link R.layout#view_room_floating} resource file.
 */
public final class RoomFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final OvalImageView ivHead;

  @NonNull
  public final WaveView waveView;

  private RoomFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvClose,
      @NonNull OvalImageView idIvHead, @NonNull WaveView idWaveView) {
    this.root = rootView;
    this.ivClose = idIvClose;
    this.ivHead = idIvHead;
    this.waveView = idWaveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root. The parent, if given, only
    // supplies layout parameters until the root is added by hand, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, head, then wave. The first one that returns null breaks out with id still
    // holding its ID, so only that view is named in the error.
    missingId: {
      id = R.id.id_iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      return new RoomFloatingBinding((RelativeLayout) rootView, ivClose, ivHead, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
