/*
 * Shows the user's income detail for one year and month as a grouped list. onCreate binds the
 * views, builds the handler and wires the calendar. It then creates the adapter and asks
 * MySelfService for the current month. The service callback turns the reply into handler messages,
 * and the handler either flattens the grouped data into list, with one header row per group
 * followed by that group's rows, or shows the empty-state layout. The title-bar button opens a
 * calendar panel, and its confirm button reloads with the year and month picked there.
 */
package com.by.yuquan.app.myselft.profit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ProfitRecordAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 账户明细界面
 * */
public class ProfitRecordActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    /**
     * Created in initListView, and it must exist before data arrives because initDataViewNew
     * notifies it.
     */
    private ProfitRecordAdapter adapter;
    /**
     * month is kept in the range 1 to 12, unlike CalendarView's zero-based month; both fields are
     * set by the calendar listener and by initData.
     */
    private int year, month;
    /**
     * Built in onCreate on the UI thread, so messages from the service callback are handled there:
     * what 0 carries the grouped map, and what 1 means there is nothing to show.
     */
    private Handler handler;
    /**
     * Flat rows for the adapter: header rows hold type 0, value and rebate, and detail rows hold
     * type 1 plus the fields the service returned; initDataViewNew refills it in place before
     * notifying the adapter.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_layout);
        unbinder = ButterKnife.bind(this);
        // Must run before initData, whose callback sends its results to handler.
        try {
            initHandler();
        } catch (Exception e) {
        }

        // Only records the choice; nothing reloads until confirm is pressed.
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int selectedYear, int selectedMonth, int dayOfMonth) {
                year = selectedYear;
                // CalendarView months start at 0, so adding 1 turns January into 1.
                month = selectedMonth + 1;
            }
        });
        // Runs before the first initData so the adapter already exists when results are shown.
        initView();

        // Date.getYear counts from 1900 and getMonth from 0, so these additions give the calendar
        // year and a month from 1 to 12.
        year = new Date().getYear() + 1900;
        month = new Date().getMonth() + 1;
        initData(year, month);
    }

    private void initView() {

        setTitleName("明细");
        right_text.setText("日期刷选");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        try {
                            // The cast is unchecked; if the rows cannot be processed, the catch
                            // falls back to the empty view.
                            initDataViewNew((HashMap<String, ArrayList<HashMap<String, String>>>) message.obj);
                        } catch (Exception e) {
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Example: a group "k" with rows whose rebates are "1.5" and "2" becomes three rows: a header
     * with value k and rebate 3.5, then the two rows tagged type 1. Groups follow the supplied
     * map's own iteration order, and the service's row maps are changed in place.
     */
    private void initDataViewNew(HashMap<String, ArrayList<HashMap<String, String>>> hashMap) {
        list.clear();
        Iterator<Map.Entry<String, ArrayList<HashMap<String, String>>>> entries = hashMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, ArrayList<HashMap<String, String>>> entry = entries.next();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "0");
            map.put("value", entry.getKey());
            ArrayList<HashMap<String, String>> info = entry.getValue();
            // Summed with BigDecimal so decimal strings add without binary rounding.
            BigDecimal all_rebate = BigDecimal.ZERO;
            for (int j = 0; j < info.size(); j++) {
                HashMap<String, String> map1 = info.get(j);
                map1.put("type", "1");
                BigDecimal rebate = BigDecimal.ZERO;
                try {
                    // A missing or non-numeric rebate counts as 0: String.valueOf(null) gives
                    // "null", which fails to parse and leaves 0.
                    rebate = new BigDecimal(String.valueOf(map1.get("rebate")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                all_rebate = all_rebate.add(rebate);
            }
            // The sum is exact and keeps the entries' decimal places: "0.10" and "0.20" give
            // "0.30".
            map.put("rebate", String.valueOf(all_rebate));
            // The header is appended before its rows, so each group's total sits above them in the
            // list.
            list.add(map);
            for (int j = 0; j < info.size(); j++) {
                HashMap<String, String> map1 = info.get(j);
                map1.put("type", "1");
                list.add(map1);
            }
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void initDataView(HashMap<String, ArrayList<HashMap<String, String>>> hashMap) {
        list.clear();
        Iterator<Map.Entry<String, ArrayList<HashMap<String, String>>>> entries = hashMap.entrySet().iterator();
        int kk = 0;
        while (entries.hasNext()) {
            Map.Entry<String, ArrayList<HashMap<String, String>>> entry = entries.next();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "0");
            map.put("value", entry.getKey());
            list.add(map);
            ArrayList<HashMap<String, String>> info = entry.getValue();
            BigDecimal all_rebate = BigDecimal.ZERO;
            for (int j = 0; j < info.size(); j++) {
                HashMap<String, String> map1 = info.get(j);
                map1.put("type", "1");
                BigDecimal rebate = BigDecimal.ZERO;
                try {
                    rebate = new BigDecimal(String.valueOf(map1.get("rebate")));
                } catch (Exception e) {
                }
                all_rebate = all_rebate.add(rebate);
                list.add(map1);
            }
            list.get(kk).put("rebate", String.valueOf(all_rebate));
            kk++;
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the requested year and month so the fields match what is shown. They are sent as
     * plain strings, so month 3 becomes "3" with no leading zero.
     */
    private void initData(int year, int month) {
        this.year = year;
        this.month = month;
        MySelfService.getInstance(this).user_income_detail(String.valueOf(year), String.valueOf(month), new ServiceCallBack() {
            @Override
            public void success(HashMap map) {
                try {
                    // A null data value throws on size() and is handled like an empty result,
                    // which shows the empty view.
                    HashMap<String, ArrayList<HashMap<String, String>>> hashMap = (HashMap<String, ArrayList<HashMap<String, String>>>) map.get("data");
                    if (hashMap.size() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        // The map reaches the UI thread through msg.obj.
                        msg.obj = hashMap;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }

    private void initListView() {
        adapter = new ProfitRecordAdapter(this, list);
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        profit_record_listview.setAdapter(adapter);
    }

    /**
     * 按日期刷选
     * */
    @OnClick(R.id.right_text_layout)
    public void selectDate() {
        // Only shows the panel; the picked date is stored by the calendar listener.
        selectDate_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 确认
     * */
    @OnClick(R.id.confirm)
    public void confirm() {
        selectDate_layout.setVisibility(View.GONE);
        // Reloads with the year and month last set by the calendar listener, or with the month
        // already shown if no day was picked.
        initData(year, month);
    }

    /**
     * 取消
     * */
    @OnClick(R.id.cancel)
    public void cancel() {
        // Hides the panel without reloading; a year and month picked in the calendar stay in the
        // fields and apply at the next confirm.
        selectDate_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

    }
}
