/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.model.rewards;

import com.tapdaq.sdk.model.launch.TMReward;

/** A verified reward, as the app is told of it. */
public class TDReward {
    private final TMReward reward;

    public TDReward(TMReward reward) {
        this.reward = reward;
    }

    public String getName() {
        return reward.getName();
    }

    public int getAmount() {
        return reward.getAmount();
    }
}
