/*
 * Loads and shows a splash-screen ad from the KsAdSDK load manager for a bidding ad slot, and
 * passes its lifecycle events to the inherited AdListener. finishReport hands loadSplashAd to
 * runWhenReady; a successful load stores the ad in splashScreenAd, reports its media extra info
 * and fires onAdLoaded, while an error or a null ad runs prepareLoader and then handleFailure.
 * showAd later builds the SDK's view into the container's ViewGroup, and its interaction callbacks
 * forward clicks, starts and closes to the listener. The SDK callbacks reach the instance's fields
 * only through the public static accessors, which each take the instance and read or write one
 * field. getAdInfoObject reads the loaded ad's internal AdTemplate by reflection, so it needs a
 * completed load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash-ad variant of KsBiddingAd; every piece of ad state it adds is the single splashScreenAd
 * field, and the listener, container and position id come from the parent.
 */
public class SplashAd2 extends KsBiddingAd {
    /**
     * Null until a non-null ad arrives in onSplashScreenAdLoad; the only writer is
     * setSplashScreenAd, and showAd is the only entry point that checks it for null before use.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * All arguments go straight to the parent; no load is started here, loading begins only when
     * finishReport is called.
     */
    public SplashAd2(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, CardState container, String posId) {
        super(context, controller, positionConfig, listener, container, posId);
    }

    /**
     * Plain read of the field for callers in the anonymous listeners; right after
     * setSplashScreenAd it returns the ad just stored.
     */
    public static KsSplashScreenAd getSplashScreenAd(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = splashAd2.splashScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Returns the parent's position id for the log line in the load onError callback; the other
     * getPosIdOn* accessors do the same for their own callbacks.
     */
    public static String getPosIdOnError(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPosIdOnSkip(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Despite its name this only calls prepareLoader; the null-ad path calls it before reportNoAd,
     * so the loader is prepared again before the failure is reported.
     */
    public static void notifyLoadFailedOnNull(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        splashAd2.prepareLoader();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field, which may be null; the getListenerOn* accessors all
     * read the same field, so a check and the following call see the same value unless it is
     * reassigned in between.
     */
    public static AdListener getListenerOnShowStart(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getListenerOnLoaded(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same prepareLoader call as the null-ad path, used by onError so that both failure paths run
     * in the same order.
     */
    public static void notifyLoadFailedOnError(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        splashAd2.prepareLoader();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the combined code and message text to handleFailure; reportNoAd does the same with a
     * fixed text, so the parent sees one failure route for both cases.
     */
    public static void reportErrorMessage(SplashAd2 splashAd2, String str) {
        long startTime = System.currentTimeMillis();
        splashAd2.handleFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerOnSkip(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void reportNoAd(SplashAd2 splashAd2, String str) {
        long startTime = System.currentTimeMillis();
        splashAd2.handleFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerOnShowStartCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPosIdOnLoad(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getListenerOnClick(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Sole writer of splashScreenAd; it returns its argument, which lets the caller use the stored
     * ad in the same expression.
     */
    public static KsSplashScreenAd setSplashScreenAd(SplashAd2 splashAd2, KsSplashScreenAd ksSplashScreenAd) {
        long startTime = System.currentTimeMillis();
        splashAd2.splashScreenAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    public static String getPosIdOnShowEnd(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getListenerOnSkipCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPosIdOnShowError(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getListenerOnLoadCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getListenerOnShowEndCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPosIdOnClick(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getListenerOnShowEnd(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 加载启动图
     */
    private void loadSplashAd() {
        // Requests one splash ad with a scene built from the inherited createSceneBuilder; the
        // outcome arrives only through the listener below, so nothing is returned or stored by
        // this method itself.
        long startTime = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene scene = createSceneBuilder().build();
        // Exactly one of onError or onSplashScreenAdLoad decides the result; onRequestResult is
        // only informational here.
        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            /**
             * 请求广告失败通知
             * @param code  错误码
             * @param message   错误描述
             */
            @Override
            public void onError(int code, String message) {
                // Logs the code and message under the position id, then prepares the loader, then
                // reports the failure; the reported text is the code, a separator string and the
                // message, so code 5 with message "m" yields text starting with "5" and ending
                // with "m".
                long callbackStart = System.currentTimeMillis();
                LogHelper.error(SplashAd2.getPosIdOnError(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                SplashAd2.notifyLoadFailedOnError(SplashAd2.this);
                SplashAd2.reportErrorMessage(SplashAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // The ad count is ignored; success or failure is handled only in the other two
                // callbacks.
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 加载启动图广告成功
             */
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long callbackStart = System.currentTimeMillis();
                // The ad object itself is concatenated into the log text, so its toString appears
                // even when it is null.
                LogHelper.info(SplashAd2.getPosIdOnLoad(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad counts as no fill: the early return leaves splashScreenAd unchanged
                // and skips onAdLoaded, so showAd will still find no ad if none loaded before.
                if (ksSplashScreenAd == null) {
                    SplashAd2.notifyLoadFailedOnNull(SplashAd2.this);
                    SplashAd2.reportNoAd(SplashAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1713957209004L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The ad must be stored before the next line, which reads it back through
                // getSplashScreenAd; swapping them would pass the previous value, or fail on null
                // for a first load.
                SplashAd2.setSplashScreenAd(SplashAd2.this, ksSplashScreenAd);
                // Hands the SDK's media extra info to the inherited reportExtra before the
                // listener hears of the load.
                SplashAd2.this.reportExtra(SplashAd2.getSplashScreenAd(SplashAd2.this).getMediaExtraInfo());

                // The listener is optional; with none set the ad is still stored and can be shown
                // later.
                if (SplashAd2.getListenerOnLoadCheck(SplashAd2.this) != null) {
                    SplashAd2.getListenerOnLoaded(SplashAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires splashScreenAd to be non-null, which showAd checks; calling it otherwise throws
     * NullPointerException at getView.
     */
    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        // The SDK builds the splash view for this activity and reports user and playback events
        // through the listener passed here.
        View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 广告点击回调
             */
            @Override
            public void onAdClicked() {
                long callbackStart = System.currentTimeMillis();
                // Each interaction callback logs under the position id before forwarding to the
                // listener, so the log is written even when no listener is set.
                LogHelper.info(SplashAd2.getPosIdOnClick(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAd2.getListenerOnClick(SplashAd2.this) != null) {
                    // Uses a second accessor for the call after the null check; both read the same
                    // listener field.
                    SplashAd2.getListenerOnClick2(SplashAd2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 广告展示结束回调
             */
            @Override
            public void onAdShowEnd() {
                long callbackStart = System.currentTimeMillis();
                // A normal end of display is reported as onAdClosed, the same event the skip
                // callback sends.
                LogHelper.info(SplashAd2.getPosIdOnShowEnd(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAd2.getListenerOnShowEndCheck(SplashAd2.this) != null) {
                    SplashAd2.getListenerOnShowEnd(SplashAd2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 广告展示异常回调
             */
            @Override
            public void onAdShowError(int errorCode, String extraMsg) {
                long callbackStart = System.currentTimeMillis();
                // A show error is only logged; the listener gets no callback, so the host learns
                // of it only through the log.
                LogHelper.info(SplashAd2.getPosIdOnShowError(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraMsg);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onAdShowStart() {
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(SplashAd2.getPosIdOnShowStart(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAd2.getListenerOnShowStartCheck(SplashAd2.this) != null) {
                    // onAdStarted fires when the SDK reports the ad on screen, not when the view
                    // is added to the container.
                    SplashAd2.getListenerOnShowStart(SplashAd2.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 下载对话框取消回调
             */
            @Override
            public void onDownloadTipsDialogCancel() {
                long callbackStart = System.currentTimeMillis();
                // The three download-dialog callbacks do nothing beyond this; dialog events never
                // reach the listener.
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 下载对话框消失回调
             */
            @Override
            public void onDownloadTipsDialogDismiss() {

                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 下载对话框展示回调
             */
            @Override
            public void onDownloadTipsDialogShow() {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /***
             * 广告点击跳过回调
             */
            @Override
            public void onSkippedAd() {
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(SplashAd2.getPosIdOnSkip(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skipping also maps to onAdClosed, so a listener cannot tell a skip from a
                // natural end by this callback alone.
                if (SplashAd2.getListenerOnSkipCheck(SplashAd2.this) != null) {
                    SplashAd2.getListenerOnSkip(SplashAd2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957209004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view is silently dropped; the group is not cleared first, so any children it
        // already has stay in place.
        if (view != null) {
            viewGroup.addView(view);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same read as getListenerOnClick; the click callback checks with one and calls through this
     * one.
     */
    public static AdListener getListenerOnClick2(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAd2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    /**
     * Supplies the position id for the show-start log line.
     */
    public static String getPosIdOnShowStart(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        String str = splashAd2.getPosId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the first AdInfo of the loaded ad, or null when the template is null or its list is
     * empty; with a list of three entries the element at index 0 is returned.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        // 通过反射读取广告对象内的 AdTemplate，并取其第一个 AdInfo
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of splashScreenAd, not its
        // superclasses, so a missing field throws NoSuchFieldException out through the throws
        // clause; a null splashScreenAd throws before that.
        Field declaredField = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before get.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds another type.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(splashScreenAd);
        AdInfo adInfo = null;
        // Both checks guard get(0): a null template or an empty list leaves adInfo null instead of
        // throwing.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Loading starts here rather than in the constructor; loadSplashAd is passed to the inherited
     * runWhenReady, which controls when it runs.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        runWhenReady(() -> loadSplashAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No precondition is checked, so this ad always reports that it can load.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows only when an ad is loaded and the container holds a ViewGroup; if any of the three is
     * missing the call does nothing and no listener callback fires.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashScreenAd != null && this.container != null && this.container.getContainer() != null) {
            showSplashView(activity, this.container.getContainer());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
