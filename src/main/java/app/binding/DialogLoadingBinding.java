/*
 * Binds the dialog_loading layout to its two animation views, a LottieAnimationView and a PAGView,
 * held under a FrameLayout root. Either inflate overload builds the tree from the layout and
 * passes it to bind. bind finds animation_audio and then pag_loading, and returns a binding only
 * if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;

import org.libpag.PAGView;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView audioAnimation;

    @NonNull
    public final PAGView loadingPag;

    /**
     * The fields are final and set once here, so a binding always refers to the views it was built
     * from.
     */
    private DialogLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animationAudio, @NonNull PAGView pagLoading) {
        this.rootView = rootView;
        this.audioAnimation = animationAudio;
        this.loadingPag = pagLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must then be non-null, since it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        missingId: {
            id = R.id.animation_audio;
            LottieAnimationView animationAudio = rootView.findViewById(id);
            if (animationAudio == null) {
                break missingId;
            }

            id = R.id.pag_loading;
            PAGView pagLoading = rootView.findViewById(id);
            if (pagLoading == null) {
                break missingId;
            }

            return new DialogLoadingBinding((FrameLayout) rootView, animationAudio, pagLoading);
        }
        // Reached only by break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
