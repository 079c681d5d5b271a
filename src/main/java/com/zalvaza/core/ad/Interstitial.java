/*
 * Base for interstitial ads: a subclass implements showing, and the two callbacks pass their own
 * method names to ZalvazaSdk.sendResult.
 */
package com.zalvaza.core.ad;

import android.app.Activity;

import com.zalvaza.core.ZalvazaSdk;

public abstract class Interstitial {

    public Interstitial(Activity activity) {
    }

    public abstract void showInterstitialAd();

    public void interstitialSuccessCb() {
        ZalvazaSdk.sendResult("interstitialSuccessCb");
    }

    public void interstitialCloseCb() {
        ZalvazaSdk.sendResult("interstitialCloseCb");
    }
}
