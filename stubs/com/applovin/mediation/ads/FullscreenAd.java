// Stand-in for the AppLovin MAX SDK, which no registry here serves: what its two full-screen ad
// classes share. There is no ad server: a load succeeds whenever the device has a network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private final Activity activity;
    /** Callbacks arrive on the main looper. */
    private final Handler main = new Handler(Looper.getMainLooper());
    protected L listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ready;

    FullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        Log.d("AppLovinSdk", "loadAd " + adUnitId);
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active, connected network this fails with code -1009; otherwise it posts a fixed
        // ad with revenue 0.001 instead of fetching one from a server.
        if (network == null || !network.isConnected()) {
            main.post(() -> listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network")));
            return;
        }
        MaxAd ad = new MaxAd(adUnitId, "AppLovin", 0.001);
        main.post(() -> {
            ready = ad;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready != null;
    }

    /** Shows the ready ad, which is then used up. */
    public void showAd() {
        MaxAd ad = ready;
        ready = null;
        // Display, revenue and hide all run in one posted task, and nothing is drawn on screen.
        main.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(-23, "No ad is ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            played(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Runs between the display and the hide of a shown ad. */
    void played(MaxAd ad) {
    }
}
