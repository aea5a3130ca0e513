/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.common;

import com.tapdaq.sdk.model.TMAdSize;

public class TMBannerAdSizes {
    public static final TMAdSize STANDARD = new TMAdSize("standard");
    public static final TMAdSize MEDIUM_RECT = new TMAdSize("medium");
    public static final TMAdSize LEADERBOARD = new TMAdSize("leaderboard");
    public static final TMAdSize SKYSCRAPER = new TMAdSize("skyscraper");
}
