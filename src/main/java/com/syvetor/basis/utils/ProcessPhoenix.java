/*
 * Restarts the app by starting the package's launch activity in a fresh task that clears the old
 * one, then killing this process; with no launch intent the process is still killed.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 重启应用：重新打开启动页，结束当前进程
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }
}
