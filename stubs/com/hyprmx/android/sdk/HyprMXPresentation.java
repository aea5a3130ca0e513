/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Intent;

import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.OnOffersAvailableResponseListener;

/** An offer to show: prepared when the network is initialised, shown in the offer activity. */
public class HyprMXPresentation {
    private boolean prepared;

    public void prepare(final OnOffersAvailableResponseListener listener) {
        HyprMXHelper.MAIN.post(new Runnable() {
            public void run() {
                HyprMXHelper helper = HyprMXHelper.current();
                prepared = helper != null && helper.isInitialized();
                if (prepared) {
                    listener.onOffersAvailable(new OffersAvailableResponse());
                } else {
                    listener.onNoOffersAvailable(new OffersAvailableResponse());
                }
            }
        });
    }

    public void canShowAd(final HyprMXOfferHolder.OnCanShowAdListener listener) {
        HyprMXHelper.MAIN.post(new Runnable() {
            public void run() {
                listener.onCanShowAd(prepared);
            }
        });
    }

    public void show(Activity activity) {
        prepared = false;
        activity.startActivityForResult(new Intent(activity, HyprMXOfferViewerActivity.class), HyprMXHelper.OFFER_REQUEST);
    }
}
