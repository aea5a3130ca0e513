/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hyprmx.android.sdk.HyprMXHelper;

/** Plays the offer; the stand-in's offers play to their end and earn their reward. */
public class HyprMXOfferViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(HyprMXHelper.OFFER_COMPLETED, new Intent().putExtra(HyprMXHelper.REWARD_TEXT, "coins").putExtra(HyprMXHelper.REWARD_QUANTITY, 1));
        finish();
    }
}
