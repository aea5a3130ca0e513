/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk;

import android.os.Handler;
import android.os.Looper;

import com.youappi.sdk.ads.YAInterstitialAd;

/**
 * An ad for one ad space: it loads when the space is named, and a show plays it through. Every
 * callback reaches the listener on the main thread after the call returns.
 */
public abstract class BaseAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String adSpaceId;
    protected YAInterstitialAd.InterstitialAdListener listener;
    private boolean available;

    protected BaseAd(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void load() {
        MAIN.post(new Runnable() {
            public void run() {
                available = adSpaceId != null && !adSpaceId.isEmpty();
                if (available) {
                    listener.onLoadSuccess(adSpaceId);
                } else {
                    listener.onLoadFailure(adSpaceId, YAErrorCode.INVALID_AD_SPACE, null);
                }
            }
        });
    }

    public void show() {
        MAIN.post(new Runnable() {
            public void run() {
                if (!available) {
                    listener.onShowFailure(adSpaceId, YAErrorCode.AD_NOT_READY, null);
                    return;
                }
                available = false;
                listener.onAdStarted(adSpaceId);
                play();
                listener.onAdEnded(adSpaceId);
            }
        });
    }

    /** What happens between start and end: nothing more for a plain interstitial. */
    protected void play() {
    }
}
