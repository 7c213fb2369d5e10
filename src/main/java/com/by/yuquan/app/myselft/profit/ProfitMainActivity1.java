/*
 * Shows the user's earnings summary, filled either from a map passed in through the launching
 * Intent's "data" extra or from MySelfService.getMyShouyiInfo for one of three platform types.
 * Both sources post the map to a main-thread Handler, whose callback stores it in the data field
 * and writes each value into the bound TextViews. Tapping a platform tab moves the selection
 * marker and refetches with type 1, 2 or 3. The remind buttons open DialogActivity_1 with text
 * taken from the same stored map. View fields are injected by ButterKnife, so they are only usable
 * between bind and unbind.
 */
package com.by.yuquan.app.myselft.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

@Deprecated
public class ProfitMainActivity1 extends BaseActivity {

    /**
     * Selection marker for the tab that requests type 1; setDefbg hides all three markers before
     * one is shown again.
     */
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;

    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;

    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;

    @BindView(R.id.credit3)
    public TextView credit3;

    @BindView(R.id.sum_price)
    public TextView sum_price;//累计收益

    @BindView(R.id.withdraw)
    public TextView withdraw;//可提现

    @BindView(R.id.unliquidated)
    public TextView unliquidated;//待结算

    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;//淘宝收益

    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;//京东收益

    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;//拼多多收益


    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;//上月结算

    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;//本月结算

    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;//上月预估


    @BindView(R.id.today_payment)
    public TextView today_payment;//今日付款

    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;//今日预估


    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;//昨日付款
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;//昨日预估


    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    /**
     * Created in onCreate on the main thread, so every message it receives is handled on the main
     * thread, where views may be touched, including messages sent from the service callback.
     */
    private Handler handler;
    /**
     * Last map shown on screen; it stays null until the first what-0 message arrives, and
     * onRemindClick ignores taps while it is null.
     */
    private HashMap data;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout1);
        // Injects every @BindView field and @OnClick listener; this must run before initView,
        // which writes to right_text and right_text_layout.
        unbinder = ButterKnife.bind(this);
        // The handler has to exist before initData, because initData and the service callback both
        // send to it; if creation failed, the exception from handler.sendMessage in initData is
        // swallowed by that method's catch.
        try {
            initHandler();
        } catch (Exception e) {

        }

        initView();
        initData();
    }

    private void initView() {
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initHandler() {
        // Only message code 0 is used, and it carries the earnings map; returning false lets the
        // Handler also run its own handleMessage, which does nothing here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        data=(HashMap)msg.obj;
                        initDataView(data);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }
    /**
     * Opens DialogActivity_1 with the given title and body plus a fixed confirm-button label;
     * nothing is returned to this activity.
     */
    private void createDialog(String title,String content) {
        Intent intent = new Intent(ProfitMainActivity1.this, DialogActivity_1.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("confirm", "知道了");
        startActivity(intent);
    }
    /**
     * Values are concatenated as they come from the map, so 12.5 under "sum_price" shows as ￥12.5,
     * and 3.2 under "tb_sum_price" is wrapped as (￥3.2); a null map leaves the previous text
     * untouched.
     */
    private void initDataView(HashMap data) {
        if (data != null){
            credit3.setText(String.valueOf(data.get("credit3")));
            sum_price.setText("￥"+data.get("sum_price"));
            withdraw.setText("￥"+data.get("withdraw"));
            unliquidated.setText("￥"+data.get("unliquidated"));
            tb_sum_price.setText("(￥"+data.get("tb_sum_price")+")");
            jd_sum_price.setText("(￥"+data.get("jd_sum_price")+")");
            pdd_sum_price.setText("(￥"+data.get("pdd_sum_price")+")");
            last_month_Settlement.setText("￥"+data.get("last_month_Settlement"));
            // String.valueOf turns a missing or null entry into the text "null", so that text is
            // checked along with empty, and either case shows ￥0.
            String settlement=String.valueOf(data.get("thismonth_settlement"));
            if (!TextUtils.isEmpty(settlement)&&!"null".equals(settlement)){
                thismonth_settlement.setText("￥"+settlement);
            }else {
                thismonth_settlement.setText("￥0");
            }

            last_month_payment.setText("￥"+data.get("last_month_payment"));
            today_payment.setText(String.valueOf(data.get("today_payment")));
            today_payment_share.setText("￥"+data.get("today_payment_share"));
            yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
            yesterday_share.setText("￥"+data.get("yesterday_share"));
        }
    }

    /**
     * A map passed under the "data" extra is shown without any network call; otherwise type 1 is
     * fetched, the same type the tb_layout tab requests.
     */
    private void initData() {
        try {
            HashMap data = (HashMap) getIntent().getSerializableExtra("data");
            if (data != null) {
                Message message = new Message();
                message.what = 0;
                message.obj = data;
                handler.sendMessage(message);
            } else {
                getShouYiInfo(1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The type selects which platform's figures the service returns: tb_layout sends 1, jd_layout
     * 2, pdd_layout 3. On success only the "data" entry is forwarded, and handleMessage casts it
     * to HashMap. On failure nothing is posted and the screen keeps its previous values.
     */
    private void getShouYiInfo(int type){
        MySelfService.getInstance(this).getMyShouyiInfo(type, new ServiceCallBack() {
            @Override
            public void success(HashMap map) {
                Message message = new Message();
                message.what = 0;
                message.obj = map.get("data");
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to the header item that initView labels and makes visible; opens ProfitRecordActivity
     * without passing any data.
     */
    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick(){
        Intent intent = new Intent(ProfitMainActivity1.this, ProfitRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick(){
        Intent intent = new Intent(ProfitMainActivity1.this, ExtractCash_tx_Activity.class);
        startActivity(intent);
    }

    /**
     * Each tab clears all markers through setDefbg, shows its own marker, then refetches; the
     * numbers change only when the response reaches the handler.
     */
    @OnClick({R.id.jd_layout,R.id.tb_layout,R.id.pdd_layout})
    public void onTbJdPddClick(View view){
        switch (view.getId()){
            case R.id.jd_layout:
                setDefbg();
                jd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(2);
                break;
            case R.id.tb_layout:
                setDefbg();
                tb_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(1);
                break;
            case R.id.pdd_layout:
                setDefbg();
                pdd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(3);
                break;
        }
    }
    private void setDefbg(){
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }

    /**
     * Each remindN button shows the text stored under key "remindN" in the last loaded map, so
     * remind4 shows data.get("remind4") under title3. Taps before any data has loaded do nothing.
     */
    @OnClick({R.id.remind1,R.id.remind2,R.id.remind3,R.id.remind4,R.id.remind5,R.id.remind6,R.id.remind7})
    public void onRemindClick(View v){
        String title1="结算收益";
        String title2="预估收益";
        String title3="今日付款笔数";
        String title4="今日预估收益";
        String title5="昨日付款笔数";
        String title6="昨日预估收益";

        if (data != null) {
            switch (v.getId()) {
                case R.id.remind1:
                    createDialog(title1,String.valueOf(data.get("remind1")));
                    break;
                case R.id.remind2:
                    createDialog(title2,String.valueOf(data.get("remind2")));
                    break;
                case R.id.remind3:
                    createDialog(title2,String.valueOf(data.get("remind3")));
                    break;
                case R.id.remind4:
                    createDialog(title3,String.valueOf(data.get("remind4")));
                    break;
                case R.id.remind5:
                    createDialog(title4,String.valueOf(data.get("remind5")));
                    break;
                case R.id.remind6:
                    createDialog(title5,String.valueOf(data.get("remind6")));
                    break;
                case R.id.remind7:
                    createDialog(title6,String.valueOf(data.get("remind7")));
                    break;
            }
        }
    }

}
