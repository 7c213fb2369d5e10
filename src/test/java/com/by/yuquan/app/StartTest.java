/*
 * Checks the launch path against the stub's own sample data. The package's launch intent must
 * resolve to ProfitMainActivity, which shows its title bar and action, then loads a total of
 * ￥31.00. The other figures are printed, not asserted.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.myselft.profit.ProfitMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's screen against the stub on its sample data (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSummaryWithFiguresFromTheSampleData() throws Exception {
        // Passing null makes the stub use its sample data instead of a data file.
        Process server = StubServer.start(null);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertEquals(ProfitMainActivity.class.getName(), launch.getComponent().getClassName());
            ProfitMainActivity activity = Robolectric.buildActivity(ProfitMainActivity.class, launch).setup().get();
            assertEquals("我的收益", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
            assertEquals("明细", activity.right_text.getText().toString());
            assertEquals(View.VISIBLE, activity.right_text_layout.getVisibility());

            // Waits until the answer is bound; before that the total is empty.
            StubServer.waitFor(() -> activity.sum_price.length() > 0);
            assertEquals("￥31.00", activity.sum_price.getText().toString());
            int[] shown = {R.id.credit3, R.id.sum_price, R.id.withdraw, R.id.unliquidated, R.id.tb_sum_price,
                    R.id.jd_sum_price, R.id.pdd_sum_price, R.id.last_month_Settlement, R.id.thismonth_settlement,
                    R.id.last_month_payment, R.id.today_payment, R.id.today_payment_share,
                    R.id.yesterday_payment, R.id.yesterday_share};
            for (int id : shown) {
                // Each printed line pairs the view's resource entry name with its shown text.
                System.out.println(context.getResources().getResourceEntryName(id) + ": "
                        + ((TextView) activity.findViewById(id)).getText());
            }
        } finally {
            // Destroyed in finally, so that a failed assertion still frees the port for the other
            // test classes.
            server.destroy();
        }
    }
}
