/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.model.rewards.TDReward;

/** What an ad tells the app; every event does nothing unless overridden. */
public class TMAdListenerBase {
    public void didLoad() {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didFailToDisplay(TMAdError error) {
    }

    public void didDisplay() {
    }

    public void didClick() {
    }

    public void didComplete() {
    }

    public void didVerify(TDReward reward) {
    }

    public void didRewardFail(TMAdError error) {
    }

    public void didClose() {
    }
}
