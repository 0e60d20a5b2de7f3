/*
 * Binds the item_voice_recommend_banner layout, whose FrameLayout root holds a single Banner view
 * found by ID. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * banner_view if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.youth.banner.Banner;

public final class VoiceRecommendBannerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  private VoiceRecommendBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecommendBannerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the layout root.
      return new VoiceRecommendBannerBinding((FrameLayout) rootView, bannerView);
    }
    // With only one lookup, id can only be banner_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
