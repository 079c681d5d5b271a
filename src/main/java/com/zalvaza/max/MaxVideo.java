/*
 * Wraps a MAX rewarded ad for the core RewardVideo base class. InitAd obtains the ad for
 * AdConstants.rewardedId, attaches an anonymous event listener and starts loading. playVideo shows
 * the ad only when it is ready and otherwise reports failure right away. The isRewarded flag is
 * cleared on each play and set in onUserRewarded, and on hide it decides whether the show counts
 * as a failure. Load failures retry after a growing delay, and each hide or display failure
 * triggers a reload.
 */
package com.zalvaza.max;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.ad.RewardVideo;
import com.zalvaza.core.sdk.AdConstants;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MaxVideo extends RewardVideo implements MaxAdRevenueListener {

    private MaxRewardedAd rewardedAd;
    /**
     * Shared between this class and the anonymous listener; it counts consecutive load failures
     * and is reset on a successful load.
     */
    private int retryAttempt;

    public MaxVideo(Activity activity) {
        super(activity);
        InitAd();
    }

    @Override
    public void playVideo(JSONObject data) {
        // Cleared before each attempt so that a reward from an earlier show cannot suppress the
        // failure report in onAdHidden.
        isRewarded = false;
        if ( rewardedAd.isReady() ){
            rewardedAd.showAd();
        }else {
            // When the ad is not ready, failure is reported at once and a load is started so that
            // a later call can succeed.
            videoFailCb();
            rewardedAd.loadAd();
        }

    }

    public void InitAd() {
        Log.d("zalvaza_app_print", "Init Video Ad");
        // Reads AdConstants.rewardedId, so AdParams.setParams must have run first. Revenue events
        // go to this object, while load and display events go to the listener below.
        rewardedAd = MaxRewardedAd.getInstance(AdConstants.rewardedId, ZalvazaSdk.curActivity);
        rewardedAd.setRevenueListener(this);
        rewardedAd.setListener(new MaxRewardedAdListener() {


            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("zalvaza_app_print", "max视频：onRewardedVideoStarted");
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("zalvaza_app_print", "max视频：onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d("zalvaza_app_print", "max视频：onAdHidden");
                rewardedAd.loadAd();
                // If onUserRewarded did not fire during this show, closing the ad counts as a
                // failure; if it did, videoSuccessCb has already been called.
                if (!isRewarded) {
                    videoFailCb();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("zalvaza_app_print", "max视频：onRewardedVideoStarted");
                // Retry with exponential backoff, capped at 64 seconds
                retryAttempt++;
                // The first failure waits 2 s, the second 4 s, and from the sixth failure on each
                // retry waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.d("zalvaza_app_print", "max视频：onAdDisplayFailed");
                // The reload prepares the next attempt, and the failure callback tells the caller
                // that this show produced no reward.
                rewardedAd.loadAd();
                videoFailCb();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                Log.d("zalvaza_app_print", "max视频：onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                Log.d("zalvaza_app_print", "max视频：onRewardedVideoCompleted");
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                Log.d("zalvaza_app_print", "max视频：onUserRewarded");
                // The flag is set before the success callback so that the onAdHidden call that
                // follows skips videoFailCb.
                isRewarded = true;
                videoSuccessCb();
            }
        });

        rewardedAd.loadAd();
    }



    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("zalvaza_app_print", "MaxVideo广告展现数据");
        // Revenue events are forwarded to MaxFirebase for impression tracking.
        MaxFirebase.getInstance().FireBaseTackAdImpression(ad);
    }
}
