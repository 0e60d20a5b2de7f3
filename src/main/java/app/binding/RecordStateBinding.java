/*
 * Wraps the pup_chat_record_state layout, a FrameLayout root holding one image and two text views,
 * in an object with typed public fields. inflate produces the view tree and optionally attaches
 * it. bind resolves the three children in order and throws on the first one it cannot find, so a
 * successful result never carries a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class RecordStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView recordStateImage;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView stateDesc;

  /**
   * Field names differ from the layout IDs: iv_record_state_img, tv_record_remain_time and
   * tv_record_state_desc become recordStateImage, remainTime and stateDesc.
   */
  private RecordStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecordStateImg,
      @NonNull TextView tvRecordRemainTime, @NonNull TextView tvRecordStateDesc) {
    this.root = rootView;
    this.recordStateImage = ivRecordStateImg;
    this.remainTime = tvRecordRemainTime;
    this.stateDesc = tvRecordStateDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pup_chat_record_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_record_state_img;
      ImageView ivRecordStateImg = rootView.findViewById(R.id.iv_record_state_img);
      if (ivRecordStateImg == null) {
        break missingId;
      }

      id = R.id.tv_record_remain_time;
      TextView tvRecordRemainTime = rootView.findViewById(R.id.tv_record_remain_time);
      if (tvRecordRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_record_state_desc;
      TextView tvRecordStateDesc = rootView.findViewById(R.id.tv_record_state_desc);
      if (tvRecordStateDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Binding a root that is not a FrameLayout therefore
      // throws ClassCastException even when every child exists.
      return new RecordStateBinding((FrameLayout) rootView, ivRecordStateImg, tvRecordRemainTime,
          tvRecordStateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
