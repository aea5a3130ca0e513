/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.helpers;

import java.util.UUID;

public class TMDevice {
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
