/*
 * Runs the SDK under Robolectric. Each test calls init, drives the interstitial and rewarded
 * video, and checks the result names the listener gathers and the log lines of ad loads and
 * analytics events. Ad callbacks are posted to the main looper, so they arrive only when a test
 * idles it, either directly or through logs().
 */
package com.zalvaza.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvaza.core.sdk.AdConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the ads as an app does; `mvn -B test -Dtest=ZalvazaSdkTest` prints the module's log. */
@RunWith(RobolectricTestRunner.class)
public class ZalvazaSdkTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private NetworkInfo online;

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        // adListener is static, so each test installs its own collector before init.
        ZalvazaSdk.adListener = results::add;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    }

    private void network(boolean on) {
        // A null active network makes each loadAd fail until this is called with true.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? online : null);
    }

    private List<String> logs(String tag) {
        // Idles first, so posted callbacks and the loads they start are logged before the log is
        // read.
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** How many loads the ad of this unit has started. */
    private long loads(String unit) {
        // Each loadAd call logs exactly this message once, so this counts the loads per unit.
        return logs("AppLovinSdk").stream().filter(("loadAd " + unit)::equals).count();
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        ZalvazaSdk.init(activity);
        // The load started by init has not finished yet, so nothing is reported.
        ZalvazaSdk.interstitial.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), results);
        ZalvazaSdk.interstitial.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("interstitialSuccessCb", "interstitialCloseCb"), results);
        ZalvazaSdk.interstitial.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(4, results.size());
    }

    @Test
    public void rewardedVideo() {
        ZalvazaSdk.init(activity);
        // No ad is ready yet. loads() idles the looper, after which the test expects a second load
        // and one videoFailCb.
        ZalvazaSdk.video.playVideo(new JSONObject());
        assertEquals(2, loads(AdConstants.rewardedId));
        assertEquals(List.of("videoFailCb"), results);
        results.clear();
        ZalvazaSdk.video.playVideo(new JSONObject());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("videoSuccessCb"), results);
    }

    /** Waits the given time and checks how many loads each of the two ads has started. */
    private void after(long millis, int loads) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        for (String unit : List.of(AdConstants.interstitialId, AdConstants.rewardedId)) {
            assertEquals(unit, loads, loads(unit));
        }
    }

    @Test
    public void failedLoadsBackOff() {
        network(false);
        ZalvazaSdk.init(activity);
        // The expected retry delays are 2000 ms and then 4000 ms, so both counts rise only at 2000
        // and 6000 ms.
        after(1999, 1);
        after(1, 2);
        after(3999, 2);
        network(true);
        after(1, 3);
        network(false);
        // Each show uses up its ad; the expected fourth load starts at once and fails offline.
        ZalvazaSdk.interstitial.showInterstitialAd();
        ZalvazaSdk.video.playVideo(new JSONObject());
        after(0, 4);
        assertEquals(List.of("interstitialSuccessCb", "interstitialCloseCb", "videoSuccessCb"), results);
        after(1999, 4);
        // This retry comes 2000 ms after the failure, so a successful load is expected to reset
        // the delay.
        after(1, 5);
    }

    @Test
    public void paidImpressionsReachFirebase() {
        ZalvazaSdk.init(activity);
        ShadowLooper.idleMainLooper();
        ZalvazaSdk.interstitial.showInterstitialAd();
        ZalvazaSdk.video.playVideo(new JSONObject());
        // The keys come sorted by the analytics class; AppLovin and 0.001 are the network and
        // revenue that every loaded ad carries.
        String impression = "ad_impression ad_platform=appLovin ad_source=AppLovin ad_unit_name=%s currency=USD value=0.001";
        assertEquals(List.of(String.format(impression, AdConstants.interstitialId), String.format(impression, AdConstants.rewardedId)),
                logs("FirebaseAnalytics"));
    }
}
