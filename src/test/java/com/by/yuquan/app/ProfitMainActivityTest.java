/*
 * Checks the earnings summary end to end against the stub server. The class starts one stub on
 * seven orders spread over three platforms. Each test builds the activity with Robolectric, idles
 * the main looper until the service's answer lands, then reads the bound TextViews. A test that
 * stops the stub stores the restarted process back in server, so that stopServer ends the one
 * still running.
 */
package com.by.yuquan.app;

import static com.by.yuquan.app.StubServer.LAST_MONTH;
import static com.by.yuquan.app.StubServer.TODAY;
import static com.by.yuquan.app.StubServer.order;
import static com.by.yuquan.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity1;
import com.by.yuquan.app.myselft.profit.ProfitRecordActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;

/** The earnings summary: its figures, tabs, reminders and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest {
    private static File data;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each order is platform, day paid, day settled (null while unsettled) and rebate; three
        // are settled, four are not, and only one is on platform 3.
        data = StubServer.data(
                order(1, TODAY, null, "1.50"),
                order(1, TODAY.minusDays(1), null, "2.25"),
                order(1, LAST_MONTH.plusDays(9), TODAY.withDayOfMonth(1), "3.00"),
                order(1, LAST_MONTH.minusMonths(1), LAST_MONTH.plusDays(14), "4.00"),
                order(2, LAST_MONTH.plusDays(4), LAST_MONTH.plusDays(19), "6.00"),
                order(2, TODAY, null, "5.00"),
                order(3, TODAY.minusDays(1), null, "0.75"));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** Runs the reset that ButterKnife's shared click debouncer posts, before the next test's looper. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static ProfitMainActivity1 shownFigures(ProfitMainActivity1 activity) throws InterruptedException {
        // The total stays empty until the answer arrives, so a non-empty sum_price means the
        // figures have been bound.
        waitFor(() -> activity.sum_price.length() > 0);
        return activity;
    }

    @Test
    public void summaryShowsEveryFigureTheServiceComputed() throws Exception {
        ProfitMainActivity1 a = shownFigures(Robolectric.buildActivity(ProfitMainActivity.class).setup().get());
        // yesterday's order counts as last month's on the first day of a month
        String lastMonthPayment = TODAY.minusDays(1).getMonth() == TODAY.getMonth() ? "￥3.00" : "￥5.25";
        // The expected values are sums over the data. 22.50 is all seven rebates, 13.00 the
        // settled 3.00+4.00+6.00 and 9.50 the unsettled rest. The platform totals are 10.75, 11.00
        // and 0.75. The monthly and daily figures count platform 1 only, because its tab is shown
        // first.
        String[] expected = {"88", "￥22.50", "￥13.00", "￥9.50", "(￥10.75)", "(￥11.00)", "(￥0.75)", "￥4.00",
                "￥3.00", lastMonthPayment, "1", "￥1.50", "1", "￥2.25"};
        TextView[] shown = {a.credit3, a.sum_price, a.withdraw, a.unliquidated, a.tb_sum_price, a.jd_sum_price,
                a.pdd_sum_price, a.last_month_Settlement, a.thismonth_settlement, a.last_month_payment,
                a.today_payment, a.today_payment_share, a.yesterday_payment, a.yesterday_share};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(expected[i], text(shown[i]));
        }
    }

    @Test
    public void deprecatedSummaryStartedByIntentShowsFiguresThroughItsOwnBinding() throws Exception {
        // Builds the parent class directly, which ButterKnife binds through its own generated
        // binding, and still expects the same total and the "明细" action text.
        ProfitMainActivity1 a = shownFigures(Robolectric.buildActivity(ProfitMainActivity1.class).setup().get());
        assertEquals("￥22.50", text(a.sum_price));
        assertEquals("明细", text(a.right_text));
    }

    @Test
    public void callersMapIsShownWithoutARequestAndAMissingSettlementShowsZero() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sum_price", "7.00");
        // An int value is accepted too; it is expected as "4", without the currency sign.
        map.put("today_payment", 4);
        Intent intent = new Intent().putExtra("data", map);
        ProfitMainActivity a = Robolectric.buildActivity(ProfitMainActivity.class, intent).setup().get();
        // The condition depends only on time, so waitFor idles the looper for half a second; any
        // request's answer would overwrite the map's values in that window.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("￥7.00", text(a.sum_price));
        assertEquals("4", text(a.today_payment));
        assertEquals("￥0", text(a.thismonth_settlement));
    }

    @Test
    public void jdTabShowsOnlyItsIndicatorAndJdFigures() throws Exception {
        ProfitMainActivity1 a = shownFigures(Robolectric.buildActivity(ProfitMainActivity.class).setup().get());
        // The tab switch is expected to move the indicator at once but to load its figures again,
        // hence the wait below.
        a.findViewById(R.id.jd_layout).performClick();
        assertEquals(View.GONE, a.tb_checked.getVisibility());
        assertEquals(View.VISIBLE, a.jd_checked.getVisibility());
        assertEquals(View.GONE, a.pdd_checked.getVisibility());
        // 6.00 is the one platform 2 order settled last month. The other platform 2 order, paid
        // today for 5.00, is unsettled, and nothing was paid yesterday.
        waitFor(() -> text(a.last_month_Settlement).equals("￥6.00"));
        assertEquals("￥0.00", text(a.thismonth_settlement));
        assertEquals("￥5.00", text(a.today_payment_share));
        assertEquals("0", text(a.yesterday_payment));
    }

    @Test
    public void reminderOpensItsDialogOnlyOnceFiguresAreShown() throws Exception {
        // Stopping the stub and waiting for its exit frees the port, so the activity's first
        // request fails and no figures are bound.
        server.destroy();
        server.waitFor();
        ProfitMainActivity a = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.remind1).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        server = StubServer.start(data);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the platform 1 tab is expected to request the figures again, now that the stub
        // listens once more.
        a.findViewById(R.id.tb_layout).performClick();
        shownFigures(a);
        a.findViewById(R.id.remind3).performClick();
        Intent dialog = shadowOf(a).getNextStartedActivity();
        assertEquals(DialogActivity_1.class.getName(), dialog.getComponent().getClassName());

        // The dialog is built from the captured intent, so its texts are the extras the summary
        // set: a title, remind3 from the data file and the confirm label.
        DialogActivity_1 d = Robolectric.buildActivity(DialogActivity_1.class, dialog).setup().get();
        assertEquals("预估收益", text(d.findViewById(R.id.dialog_title)));
        assertEquals("remind text 3", text(d.findViewById(R.id.dialog_content)));
        TextView confirm = d.findViewById(R.id.dialog_confirm);
        assertEquals("知道了", text(confirm));
        confirm.performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void withdrawAndDetailOpenTheirScreens() throws Exception {
        ProfitMainActivity a = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        a.findViewById(R.id.tixianBtn).performClick();
        Intent withdraw = shadowOf(a).getNextStartedActivity();
        assertEquals(ExtractCash_tx_Activity.class.getName(), withdraw.getComponent().getClassName());
        ExtractCash_tx_Activity screen = Robolectric.buildActivity(ExtractCash_tx_Activity.class, withdraw).setup().get();
        assertEquals("提现", text(screen.findViewById(R.id.title_name)));

        // Idling runs the debouncer reset left behind by the withdraw click; without it the detail
        // click below would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.right_text_layout.performClick();
        assertEquals(ProfitRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
