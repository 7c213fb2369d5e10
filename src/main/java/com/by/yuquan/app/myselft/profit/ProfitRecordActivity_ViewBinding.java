/*
 * Connects ProfitRecordActivity to its layout. The constructor finds each required view under a
 * root view and stores six of them in the activity's fields. It routes debounced clicks on
 * right_text_layout, confirm and cancel to selectDate, confirm and cancel. The three clicked views
 * are held here so that unbind can remove their listeners after clearing the activity's fields,
 * and unbind may run only once.
 */
package com.by.yuquan.app.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ProfitRecordActivity_ViewBinding implements Unbinder {
  private ProfitRecordActivity target;

  private View rightTextLayoutView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target) {
    // The decor view covers the whole window, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRecordActivity_ViewBinding(final ProfitRecordActivity target, View source) {
    this.target = target;

    View view;
    // right_text_layout is both a field and the date-filter button; a missing id throws
    // IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'selectDate'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.profit_record_listview = Utils.findRequiredViewAsType(source, R.id.profit_record_listview, "field 'profit_record_listview'", RecyclerView.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", CalendarView.class);
    target.selectDate_layout = Utils.findRequiredViewAsType(source, R.id.selectDate_layout, "field 'selectDate_layout'", LinearLayout.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    // confirm and cancel have no activity field, so only confirmView and cancelView keep these
    // views.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRecordActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.profit_record_listview = null;
    target.selectDate = null;
    target.selectDate_layout = null;
    target.nomessage_layout = null;

    // Removing each listener releases an anonymous class that holds the captured target.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
