/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk.ads;

import com.youappi.sdk.BaseAd;

public class YARewardedVideoAd extends BaseAd {

    public interface RewardedVideoAdListener extends YAInterstitialVideoAd.InterstitialVideoAdListener {
        void onRewarded(String adSpaceId);
    }

    public YARewardedVideoAd(String adSpaceId) {
        super(adSpaceId);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** The video plays to its end and earns the reward. */
    @Override
    protected void play() {
        RewardedVideoAdListener rewarded = (RewardedVideoAdListener) listener;
        rewarded.onVideoStart(adSpaceId);
        rewarded.onVideoEnd(adSpaceId);
        rewarded.onRewarded(adSpaceId);
    }
}
