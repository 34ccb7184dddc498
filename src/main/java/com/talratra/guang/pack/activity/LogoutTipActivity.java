package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

import unnamed.KeyValueStore;

/**
 * Blocking notice: the account has been cancelled (logged out by the server); the app closes.
 */
public class LogoutTipActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // NEW_TASK allows a start from any context. CLEAR_TASK removes the rest of the task, so
        // the user cannot go back into the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The user leaves: everything the app stored for the user on this device is cleared. */
    public static void logoutOperating(Activity activity) {
        // The activity serves only as the context for the store.
        KeyValueStore.clearAll(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gz_drama_notice_activity);
        ((TextView) findViewById(R.id.notice_text)).setText(R.string.drama_logout_tip);
        findViewById(R.id.notice_exit).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity, the same as the exit button.
        ActivityUtils.finishAllActivities();
    }
}
