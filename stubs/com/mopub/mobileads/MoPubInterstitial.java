/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;

/** An interstitial for an ad unit: it loads when the unit is named and shows once. */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no network, unlike MoPub, which requests an ad and can fail with no fill: here any
     * non-empty ad unit id loads.
     */
    public void load() {
        MoPub.MAIN.post(new Runnable() {
            public void run() {
                ready = adUnitId != null && !adUnitId.isEmpty();
                if (ready) {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Displays nothing, unlike MoPub's own ad activity: shown and dismissed are reported back to
     * back.
     */
    public void show() {
        MoPub.MAIN.post(new Runnable() {
            public void run() {
                if (ready) {
                    ready = false;
                    listener.onInterstitialShown(MoPubInterstitial.this);
                    listener.onInterstitialDismissed(MoPubInterstitial.this);
                }
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
