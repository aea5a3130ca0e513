/*
 * Mediation adapter that serves HyprMX rewarded video. initialise builds a HyprMXHelper on the UI
 * thread with a user id that is kept across launches. loadRewardedVideo prepares a presentation
 * with a listener and stores both under the request's shared id. The listener's callbacks then
 * record readiness in mAdReady and report load or failure. showRewardedVideo asks the presentation
 * whether it can show, then starts TMHyprMXActivity with the shared id, and that activity looks up
 * the same presentation and listener. When an offer completes or is cancelled, the listener
 * removes the stored ad and reports the reward and the close.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.HyprMXOfferHolder;
import com.hyprmx.android.sdk.HyprMXPresentation;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.hyprmx.android.sdk.utility.OnOffersAvailableBaseListener;
import com.hyprmx.android.sdk.utility.OnOffersAvailableResponseListener;
import com.hyprmx.android.sdk.videoplayer.HyprMXVideoPlayerActivity;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.helpers.TMDevice;
import com.tapdaq.sdk.model.launch.TMReward;
import com.tapdaq.sdk.storage.StorageBase;
import com.tapdaq.sdk.storage.StorageProvider;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * HyprMX Adapter
 */
public class TMHyprMXAdapter extends TMAdapter {
    /**
     * Storage key for the user id given to HyprMXHelper, so every launch sends the same user.
     */
    private static final String HYPRMX_USER_ID_KEY = "HYPRMX_USER_ID";
    /**
     * Load outcome per shared id, written only by TMHyprMXListener: true after offers arrive,
     * false after no offers, an error, or the end of the offer.
     */
    private Map<String, Boolean> mAdReady = new HashMap<>();

    private HyprMXHelper mHyprMXHelper;
    /**
     * One listener per shared id, written by loadRewardedVideo and read by TMHyprMXActivity; a new
     * load with the same id replaces the entry.
     */
    private Map<String, TMHyprMXListener> mHyprMXListeners = new HashMap<>();


    @Override
    public String getSdkVersion() {
        // VERSION_NAME is static, so the argument to get is ignored; a missing field or a
        // non-String value ends in the catch, and the base version is returned.
        try {
            Field field = com.hyprmx.android.BuildConfig.class.getDeclaredField("VERSION_NAME");
            return (String) field.get(String.class);
        } catch (Exception e) {
            TLog.error(e);
        }
        return super.getSdkVersion();
    }

    /**
     * Returns the presentation that loadRewardedVideo stored under sharedId, or null when nothing
     * is stored or the entry is of another type.
     */
    HyprMXPresentation getRewardInterstitial(String sharedId) {
        if (mAds.containsKey(sharedId)) {
            Object ad = mAds.get(sharedId);
            if (ad instanceof HyprMXPresentation) {
                return (HyprMXPresentation) ad;
            }
        }
        return null;
    }

    /**
     * The listener of the load stored under sharedId, so a shown ad reports against its own advert.
     */
    TMHyprMXListener getRewardListener(String sharedId) {
        return mHyprMXListeners.get(sharedId);
    }

    @Override
    public void initialise(final Activity activity) {
        super.initialise(activity);

        if (activity != null) {

            // Without keys nothing is set up and the state never becomes INITIATED.
            if (mKeys != null) {
                final String distKey = getAppKey(activity);
                final String propKey = getAppId(activity);

                String uuid;
                StorageBase stg = StorageProvider.getInstance(activity);

                // A stored id is reused; only when none is stored is a new UUID made and saved, so
                // later launches read it back.
                if (stg.contains(HYPRMX_USER_ID_KEY)) {
                    uuid = stg.getString(HYPRMX_USER_ID_KEY);
                } else {
                    uuid = TMDevice.getUUID();
                }
                final String userId = uuid;
                if (!stg.contains(HYPRMX_USER_ID_KEY)) {
                    stg.putString(HYPRMX_USER_ID_KEY, userId);
                }

                HyprMXLog.enableDebugLogs(TLog.isDebugEnabled());

                // The helper is built on the UI thread, so isInitialised stays false until this
                // runnable has run and the helper reports itself initialised.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHyprMXHelper = HyprMXHelper.getInstance(activity, distKey, propKey, userId, false);
                        setState(activity, ADAPTER_STATUS.INITIATED);
                    }
                });
            }
        }
    }

    @Override
    public boolean isInitialised(Context context) {
        return super.isInitialised(context) && mHyprMXHelper != null && mHyprMXHelper.isInitialized();
    }

    @Override
    public boolean hasCredentials(Context context) {
        return (getAppKey(context) != null) && (getAppId(context) != null);
    }

    @Override
    public boolean hasRequiredActivities(Context context) {
        return isActivityAvailable(context, TMHyprMXActivity.class) &&
                isActivityAvailable(context, HyprMXOfferViewerActivity.class) &&
                isActivityAvailable(context, HyprMXRequiredInformationActivity.class) &&
                isActivityAvailable(context, HyprMXNoOffersActivity.class) &&
                isActivityAvailable(context, HyprMXVideoPlayerActivity.class);
    }

    @Override
    public boolean canDisplayRewardedVideo(Context context) {
        return isInitialised(context);
    }

    @Override
    public boolean isAdReady(Activity activity, TDAdRequest adRequest) {
        // A shared id with no recorded outcome, such as one still waiting for its first callback,
        // counts as not ready.
        if (mAdReady.containsKey(adRequest.getSharedId())) {
            return mAdReady.get(adRequest.getSharedId());
        }
        return false;
    }

    @Override
    public void loadRewardedVideo(Activity activity, TDAdRequest adRequest) {
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity)).withTimeout(activity, adRequest);
        // The presentation is stored before any offer answer arrives; readiness comes later from
        // the listener's onOffersAvailable or its failure callbacks.
        if (isInitialised(activity)) {
            HyprMXPresentation presentation = new HyprMXPresentation();
            // Kept per shared id, so a show for an older load reaches the activity with its own
            // listener.
            TMHyprMXListener listener = new TMHyprMXListener(activity, advert);
            mHyprMXListeners.put(adRequest.getSharedId(), listener);
            presentation.prepare(listener);
            storeAd(presentation, adRequest);
        } else {
            // When the SDK is not initialised, the load fails at once with error 1100 and nothing
            // is stored.
            TMAdError adError = new TMAdError(1100, "Ad network SDK not initialised");
            getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, adError);
        }
    }

    @Override
    public void showRewardedVideo(final Activity activity, TDAdRequest adRequest, String placementTag) {
        super.showRewardedVideo(activity, adRequest, placementTag);

        // Unlike the advert built for the load, this one has no timeout attached.
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity));
        HyprMXPresentation presentation = getAd(HyprMXPresentation.class, adRequest);
        // TMHyprMXActivity is started only when HyprMX answers true. Display is reported right
        // after the activity is started, not when the ad appears, and a false answer reports
        // nothing.
        presentation.canShowAd(new HyprMXOfferHolder.OnCanShowAdListener() {
            @Override
            public void onCanShowAd(boolean b) {
                if (b) {
                    Intent intent = new Intent(activity, TMHyprMXActivity.class);
                    intent.putExtra("sharedId", advert.getSharedId());
                    activity.startActivity(intent);
                    getAdEventHandler().OnDidDisplay(advert);
                }
            }
        });
    }


    @Override
    public String getAdapterVersion() {
        return "6.3.0";
    }

    @Override
    public int getID() {
        return 10;
    }

    /**
     * Built for one advert, this listener receives the load callbacks from prepare and the offer
     * outcomes that HyprMXHelper delivers from TMHyprMXActivity's results.
     */
    class TMHyprMXListener implements OnOffersAvailableBaseListener, OnOffersAvailableResponseListener, HyprMXHelper.HyprMXListener {

        private Activity mActivity;
        private TapdaqAd mAdvert;

        TMHyprMXListener(Activity activity, TapdaqAd advert) {
            this.mActivity = activity;
            this.mAdvert = advert;
        }

        @Override
        public void onOffersAvailable(OffersAvailableResponse response) {
            TLog.debug("onOffersAvailable");
            mAdReady.put(mAdvert.getSharedId(), true);
            getAdEventHandler().OnDidLoad(mAdvert);
        }

        @Override
        public void onNoOffersAvailable(OffersAvailableResponse response) {
            TLog.debug("onNoOffersAvailable");
            mAdReady.put(mAdvert.getSharedId(), false);
            TMAdError adError = new TMAdError(15000, "Failed to load ad");
            TLog.error(adError.getErrorMessage());
            getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), adError);
        }

        @Override
        public void onError(int i, Exception e) {
            TLog.debug("onError");
            mAdReady.put(mAdvert.getSharedId(), false);
            getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), new TMAdError(15000, "Failed to load ad"));
        }

        @Override
        public void onOfferCompleted(Offer offer) {
            TLog.debug("onOfferCompleted");
            // Completion sends, in order, video complete, the reward marked as earned, and close;
            // the reward takes its text and quantity from the offer and the placement tag from the
            // advert.
            removeAd(mAdvert.getAdRequest());
            mAdReady.put(mAdvert.getSharedId(), false);
            // The activity is copied before the field is cleared, so the reward and close events
            // still receive it.
            Activity activity = mActivity;
            getAdEventHandler().OnVideoComplete(mAdvert);
            TMReward reward = getReward(mAdvert.getPlacementTag(), offer.getRewardText(), offer.getRewardQuantity());
            getAdEventHandler().OnRewardVerified(activity, mAdvert, reward, true);
            getAdEventHandler().OnDidClose(activity, mAdvert);
            mActivity = null;
        }

        @Override
        public void onOfferCancelled(Offer offer) {
            TLog.debug("onOfferCancelled");
            // A cancel reports the same reward marked as not earned, and sends no video-complete
            // event.
            removeAd(mAdvert.getAdRequest());
            mAdReady.put(mAdvert.getSharedId(), false);
            Activity activity = mActivity;
            TMReward reward = getReward(mAdvert.getPlacementTag(), offer.getRewardText(), offer.getRewardQuantity());
            getAdEventHandler().OnRewardVerified(activity, mAdvert, reward, false);
            getAdEventHandler().OnDidClose(activity, mAdvert);
            mActivity = null;
        }

        /**
         * These two callbacks only log; no load, failure or close event is sent for them.
         */
        @Override
        public void onNoContentAvailable() {
            TLog.debug("onNoContentAvailable");
        }

        @Override
        public void onUserOptedOut() {
            TLog.debug("onUserOptedOut");
        }
    }

}
