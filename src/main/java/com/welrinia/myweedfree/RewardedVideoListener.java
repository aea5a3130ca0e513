/*
 * Handles Tapdaq rewarded-video events: a finished load shows the video-ad view on
 * MainActivity.main, a verified reward calls its rewardUser, and a close loads the next video with
 * this same listener so the cycle repeats. Load and reward failures are only logged.
 */
package com.welrinia.myweedfree;

import android.util.Log;
import android.view.View;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.model.rewards.TDReward;

class RewardedVideoListener extends TMAdListener{

    @Override
    public void didLoad() {
        MainActivity.main.videoAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void didVerify(TDReward reward){

        MainActivity.main.rewardUser();
    }

    @Override
    public void didClose(){

        //preload new ads
        Tapdaq.getInstance().loadRewardedVideo(MainActivity.main, "my_rewarded_tag", this);
    }

    @Override
    public void didFailToLoad(TMAdError tmAdError) {
        Log.i("tapdaq Rewarded", "did fail to load");
    }

    @Override
    public void didRewardFail(TMAdError error){

        Log.i("tapdaq Rewarded", "did reward fail");

    }
};
