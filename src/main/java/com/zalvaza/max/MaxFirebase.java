/*
 * Builds one ad_impression analytics event for each ad passed in, from its network, unit id and
 * revenue, with a fixed platform and USD currency, through one lazily created shared instance.
 */
package com.zalvaza.max;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvaza.core.ZalvazaSdk;

/** Reports each paid ad impression to Firebase Analytics. */
public class MaxFirebase {

    private static MaxFirebase instance;

    /**
     * Created on the first call, then reused.
     */
    public static MaxFirebase getInstance() {
        if (instance == null) {
            instance = new MaxFirebase();
        }
        return instance;
    }

    public void FireBaseTackAdImpression(MaxAd ad) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "appLovin");
        params.putString("ad_source", ad.getNetworkName());
        params.putString("ad_unit_name", ad.getAdUnitId());
        params.putDouble("value", ad.getRevenue());
        params.putString("currency", "USD");
        // Uses the activity stored by ZalvazaSdk.init, so init must run first.
        FirebaseAnalytics.getInstance(ZalvazaSdk.curActivity).logEvent("ad_impression", params);
    }
}
