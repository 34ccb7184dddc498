/*
 * Forwards each load callback to the AdLoadCallback taken from a DownloadController. Any Throwable
 * from a forwarded call is caught and sent to onError. onError itself only prints what the
 * delegate throws, so an error cannot loop back into it. onCached also passes the result to the
 * provider's update dialog, then shows it either as a dialog on the top activity or through
 * showUpdate. setProvider has to run before onCached, or the provider call there throws and the
 * error goes to onError.
 */
package unnamed;

import android.app.Activity;

public final class TaskContext implements AdLoadCallback {
    /**
     * Set only by setProvider; onCached uses it without a null check.
     */
    private DownloadController provider;
    /**
     * Read once from the provider in setProvider; every callback skips forwarding while it is
     * null.
     */
    private AdLoadCallback delegate;

    @Override
    public void onSuccess(AdItem result) {
        try {
            if(delegate != null) delegate.onSuccess(result);
        }catch (Throwable e){
            onError(e);
        }
    }

    @Override
    public void onCached(AdItem result) {
        try {
            // The delegate is told first, so if it throws, the update dialog is skipped and the
            // error goes to onError.
            if(delegate != null) delegate.onCached(result);
            BaseUpdateDialog udPopUtil = provider.getUpdateDialog();
            // The dialog gets both the provider and the result before either show path runs.
            udPopUtil.setConfig(provider);
            udPopUtil.setUpdateInfo(result);
            Activity topActivity = TopActivityHolder.getInstance().getTopActivity();
            // Show as a dialog only on a live activity and when the strategy allows it
            boolean willShow = UiHelper.isActivityAlive(topActivity) && provider.getStrategy().onEvent(result);
            // Otherwise, when the top activity is gone or the strategy declines, showUpdate is
            // used.
            if(willShow) DialogDismisser.show(udPopUtil.createDialog(topActivity));
            else udPopUtil.showUpdate();
        }catch (Throwable e){
            onError(e);
        }
    }

    @Override
    public void onStart() {
        try {
            if(delegate != null) delegate.onStart();
        }catch (Throwable e){
            onError(e);
        }
    }

    @Override
    public void onCancel() {
        try {
            if(delegate != null) delegate.onCancel();
        }catch (Throwable e){
            onError(e);
        }
    }

    public void setProvider(DownloadController provider) {
        this.provider = provider;
        // The provider and its callback are captured together, so delegate matches the provider's
        // callback at the moment of this call.
        this.delegate = provider.getCallback();
    }

    @Override
    public void onError(Throwable err) {
        try {
            if(delegate != null) delegate.onError(err);
        }catch (Throwable e){
            // The stack trace is printed rather than calling onError again, which would recurse if
            // the delegate kept throwing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            if(delegate != null) delegate.onFinish();
        }catch (Throwable e){
            onError(e);
        }
    }
}
