/*
 * Wraps a MAX interstitial ad for the core Interstitial base class. The constructor creates, wires
 * and loads the ad at once, and the instance acts as its own listener for load, display and
 * revenue events. A show is attempted only when the ad is ready. Each hide or display failure
 * reports a close through the base callbacks and starts the next load, while each load failure
 * schedules a retry after a growing delay.
 */
package com.zalvaza.max;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.ad.Interstitial;
import com.zalvaza.core.sdk.AdConstants;

import java.util.concurrent.TimeUnit;

public class MaxInterstitial extends Interstitial implements MaxAdListener, MaxAdRevenueListener {

    /**
     * Counts consecutive load failures since the last successful load and sets the retry delay;
     * onAdLoaded resets it to 0.
     */
    private int retryAttempt;
    private MaxInterstitialAd interstitialAd;

    public MaxInterstitial(Activity activity) {
        super(activity);
        InitAd();
    }

    /**
     * Called from the constructor. The loadAd started here is what the first showInterstitialAd
     * call depends on.
     */
    public void InitAd() {
        Log.d("zalvaza_app_print", "max插屏初始化");
        // Bound to ZalvazaSdk.curActivity rather than the constructor argument;
        // AdConstants.interstitialId must already be set.
        interstitialAd = new MaxInterstitialAd(AdConstants.interstitialId, ZalvazaSdk.curActivity);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void showInterstitialAd() {
        Log.d("zalvaza_app_print", "OM ShowInterstitialAd isReady:" + interstitialAd.isReady());
        // When the ad is not ready, nothing else happens: the caller gets no callback and no extra
        // load starts, so readiness rests on the pending load or retry.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Log.d("zalvaza_app_print", "max插屏未准备好");
        }
    }



    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("zalvaza_app_print", "max插屏加载成功");
        // Resetting here makes the next run of failures start again from the shortest delay.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("zalvaza_app_print", "max插屏展示成功");
        // Success is reported when the ad is displayed, not when it is closed.
        interstitialSuccessCb();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("zalvaza_app_print", "max插屏隐藏");
        interstitialCloseCb();
        // Close is reported first, then a reload prepares a fresh ad for the next show request.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("zalvaza_app_print", "max插屏点击");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d("zalvaza_app_print", "max插屏加载失败: adUnitId = "+adUnitId);
        Log.d("zalvaza_app_print", "max插屏失败code:" + error.toString());
        Log.d("zalvaza_app_print", "max插屏失败msg:" + error.getCode());
        Log.d("zalvaza_app_print", "max插屏失败info:" + error.getAdLoadFailureInfo());

        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // retryAttempt is incremented first, so the first failure waits 2 s, the second 4 s, and
        // the sixth and every later one 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("zalvaza_app_print", "max插屏重新加载");
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("zalvaza_app_print", "max插屏展示失败:"+error.getCode()+","+error.getMessage());
        Log.d("zalvaza_app_print", "getWaterFull:"+error.getWaterfall());
        // A failed display is reported as a close, so the caller continues as if the ad had been
        // dismissed.
        interstitialAd.loadAd();
        interstitialCloseCb();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("zalvaza_app_print", "MaxInterstitial广告展现数据");
        // Revenue events are forwarded to MaxFirebase for impression tracking.
        MaxFirebase.getInstance().FireBaseTackAdImpression(ad);
    }

}
