/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.adnetworks;

import com.tapdaq.sdk.listeners.TMAdListenerBase;

import java.util.UUID;

/** One placement's ad of one type (1 interstitial, 2 video, 3 rewarded video), from load to show. */
public class TDAdRequest {
    private final int type;
    private final String placementTag;
    private final String sharedId = UUID.randomUUID().toString();
    private TMAdListenerBase listener;

    public TDAdRequest(int type, String placementTag, TMAdListenerBase listener) {
        this.type = type;
        this.placementTag = placementTag;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public String getPlacementTag() {
        return placementTag;
    }

    public String getSharedId() {
        return sharedId;
    }

    public TMAdListenerBase getListener() {
        return listener;
    }

    public void setListener(TMAdListenerBase listener) {
        this.listener = listener;
    }
}
