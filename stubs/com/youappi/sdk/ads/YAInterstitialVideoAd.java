/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk.ads;

import com.youappi.sdk.BaseAd;

public class YAInterstitialVideoAd extends BaseAd {

    public interface InterstitialVideoAdListener extends YAInterstitialAd.InterstitialAdListener {
        void onVideoStart(String adSpaceId);

        void onVideoEnd(String adSpaceId);

        void onVideoSkipped(String adSpaceId, int skippedAt);
    }

    public YAInterstitialVideoAd(String adSpaceId) {
        super(adSpaceId);
    }

    public void setInterstitialVideoAdListener(InterstitialVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void play() {
        ((InterstitialVideoAdListener) listener).onVideoStart(adSpaceId);
        ((InterstitialVideoAdListener) listener).onVideoEnd(adSpaceId);
    }
}
