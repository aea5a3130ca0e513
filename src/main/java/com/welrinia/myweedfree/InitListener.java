/*
 * Handles the Tapdaq initialisation result. On success it logs, then starts loading an
 * interstitial and a rewarded video for MainActivity.main under fixed tags; on failure it only
 * logs the error.
 */
package com.welrinia.myweedfree;

import android.util.Log;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

class InitListener extends TMInitListener
{
    public void didInitialise()
    {
        super.didInitialise();

        Log.i("Tapdaq Initialise", "didInitialise");

         Tapdaq.getInstance().loadInterstitial(MainActivity.main, "my_interstitial_tag", new TMAdListener() );
         Tapdaq.getInstance().loadRewardedVideo(MainActivity.main, "my_rewarded_tag", new RewardedVideoListener() );
    }

    public void didFailToInitialise(TMAdError error)
    {
        super.didFailToInitialise(error);

          Log.i("Tapdaq Initialise", "Failed to initialise: " + error);
    }
}
