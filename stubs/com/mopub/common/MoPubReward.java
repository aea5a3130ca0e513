/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.common;

public class MoPubReward {
    private final String label;
    private final int amount;
    private final boolean successful;

    public MoPubReward(String label, int amount, boolean successful) {
        this.label = label;
        this.amount = amount;
        this.successful = successful;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
