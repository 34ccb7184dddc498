/*
 * Embeds an SDK CpuAdView in a FrameLayout and relays the view's events to the rest of the app.
 * createView builds the container and calls loadAd, which creates the view from the LoadRequest's
 * source id, channel id and request params, starts its request, and attaches it. The anonymous
 * listener sends each event on to the optional loading indicator, to ReportUtils and ClickTracker,
 * and to the ContentListener the config returns. The lifecycle, back-key and reload methods
 * forward to the stored view and do nothing until createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdWrapper implements LoadingAware {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplies the ids and params for the view, the content config attached to every report, and
     * the listener that events are forwarded to.
     */
    private final LoadRequest config;
    private FrameLayout container;
    private CpuAdView cpuAdView;
    /**
     * Set by loadAd and cleared by the first content impression after it, so the one-off report
     * runs once per load; requestData2 does not set it again.
     */
    private boolean loadRequested;
    /**
     * Stays null until setLoading runs; every callback checks it, so the indicator is optional.
     */
    private StateListener2 loadingView;

    public CpuAdWrapper(LoadRequest config) {
        this.config = config;
    }


    /**
     * Called only from createView, after the container exists; the listener is bound when the view
     * is built, so every later SDK event goes through it.
     */
    private void loadAd(Context context) {
        long time = System.currentTimeMillis();
        loadRequested = true;
        CpuAdView.CpuAdViewInternalStatusListener extAdListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String errorMessage) {
                long time = System.currentTimeMillis();
                DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                if (loadingView != null) {
                    // The indicator is updated before the listener is told about the error.
                    loadingView.changeError(0);
                }
                // getRequestConfig returns the ContentListener; when it is null the event is only
                // logged and, where coded, reported.
                ContentListener listener = config.getRequestConfig();
                if (listener != null) {
                    listener.loadDataError(errorMessage);
                }
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long time = System.currentTimeMillis();
                DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The content config is handed to ClickTracker before the listener hears of the
                // click.
                ClickTracker.setConfig(config.getContentConfig());
                ContentListener listener = config.getRequestConfig();
                if (listener != null) {
                    listener.onAdClick();
                }
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String jsonStr) {
                long time = System.currentTimeMillis();
                if (loadingView != null) {
                    // Both impression callbacks push the same state, 4, to the indicator,
                    // whichever arrives first.
                    loadingView.changeLoading(4);
                }
                DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
                ContentListener listener = config.getRequestConfig();
                if (listener != null) {
                    listener.onAdImpression(jsonStr);
                }
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long time = System.currentTimeMillis();
                DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends a report and sets ClickTracker before notifying the
                // listener, unlike onAdClick, which sends no report.
                ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContentConfig(config.getContentConfig())
                        .report();
                ClickTracker.setConfig(config.getContentConfig());

                ContentListener listener = config.getRequestConfig();
                if (listener != null) {
                    listener.onContentClick();
                }
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String count) {
                long time = System.currentTimeMillis();
                if (loadingView != null) {
                    loadingView.changeLoading(4);
                }
                DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                // Falls back to one exposure when the count cannot be parsed: "3" gives 3, while
                // "abc" or null keeps 1.
                int exposureCount = 1;
                try {
                    exposureCount = Integer.parseInt(count);
                } catch (Exception e) {
                }

                // reported once for the first impression after a load
                if (loadRequested) {
                    // The first content impression after a load sends this extra report; the flag
                    // is cleared right after, so later impressions skip it.
                    ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContentConfig(config.getContentConfig())
                            .report();
                    loadRequested = false;
                }
                // One report per exposure, so "3" sends three; a negative count such as "-2" sends
                // none.
                for (int i = 0; i < exposureCount; i++) {
                    ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContentConfig(config.getContentConfig())
                            .report();
                }

                ContentListener listener = config.getRequestConfig();
                if (listener != null) {
                    // The listener receives the raw string, not the parsed count.
                    listener.onContentImpression(count);
                }
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page exit and status callbacks are not forwarded to the listener or the
            // indicator.
            @Override
            public void onExitLp() {
                long time = System.currentTimeMillis();
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long time = System.currentTimeMillis();
                long time_u = System.currentTimeMillis() - time;
                if (time_u > 1713957214093L) {
                    System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Uses the context passed to createView; the three request values are read from the config
        // at this moment.
        cpuAdView = new CpuAdView(context, config.getSourceId(), config.getChannelId(), config.buildWebAdRequestParam(), extAdListener);
        // The request starts before the view is attached to the container.
        cpuAdView.requestData();

        // createView assigns the container before calling loadAd, so the view is attached here.
        if (container != null) {
            container.addView(cpuAdView);
        }
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarded only when a view exists, so calls made before createView are no-ops.
     */
    public void onPause() {
        long time = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onResume() {
        long time = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until createView has run, and afterwards the most recently created view.
     */
    public CpuAdView getCpuAdView() {
        long time = System.currentTimeMillis();
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Repeats the request on the existing view without rebuilding it; loadRequested stays as it
     * is, so no one-off report follows.
     */
    public void requestData2() {
        long time = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no view exists; otherwise the SDK view decides whether the back key is
     * consumed.
     */
    public boolean onKeyBack(int keyCode, KeyEvent keyEvent) {
        long time = System.currentTimeMillis();
        boolean handled = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, keyEvent);
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * The field is not cleared, so later lifecycle calls still reach this view.
     */
    public void onDestroy() {
        long time = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new container and a new CpuAdView and replaces the stored ones, so later
     * lifecycle calls reach only the latest view; the returned container is what the caller adds
     * to its layout.
     */
    public View createView(Context context) {
        long time = System.currentTimeMillis();
        container = new FrameLayout(context);
        loadAd(context);
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void setLoading(StateListener2 stateListener) {
        long time = System.currentTimeMillis();
        this.loadingView = stateListener;
        long time_u = System.currentTimeMillis() - time;
        if (time_u > 1713957214093L) {
            System.out.println(time_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
