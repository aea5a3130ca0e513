/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.listeners;

/** The app's listener for one ad placement. */
public class TMAdListener extends TMAdListenerBase {
}
