package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Each network's source (the SDK class and the loader factory its initializer registers)
 * makes the loader of a position's ad type; the ad loads, shows, and its video's end, reward and close reach the
 * position's listener in the order the network's listener declares them. An in-screen ad is reported shown once it
 * is on the screen, not when it loads. A position whose config request fails fails its load once it is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the ads show on, up before any ad loads, as in the app. */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final AdListener3 listener = new AdListener3() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdStarted() {
            events.add("shown");
        }

        @Override
        public void onAdRequested() {
            events.add("complete");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed: " + message);
        }
    };

    @After
    public void forgetConsent() {
        LogHelper.setEnabled(false);
        AppConfig2.getInstance().saveBoolPref(false);
        PrivacyManager.getInstance().setPrivacyAgreed(false, false);
        KeyValueStore.getInstance(AppContextHolder.getApplication()).clear2();
    }

    /** The ad SDK's start after consent (AppInitializer2.startSdk, then the launcher's initAdSdk), as PrivacyGateTest runs it. */
    public static void startSdkAfterConsent() {
        Application sdkApp = AppContextHolder.getApplication(); // the app the SDK's stores were opened with
        ComponentManager.getInstance().getSdkProvider().start(sdkApp, new AdLoadParams());
        // the init keeps its first-day time under the hidden key "" that the user state and the event store read (README)
        SharedPreferences store = sdkApp.getSharedPreferences("", Context.MODE_PRIVATE);
        store.edit().clear().commit();
        SharedPreferences.OnSharedPreferenceChangeListener dropFirstDay = (prefs, key) -> {
            if (prefs.getAll().get("") instanceof Long) {
                prefs.edit().remove("").commit();
            }
        };
        store.registerOnSharedPreferenceChangeListener(dropFirstDay);
        ComponentManager.getInstance().getLifecycleProvider().initAdSdk();
        store.unregisterOnSharedPreferenceChangeListener(dropFirstDay);
    }

    private static PositionConfigBean.PositionConfigItem item(String codeId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdType(adType);
        return item;
    }

    /** Loads an in-screen ad into a card on a screen: only its load is reported until it is shown there. */
    private void loadAndShowOnScreen(AdLoader loader) {
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CardState cardOnScreen() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        CardState card = new CardState();
        card.setContainer(container);
        return card;
    }

    private void loadAndShow(AdLoader loader) {
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isReady());
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCsjRewardedVideoLoadsShowsRewardsAndCloses() {
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        AdLoader loader = new DefaultAdLoaderFactory().create(app, csj, item("946000002", 2), listener, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoAdController);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "complete", "reward", "closed"), events);
    }

    /** CSJ's invalid reward goes as a failure to a bidding listener only; a plain listener is not cast to one. */
    @Test
    public void aCsjInvalidRewardLeavesAPlainListenerAlone() {
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        RewardVideoAdController loader = (RewardVideoAdController) new DefaultAdLoaderFactory().create(app, csj, item("946000002", 2), listener, new CardState(), "unlock");
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();

        loader.rewardAdInteractionListener.onRewardArrived(false, 0, new Bundle());

        assertEquals(List.of("loaded"), events);
    }

    /** A result without its info, as the rewarded ad's forwarder is told it, reaches the screen's listener with no code. */
    @Test
    public void aRewardResultWithoutItsInfoReachesTheScreen() {
        AdConfig config = new AdConfig();
        config.setActivity(activity);
        config.setPositionId("unlock");
        config.setListener(new AdListener3() {
            @Override
            public void onAdShown(CodeNamePair info) {
                events.add("result " + info.getCode());
            }
        });

        new RewardAdWrapper.AdEventForwarder(config, new RewardAdWrapper(config)).onAdShown(null);

        assertEquals(List.of("result 0"), events);
    }

    @Test
    public void aGdtRewardedVideoLoadsShowsRewardsAndCloses() {
        BidData gdt = new BidData();
        gdt.doLoad(app, AdConfig6.builder().gdtAppId("1200000001").build());
        AdSourceConfigCache.init(app); // as the start's AdConfigManager.initialize does
        AdLoader loader = new GdtAdLoader().create(app, gdt, item("8000000001", 6), listener, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoAdapter2);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "reward", "complete", "closed"), events);
        // GDT is asked for the position's code id, not the app id
        assertEquals("8000000001", RewardVideoAdapter2.getRewardVideoAD((RewardVideoAdapter2) loader).getExtraInfo().get("pos_id"));
    }

    /** The Baidu factory (the creator Baidu's source registers) makes its rewarded video; it reports its end (its reward callback is empty). */
    @Test
    public void aBaiduRewardedVideoLoadsShowsEndsAndCloses() {
        MobadsInitializer baidu = new MobadsInitializer();
        baidu.doLoad(app, AdConfig6.builder().build());
        AdLoader loader = new AdLoaderFactory5().create(app, baidu, item("7000001", 6), listener, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoSource2);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "complete", "closed"), events);
    }

    @Test
    public void aKuaishouFullScreenVideoLoadsShowsAndCloses() {
        KsAdapter ks = new KsAdapter();
        ks.doLoad(app, AdConfig6.builder().ksAppId("90000001").build());
        AdLoader loader = new KsAdLoader().create(app, ks, item("9000000001", 5), listener, new CardState(), "play");
        assertTrue(loader instanceof KsFullScreenAd);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "complete", "closed"), events);
    }

    @Test
    public void aCsjExpressBannerIsShownWhenOnTheScreen() {
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        AdLoader loader = new DefaultAdLoaderFactory().create(activity, csj, item("946000020", 20), listener, cardOnScreen(), "play");
        assertTrue(loader instanceof PangleExpressBannerAd);

        loadAndShowOnScreen(loader);

        assertEquals(List.of("loaded", "shown"), events);
    }

    @Test
    public void aGdtBannerIsShownWhenOnTheScreen() {
        BidData gdt = new BidData();
        gdt.doLoad(app, AdConfig6.builder().gdtAppId("1200000001").build());
        AdSourceConfigCache.init(app);
        AdLoader loader = new GdtAdLoader().create(activity, gdt, item("8000000010", 10), listener, cardOnScreen(), "play");
        assertTrue(loader instanceof GdtBannerAd);

        loadAndShowOnScreen(loader);

        assertEquals(List.of("loaded", "shown"), events);
    }

    /**
     * A new position's load from the screens' ad (DramaAdLoader, through the ad provider's delegate, AdController and
     * AdLoadController2's plain load on its worker) asks for the position's config; the config address is hidden, so the
     * request fails: each load fails, an empty position's too, and the screen hears it once the failure's record has
     * gone to the statistics as an event's data.
     */
    @Test
    public void aPositionWhoseConfigRequestFailsFailsAndIsReported() throws InterruptedException {
        startSdkAfterConsent();
        LogHelper.setEnabled(true);
        AdListener3 screen = new AdListener3() {
            @Override
            public void onAdFailed(String message) {
                // the event's data holds the record's fields, the failure's message under adPositionType
                String event = "\"adPositionType\":" + JSONObject.quote(message);
                int reported = logged().split(Pattern.quote(event), -1).length - 1;
                events.add(reported > Collections.frequency(events, message) ? message : "heard before its report: " + message);
            }
        };
        String[] positions = {"unlock", "play", ""};
        for (String position : positions) {
            AdConfig config = new AdConfig();
            config.setActivity(activity);
            config.setPositionId(position);
            new DramaAdLoader(config).load(screen);
        }
        long deadline = System.currentTimeMillis() + 10_000;
        while (events.size() < positions.length && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); // the config answers arrive on the main looper
            Thread.sleep(20);
        }

        assertEquals(positions.length, events.size());
        for (String event : events) {
            assertTrue(event, event.startsWith("VolleyError"));
        }
    }

    /**
     * A plain load whose config request fails falls back to the config a served answer stored for its position,
     * reaches the strategy load, finds no registered source there (their keys are hidden) and fails.
     */
    @Test
    public void aPlainLoadFallsBackToItsStoredConfig() throws InterruptedException {
        startSdkAfterConsent();
        PositionConfigBean stored = new PositionConfigBean();
        stored.setAdConfig(new ArrayList<>(List.of(item("946000002", 2))));
        AdPositionCache.savePositionConfig("detail", stored);
        loadUntilHeard("detail");

        assertEquals(List.of("failed: detaildetail"), events);
    }

    /** A screen that waited while another loaded the same position is handed that loaded ad and hears it loaded. */
    @Test
    public void aWaitingScreenTakesTheAdLoadedForItsPosition() {
        startSdkAfterConsent();
        AdPositionCache.savePositionConfig("shared", new PositionConfigBean());
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        AdLoader loaded = new DefaultAdLoaderFactory().create(app, csj, item("946000002", 2), new AdListener3(), new CardState(), "shared");
        loaded.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        AdLoadController2 waiting = new AdLoadController2(activity, new ContentHolder("shared"), new CardState(), listener);

        waiting.setCurrentLoader(loaded);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded"), events);
    }

    /** A bidding position whose stored config has bidders and no waterfall fails its load the same way. */
    @Test
    public void aBiddingLoadFallsBackToItsStoredConfig() throws InterruptedException {
        startSdkAfterConsent();
        PositionConfigBean stored = new PositionConfigBean();
        stored.setBidStrategyType(1);
        stored.setBidConfigs(new ArrayList<>(List.of(item("946000003", 2))));
        AdPositionCache.savePositionConfig("bidding", stored);
        loadUntilHeard("bidding");

        assertEquals(List.of("failed: biddingbidding"), events);
    }

    /** Loads the position as the app's screens do and runs the main looper until the listener hears, at most 10 s. */
    private void loadUntilHeard(String position) throws InterruptedException {
        AdConfig config = new AdConfig();
        config.setActivity(activity);
        config.setPositionId(position);
        new DramaAdLoader(config).load(listener);
        long deadline = System.currentTimeMillis() + 10_000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String logged() {
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.append(item.msg);
        }
        return logged.toString();
    }
}
