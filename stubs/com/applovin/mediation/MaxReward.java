// Stand-in for the AppLovin MAX SDK, which no registry here serves: only what this project calls.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxReward exposes a label and an amount.
 */
public class MaxReward {
}
