/* Stand-in for the MediaBrix (Receptiv) ad network SDK (an ad service, not rebuilt): written from how TMReceptivAdapter calls it. */
package com.mediabrix.android;

public class BuildConfig {
    public static final String VERSION_NAME = "1.9.0";
}
