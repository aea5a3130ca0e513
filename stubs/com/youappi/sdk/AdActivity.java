/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk;

import android.app.Activity;

/** The activity the network's ads play in. */
public class AdActivity extends Activity {
}
