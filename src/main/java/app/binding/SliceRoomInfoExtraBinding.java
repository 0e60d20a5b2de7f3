/*
 * Binds the slice_room_info_extra layout under a LinearLayout root, exposing several
 * LinearLayouts, two text views and an SVGAImageView. inflate creates the tree and passes it to
 * bind. bind looks up each view by ID in a fixed order and throws a NullPointerException naming
 * the first one missing. The root itself is also stored as idSliceRoomInfoExtra, so that field and
 * getRoot() return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class SliceRoomInfoExtraBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLlFire;

  @NonNull
  public final LinearLayout idLlRules;

  /**
   * Not looked up by ID: bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout idSliceRoomInfoExtra;

  @NonNull
  public final TextView idTvId;

  @NonNull
  public final FontTextView idTvPopularity;

  @NonNull
  public final LinearLayout llMusicPlayer;

  @NonNull
  public final LinearLayout llRoomInvite;

  @NonNull
  public final SVGAImageView svgaMusicPlayer;

  @NonNull
  public final TextView tvMusicName;

  private SliceRoomInfoExtraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLlFire,
      @NonNull LinearLayout idLlRules, @NonNull LinearLayout idSliceRoomInfoExtra,
      @NonNull TextView idTvId, @NonNull FontTextView idTvPopularity,
      @NonNull LinearLayout llMusicPlayer, @NonNull LinearLayout llRoomInvite,
      @NonNull SVGAImageView svgaMusicPlayer, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.idLlFire = idLlFire;
    this.idLlRules = idLlRules;
    this.idSliceRoomInfoExtra = idSliceRoomInfoExtra;
    this.idTvId = idTvId;
    this.idTvPopularity = idTvPopularity;
    this.llMusicPlayer = llMusicPlayer;
    this.llRoomInvite = llRoomInvite;
    this.svgaMusicPlayer = svgaMusicPlayer;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root, which bind casts and searches.
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_info_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomInfoExtraBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    // Every lookup sets id and then breaks on null, so control reaches the throw with id on the
    // first failure. If id_ll_rules and tv_music_name are both missing, only id_ll_rules is named,
    // because the block exits there.
    missingId: {
      id = R.id.id_ll_fire;
      LinearLayout idLlFire = rootView.findViewById(R.id.id_ll_fire);
      if (idLlFire == null) {
        break missingId;
      }

      id = R.id.id_ll_rules;
      LinearLayout idLlRules = rootView.findViewById(R.id.id_ll_rules);
      if (idLlRules == null) {
        break missingId;
      }

      // This step cannot fail, so it sets no id. A later failure still reports its own ID because
      // each following lookup overwrites id.
      LinearLayout idSliceRoomInfoExtra = (LinearLayout) rootView;

      id = R.id.id_tv_id;
      TextView idTvId = rootView.findViewById(R.id.id_tv_id);
      if (idTvId == null) {
        break missingId;
      }

      id = R.id.id_tv_popularity;
      FontTextView idTvPopularity = rootView.findViewById(R.id.id_tv_popularity);
      if (idTvPopularity == null) {
        break missingId;
      }

      id = R.id.ll_music_player;
      LinearLayout llMusicPlayer = rootView.findViewById(R.id.ll_music_player);
      if (llMusicPlayer == null) {
        break missingId;
      }

      id = R.id.ll_room_invite;
      LinearLayout llRoomInvite = rootView.findViewById(R.id.ll_room_invite);
      if (llRoomInvite == null) {
        break missingId;
      }

      id = R.id.svga_music_player;
      // The found view is cast to SVGAImageView on assignment, so a view of another type at this
      // ID throws a ClassCastException rather than breaking to the missing-view error.
      SVGAImageView svgaMusicPlayer = rootView.findViewById(R.id.svga_music_player);
      if (svgaMusicPlayer == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(R.id.tv_music_name);
      if (tvMusicName == null) {
        break missingId;
      }

      return new SliceRoomInfoExtraBinding((LinearLayout) rootView, idLlFire, idLlRules,
          idSliceRoomInfoExtra, idTvId, idTvPopularity, llMusicPlayer, llRoomInvite, svgaMusicPlayer,
          tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
