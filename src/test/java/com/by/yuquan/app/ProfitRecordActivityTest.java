/*
 * Drives the income detail screen against a stub holding five orders: two paid today and three
 * paid in the previous month, one of them settled. Tests build ProfitRecordActivity, render its
 * list through rows() and compare the texts. The month picker is driven through pick(), which
 * feeds a day to the screen's date listener, and tap(), which clicks and then drains the main
 * looper.
 */
package com.by.yuquan.app;

import static com.by.yuquan.app.StubServer.LAST_MONTH;
import static com.by.yuquan.app.StubServer.TODAY;
import static com.by.yuquan.app.StubServer.order;
import static com.by.yuquan.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.by.yuquan.app.myselft.profit.ProfitRecordActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The income detail list and its month picker. */
@RunWith(RobolectricTestRunner.class)
public class ProfitRecordActivityTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(StubServer.data(
                order(1, TODAY, null, "0.10"),
                order(2, TODAY, null, "0.20"),
                order(1, LAST_MONTH.plusDays(9), null, "3.00"),
                order(3, LAST_MONTH.plusDays(9), null, "0.50"),
                order(1, LAST_MONTH.plusDays(19), LAST_MONTH.plusDays(25), "4.00")));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows as a user reads them, laid out on a full screen. */
    private static List<String> rows(ProfitRecordActivity activity) {
        RecyclerView list = activity.profit_record_listview;
        // Measuring and laying out at a fixed 1080x1920 attaches the rows for the latest data as
        // children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView value = row.findViewById(R.id.value);
            // A header reads "value rebate" and an entry only its rebate; today's header, summing
            // 0.10 and 0.20, reads today's date followed by " ￥0.30".
            rows.add((value == null ? "" : value.getText() + " ") + ((TextView) row.findViewById(R.id.rebate)).getText());
        }
        return rows;
    }

    /** Taps a day on the calendar: the calendar hands it to the screen's date listener. */
    private static void pick(ProfitRecordActivity activity, LocalDate day) {
        CalendarView calendar = activity.selectDate;
        // The listener is read by reflection from the CalendarView's private delegate and called
        // directly, as a user's tap would call it.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // The listener takes a 0-based month, hence getMonthValue() - 1.
        listener.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted, including the click debouncer's reset, before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThisMonthsGroupsWithTheirSums() throws Exception {
        ProfitRecordActivity a = Robolectric.buildActivity(ProfitRecordActivity.class).setup().get();
        assertEquals("明细", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("日期刷选", a.right_text.getText().toString());
        // Today's group sums 0.10 and 0.20 from two platforms; last month's orders stay out of the
        // default month.
        List<String> expected = Arrays.asList(TODAY + " ￥0.30", "￥0.10", "￥0.20");
        waitFor(() -> rows(a).equals(expected));
        assertEquals(View.GONE, a.nomessage_layout.getVisibility());
    }

    @Test
    public void pickedMonthLoadsOnConfirmAndCancelKeepsListAndPickedMonth() throws Exception {
        ProfitRecordActivity a = Robolectric.buildActivity(ProfitRecordActivity.class).setup().get();
        waitFor(() -> rows(a).size() == 3);

        tap(a.right_text_layout);
        assertEquals(View.VISIBLE, a.selectDate_layout.getVisibility());
        // Any day of last month selects that whole month, and nothing loads until confirm is
        // tapped.
        pick(a, LAST_MONTH.plusDays(3));
        tap(a.findViewById(R.id.confirm));
        assertEquals(View.GONE, a.selectDate_layout.getVisibility());
        // Groups are expected newest day first: the day 19 days into last month with its single
        // 4.00, then the day 9 days in, whose 3.00 and 0.50 sum to 3.50.
        List<String> lastMonth = Arrays.asList(LAST_MONTH.plusDays(19) + " ￥4.00", "￥4.00",
                LAST_MONTH.plusDays(9) + " ￥3.50", "￥3.00", "￥0.50");
        waitFor(() -> rows(a).equals(lastMonth));

        tap(a.right_text_layout);
        // A day two years back is picked and then cancelled, so the list must keep last month's
        // rows.
        pick(a, TODAY.minusYears(2));
        tap(a.findViewById(R.id.cancel));
        assertEquals(View.GONE, a.selectDate_layout.getVisibility());
        assertEquals(lastMonth, rows(a));

        // a month with no orders: the picked period survives the cancel
        tap(a.right_text_layout);
        // Confirm without a new pick loads the month chosen before the cancel, two years back,
        // where the data has no orders.
        tap(a.findViewById(R.id.confirm));
        waitFor(() -> a.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.profit_record_listview.getVisibility());
    }
}
