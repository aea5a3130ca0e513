/* Stand-in for the MediaBrix (Receptiv) ad network SDK (an ad service, not rebuilt): written from how TMReceptivAdapter calls it. */
package com.mediabrix.android.service;

import android.app.Activity;

/** An activity the network shows its ads in. */
public class AdViewActivity extends Activity {
}
