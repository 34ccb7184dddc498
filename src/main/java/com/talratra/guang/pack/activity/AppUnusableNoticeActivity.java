/*
 * start opens this screen as the only activity of a new task; both the exit button and the back
 * key then close every activity of the app.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

/**
 * Blocking notice: the server has marked the app unusable on this device; the only way on is out.
 */
public class AppUnusableNoticeActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // NEW_TASK lets a non-Activity context start it; together with CLEAR_TASK it removes every
        // activity already in the task, so nothing lies below this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gz_drama_notice_activity);
        ((TextView) findViewById(R.id.notice_text)).setText(R.string.drama_app_unusable);
        // Finishes every activity rather than just this one, so no earlier screen can come back.
        findViewById(R.id.notice_exit).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the exit button instead of the default finish, which would only
        // close this screen.
        ActivityUtils.finishAllActivities();
    }
}
