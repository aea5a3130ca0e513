/*
 * Mediation adapter that serves Kiip moments as interstitials and rewarded ads. initialise starts
 * Kiip on the UI thread and registers one shared RewardListener for content callbacks. Each load
 * saves a Kiip moment under the interstitial or rewarded id and stores any Poptart it returns
 * against the request. A show attaches a KiipListener for the display and close events, and a
 * rewarded show also arms the shared RewardListener with its activity and advert. Dismissing the
 * Poptart removes the stored ad and disarms the RewardListener, so Kiip content grants a reward
 * only while a rewarded show is open.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.model.launch.TMReward;

import java.lang.reflect.Field;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

/**
 * Kiip Adapter
 */
public class TMKiipAdapter extends TMAdapter {

    /**
     * One listener shared by all shows; it is null until the initialise runnable has run on the UI
     * thread.
     */
    private RewardListener mRewardListener;

    @Override
    public String getSdkVersion() {
        // VERSION is read by reflection as a static String; any failure is logged and the base
        // version is returned.
        try {
            Field field = Kiip.class.getDeclaredField("VERSION");
            return (String) field.get(String.class);
        } catch (Exception e) {
            TLog.error(e);
        }
        return super.getSdkVersion();
    }

    @Override
    public int getID() {
        return 13;
    }

    @Override
    public void initialise(final Activity activity) {
        super.initialise(activity);

        if (activity != null) {

            // Kiip starts with the app key and the app_secret credential, and test mode follows
            // TLog's debug setting. The state becomes INITIATED only after the content listener is
            // registered.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Kiip.init(activity.getApplication(), getAppKey(activity), getCredentialsString("app_secret"));
                    Kiip.getInstance().setTestMode(TLog.isDebugEnabled());
                    mRewardListener = new RewardListener();
                    Kiip.getInstance().setOnContentListener(mRewardListener);
                    setState(activity, ADAPTER_STATUS.INITIATED);
                }
            });
        }
    }

    /**
     * Check that the app key and app secret are both available
     *
     * @param context - Application or Activity Context
     * @return true if both credentials are set
     */
    @Override
    public boolean hasCredentials(Context context) {
        return (getAppKey(context) != null) && (getCredentialsString("app_secret") != null);
    }

    /**
     * Check whether the adapter will be able to submit interstitial ad requests
     *
     * @param context - Application or Activity Context
     * @return true if initialised and an interstitial id is set
     */
    @Override
    public boolean canDisplayInterstitial(Context context) {
        return isInitialised(context) && (getInterstitialId(context) != null);
    }

    /**
     * Check whether the adapter will be able to submit rewarded video ad requests
     *
     * @param context - Application or Activity Context
     * @return true if initialised and a rewarded video id is set
     */
    @Override
    public boolean canDisplayRewardedVideo(Context context) {
        return isInitialised(context) && (getRewardedVideoId(context) != null);
    }

    @Override
    public void loadInterstitial(final Activity activity, final TDAdRequest adRequest) {
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity)).withTimeout(activity, adRequest);
        // A non-null Poptart is stored for the request and reported as loaded, a null one fails
        // with 23000, and an exception fails with 1000.
        Kiip.getInstance().saveMoment(getInterstitialId(activity), new Kiip.Callback() {

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, new TMAdError(1000, "Failed to load ad"));
            }

            @Override
            public void onFinished(Kiip kiip, Poptart p) {
                if (p != null) {
                    storeAd(p, adRequest);
                    getAdEventHandler().OnDidLoad(advert);
                } else {
                    getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, new TMAdError(23000, "Successful moment but no reward to give."));
                }
            }
        });
    }

    @Override
    public void loadRewardedVideo(final Activity activity, final TDAdRequest adRequest) {

        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity)).withTimeout(activity, adRequest);
        // Same flow as loadInterstitial, but the moment uses the rewarded video id.
        Kiip.getInstance().saveMoment(getRewardedVideoId(activity), new Kiip.Callback() {

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, new TMAdError(1000, "Failed to load ad"));
            }

            @Override
            public void onFinished(Kiip kiip, Poptart p) {
                if (p != null) {
                    storeAd(p, adRequest);
                    getAdEventHandler().OnDidLoad(advert);
                } else {
                    getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, new TMAdError(23000, "Successful moment but no reward to give."));
                }
            }
        });
    }

    @Override
    public void showInterstitial(final Activity activity, TDAdRequest adRequest) {
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity));
        // When no Poptart is stored, nothing is shown and no event is sent.
        Poptart p = getAd(Poptart.class, adRequest);
        if (p != null) {
            KiipListener kiipListener = new KiipListener(activity, advert);
            p.setOnShowListener(kiipListener);
            p.setOnDismissListener(kiipListener);
            p.show(activity);
        }
    }

    @Override
    public void showRewardedVideo(final Activity activity, TDAdRequest adRequest, String placementTag) {
        super.showRewardedVideo(activity, adRequest, placementTag);

        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName(), getTimeout(adRequest.getType()),
                isPublisherKeys(), getVersionID(activity));
        Poptart p = getAd(Poptart.class, adRequest);
        if (p != null) {
            KiipListener kiipListener = new KiipListener(activity, advert);
            p.setOnShowListener(kiipListener);
            p.setOnDismissListener(kiipListener);
            // Arms the shared reward listener with this show's activity and advert; a later
            // rewarded show overwrites them, so content goes to the most recent one.
            mRewardListener.setData(activity, advert);
            p.show(activity);
        }
    }


    @Override
    public String getAdapterVersion() {
        return "6.3.0";
    }


    /**
     * One instance per show: onShow reports display, and onDismiss removes the stored Poptart and
     * reports close.
     */
    private class KiipListener implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

        private Activity mActivity;
        private TapdaqAd mAdvert;

        KiipListener(Activity activity, TapdaqAd advert) {
            mActivity = activity;
            mAdvert = advert;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            getAdEventHandler().OnDidDisplay(mAdvert);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            removeAd(mAdvert.getAdRequest());
            // The activity is copied before the fields are cleared, so the close event still
            // receives it.
            Activity activity = mActivity;
            getAdEventHandler().OnDidClose(activity, mAdvert);
            mActivity = null;
            mAdvert = null;
            // Dismissing disarms the reward listener, so content that arrives after close gives no
            // reward; this also runs after interstitial shows.
            if (mRewardListener != null) {
                mRewardListener.clearData();
            }
        }
    }

    private class RewardListener implements Kiip.OnContentListener {

        private Context mContext;
        private TapdaqAd mAdvert;

        void setData(Context context, TapdaqAd advert) {
            mContext = context;
            mAdvert = advert;
        }

        void clearData() {
            mContext = null;
            mAdvert = null;
        }

        @Override
        public void onContent(String name, int quantity, String transactionId, String signature) {
            // A reward is reported only while a rewarded show has armed the listener; it is built
            // from Kiip's name and quantity plus the advert's placement tag.
            if (mContext != null && mAdvert != null) {
                TMReward reward = getReward(mAdvert.getPlacementTag(), name, quantity);
                getAdEventHandler().OnRewardVerified(mContext, mAdvert, reward, true);
            }
            // The data is cleared after every callback, so each armed show yields at most one
            // verified reward.
            clearData();
        }
    }
}
