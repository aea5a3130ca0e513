/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk.utility;

public class HyprMXLog {
    private static boolean debug;

    public static void enableDebugLogs(boolean enabled) {
        debug = enabled;
    }
}
