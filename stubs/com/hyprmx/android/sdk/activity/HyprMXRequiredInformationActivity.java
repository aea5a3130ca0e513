/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk.activity;

import android.app.Activity;

/** An activity the network shows its offers in. */
public class HyprMXRequiredInformationActivity extends Activity {
}
