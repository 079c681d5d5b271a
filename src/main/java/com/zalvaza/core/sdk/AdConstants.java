/*
 * Static ad settings shared across the module: keys, ad unit ids, on/off switches and interstitial
 * timing values, each null, false or 0 until assigned elsewhere.
 */
package com.zalvaza.core.sdk;

/** The app's ad settings, filled by zalvaza.AdParams.setParams(). */
public class AdConstants {
    public static String appKey;
    public static String rewardedId;
    public static String interstitialId;
    public static String bannerId;
    public static String tenjinApiKey;

    public static boolean pureMode;
    public static boolean gaSwitch;
    public static boolean tenjinSwitch;
    public static boolean afSwitch;
    public static boolean googleplayCheckSwitch;

    public static int startInterstitialCd;
    public static int interstitialCd;
    public static int loopInterstitialInterval;
}
