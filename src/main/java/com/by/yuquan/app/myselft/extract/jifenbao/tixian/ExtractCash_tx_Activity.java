/*
 * Shows the withdraw screen as the bare title bar layout; setTitleName has to follow
 * setContentView, because it looks up the title view in that layout.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 提现: the screen that the summary's withdraw button opens; it shows its title bar.
 */
public class ExtractCash_tx_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        setTitleName("提现");
    }
}
