/*
 * Shows a fixed English message and an Exit button in a vertical layout built in code; Exit calls
 * finishAffinity, which closes this activity and every activity below it in the same task with the
 * same affinity.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 账号已注销的提示页：应用不可再用，只能退出
 */
public class LogoutTipActivity extends Activity {

    /**
     * Started from an Activity context, so no new-task flag is needed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutTipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText("This account has been cancelled. The app can no longer be used.");
        Button exit = new Button(this);
        exit.setText("Exit");
        exit.setOnClickListener(v -> finishAffinity());
        layout.addView(tip);
        layout.addView(exit);
        setContentView(layout);
    }
}
