/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android;

public class BuildConfig {
    public static final String VERSION_NAME = "4.2.1";
}
