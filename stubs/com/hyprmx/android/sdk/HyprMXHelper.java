/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.api.data.Offer;

/** The network for one distributor and property; the offer activity's result reaches the listener. */
public class HyprMXHelper {
    /** The request code and results of the offer activity. */
    public static final int OFFER_REQUEST = 17, OFFER_COMPLETED = 1, OFFER_CANCELLED = 2;
    public static final String REWARD_TEXT = "reward_text", REWARD_QUANTITY = "reward_quantity";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static HyprMXHelper instance;
    private final boolean initialized;

    public interface HyprMXListener {
        void onOfferCompleted(Offer offer);

        void onOfferCancelled(Offer offer);

        void onNoContentAvailable();

        void onUserOptedOut();
    }

    private HyprMXHelper(boolean initialized) {
        this.initialized = initialized;
    }

    public static HyprMXHelper getInstance(Activity activity, String distributorKey, String propertyKey, String userId, boolean testMode) {
        instance = new HyprMXHelper(distributorKey != null && !distributorKey.isEmpty() && propertyKey != null && !propertyKey.isEmpty());
        return instance;
    }

    static HyprMXHelper current() {
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static void processActivityResult(Activity activity, int requestCode, int resultCode, Intent data, HyprMXListener listener) {
        if (requestCode != OFFER_REQUEST || listener == null) {
            return;
        }
        Offer offer = new Offer(data == null ? "" : data.getStringExtra(REWARD_TEXT), data == null ? 0 : data.getIntExtra(REWARD_QUANTITY, 0));
        if (resultCode == OFFER_COMPLETED) {
            listener.onOfferCompleted(offer);
        } else if (resultCode == OFFER_CANCELLED) {
            listener.onOfferCancelled(offer);
        } else {
            listener.onNoContentAvailable();
        }
    }
}
