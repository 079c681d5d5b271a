/*
 * Holds the ad module's shared static state. init stores the activity and calls
 * AdParams.setParams() before it builds MaxInterstitial and MaxVideo, so interstitial and video
 * stay null until init runs. sendResult hands each result name to adListener.
 */
package com.zalvaza.core;

import android.app.Activity;

import com.zalvaza.core.ad.Interstitial;
import com.zalvaza.core.ad.RewardVideo;
import com.zalvaza.max.MaxInterstitial;
import com.zalvaza.max.MaxVideo;

import zalvaza.AdParams;

public class ZalvazaSdk {

    /** Receives each ad result by the name of its callback, e.g. "interstitialCloseCb". */
    public interface AdListener {
        void onAdResult(String result);
    }

    public static Activity curActivity;
    public static AdListener adListener;
    public static Interstitial interstitial;
    public static RewardVideo video;

    public static void init(Activity activity) {
        curActivity = activity;
        AdParams.setParams();
        interstitial = new MaxInterstitial(activity);
        video = new MaxVideo(activity);
    }

    public static void sendResult(String result) {
        // With no listener set, the result is dropped.
        if (adListener != null) {
            adListener.onAdResult(result);
        }
    }
}
