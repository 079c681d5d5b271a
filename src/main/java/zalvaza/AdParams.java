/*
 * Writes ad unit ids, keys and feature switches into the static AdConstants fields. It must run
 * before MaxInterstitial or MaxVideo is constructed, because their InitAd methods read these ids.
 */
package zalvaza;

import com.zalvaza.core.sdk.AdConstants;

public class AdParams {
    public static void setParams() {

        AdConstants.appKey = "YOUR_APPLOVIN_SDK_KEY";

        AdConstants.rewardedId = "YOUR_REWARDED_AD_UNIT_ID";
        AdConstants.interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdConstants.bannerId = "YOUR_BANNER_AD_UNIT_ID";
        AdConstants.tenjinApiKey = "YOUR_TENJIN_API_KEY";

        AdConstants.pureMode = false;
        AdConstants.gaSwitch = false;
        AdConstants.tenjinSwitch = true;
        AdConstants.afSwitch = false;
        AdConstants.googleplayCheckSwitch = true;

        AdConstants.startInterstitialCd = 240;
        AdConstants.interstitialCd = 0;
        AdConstants.loopInterstitialInterval = -1;
    }
}
