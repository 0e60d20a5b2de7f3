/*
 * Inflates the top tip layout into itself and fills it through setters: the title and content
 * text, and the sender's picture resolved by ImageUrlUtils with an oval default image. The user id
 * is only stored, for callers to read back. dismiss takes the view out of the window it was added
 * to, either at once or after a 300 ms slide upward by its own height.
 */
package tip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;

import app.binding.ViewChatTopTipBinding;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * The in-app tip of a new private message, shown at the top of the window by ChatTipManager:
 * the sender's picture and name and the message text. Dismissing it slides it up and removes it
 * from the window, or removes it at once.
 */
public class ChatTipView extends FrameLayout {
    private static final long animDurationMs = 300L;
    public final ViewChatTopTipBinding binding;
    private String userId;
    private int type;

    public ChatTipView(@NonNull Context context) {
        super(context);
        binding = ViewChatTopTipBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * The message type of the tip; the tip shows the same layout for every type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPic(String pic) {
        ImageUtils.displayUrlWithDef(binding.ivPic, ImageUrlUtils.resolve(pic), R.mipmap.ic_pic_default_oval);
    }

    public void dismiss(boolean immediate) {
        // A tip that was never added, or is already gone, is left alone, because removing a view
        // the window manager does not hold would fail.
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            windowManager.removeViewImmediate(this);
            return;
        }
        animate().translationY(-getHeight()).setDuration(animDurationMs).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the view can be removed during the 300 ms before this
                // runs, for example by an immediate dismiss.
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(ChatTipView.this);
                }
            }
        });
    }
}
