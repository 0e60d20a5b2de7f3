/*
 * Binds the fragment_home_found_sd layout: a FrameLayout root plus nine views found by ID, namely
 * six LinearLayouts, an OvalImageView, a BaseToolBar and a TextView. inflate creates the tree and
 * passes its root to bind. bind looks up each ID in turn and returns a binding only when all are
 * present, otherwise it throws a NullPointerException naming the first missing ID. The fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class FragmentHomeFoundSdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OvalImageView ivOnlineCpPic;

  @NonNull
  public final LinearLayout llFoundChuCp;

  @NonNull
  public final LinearLayout llFoundOnlineCp;

  @NonNull
  public final LinearLayout llFoundRandomDoor;

  @NonNull
  public final LinearLayout llFoundRank;

  @NonNull
  public final LinearLayout llFoundRoom;

  @NonNull
  public final LinearLayout llOnlineCpNum;

  /**
   * Holds only the toolbar view itself; none of the views inside it get fields in this binding.
   */
  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvOnlineCpNum;

  /**
   * Receives views already checked for null by bind, in the same order bind looks them up.
   */
  private FragmentHomeFoundSdBinding(@NonNull FrameLayout rootView,
      @NonNull OvalImageView ivOnlineCpPic, @NonNull LinearLayout llFoundChuCp,
      @NonNull LinearLayout llFoundOnlineCp, @NonNull LinearLayout llFoundRandomDoor,
      @NonNull LinearLayout llFoundRank, @NonNull LinearLayout llFoundRoom,
      @NonNull LinearLayout llOnlineCpNum, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvOnlineCpNum) {
    this.rootView = rootView;
    this.ivOnlineCpPic = ivOnlineCpPic;
    this.llFoundChuCp = llFoundChuCp;
    this.llFoundOnlineCp = llFoundOnlineCp;
    this.llFoundRandomDoor = llFoundRandomDoor;
    this.llFoundRank = llFoundRank;
    this.llFoundRoom = llFoundRoom;
    this.llOnlineCpNum = llOnlineCpNum;
    this.toolbar = toolbar;
    this.tvOnlineCpNum = tvOnlineCpNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFoundSdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFoundSdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not into it gives the root layout parameters derived from
    // the parent. It also keeps the returned view equal to the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_home_found_sd, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps attachToParent meaningful. It requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFoundSdBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be named in the error.
    int id;
    // Example: with the layout intact, all nine lookups succeed and control falls through to the
    // return. If only ll_found_rank is absent, the first four lookups succeed, id becomes
    // R.id.ll_found_rank, and the break jumps to the throw below.
    missingId: {
      id = R.id.iv_online_cp_pic;
      OvalImageView ivOnlineCpPic = rootView.findViewById(R.id.iv_online_cp_pic);
      if (ivOnlineCpPic == null) {
        break missingId;
      }

      id = R.id.ll_found_chu_cp;
      LinearLayout llFoundChuCp = rootView.findViewById(R.id.ll_found_chu_cp);
      if (llFoundChuCp == null) {
        break missingId;
      }

      id = R.id.ll_found_online_cp;
      LinearLayout llFoundOnlineCp = rootView.findViewById(R.id.ll_found_online_cp);
      if (llFoundOnlineCp == null) {
        break missingId;
      }

      id = R.id.ll_found_random_door;
      LinearLayout llFoundRandomDoor = rootView.findViewById(R.id.ll_found_random_door);
      if (llFoundRandomDoor == null) {
        break missingId;
      }

      id = R.id.ll_found_rank;
      LinearLayout llFoundRank = rootView.findViewById(R.id.ll_found_rank);
      if (llFoundRank == null) {
        break missingId;
      }

      id = R.id.ll_found_room;
      LinearLayout llFoundRoom = rootView.findViewById(R.id.ll_found_room);
      if (llFoundRoom == null) {
        break missingId;
      }

      id = R.id.ll_online_cp_num;
      LinearLayout llOnlineCpNum = rootView.findViewById(R.id.ll_online_cp_num);
      if (llOnlineCpNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById also checks rootView itself, so an ID placed on the root would satisfy the
      // lookup here.
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_online_cp_num;
      TextView tvOnlineCpNum = rootView.findViewById(R.id.tv_online_cp_num);
      if (tvOnlineCpNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentHomeFoundSdBinding((FrameLayout) rootView, ivOnlineCpPic, llFoundChuCp,
          llFoundOnlineCp, llFoundRandomDoor, llFoundRank, llFoundRoom, llOnlineCpNum, toolbar,
          tvOnlineCpNum);
    }
    // The thrown message carries the resolved resource name of the ID that failed, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
