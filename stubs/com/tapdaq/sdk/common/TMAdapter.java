/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.AdEventHandler;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.launch.TMReward;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of a network adapter: its credentials, its loaded ads by request, its state, and what
 * it can show. An adapter overrides what its network supports.
 */
public class TMAdapter {

    public enum ADAPTER_STATUS { WAITING, INITIATED, FAILED }

    protected Map<String, Object> mKeys;
    protected Map<String, Object> mAds = new HashMap<String, Object>();
    private ADAPTER_STATUS state;
    private String name;
    private AdEventHandler events;

    /** Set by the SDK before initialise. */
    public void setKeys(Map<String, Object> keys) {
        mKeys = keys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSdkVersion() {
        return "unknown";
    }

    public String getAdapterVersion() {
        return "unknown";
    }

    public int getID() {
        return 0;
    }

    public void initialise(Activity activity) {
        state = ADAPTER_STATUS.WAITING;
    }

    protected void setState(Context context, ADAPTER_STATUS state) {
        this.state = state;
        Tapdaq.getInstance().stateChanged();
    }

    public ADAPTER_STATUS getState() {
        return state;
    }

    protected boolean isWaitingState() {
        return state == ADAPTER_STATUS.WAITING;
    }

    public boolean isInitialised(Context context) {
        return state == ADAPTER_STATUS.INITIATED;
    }

    public boolean hasCredentials(Context context) {
        return false;
    }

    public boolean hasRequiredActivities(Context context) {
        return true;
    }

    public boolean canDisplayInterstitial(Context context) {
        return false;
    }

    public boolean canDisplayVideo(Context context) {
        return false;
    }

    public boolean canDisplayRewardedVideo(Context context) {
        return false;
    }

    public boolean isBannerAvailable(Context context, TMAdSize size) {
        return false;
    }

    public boolean isAdReady(Activity activity, TDAdRequest request) {
        return mAds.containsKey(request.getSharedId());
    }

    public ViewGroup loadAd(Activity activity, TMAdSize size, TDAdRequest request) {
        return null;
    }

    public void destroyBanner(View view) {
    }

    public void loadInterstitial(Activity activity, TDAdRequest request) {
    }

    public void loadVideo(Activity activity, TDAdRequest request) {
    }

    public void loadRewardedVideo(Activity activity, TDAdRequest request) {
    }

    public void showInterstitial(Activity activity, TDAdRequest request) {
    }

    public void showVideo(Activity activity, TDAdRequest request) {
    }

    public void showRewardedVideo(Activity activity, TDAdRequest request, String placementTag) {
    }

    public void setConsent(Context context, boolean isGranted) {
    }

    public void setIsAgeRestrictedUser(Context context, boolean isAgeRestrictedUser) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    protected String getCredentialsString(String key) {
        Object value = mKeys == null ? null : mKeys.get(key);
        return value instanceof String ? (String) value : null;
    }

    protected String getAppKey(Context context) {
        return getCredentialsString("app_key");
    }

    protected String getAppId(Context context) {
        return getCredentialsString("app_id");
    }

    protected String getBaseUrl(Context context) {
        return getCredentialsString("base_url");
    }

    protected String getInterstitialId(Context context) {
        return getCredentialsString("interstitial_id");
    }

    protected String getVideoId(Context context) {
        return getCredentialsString("video_id");
    }

    protected String getRewardedVideoId(Context context) {
        return getCredentialsString("rewarded_video_id");
    }

    protected String getVersionID(Activity activity) {
        return getCredentialsString("version_id");
    }

    protected boolean isPublisherKeys() {
        return true;
    }

    protected long getTimeout(int type) {
        return 30000;
    }

    protected Object getStatsManager() {
        return null;
    }

    protected void storeAd(Object ad, TDAdRequest request) {
        mAds.put(request.getSharedId(), ad);
    }

    protected <T> T getAd(Class<T> type, TDAdRequest request) {
        Object ad = mAds.get(request.getSharedId());
        return type.isInstance(ad) ? type.cast(ad) : null;
    }

    protected void removeAd(TDAdRequest request) {
        mAds.remove(request.getSharedId());
    }

    protected TMReward getReward(String placementTag) {
        return Tapdaq.getInstance().getReward(placementTag);
    }

    protected TMReward getReward(String placementTag, String name, int amount) {
        return new TMReward(placementTag, name, amount);
    }

    /** Whether the app declares the activity the network shows its ads in. */
    protected boolean isActivityAvailable(Context context, Class<?> activity) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, activity), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected AdEventHandler getAdEventHandler() {
        if (events == null) {
            events = new AdEventHandler(this);
        }
        return events;
    }
}
