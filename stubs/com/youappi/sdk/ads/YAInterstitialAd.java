/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk.ads;

import com.youappi.sdk.BaseAd;
import com.youappi.sdk.YAErrorCode;

public class YAInterstitialAd extends BaseAd {

    public interface InterstitialAdListener {
        void onCardShow(String adSpaceId);

        void onCardClose(String adSpaceId);

        void onAdClick(String adSpaceId);

        void onLoadSuccess(String adSpaceId);

        void onLoadFailure(String adSpaceId, YAErrorCode errorCode, Exception e);

        void onShowFailure(String adSpaceId, YAErrorCode errorCode, Exception e);

        void onAdStarted(String adSpaceId);

        void onAdEnded(String adSpaceId);

        void onAdLeftApplication(String adSpaceId);
    }

    public YAInterstitialAd(String adSpaceId) {
        super(adSpaceId);
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
