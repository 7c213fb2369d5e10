package com.by.yuquan.app.myselft.profit;

/**
 * The launcher's earnings summary: ProfitMainActivity1's code under this name, so that
 * ButterKnife.bind(this) picks ProfitMainActivity_ViewBinding for it.
 */
public class ProfitMainActivity extends ProfitMainActivity1 {
}
