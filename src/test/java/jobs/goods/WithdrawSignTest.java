/*
 * Covers a withdrawal by a user with no signed account. The diamond tile opens the signing screen;
 * the test fills in its fields, supplies an ID card picture for each side through the picture
 * picker, picks the card's validity and submits. setUp grants camera and storage permissions and
 * writes a small grey PNG to the cache directory. idCardPhoto returns that file as the picker's
 * result and waits until the backend serves the uploaded picture. After submitting, the signing
 * activity finishes and the withdraw screen must show the account that was entered.
 */
package jobs.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.userCenter.activity.WithdrawActivity;
import com.lorvovex.voicefun.userCenter.activity.WithdrawSignActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import start.AppDriver;

/**
 * The first withdrawal asks to sign the account: real name, ID number and both sides of the ID
 * card (photos from the album), its validity, phone and Alipay account; the withdraw screen then
 * shows the signed account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the ID card photo is read and cropped as a PNG
public class WithdrawSignTest {
    private GoodsApp goods;
    /**
     * The PNG written in setUp, handed back as the picked picture for both sides of the card.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000041");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id_card.png");
        // A 160 by 100 bitmap filled with grey, written out as a lossless PNG for the app to
        // decode.
        Bitmap bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        goods.close();
    }

    @Test
    public void signsTheAccountOnTheFirstWithdrawal() {
        goods.home().open(MyWalletActivity.class, null);
        goods.app.click(R.id.ll_diamond_container);
        goods.app.until("the signing screen", () -> goods.app.activity() instanceof WithdrawSignActivity);
        // Kept so that the later wait can ask this same activity whether it is finishing.
        Activity sign = goods.app.activity();
        // The second argument is the upload count so far, which names the file the backend must
        // serve (userId_1, then userId_2), so the counts must follow the order of the calls.
        idCardPhoto(R.id.iv_identity_positive, 1);
        idCardPhoto(R.id.iv_identity_national, 2);
        goods.app.type(R.id.et_name, "张三");
        goods.app.type(R.id.et_id_card, "11010519491231002X");
        goods.app.type(R.id.et_phone_num, "13800000041");
        goods.app.type(R.id.et_aplipy_account, "zhangsan@example.com");
        // The start date is confirmed by tapping whatever view shows the save text in the
        // activity's window.
        goods.app.click(R.id.tv_card_start_time);
        tap(sign.getWindow().getDecorView(), sign.getString(R.string.save));
        goods.app.click(R.id.tv_card_end_time);
        goods.app.until("validity choices", () -> goods.app.dialog() instanceof ListDialog);
        ((ListView) goods.app.view(R.id.lv_content_dialog)).performItemClick(null, 0, 0);
        // The agreement is ticked before submitting.
        goods.app.click(R.id.ll_agree);
        goods.app.click(R.id.tv_bind_info);
        // Signing counts as done once the signing activity finishes.
        goods.app.until("the account signed", sign::isFinishing);

        // The withdraw screen, which asked for the signing, gets its result.
        goods.app.until("back on the withdraw screen", () -> goods.app.activity() instanceof WithdrawActivity);
        TextView account = goods.app.view(R.id.tv_account_num);
        goods.app.until("the signed account", () -> "zhangsan@example.com".equals(account.getText().toString()));
    }

    /** Picks the photo from the album for one side of the ID card and waits for its upload. */
    private void idCardPhoto(int side, int uploads) {
        goods.app.click(side);
        goods.app.until("the picture source", () -> goods.app.dialog() instanceof ListDialog);
        ((ListView) goods.app.view(R.id.lv_content_dialog)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(goods.app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Done only when the picture is served and no LoadingDialog remains, so the next tap is
        // not blocked by the upload.
        goods.app.until("the photo uploaded", () -> served("/pictures/" + goods.userId + "_" + uploads + ".jpg")
                && !(goods.app.dialog() instanceof LoadingDialog));
    }

    /**
     * Any status other than 200 returns false and the wait goes on; a connection failure ends the
     * test with an AssertionError.
     */
    private boolean served(String path) {
        try {
            return ((HttpURLConnection) new URL(goods.backend.baseUrl() + path).openConnection()).getResponseCode() == 200;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the view tree depth first and taps every TextView whose text equals text, letting the
     * app run 50 ms after each tap; it does not stop at the first match.
     */
    private void tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            AppDriver.tap(view);
            goods.app.run(50);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
