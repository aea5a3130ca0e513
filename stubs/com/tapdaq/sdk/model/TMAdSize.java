/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.model;

public class TMAdSize {
    public final String name;

    public TMAdSize(String name) {
        this.name = name;
    }
}
