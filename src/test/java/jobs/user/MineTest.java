package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

import com.lorvovex.voicefun.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home → Me tab (my own page) → its side menu opens Mine, which shows my summary; its partner row opens the partner page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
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
    public void mineTabShowsMyNameAndId() throws Exception {
        user.home();
        user.app.openMine();
        TextView id = user.app.view(R.id.tv_id);
        user.app.until("my ID on Mine", () -> id.getText().toString().contains(String.valueOf(user.me.userId)));
        assertEquals("Mina", ((UserNameView) user.app.view(R.id.tv_name)).getText());
        TextView name = user.app.view(R.id.tv_name).findViewById(R.id.tv_nick_name_custom);
        assertTrue("my name is drawn larger than my ID", name.getTextSize() > id.getTextSize());
        View mine = (View) user.app.view(R.id.ll_setting).getParent();
        for (int row : new int[] {R.id.ll_my_room, R.id.ll_my_wallet, R.id.ll_shop, R.id.ll_my_follow_room, R.id.ll_recently_view,
                R.id.ll_global_notify, R.id.ll_partner, R.id.ll_new_user, R.id.ll_idea_back, R.id.ll_setting}) {
            assertTrue("each row of Mine shows its picture", picture(mine.findViewById(row)));
        }

        user.app.click(R.id.ll_partner);
        user.until(WebViewActivity.class);
        String url = shadowOf((WebView) user.app.view(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(user.backend.baseUrl() + "/2101partner?code="));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>合伙人</title>"));
        }
    }

    private static boolean picture(View view) {
        if (view instanceof ImageView && view.getVisibility() == View.VISIBLE && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getCompoundDrawablesRelative()[0] != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (picture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
