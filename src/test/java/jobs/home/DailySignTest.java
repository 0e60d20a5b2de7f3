/*
 * Opens the daily check-in through the second home banner and works through a week's rewards
 * against the test backend. setUp registers a user and gives them a room. The test fixes the
 * backend's today to Wednesday before the home screen loads, so the grid's days and the expected
 * counts do not depend on the real date. Rewards arrive as owned goods 201, and make-ups are paid
 * from the type 100 balance. After each reward the test closes it and waits for the week grid
 * again; week() finds that grid afresh in whichever dialog is showing.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

import java.time.DayOfWeek;
import java.time.LocalDate;

import app.dialog.DailySignDialog;
import app.dialog.GoodsRewardDialog;
import app.dialog.SignRewardDialog;
import app.dialog3.ActionDialog;
import backend.GoodsHandlers;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/**
 * The daily check-in, opened by the home banner that links to it ("to://sign"): today's reward
 * of the week (a rose for each day since Monday, a ring on Sunday) goes into the backpack; a
 * missed day of the week is made up for coins, and three days checked in open the first box.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySignTest {
    private HomeApp home;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
        home.createRoom(home.register("Olga"), "Olga chats", 4, "1");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void checksInForTodaysReward() {
        GoodsHandlers goods = GoodsHandlers.of(home.backend);
        goods.grant(home.me.userId, 100, 100);
        // Wednesday of the current week, so Monday and Tuesday are past days that can be made up.
        goods.setToday(LocalDate.now().with(DayOfWeek.WEDNESDAY));
        home.home();
        RecyclerView list = home.app.view(R.id.recyclerView);
        home.app.until("the banner", () -> HomeApp.rows(list).size() > 0 && HomeApp.row(list, 0).findViewById(R.id.banner_view) != null);
        // The banner's ViewPager is its first child; page 1 holds the banner tapped below.
        ViewPager banners = (ViewPager) ((ViewGroup) HomeApp.row(list, 0).findViewById(R.id.banner_view)).getChildAt(0);
        banners.setCurrentItem(1);
        // Lets the pager settle on page 1 before its child is tapped.
        home.app.run(50);
        AppDriver.tap(banners.getChildAt(1));
        home.app.until("the week's check-in", () -> home.app.dialog() instanceof DailySignDialog && week() != null
                && week().getAdapter().getItemCount() == 7);

        // Today is a Wednesday: its reward is three roses.
        AppDriver.tap(HomeApp.row(week(), 2));
        home.app.until("the reward", () -> home.app.dialog() instanceof GoodsRewardDialog);
        home.app.until("its picture", () -> RoomGiftTest.loaded(((GoodsRewardDialog) home.app.dialog()).getGoodsIconView()));
        // Three roses of goods 201 for Wednesday, which is grid index 2 counting Monday as 0.
        assertEquals(3, goods.owned(home.me.userId, 201));
        closeReward();

        // Monday and Tuesday were missed: each is made up for its price in coins.
        for (int day = 1; day <= 2; day++) {
            // Days 1 and 2 are Monday and Tuesday, at grid indexes 0 and 1.
            AppDriver.tap(HomeApp.row(week(), day - 1));
            home.app.until("the make-up price", () -> home.app.dialog() instanceof ActionDialog);
            // The confirm text is formatted with a price of 20 and the current coin balance, so it
            // differs between the two make-ups.
            home.app.untilShown(String.format(home.app.activity().getString(R.string.supply_signature_confirm),
                    20, goods.balance(home.me.userId, 100)));
            home.app.click(R.id.tv_confirm);
            home.app.until("the made-up day's reward", () -> home.app.dialog() instanceof GoodsRewardDialog);
            closeReward();
        }
        // Two make-ups at 20 each take the 100 coins down to 60.
        assertEquals(60, goods.balance(home.me.userId, 100));
        home.app.untilShown("已累计签到3天");
        home.app.click(R.id.treasurebox_three_open);
        home.app.until("the box's goods", () -> home.app.dialog() instanceof SignRewardDialog);
        assertEquals("累签奖励", String.valueOf(home.app.<TextView>view(R.id.tv_title).getText()));
        home.app.click(R.id.id_tv_confirm);
        home.app.until("the box opened", () -> "领取成功".equals(home.app.toast()));
        // Roses: 3 for Wednesday, 1 for Monday, 2 for Tuesday and 10 from the box.
        assertEquals(3 + 1 + 2 + 10, goods.owned(home.me.userId, 201));
    }

    private void closeReward() {
        home.app.click(R.id.id_tv_confirm);
        // The grid must be back with all seven days before the next tap.
        home.app.until("the week again", () -> home.app.dialog() instanceof DailySignDialog && week().getAdapter().getItemCount() == 7);
    }

    /** The check-in dialog's grid of the week's days. */
    private RecyclerView week() {
        // Searched in the current dialog's window on each call, so after a reward closes it
        // returns the grid of the dialog now showing.
        return find(home.app.dialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first RecyclerView found, the view itself included, or
     * null when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
