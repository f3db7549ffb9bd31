/*
 * Builds its layout in code from the CaocConfig carried in the starting intent, so it needs no
 * layout resource. The main button either starts restartActivityClass in a fresh task or just
 * closes; either way it finishes and kills the process. A second button, present only when details
 * are allowed, opens a dialog with the stack trace and any activity log from the intent.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Error screen shown after a crash (runs in its own process): the configured image, a restart or
 * close button and, when configured, the error details.
 */
public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the intent carries the config extra, as the intent built by
        // CustomActivityOnCrash does; every setting below is read from it.
        final CaocConfig config = (CaocConfig) getIntent().getSerializableExtra(CustomActivityOnCrash.EXTRA_CONFIG);
        // 16dp in pixels, truncated toward zero: a density of 2.75 gives 44, and 1.5 gives 24.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        if (config.errorDrawable != null) {
            ImageView image = new ImageView(this);
            image.setImageResource(config.errorDrawable);
            root.addView(image);
        }
        TextView text = new TextView(this);
        text.setText("很抱歉，程序出现了意外错误。");
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad, 0, pad);
        root.addView(text);

        // A restart needs both the setting and a class; if either is missing, the button only
        // closes the app.
        final boolean restart = config.showRestartButton && config.restartActivityClass != null;
        Button button = new Button(this);
        button.setText(restart ? "重新启动" : "关闭程序");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restart) {
                    startActivity(new Intent(DefaultErrorActivity.this, config.restartActivityClass)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                finish();
                // Runs after any restart intent has been sent, so the new task still starts while
                // this process ends.
                Process.killProcess(Process.myPid());
            }
        });
        root.addView(button);

        if (config.showErrorDetails) {
            Button details = new Button(this);
            details.setText("错误详情");
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetails();
                }
            });
            root.addView(details);
        }
        setContentView(root);
    }

    private void showDetails() {
        String details = getIntent().getStringExtra(CustomActivityOnCrash.EXTRA_STACK_TRACE);
        String log = getIntent().getStringExtra(CustomActivityOnCrash.EXTRA_ACTIVITY_LOG);
        // The log extra is absent when tracking was off, and then the dialog shows only the stack
        // trace.
        if (!TextUtils.isEmpty(log)) {
            details += "\nActivity log:\n" + log;
        }
        new AlertDialog.Builder(this)
                .setTitle("错误详情")
                .setMessage(details)
                .setPositiveButton("关闭", null)
                .show();
    }
}
