// Stand-in for the AppLovin MAX SDK, which no registry here serves: only what this project calls.
package com.applovin.mediation;

/** A loaded ad of one ad unit. */
public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;

    /**
     * Built directly here; in the MAX SDK, MaxAd is an interface.
     */
    public MaxAd(String adUnitId, String networkName, double revenue) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }
}
