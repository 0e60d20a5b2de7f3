package jobs.user;

import static jobs.user.UserApp.text;
import static org.junit.Assert.assertTrue;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.ContractDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home → Me tab (my own page) → "Detail" at the contracts title opens my contracts (user_relation_contract)
 * with the proposals waiting for me (user_contract_un_receive). Proposals come with gifts, which
 * the backend stand-in does not make, so the page shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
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
    public void myOwnPageOpensMyContracts() {
        user.home();
        user.app.click(R.id.rl_me);
        user.untilShown(text(R.string.receive_contract));
        user.tap(text(R.string.text_detail));
        user.until(ContractDetailActivity.class);
        user.app.until("my contracts and proposals asked for", () -> user.backend.calls().contains("user_contract_un_receive"));
        user.app.run(200);
        assertTrue(user.backend.calls().lastIndexOf("user_relation_contract") > user.backend.calls().indexOf("user_self"));
    }
}
