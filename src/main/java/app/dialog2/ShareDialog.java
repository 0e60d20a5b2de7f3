/*
 * Routes each click by the clicked view's id. The title, description and logo URL are read from
 * app resources on every click, and each channel gets its own invitation URL from AppUtils with a
 * distinct share type. WeChat chat goes through ClickGuard's shareWebPage, and moments through a
 * webpage request sent with ClickGuard's WeChat API. QQ and QQ zone go through QqManager, the link
 * goes to the clipboard, and the more entry opens a system chooser. Every click, cancel included,
 * ends by dismissing the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.QRCodeSaveActivity;

import androidx.annotation.NonNull;

import app.binding.ShareSelectDialogBinding;
import app.dialog3.BaseDialog;
import app.thirdlogin.QqManager;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import guard.ClickGuard;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

/**
 * Invites people to the app: the user's invitation link goes to WeChat, WeChat moments, QQ or
 * QQ zone, is copied, handed to the system share sheet, or shown as a QR code.
 */
public class ShareDialog extends BaseDialog<ShareSelectDialogBinding> implements Consumer<View> {
    /**
     * shareType of the invitation link, one per channel; the QR code page uses 1.
     */
    private static final int SHARE_TYPE_QR_CODE = 1;
    private static final int SHARE_TYPE_WECHAT = 2;
    private static final int SHARE_TYPE_WECHAT_CIRCLE = 3;
    private static final int SHARE_TYPE_QQ = 4;
    private static final int SHARE_TYPE_QQ_ZONE = 5;
    private static final int SHARE_TYPE_LINK = 6;
    private static final int SHARE_TYPE_MORE = 7;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public ShareSelectDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return ShareSelectDialogBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.llShareWeChat, this);
        ViewClicks.clicks(binding.llShareWeChatCircle, this);
        ViewClicks.clicks(binding.llShareQq, this);
        ViewClicks.clicks(binding.llShareQqZone, this);
        ViewClicks.clicks(binding.llShareLink, this);
        ViewClicks.clicks(binding.llShareMore, this);
        ViewClicks.clicks(binding.llShareQrCode, this);
        ViewClicks.clicks(binding.tvCancel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Read before the id is checked, so these lookups run on every click, cancel included;
        // only the QQ branches use logoUrl.
        String title = AppUtils.getString3(R.string.projectName);
        String desc = AppUtils.getString3(R.string.share_app);
        String logoUrl = ImageUrlUtils.getImageUrl(AppUtils.getString3(R.string.url_app_logo));
        int id = view.getId();
        if (id == R.id.ll_share_weChat) {
            shareToWeChat(title, desc, AppUtils.buildInvitationShareUrl(SHARE_TYPE_WECHAT), SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.ll_share_weChat_circle) {
            shareToWeChat(title, desc, AppUtils.buildInvitationShareUrl(SHARE_TYPE_WECHAT_CIRCLE), SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.ll_share_qq) {
            QqManager.getInstance().shareLinkToQq(title, desc, AppUtils.buildInvitationShareUrl(SHARE_TYPE_QQ), logoUrl);
        } else if (id == R.id.ll_share_qq_zone) {
            QqManager.getInstance().shareLinkToQzone(title, desc, AppUtils.buildInvitationShareUrl(SHARE_TYPE_QQ_ZONE), logoUrl);
        } else if (id == R.id.ll_share_link) {
            AppUtils.copyToClipboard(AppUtils.buildInvitationShareUrl(SHARE_TYPE_LINK));
        } else if (id == R.id.ll_share_more) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Description and link go in one plain-text string, joined by a space, so a receiving
            // app gets both.
            intent.putExtra(Intent.EXTRA_TEXT, desc + " " + AppUtils.buildInvitationShareUrl(SHARE_TYPE_MORE));
            Intent chooser = Intent.createChooser(intent, title);
            // NEW_TASK lets the chooser start even when the dialog's context is not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
        } else if (id == R.id.ll_share_qr_code) {
            // The QR code screen is opened with no extras; nothing from this click is passed on.
            getContext().startActivity(new Intent(getContext(), QRCodeSaveActivity.class));
        }
        // Runs for every id, including cancel and any id not matched above.
        dismiss();
    }

    /**
     * The thumbnail is the app icon, compressed to the 32 KB WeChat allows.
     */
    private void shareToWeChat(String title, String desc, String url, int scene) {
        // Chat shares go through ClickGuard's own helper; every other scene builds the request
        // below.
        if (scene == SendMessageToWX.Req.WXSceneSession) {
            ClickGuard.getInstance().shareWebPage(title, desc, url, thumbData());
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        message.thumbData = thumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction tag differ from one request to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        ClickGuard.getInstance().getWxApi().sendReq(req);
    }

    private byte[] thumbData() {
        Bitmap logo = AppUtils.decodeBitmapResource(R.mipmap.ic_launcher);
        // If the icon cannot be decoded, thumbData is null and the message carries no thumbnail.
        return logo == null ? null : ImageUtils.compressToBytes(logo, 32);
    }
}
