/* Stand-in for the MediaBrix (Receptiv) ad network SDK (an ad service, not rebuilt): written from how TMReceptivAdapter calls it. */
package com.mediabrix.android.api;

public interface IAdEventsListener {
    void onStarted(String adZoneId);

    void onAdReady(String adZoneId);

    void onAdUnavailable(String adZoneId);

    void onAdShown(String adZoneId);

    void onAdClicked(String adZoneId);

    void onAdRewardConfirmation(String adZoneId);

    void onAdClosed(String adZoneId);
}
