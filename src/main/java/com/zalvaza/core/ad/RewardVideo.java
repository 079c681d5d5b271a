/*
 * Base for rewarded videos: a subclass implements playVideo and reports through the two callbacks,
 * which pass their method names to ZalvazaSdk.sendResult; nothing here sets isRewarded.
 */
package com.zalvaza.core.ad;

import android.app.Activity;

import com.zalvaza.core.ZalvazaSdk;

import org.json.JSONObject;

public abstract class RewardVideo {

    /** Whether the current show has granted its reward. */
    protected boolean isRewarded;

    public RewardVideo(Activity activity) {
    }

    public abstract void playVideo(JSONObject data);

    public void videoSuccessCb() {
        ZalvazaSdk.sendResult("videoSuccessCb");
    }

    public void videoFailCb() {
        ZalvazaSdk.sendResult("videoFailCb");
    }
}
