/*
 * Binds a LinearLayout-rooted layout to typed fields for a back image, an EditText, a RecyclerView
 * and two text views, plus the root itself. inflate creates the tree and forwards it to bind,
 * which can also take a tree inflated elsewhere. bind resolves the five child ids in order and
 * throws on the first missing one. Otherwise it calls the private constructor, so no field is ever
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sliceBackIv;

  @NonNull
  public final EditText slicePlayEt;

  @NonNull
  public final RecyclerView slicePlayRv;

  /**
   * The same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout sliceRoomPlayLl;

  @NonNull
  public final TextView sliceSaveTv;

  @NonNull
  public final TextView sliceTitleTv;

  /**
   * Private so that bind, after checking each view, is the only way to build an instance.
   */
  private SliceRoomPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView sliceBackIv,
      @NonNull EditText slicePlayEt, @NonNull RecyclerView slicePlayRv,
      @NonNull LinearLayout sliceRoomPlayLl, @NonNull TextView sliceSaveTv,
      @NonNull TextView sliceTitleTv) {
    this.rootView = rootView;
    this.sliceBackIv = sliceBackIv;
    this.slicePlayEt = slicePlayEt;
    this.slicePlayRv = slicePlayRv;
    this.sliceRoomPlayLl = sliceRoomPlayLl;
    this.sliceSaveTv = sliceSaveTv;
    this.sliceTitleTv = sliceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break out of this block carries the failing id;
    // lookups after a missing view are skipped.
    missingId: {
      id = R.id.slice_back_iv;
      ImageView sliceBackIv = (ImageView) rootView.findViewById(id);
      if (sliceBackIv == null) {
        break missingId;
      }

      id = R.id.slice_play_et;
      EditText slicePlayEt = (EditText) rootView.findViewById(id);
      if (slicePlayEt == null) {
        break missingId;
      }

      id = R.id.slice_play_rv;
      RecyclerView slicePlayRv = (RecyclerView) rootView.findViewById(id);
      if (slicePlayRv == null) {
        break missingId;
      }

      // The root needs no lookup, so this step sits between the id checks without changing id; it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout sliceRoomPlayLl = (LinearLayout) rootView;

      id = R.id.slice_save_tv;
      TextView sliceSaveTv = (TextView) rootView.findViewById(id);
      if (sliceSaveTv == null) {
        break missingId;
      }

      id = R.id.slice_title_tv;
      TextView sliceTitleTv = (TextView) rootView.findViewById(id);
      if (sliceTitleTv == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded.
      return new SliceRoomPlayBinding((LinearLayout) rootView, sliceBackIv, slicePlayEt, slicePlayRv,
          sliceRoomPlayLl, sliceSaveTv, sliceTitleTv);
    }
    // Converts the missing id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
