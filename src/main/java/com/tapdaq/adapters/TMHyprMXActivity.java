/*
 * Shows a stored HyprMX presentation full screen and hands its results back to HyprMX. onCreate
 * finds the HyprMX adapter, takes the presentation and listener stored under the intent's
 * "sharedId" extra and shows the presentation, closing at once if either lookup fails.
 * onActivityResult passes each result to HyprMXHelper with that listener.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.HyprMXPresentation;
import com.tapdaq.sdk.adnetworks.TDMediationServiceProvider;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;

public class TMHyprMXActivity extends Activity {

    /**
     * Stays null if onCreate finishes early; otherwise it is the listener that HyprMXHelper calls
     * back for every result.
     */
    private TMHyprMXAdapter.TMHyprMXListener mHyprMXListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 10 is the id that TMHyprMXAdapter.getID returns; a missing adapter or one of another
        // type leaves nothing to show.
        TMAdapter adapter = TDMediationServiceProvider.getMediationService().getAdapter(10);

        if (adapter == null || !(adapter instanceof TMHyprMXAdapter)) {
            this.finish();
            return;
        }

        final TMHyprMXAdapter hyprMXAdapter = (TMHyprMXAdapter) adapter;
        String sharedId = getIntent().getStringExtra("sharedId");
        HyprMXPresentation presentation = hyprMXAdapter.getRewardInterstitial(sharedId);
        // None is stored once the offer has ended, e.g. when this activity is created again.
        if (presentation == null) {
            this.finish();
            return;
        }
        // This is the listener of the loadRewardedVideo call that stored this presentation.
        mHyprMXListener = hyprMXAdapter.getRewardListener(sharedId);
        presentation.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TLog.debug("onActivityResult");
        HyprMXHelper.processActivityResult(this, requestCode, resultCode, data, mHyprMXListener);
        // For request code 17 the activity closes only on result code 1 or 2, and any other result
        // keeps it open; every other request code closes it.
        if (requestCode == 17) {
            if (resultCode == 1 || resultCode == 2) {
                this.finish();
            }
        } else {
            this.finish();
        }
    }
}
