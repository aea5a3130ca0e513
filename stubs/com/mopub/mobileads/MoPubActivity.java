/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.mobileads;

import android.app.Activity;

/** An activity the network shows its ads in. */
public class MoPubActivity extends Activity {
}
