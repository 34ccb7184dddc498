package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    private String pendingMessage;
    private final int MSG_SHOW_TIP = 1;

    private Handler handler = null;

    public PermissionTipScheduler() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getPendingMessage(PermissionTipScheduler b) {
        final long start = System.currentTimeMillis();
        String result = b.pendingMessage;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208871L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void cancelTip() {
        final long start = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208871L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleTip(String message) {
        final long start = System.currentTimeMillis();
        cancelTip();
        pendingMessage = message;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208871L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            final long start = System.currentTimeMillis();
            if (message.what == MSG_SHOW_TIP) {
                // 显示Activity
                Context ctx = AppCore.getApp();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(ctx, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getPendingMessage(PermissionTipScheduler.this));
                ctx.startActivity(intent);
            }
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1713957208870L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
