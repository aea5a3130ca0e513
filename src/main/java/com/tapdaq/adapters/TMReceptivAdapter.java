/*
 * Connects the MediaBrix SDK to the Tapdaq adapter base class for video and rewarded video.
 * initialise creates a single AdListener and hands it to MediabrixAPI. Each load or show first
 * binds a TapdaqAd to that listener through setData and then calls MediabrixAPI with the zone ID.
 * The listener's callbacks set or clear the two ready flags that isAdReady reads, and they post
 * Tapdaq events on the UI thread. initialise must have succeeded before any load or show, because
 * until then mAdListener is null.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;

import com.mediabrix.android.api.IAdEventsListener;
import com.mediabrix.android.api.MediabrixAPI;
import com.mediabrix.android.service.AdViewActivity;
import com.mediabrix.android.service.ClickOutActivity;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.model.launch.TMReward;

import java.util.HashMap;
import java.util.Map;

public class TMReceptivAdapter extends TMAdapter
{
  /**
   * Created only in initialise and then shared by every load and show; setData rebinds it each
   * time.
   */
  private AdListener mAdListener;

  /**
   * Set true by onAdReady and false by onAdClosed for the ad's type; isAdReady returns it for type
   * 2.
   */
  private boolean mIsVideoReady;
  private boolean mIsRewardedVideoReady = false;

  @Override
  public String getSdkVersion()
  {
    try
    {
      // Read the SDK version from the MediaBrix BuildConfig via reflection.
      Class<?> clazz             = com.mediabrix.android.BuildConfig.class;
      Object   mFromPublicStaticField;
      // For a static field, Field.get ignores its object argument, so the String.class passed here
      // plays no part in the lookup.
      mFromPublicStaticField = clazz.getDeclaredField("VERSION_NAME").get(String.class);
      return (String) mFromPublicStaticField;


    }
    catch (Exception e)
    {
      // A missing class, a missing field or a wrong type all end up here.
      TLog.error(e);
    }

    // Falls back to the base class version when the reflective read fails.
    return super.getSdkVersion();
  }

  @Override
  public void initialise(final Activity activity)
  {
    super.initialise(activity);

    // All three must be present. Otherwise no listener is created and MediaBrix is never
    // initialised.
    if (activity != null && getBaseUrl(activity) != null && getAppId(activity) != null)
    {
      // Makes MediaBrix debug output follow Tapdaq's own debug setting.
      MediabrixAPI.setDebug(TLog.isDebugEnabled());
      MediabrixAPI.getInstance().onResume(activity);
      // The listener keeps this activity so that callbacks arriving before the first setData can
      // still post to the UI thread.
      mAdListener = new AdListener(activity);
      MediabrixAPI.getInstance().initialize(activity, getBaseUrl(activity), getAppId(activity), mAdListener);
    }
  }

  @Override
  public boolean hasCredentials(Context context)
  {
    // Both the app ID and the base URL are required; one alone is not enough.
    return getAppId(context) != null && getBaseUrl(context) != null;
  }

  @Override
  public boolean hasRequiredActivities(Context context)
  {
    // Both MediaBrix activities must be declared for the adapter to count as usable.
    return isActivityAvailable(context, AdViewActivity.class) && isActivityAvailable(context, ClickOutActivity.class);
  }

  @Override
  public boolean canDisplayVideo(Context context)
  {
    return getVideoId(context) != null;
  }

  @Override
  public boolean canDisplayRewardedVideo(Context context) {
    return getRewardedVideoId(context) != null;
  }

  @Override
  public boolean isAdReady(Activity activity, TDAdRequest request)
  {
    // Only request types 2 and 3 can report ready, and every other type returns false. The flags
    // come from the listener's callbacks, not from a query to MediaBrix.
    switch(request.getType())
    {
      case 2:
        return mIsVideoReady;
      case 3:
        return mIsRewardedVideoReady;
    }
    return false;
  }

  @Override
  public void loadVideo(Activity activity, TDAdRequest request)
  {
    // The ad is built before the ID check so that a missing ID can still be reported against it.
    TapdaqAd tapdaqAd = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);

    if (getVideoId(activity) != null)
    {
      MediabrixAPI.getInstance().onResume(activity);
      // Binding before load puts the ad into the zone map, so onAdReady and onAdUnavailable for
      // this zone can find it.
      mAdListener.setData(activity, tapdaqAd, request.getListener(), getVideoId(activity));
      MediabrixAPI.getInstance().load(activity, getVideoId(activity));
    }
    else
    {
      // Error 1001 is reported synchronously and MediaBrix is never called.
      TMAdError error = new TMAdError(1001, "Ad config ID missing");
      getAdEventHandler().OnDidFailToLoad(activity, tapdaqAd, request, error);
    }
  }

  @Override
  public void loadRewardedVideo(Activity activity, TDAdRequest request) {
    TapdaqAd tapdaqAd =
            new TapdaqAd(
                    getStatsManager(),
                    request,
                    getName(),
                    getTimeout(request.getType()),
                    isPublisherKeys(),
                    getVersionID(activity))
                    .withTimeout(activity, request);

    if (getRewardedVideoId(activity) != null) {
      MediabrixAPI.getInstance().onResume(activity);
      mAdListener.setData(activity, tapdaqAd, request.getListener(), getRewardedVideoId(activity));
      MediabrixAPI.getInstance().load(activity, getRewardedVideoId(activity));
    } else {
      TMAdError error = new TMAdError(1001, "Ad config ID missing");
      // The same 1001 failure path as loadVideo, keyed on the rewarded video ID instead.
      getAdEventHandler().OnDidFailToLoad(activity, tapdaqAd, request, error);
    }
  }

  @Override
  public void showVideo(Activity activity, TDAdRequest request)
  {
    // Show builds a fresh ad without withTimeout. setData then makes it the current ad, so
    // show-time callbacks (shown, clicked, closed, reward) report against it.
    TapdaqAd tapdaqAd = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity));

    // When the ready flag is false, nothing is shown and no failure is reported.
    if (isAdReady(activity, request))
    {
      MediabrixAPI.getInstance().onResume(activity);
      mAdListener.setData(activity, tapdaqAd, request.getListener(), getVideoId(activity));
      // The same zone ID is passed to setData and to show, so the zone map entry is replaced by
      // this show-time ad.
      MediabrixAPI.getInstance().show(activity, getVideoId(activity));
    }
  }

  @Override
  public void showRewardedVideo(Activity activity, TDAdRequest request, String placementTag) {

    super.showRewardedVideo(activity, request, placementTag);

    TapdaqAd tapdaqAd =
            new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity));

    if (isAdReady(activity, request))
    {
      MediabrixAPI.getInstance().onResume(activity);
      mAdListener.setData(activity, tapdaqAd, request.getListener(), getRewardedVideoId(activity));
      // Shows from the rewarded zone. Reward confirmation then reads the placement tag of the ad
      // bound just above.
      MediabrixAPI.getInstance().show(activity, getRewardedVideoId(activity));
    }
  }

  @Override
  public void onResume(Context context)
  {
    super.onResume(context);

    // MediaBrix is told about lifecycle changes after the base class has handled them.
    MediabrixAPI.getInstance().onResume(context);
  }

  @Override
  public void onPause(Context context)
  {
    super.onPause(context);

    MediabrixAPI.getInstance().onPause(context);
  }

  /**
   * A single listener serves the whole adapter and reports for whichever ad was bound last; a load's
   * answer goes to the ad bound for its zone. After onStarted, onAdClosed and onAdUnavailable,
   * destroy clears the activity, so later callbacks skip their UI-thread dispatch until setData
   * runs again.
   */
  private class AdListener implements IAdEventsListener
  {
    /**
     * The ad from the most recent setData. Click, show, close and reward callbacks report against
     * it until destroy clears it.
     */
    private TapdaqAd mAdvert;
    private Activity   mActivity;
    /**
     * Maps each zone ID to the last ad bound for it. A repeated zone overwrites the earlier entry,
     * and entries are never removed.
     */
    private final Map<String, TapdaqAd> mZoneAdverts = new HashMap<>();

    AdListener(Activity activity)
    {
      mActivity = activity;
    }

    void setData(Activity activity, TapdaqAd tapdaqAd, TMAdListenerBase listener, String zoneId)
    {
      mActivity = activity;
      mAdvert = tapdaqAd;
      mAdvert.setAdListener(listener);
      mZoneAdverts.put(zoneId, tapdaqAd);
    }

    void destroy()
    {
      mActivity = null;
      mAdvert = null;
    }

    @Override
    public void onStarted(String adZoneId)
    {
      TLog.debug("onStarted: " + adZoneId);

      if (isWaitingState())
      {

        // The adapter is marked INITIATED only if it was still waiting. A later onStarted leaves
        // the state unchanged but still clears the bound ad.
        setState(mActivity, ADAPTER_STATUS.INITIATED);
      }


      destroy();
    }

    @Override
     public void onAdRewardConfirmation(String adZoneId)
    {
      TLog.debug("onAdRewardConfirmation: " + adZoneId);

      if (mActivity != null)
      {
        // The reward is looked up from the current ad's placement tag before posting, while
        // mAdvert is still set.
        final TMReward reward = getReward(mAdvert.getPlacementTag());
        final Activity activity = mActivity;
        final TapdaqAd advert = mAdvert;

        activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnRewardVerified(activity, advert, reward, true);
          }
        });
      }
    }

    @Override
    public void onAdClosed(String adZoneId)
    {
      TLog.debug("onAdClosed: " + adZoneId);

      // mAdvert must still be bound here. Clearing the flag that matches its type makes isAdReady
      // false until the next onAdReady for that type.
      switch(mAdvert.getType())
      {
        case 2 :
        {
          mIsVideoReady = false;
          break;
        }
        case 3 : {
          mIsRewardedVideoReady = false;
          break;
        }
      }

      if (mActivity != null)
      {
        // The activity and the advert are copied into locals so the posted Runnable still holds
        // them after destroy() below clears the fields.
        final Activity activity = mActivity;
        final TapdaqAd advert = mAdvert;
        activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnDidClose(activity, advert);
          }
        });
      }

      destroy();
    }

    @Override
    public void onAdReady(String adZoneId)
    {
      TLog.debug("onAdReady: " + adZoneId);
      final TapdaqAd advert = mZoneAdverts.get(adZoneId);

      // The type of the ad bound for this zone decides which ready flag becomes true.
      switch(advert.getType())
      {
        case 2 :
        {
          mIsVideoReady = true;
          break;
        }
        case 3 : {
          mIsRewardedVideoReady = true;
          break;
        }
      }


      if (mActivity != null)
      {
        // The ready flag is set even when there is no activity; only the OnDidLoad dispatch is
        // skipped.
        mActivity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnDidLoad(advert);
          }
        });
      }
    }

    @Override
    public void onAdUnavailable(String adZoneId)
    {
      TLog.debug("onAdUnavailable: " + adZoneId);

      // Unavailability is reported as error 19000 against the request that setData bound for the
      // zone.
      final TMAdError error = new TMAdError(19000, "Failed to load ad");

      if (mActivity != null)
      {
        final Activity activity = mActivity;
        // The failure is charged to the zone's ad from the map, not to mAdvert, so a load is
        // reported correctly even after a show rebinds the listener.
        final TapdaqAd advert = mZoneAdverts.get(adZoneId);
        activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnDidFailToLoad(activity, advert, advert.getAdRequest(), error);
          }
        });
      }

      destroy();
    }

    @Override
    public void onAdShown(String adZoneId)
    {
      TLog.debug("onAdShown: " + adZoneId);

      if (mActivity != null)
      {
        // The ad is captured now, so a later setData cannot change which ad the posted event
        // names.
        final TapdaqAd advert = mAdvert;
        mActivity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnDidDisplay(advert);
          }
        });
      }
    }

    @Override
    public void onAdClicked(String adZoneId)
    {
      TLog.debug("onAdClicked: " + adZoneId);

      if (mActivity != null)
      {
        // As in onAdShown, the click is charged to the ad bound at callback time.
        final TapdaqAd advert = mAdvert;
        mActivity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            getAdEventHandler().OnDidClick(advert);
          }
        });
      }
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
    return 11;
  }
}
