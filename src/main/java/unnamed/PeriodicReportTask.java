package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

/**
 * 该类负责周期性（30秒）执行任务（进行数据上报）。
 */
public class PeriodicReportTask extends HandlerTimerTask {
    private static Runnable rescheduleRunnable = new Runnable() {
        @Override
        public void run() {
            TaskScheduler.getInstance().getHandler().removeCallbacks(this);
            TaskScheduler.getInstance().post(new PeriodicReportTask(TaskScheduler.getInstance().getHandler(), 0, 30000L, CrashContext.getAppContext()));
        }
    };

    private Context context;

    public PeriodicReportTask(Handler handler, long delayInMs,long periodInMs, Context context) {
        super(handler, delayInMs,periodInMs);
        this.context = context;
    }

    /***
     * 主动调度100毫秒后重新开始30秒的循环上报
     */
    public static  void schedule(){
        TaskScheduler.getInstance().postDelayed(rescheduleRunnable, 100);
    }
    @Override
    public void run() {
        Map<String, Object> params = null;
        try {
            params = CrashContext.getApmCore().collectParams();
        } catch (Throwable e) {
        }
        try {
            ReportUploader.getInstance().upload(params, ReportConfig.getConfig());
        } catch (Throwable e) {
        }
    }
}
