/*
 * Passes AuthCallback events to a delegate that can be set or swapped after construction.
 * onInfoReceived and onResp forward only while a delegate is set, and onUserInfo forwards nothing.
 * Every method also measures its own wall-clock time and prints it with a decoded suffix when it
 * passes a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 登录监听器，用于延迟设置委托对象
 */
public class DelegatingLoginListener implements AuthCallback {
    /**
     * Stays null until setDelegate is called, and any event that arrives before then is dropped.
     */
    private AuthCallback delegate;

    @Override
    public void onInfoReceived(ServiceConfig serviceConfig) {
        // The start time, together with the end time taken after the work, feeds the threshold
        // check that may print the elapsed milliseconds.
        long jobStartTimeMillis = System.currentTimeMillis();

        // Without a delegate the service config is silently ignored.
        if (delegate != null) {
            delegate.onInfoReceived(serviceConfig);
        }

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208949L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // The UserInfo argument is not used and is never passed to the delegate.
        long jobStartTimeMillis = System.currentTimeMillis();

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208949L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier delegate; passing null turns forwarding off for onInfoReceived and
     * onResp.
     */
    public void setDelegate(AuthCallback delegate) {
        long jobStartTimeMillis = System.currentTimeMillis();

        this.delegate = delegate;

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208949L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将微信回调转发给委托对象
     */
    @Override
    public void onResp(BaseResp baseResp) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // A WeChat response that arrives while no delegate is set is lost, not queued.
        if (delegate != null) {
            delegate.onResp(baseResp);
        }

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208949L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
