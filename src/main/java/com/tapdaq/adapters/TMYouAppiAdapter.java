/*
 * Connects the YouAPPi SDK to the Tapdaq adapter base class for interstitial, video and rewarded
 * video ads. Each load asks YouAPPi for an ad object by placement ID, attaches a new
 * YouAppiAdListener wrapping a TapdaqAd, starts loading and stores the object against the request.
 * isAdReady and the show methods fetch it back with getAd. A show removes the stored ad, attaches
 * a new listener with a fresh TapdaqAd, and then shows. The listener forwards each SDK callback
 * straight to the ad event handler without posting to the UI thread.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;

import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.youappi.sdk.AdActivity;
import com.youappi.sdk.BaseAd;
import com.youappi.sdk.YAErrorCode;
import com.youappi.sdk.YouAPPi;
import com.youappi.sdk.ads.YAInterstitialAd;
import com.youappi.sdk.ads.YAInterstitialVideoAd;
import com.youappi.sdk.ads.YARewardedVideoAd;
import com.youappi.sdk.logic.Logger;

public class TMYouAppiAdapter extends TMAdapter
{

  @Override
  public String getSdkVersion()
  {
    return YouAPPi.getVersionStr();
  }

  @Override
  public void initialise(Activity activity)
  {
    super.initialise(activity);

    // An activity and an app key are both required; without either, the adapter never reaches
    // INITIATED.
    if (activity != null && getAppKey(activity) != null)
    {
      // The current consent state is passed at init time; later changes go through setConsent.
      YouAPPi.init(activity, getAppKey(activity), Tapdaq.getInstance().isConsentGiven(activity));
      setDebugMode(TLog.isDebugEnabled());
      setIsAgeRestrictedUser(activity, Tapdaq.getInstance().isAgeRestrictedUser(activity));
      // The state becomes INITIATED right after the init call, without waiting for any callback
      // from YouAPPi.
      setState(activity, ADAPTER_STATUS.INITIATED);
    }

  }

  private void setDebugMode(boolean isDebugEnabled)
  {
    // When debugging is off, no log listener is installed, and none installed earlier is removed.
    if (isDebugEnabled)
    {
      YouAPPi.getInstance().setLogListener(new Logger.LogListener()
      {
        @Override
        public void log(String tag, String message)
        {
          // The tag and the message are logged as two separate debug entries.
          TLog.debug(tag);
          TLog.debug(message);
        }
      });
    }
  }

  @Override
  public void setConsent(Context context, boolean isGranted)
  {
    super.setConsent(context, isGranted);

    // Consent is forwarded only when the user is marked subject to GDPR and the consent status is
    // known; otherwise YouAPPi is left unchanged.
    if (Tapdaq.getInstance().config(context).isUserSubjectToGDPR() == STATUS.TRUE &&
      Tapdaq.getInstance().config(context).getConsenStatus() != STATUS.UNKNOWN)
    {
      YouAPPi.getInstance().setUserConsent(isGranted);
    }
  }

  @Override
  public void setIsAgeRestrictedUser(Context context, boolean isAgeRestrictedUser) {
    super.setIsAgeRestrictedUser(context, isAgeRestrictedUser);

    // An UNKNOWN age status is not forwarded. initialise also calls this, so the rule applies at
    // startup too.
    if (Tapdaq.getInstance().config(context).getAgeRestrictedUserStatus() != STATUS.UNKNOWN)
    {
      YouAPPi.getInstance().setAgeRestrictedUser(isAgeRestrictedUser);
    }
  }

  @Override
  public boolean hasCredentials(Context context)
  {
    // Any one of the three IDs counts as credentials, while each canDisplay check also requires
    // initialisation.
    return getInterstitialId(context) != null || getVideoId(context) != null || getRewardedVideoId(context) != null;
  }

  @Override
  public boolean hasRequiredActivities(Context context)
  {
    return isActivityAvailable(context, AdActivity.class);
  }

  @Override
  public boolean canDisplayInterstitial(Context context)
  {
    return isInitialised(context) && getInterstitialId(context) != null;
  }

  @Override
  public boolean canDisplayVideo(Context context)
  {
    return isInitialised(context) && getVideoId(context) != null;
  }

  @Override
  public boolean canDisplayRewardedVideo(Context context) {
    return isInitialised(context) && getRewardedVideoId(context) != null;
  }

  @Override
  public boolean isAdReady(Activity activity, TDAdRequest request)
  {
    // Asking for BaseAd matches any of the three stored kinds. The result is false when nothing is
    // stored for the request, including after a show has removed it.
    final BaseAd baseAd = getAd(BaseAd.class, request);
    return baseAd != null && baseAd.isAvailable();
  }

  @Override
  public void loadInterstitial(Activity activity, TDAdRequest request)
  {
    super.loadInterstitial(activity, request);
    TapdaqAd tapdaqAd = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);

    YAInterstitialAd ad = YouAPPi.getInstance().interstitialAd(getInterstitialId(activity));
    // The listener is attached before load so that load callbacks reach this request's TapdaqAd.
    ad.setInterstitialAdListener(new YouAppiAdListener(activity, tapdaqAd));
    ad.load();
    // The ad is stored after load starts. A load failure removes it again through the listener.
    storeAd(ad, request);
  }

  @Override
  public void loadVideo(Activity activity, TDAdRequest request)
  {
    super.loadVideo(activity, request);
    TapdaqAd tapdaqAd = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);

    YAInterstitialVideoAd ad = YouAPPi.getInstance().interstitialVideoAd(getVideoId(activity));
    ad.setInterstitialVideoAdListener(new com.tapdaq.adapters.TMYouAppiAdapter.YouAppiAdListener(activity, tapdaqAd));
    ad.load();
    storeAd(ad, request);
  }

  @Override
  public void loadRewardedVideo(Activity activity, TDAdRequest request) {
    super.loadRewardedVideo(activity, request);

    TapdaqAd tapdaqAd =
            new TapdaqAd(
                    getStatsManager(),
                    request,
                    getName(),
                    getTimeout(request.getType()),
                    isPublisherKeys(),
                    getVersionID(activity))
                    .withTimeout(activity, request);

    YARewardedVideoAd ad = YouAPPi.getInstance().rewardedVideoAd(getRewardedVideoId(activity));
    ad.setRewardedVideoAdListener(new com.tapdaq.adapters.TMYouAppiAdapter.YouAppiAdListener(activity, tapdaqAd));
    ad.load();
    storeAd(ad, request);
  }

  @Override
  public void showInterstitial(Activity activity, TDAdRequest request)
  {
    super.showInterstitial(activity, request);

    final YAInterstitialAd ad = getAd(YAInterstitialAd.class, request);
    // When no ad is stored or it is not available, nothing is shown and no failure is reported.
    if (ad != null && ad.isAvailable())
    {
      TapdaqAd tapdaqAd =
              new TapdaqAd(
                    getStatsManager(),
                    request,
                    getName(),
                    getTimeout(request.getType()),
                    isPublisherKeys(),
                    getVersionID(activity));

      // Removing before show means isAdReady is false from now on and the same object cannot be
      // shown twice.
      removeAd(request);
      // This replaces the load-time listener, so display, click and close events report against
      // the new TapdaqAd, which has no timeout attached.
      ad.setInterstitialAdListener(new com.tapdaq.adapters.TMYouAppiAdapter.YouAppiAdListener(activity, tapdaqAd));
      ad.show();
    }
  }

  @Override
  public void showVideo(Activity activity, TDAdRequest request)
  {
    super.showVideo(activity, request);

    final YAInterstitialVideoAd ad = getAd(YAInterstitialVideoAd.class, request);
    if (ad != null && ad.isAvailable())
    {
      TapdaqAd tapdaqAd =
              new TapdaqAd(
                      getStatsManager(),
                      request,
                      getName(),
                      getTimeout(request.getType()),
                      isPublisherKeys(),
                      getVersionID(activity));
      removeAd(request);
      ad.setInterstitialVideoAdListener(new com.tapdaq.adapters.TMYouAppiAdapter.YouAppiAdListener(activity, tapdaqAd));
      ad.show();
    }
  }

  @Override
  public void showRewardedVideo(Activity activity, TDAdRequest request, String placementTag) {
    super.showRewardedVideo(activity, request, placementTag);

    final YARewardedVideoAd ad = getAd(YARewardedVideoAd.class, request);
    if (ad != null && ad.isAvailable())
    {
      TapdaqAd tapdaqAd =
              new TapdaqAd(
                      getStatsManager(),
                      request,
                      getName(),
                      getTimeout(request.getType()),
                      isPublisherKeys(),
                      getVersionID(activity));

      removeAd(request);
      ad.setRewardedVideoAdListener(new com.tapdaq.adapters.TMYouAppiAdapter.YouAppiAdListener(activity, tapdaqAd));
      ad.show();
    }
  }

  @Override
  public String getAdapterVersion()
  {
    return "6.3.0";
  }

  @Override
  public int getID()
  {
    return 14;
  }

  class YouAppiAdListener
    implements YAInterstitialAd.InterstitialAdListener,
      YAInterstitialVideoAd.InterstitialVideoAdListener,
      YARewardedVideoAd.RewardedVideoAdListener
  {
    /**
     * Cleared after load success, load failure and ad end. A show attaches a new listener, so its
     * callbacks get a fresh activity.
     */
    private Activity   mActivity;
    private TapdaqAd mAdvert;

    YouAppiAdListener(Activity activity, TapdaqAd baseAdvert)
    {
      mActivity = activity;
      mAdvert = baseAdvert;
    }

    @Override
    public void onCardShow(String adspaceId)
    {
      TLog.debug("onCardShow" + adspaceId);
    }

    @Override
    public void onCardClose(String adspaceId)
    {
      TLog.debug("onCardClose" + adspaceId);
    }

    @Override
    public void onAdClick(String adspaceId)
    {
      TLog.debug("onAdClick" + adspaceId);

      // Clicks are forwarded on whatever thread YouAPPi calls back on.
      getAdEventHandler().OnDidClick(mAdvert);
    }

    @Override
    public void onLoadSuccess(String adspaceId)
    {
      TLog.debug("onLoadSuccess" + adspaceId);

      getAdEventHandler().OnDidLoad(mAdvert);
      // The activity is released once loading finishes, because a later show brings its own
      // listener.
      mActivity = null;
    }

    @Override
    public void onLoadFailure(String adspaceId, YAErrorCode errorCode, Exception e)
    {
      TLog.debug("onLoadFailure: " + adspaceId + " " + errorCode.name());

      // Removing the failed ad makes isAdReady false, so a later load can store a new one for the
      // request.
      removeAd(mAdvert.getAdRequest());

      // The error code is always -1. Only the YouAPPi error name tells failures apart.
      final TMAdError error = new TMAdError(-1, errorCode.name());
      getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), error);
      mActivity = null;
    }

    @Override
    public void onShowFailure(String adspaceId, YAErrorCode errorCode, Exception e)
    {
      TLog.debug(adspaceId + "");
      // A failed show is reported against the show-time ad; the exception is not passed on.
      getAdEventHandler().OnDidFailToDisplay(mActivity, mAdvert, new TMAdError(-1, errorCode.name()));
    }

    @Override
    public void onAdStarted(String adspaceId)
    {
      TLog.debug("onAdStarted" + adspaceId);
      getAdEventHandler().OnDidDisplay(mAdvert);
    }

    @Override
    public void onAdEnded(String adspaceId)
    {
      TLog.debug("onAdEnded" + adspaceId);

      // The activity is released after close, so any callback that arrives later passes a null
      // activity.
      getAdEventHandler().OnDidClose(mActivity, mAdvert);
      mActivity = null;
    }

    @Override
    public void onRewarded(String adspaceId)
    {
      TLog.debug("onRewarded" + adspaceId);
      // Completion is reported as verified, with the reward looked up from the ad's placement tag.
      getAdEventHandler().OnRewardVerified(mActivity, mAdvert, getReward(mAdvert.getPlacementTag()), true);
    }

    @Override
    public void onVideoStart(String adspaceId)
    {
      TLog.debug("onVideoStart" + adspaceId);
    }

    @Override
    public void onVideoEnd(String adspaceId)
    {
      TLog.debug("onVideoEnd" + adspaceId);
      // The end of video playback is reported as video completion, separately from the reward
      // callbacks.
      getAdEventHandler().OnVideoComplete(mAdvert);
    }

    @Override
    public void onVideoSkipped(String adspaceId, int skippedAt)
    {
      TLog.debug("onVideoSkipped"+adspaceId);
      // A skipped rewarded video reports an unverified reward.
      if(mAdvert.getType() == 3) {
        getAdEventHandler().OnRewardVerified(mActivity, mAdvert, getReward(mAdvert.getPlacementTag()), false);
      }
    }

    @Override
    public void onAdLeftApplication(String adspaceId)
    {
      TLog.debug("onAdLeftApplication" + adspaceId);
    }
  }
}
