/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk.api.data;

/** The offers the network has for the user. */
public class OffersAvailableResponse {
}
