/*
 * Wraps the item_local_song_list layout, whose RelativeLayout root contains two text views: one
 * for the music name and one for adding music. inflate builds the view tree, and bind finds both
 * text views by id, returning a binding or throwing if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class LocalSongItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddMusic;

  @NonNull
  public final TextView tvMusicName;

  private LocalSongItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddMusic,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.tvAddMusic = tvAddMusic;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSongItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // tv_add_music is searched first, so if both views are missing the exception reports
    // tv_add_music, and tv_music_name is never looked up.
    missingId: {
      id = R.id.tv_add_music;
      TextView tvAddMusic = (TextView) rootView.findViewById(id);
      if (tvAddMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = (TextView) rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so the binding's fields are never null; the root cast
      // fails if the layout's top element is not a RelativeLayout.
      return new LocalSongItemBinding((RelativeLayout) rootView, tvAddMusic, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
