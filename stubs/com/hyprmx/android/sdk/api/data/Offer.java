/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk.api.data;

/** An offer the user watched or left, with its reward. */
public class Offer {
    private final String rewardText;
    private final int rewardQuantity;

    public Offer(String rewardText, int rewardQuantity) {
        this.rewardText = rewardText;
        this.rewardQuantity = rewardQuantity;
    }

    public String getRewardText() {
        return rewardText;
    }

    public int getRewardQuantity() {
        return rewardQuantity;
    }
}
