/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.adnetworks;

import android.app.Activity;

import com.tapdaq.sdk.listeners.TMAdListenerBase;

/** An ad as a network adapter reports on it. */
public class TapdaqAd {
    private final TDAdRequest request;
    private TMAdListenerBase listener;

    public TapdaqAd(Object stats, TDAdRequest request, String name, long timeout, boolean publisherKeys, String versionId) {
        this.request = request;
    }

    /** The stand-in sets no load timeout: its networks always answer. */
    public TapdaqAd withTimeout(Activity activity, TDAdRequest request) {
        return this;
    }

    public TDAdRequest getAdRequest() {
        return request;
    }

    public String getSharedId() {
        return request.getSharedId();
    }

    public String getPlacementTag() {
        return request.getPlacementTag();
    }

    public int getType() {
        return request.getType();
    }

    public void setAdListener(TMAdListenerBase listener) {
        this.listener = listener;
    }

    /** Its own listener, or else the one the app gave with the request. */
    public TMAdListenerBase getAdListener() {
        return listener != null ? listener : request.getListener();
    }
}
