/*
 * Shows a plain message dialog whose three texts all come from the starting intent's extras, so
 * the caller sets "title", "content" and "confirm" before starting it.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A dialog showing the "title" and "content" extras, with the "confirm" extra on the button that
 * closes it.
 */
public class DialogActivity_1 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_1);
        ((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
        TextView confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(getIntent().getStringExtra("confirm"));
        // Tapping confirm calls finish(), which closes the dialog and returns to the activity that
        // started it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
