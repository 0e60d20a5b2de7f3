/*
 * Binds a ranking-header item: a LinearLayout root with a FrameLayout head area, a crown image and
 * an oval head image. The inflate overloads create the item and pass it to bind. bind resolves the
 * three children in order and stops at the first missing one, throwing NullPointerException with
 * that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class VoiceTopRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout headFrame;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final OvalImageView head;

  /**
   * The parameter names differ from the fields: idFlHead fills headFrame, idIvCrown fills crown
   * and idIvHead fills head.
   */
  private VoiceTopRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlHead,
      @NonNull ImageView idIvCrown, @NonNull OvalImageView idIvHead) {
    this.root = rootView;
    this.headFrame = idFlHead;
    this.crown = idIvCrown;
    this.head = idIvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the item is attached afterward, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_voice_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTopRankBinding bind(@NonNull View rootView) {
    int id;
    // The order is id_fl_head, id_iv_crown, then id_iv_head, and id is reassigned before each
    // lookup. If the frame and crown are found but id_iv_head is not, the message names
    // id_iv_head.
    missingId: {
      id = R.id.id_fl_head;
      FrameLayout flHead = rootView.findViewById(R.id.id_fl_head);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView ivCrown = rootView.findViewById(R.id.id_iv_crown);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView ivHead = rootView.findViewById(R.id.id_iv_head);
      if (ivHead == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item root is not a LinearLayout.
      return new VoiceTopRankBinding((LinearLayout) rootView, flHead, ivCrown, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
