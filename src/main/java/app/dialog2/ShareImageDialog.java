/*
 * Wraps a ShareDialog to reuse its window and layout while handling the clicks itself. The wrapped
 * dialog's bindEvents is emptied so that ShareDialog's own link handlers are not bound, and this
 * object binds the channels instead. Callers set the image path and id hash code, then call
 * setupViews, setupListeners and loadImage, then show. setupViews must run before loadImage
 * because onLoaded writes into the ImageView that setupViews creates. idHashCode must be set first
 * because it becomes both the title and part of the saved file's name.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import java.io.File;

import app.activity.ActivityStack;
import app.binding.ShareSelectDialogBinding;
import app.image.ImageLoader;
import app.thirdlogin.QqManager;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import guard.ClickGuard;

import io.reactivex.functions.Consumer;

/**
 * Shares a picture handed over by a web page to WeChat, WeChat moments, QQ or QQ zone. The picture
 * is shown above the channels, with the page's id hash code as title. Built with create() on the
 * activity at the top of the stack; the window itself is a ShareDialog.
 */
public class ShareImageDialog implements Consumer<View> {
    /**
     * Owns the window; show, dismiss and getContext all delegate to it.
     */
    private final ShareDialog dialog;
    private final ShareSelectDialogBinding binding;
    private String imagePath;
    private String idHashCode;
    private ImageView imageView;
    /**
     * Set only when a download succeeds, and accept treats it as the sign that the picture is
     * ready.
     */
    private Bitmap bitmap;
    /**
     * Local copy of the picture; the QQ share takes a file path.
     */
    private File imageFile;

    private ShareImageDialog(@NonNull Context context) {
        // ShareDialog's layout; its channels are bound to this object by setupListeners.
        dialog = new ShareDialog(context) {
            @Override
            public void bindEvents() {
            }
        };
        // The wrapped dialog's own views, so every change made through binding appears in its
        // window.
        binding = dialog.binding;
    }

    public static ShareImageDialog create() {
        // Uses whichever activity is on top when create is called, so the dialog shows over that
        // screen.
        return new ShareImageDialog(ActivityStack.getInstance().getTopActivity());
    }

    public void show() {
        dialog.show();
    }

    private Context getContext() {
        return dialog.getContext();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIdHashCode(String idHashCode) {
        this.idHashCode = idHashCode;
    }

    /**
     * Puts the picture on top of the channel list; a picture has no link, QR code or text to pass
     * on, so those channels are hidden.
     */
    public void setupViews() {
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 12 dp gap below the picture, converted to pixels for the layout params.
        params.bottomMargin = DensityUtils.dpToPx(12);
        // Index 0 places the picture above everything already in the container.
        binding.llContainer.addView(imageView, 0, params);
        binding.tvIdTitle.setText(idHashCode);
        binding.llShareLink.setVisibility(View.GONE);
        binding.llShareQrCode.setVisibility(View.GONE);
        binding.llShareMore.setVisibility(View.GONE);
    }

    public void setupListeners() {
        ViewClicks.clicks(binding.llShareWeChat, this);
        ViewClicks.clicks(binding.llShareWeChatCircle, this);
        ViewClicks.clicks(binding.llShareQq, this);
        ViewClicks.clicks(binding.llShareQqZone, this);
        ViewClicks.clicks(binding.tvCancel, this);
    }

    public void loadImage() {
        ImageUtils.downloadBitmapSimple(getContext(), imagePath, new ImageLoader.ImageLoadListener() {
            @Override
            public void onFailed() {
                // The channels stay inert without the picture.
            }

            @Override
            public void onLoaded(Bitmap loaded) {
                bitmap = loaded;
                imageView.setImageBitmap(loaded);
                // idHashCode goes into the file name, so pictures from different pages get
                // different names. When imageFile stays null, WeChat still works from the bitmap,
                // while QQ taps fall through and only close the dialog.
                imageFile = FileUtils.saveBitmap(loaded, "share_" + idHashCode);
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Cancel is handled before the bitmap check, so the dialog can be closed while the picture
        // is still loading.
        if (id == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // Nothing to share until the picture has arrived.
        if (bitmap == null) {
            // Returns without dismissing, so a tap before the download finishes leaves the dialog
            // open for another try.
            return;
        }
        if (id == R.id.ll_share_weChat) {
            shareToWeChat(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.ll_share_weChat_circle) {
            shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.ll_share_qq && imageFile != null) {
            QqManager.getInstance().shareImageToQq(imageFile.getAbsolutePath());
        } else if (id == R.id.ll_share_qq_zone && imageFile != null) {
            QqManager.getInstance().shareImageToQzone(imageFile.getAbsolutePath());
        }
        // Reached for every channel once the bitmap exists, even when a QQ branch was skipped for
        // want of a file.
        dismiss();
    }

    /**
     * The thumbnail is the picture itself, compressed to the 32 KB WeChat allows.
     */
    private void shareToWeChat(int scene) {
        // Both chat and moments send this direct image request built from the full bitmap, with no
        // separate route for chat.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = ImageUtils.compressToBytes(bitmap, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each tag different, with an img prefix where ShareDialog uses
        // webpage.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        ClickGuard.getInstance().getWxApi().sendReq(req);
    }
}
