/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk;

import android.content.Context;

import com.youappi.sdk.ads.YAInterstitialAd;
import com.youappi.sdk.ads.YAInterstitialVideoAd;
import com.youappi.sdk.ads.YARewardedVideoAd;
import com.youappi.sdk.logic.Logger;

public class YouAPPi {
    private static YouAPPi instance;
    private final String appKey;
    private boolean consent;
    private boolean ageRestricted;
    private Logger.LogListener logListener;

    private YouAPPi(String appKey, boolean consent) {
        this.appKey = appKey;
        this.consent = consent;
    }

    /**
     * In this stub the version is a fixed string, not read from whichever SDK build is linked.
     */
    public static String getVersionStr() {
        return "4.3.0";
    }

    /**
     * The context is ignored in this stub and nothing is set up: init only replaces the static
     * instance.
     */
    public static void init(Context context, String appKey, boolean consent) {
        instance = new YouAPPi(appKey, consent);
    }

    public static YouAPPi getInstance() {
        return instance;
    }

    public void setLogListener(Logger.LogListener logListener) {
        this.logListener = logListener;
    }

    public void setUserConsent(boolean consent) {
        this.consent = consent;
    }

    public void setAgeRestrictedUser(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    public YAInterstitialAd interstitialAd(String adSpaceId) {
        return new YAInterstitialAd(adSpaceId);
    }

    public YAInterstitialVideoAd interstitialVideoAd(String adSpaceId) {
        return new YAInterstitialVideoAd(adSpaceId);
    }

    public YARewardedVideoAd rewardedVideoAd(String adSpaceId) {
        return new YARewardedVideoAd(adSpaceId);
    }
}
