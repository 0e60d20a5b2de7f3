/*
 * Three checks on sharing. The QR code screen's bitmap is decoded with ZXing and compared with my
 * invitation link. Mine's partner row must start the web screen with the partner URL. A box opened
 * through a luck deep link shows a prize dialog that its ok button closes. Each test goes home
 * first, so the user is loaded before any screen opens.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.userCenter.activity.QRCodeSaveActivity;
import com.lorvovex.voicefun.userCenter.activity.SpreadApplicationActivity;

import app.dialog2.IconGridDialog;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Spreading the app: the QR code screen (opened from the share dialog) encodes my invitation
 * link (the nav key share_invitation with my id), and Mine's partner entry opens the partner page
 * (nav key 2101partner) in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadTest {
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void theQrCodeCarriesMyInvitationLink() throws Exception {
        user.home();
        user.open(QRCodeSaveActivity.class, null);
        ImageView code = user.app.view(R.id.iv_qr_code);
        // The cast expects a bitmap drawable; the pixels are copied into an int array row by row,
        // with the width as stride, for ZXing's luminance source.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it;
        // getText is the encoded string.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The expected link is the base URL, the share_invitation key and my id, with shareType
        // and _at fixed.
        assertEquals(user.backend.baseUrl() + "/share_invitation?userId=" + user.me.userId + "&shareType=1&_at=2", link);
    }

    @Test
    public void minesPartnerEntryOpensThePartnerPage() {
        user.home();
        user.app.openMine();
        user.app.click(R.id.ll_partner);
        WebViewActivity web = user.until(WebViewActivity.class);
        // Reads the URL from the intent's DATA_URL extra, so no page load is needed.
        assertTrue(web.getIntent().getStringExtra("DATA_URL").startsWith(user.backend.baseUrl() + "/2101partner?code="));
    }

    @Test
    public void anOpenedBoxsPrizeClosesByItsOk() {
        GoodsHandlers.of(user.backend).giveBoxes(user.me.userId, 1);
        user.home();
        // The app's own deep-link handling opens the luck screen, as an incoming luck link would.
        RoomNavigator.handleDeepLink(user.app.activity(), "luck://1");
        user.until(SpreadApplicationActivity.class);
        user.app.click(R.id.iv_button_checkone);
        // The test waits both for a dialog of the prize type and for its first prize image to
        // load, so the ok button exists before it is clicked.
        user.app.until("the prize with its picture", () -> user.app.dialog() instanceof IconGridDialog
                && RoomGiftTest.loaded(user.app.dialog().findViewById(R.id.iv_img_weal1)));
        user.app.click(R.id.iv_lucky_commit);
        // dialog() returning null means no dialog shows any more.
        user.app.until("the prize closed", () -> user.app.dialog() == null);
    }
}
