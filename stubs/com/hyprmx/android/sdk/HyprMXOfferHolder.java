/* Stand-in for the HyprMX ad network SDK (an ad service, not rebuilt): written from how TMHyprMXAdapter and TMHyprMXActivity call it. */
package com.hyprmx.android.sdk;

public class HyprMXOfferHolder {
    public interface OnCanShowAdListener {
        void onCanShowAd(boolean canShow);
    }
}
