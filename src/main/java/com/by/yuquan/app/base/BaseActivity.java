/*
 * Screens extend this to get a title setter, a click handler to override (it does nothing here)
 * and the release of their view bindings when they are destroyed.
 */
package com.by.yuquan.app.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;

/**
 * Base of the app's screens. Their layouts include the title bar (layout title_bar), whose title
 * setTitleName() sets; the bindings that the screens keep in unbinder are released in onDestroy.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    protected Unbinder unbinder;

    /**
     * Call only after setContentView with a layout that holds R.id.title_name; without it,
     * findViewById returns null.
     */
    public void setTitleName(String title) {
        ((TextView) findViewById(R.id.title_name)).setText(title);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
