/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.model.launch;

/** The reward a placement gives, from the settings or from the network. */
public class TMReward {
    final String placementTag;
    final String name;
    final int amount;

    public TMReward(String placementTag, String name, int amount) {
        this.placementTag = placementTag;
        this.name = name;
        this.amount = amount;
    }

    public String getPlacementTag() {
        return placementTag;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }
}
