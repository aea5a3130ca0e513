/*
 * Connects the Tapdaq mediation layer to the MoPub SDK. It starts MoPub on the UI thread, forwards
 * consent, and picks MoPub ad unit ids from the adapter's credentials by ad size, device type and
 * orientation. It then loads and shows banners, interstitials, videos and rewarded videos. Banners
 * go back to the caller as a MoPubView. Interstitial and video ads are stored against their
 * request once loaded and fetched with getAd when shown, while rewarded videos stay inside
 * MoPubRewardedVideos and are keyed by ad unit id. Three private listener classes turn MoPub
 * callbacks into Tapdaq ad events for one TapdaqAd each.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.RewardedMraidActivity;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.helpers.TDDeviceInfo;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.launch.TMReward;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter with network id 12 whose MoPub ad unit ids all come from the inherited credentials, read
 * either directly from mKeys or through getCredentialsString with keys built here.
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class TMMoPubAdapter extends TMAdapter
{
	@Override
	public void initialise(Activity activity)
	{
		// The base class is initialised before the null check, so its setup runs even when no
		// Activity is given.
		super.initialise(activity);
		try
		{
			if (activity == null)
			{
				// A null activity returns without any state change made here.
				return;
			}

			// Initialisation is posted to the UI thread, so an exception thrown inside run()
			// happens later and is not caught by the surrounding try.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// MoPub is configured with the first usable credential value, as chosen by
					// getFirstCredentialsId.
					final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getFirstCredentialsId())
							.build();
					MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
						@Override
						public void onInitializationFinished() {
							// Consent is applied only after MoPub reports it has finished, and the
							// adapter becomes INITIATED after that. The state therefore changes
							// after initialise itself has returned.
							setConsent(activity, Tapdaq.getInstance().isConsentGiven(activity));
							setState(activity, ADAPTER_STATUS.INITIATED);
						}
					});
				}
			});
		}
		catch (Exception e)
		{
			TLog.error(e);
			// Only failures while scheduling the UI-thread work end here.
			setState(activity, ADAPTER_STATUS.FAILED);
		}
	}

	@Override
	public void setConsent(Context context, boolean consentGiven)
	{
		super.setConsent(context, consentGiven);
		// MoPub's consent is changed only when the user is marked as subject to GDPR; otherwise
		// only the base class records the choice.
		if (Tapdaq.getInstance().config(context).isUserSubjectToGDPR() == STATUS.TRUE)
		{
			PersonalInfoManager manager = MoPub.getPersonalInformationManager();
			// If MoPub returns no manager, the consent call is skipped; initialise applies consent
			// again once MoPub is ready.
			if (manager != null)
			{
				if (consentGiven)
				{
					manager.grantConsent();
				}
				else
				{
					manager.revokeConsent();
				}
			}
		}
	}

	@Override
	public String getSdkVersion()
	{
		try
		{
			// SDK_VERSION is a static field, so the argument to get is ignored. Any reflection
			// failure falls back to the base class version.
			Field f = MoPub.class.getDeclaredField("SDK_VERSION");
			return (String) f.get(String.class);
		}
		catch (Exception e)
		{
			TLog.error(e);
			return super.getSdkVersion();
		}
	}

	private String getFirstCredentialsId()
	{
		// Walks the credentials in the map's iteration order, skipping non-String keys and
		// "version_id" in any case. The first String value found is returned, or an empty string
		// if none is found.
		for (Object key : mKeys.keySet())
		{
			if (key instanceof String && !((String) key).equalsIgnoreCase("version_id"))
			{
				Object value = mKeys.get(key);
				if (value instanceof String)
				{
					return (String) value;
				}
			}
		}
		return "";
	}

	private String getBannerId(Context context, TMAdSize adSize)
	{
		String size = "";
		// Example: MEDIUM_RECT on a phone gives the key "banner_id_phone_medium". A size not
		// listed here leaves size empty, giving "banner_id_phone_".
		if (adSize.name.equals(TMBannerAdSizes.STANDARD.name))
		{
			size = "standard";
		}
		else if (adSize.name.equals(TMBannerAdSizes.MEDIUM_RECT.name))
		{
			size = "medium";
		}
		else if (adSize.name.equals(TMBannerAdSizes.LEADERBOARD.name))
		{
			size = "leaderboard";
		}
		else if (adSize.name.equals(TMBannerAdSizes.SKYSCRAPER.name))
		{
			size = "skyscraper";
		}
		return getCredentialsString(String.format(Locale.ENGLISH, "banner_id_%s_%s",
				TDDeviceInfo.isTablet(context) ? "tablet" : "phone",
				size));
	}

	@Override
	protected String getInterstitialId(Context context)
	{
		// Example: a tablet held in landscape looks up "interstitial_id_tablet_landscape".
		return getCredentialsString(String.format(Locale.ENGLISH, "interstitial_id_%s_%s",
				TDDeviceInfo.isTablet(context) ? "tablet" : "phone",
				TDDeviceInfo.isDevicePortrait(context) ? "portrait" : "landscape"));
	}

	@Override
	protected String getVideoId(Context context)
	{
		// Same scheme as interstitials with a "video_interstitial_id_" prefix, e.g.
		// "video_interstitial_id_phone_portrait".
		return getCredentialsString(String.format(Locale.ENGLISH, "video_interstitial_id_%s_%s",
				TDDeviceInfo.isTablet(context) ? "tablet" : "phone",
				TDDeviceInfo.isDevicePortrait(context) ? "portrait" : "landscape"));
	}

	@Override
	protected String getRewardedVideoId(Context context)
	{
		// Rewarded ids vary only by device type, e.g. "rewarded_video_id_phone", not by
		// orientation.
		return getCredentialsString(String.format(Locale.ENGLISH, "rewarded_video_id_%s",
				TDDeviceInfo.isTablet(context) ? "tablet" : "phone"));
	}

	@Override
	public boolean hasCredentials(Context context)
	{
		// True as soon as any of the four banner ids, the interstitial id or the rewarded id
		// resolves for the current device type and orientation; the checks stop at the first
		// non-null one.
		return getBannerId(context, TMBannerAdSizes.STANDARD) != null ||
				getBannerId(context, TMBannerAdSizes.MEDIUM_RECT) != null ||
				getBannerId(context, TMBannerAdSizes.LEADERBOARD) != null ||
				getBannerId(context, TMBannerAdSizes.SKYSCRAPER) != null ||
				getInterstitialId(context) != null ||
				getRewardedVideoId(context) != null;
	}

	@Override
	public boolean hasRequiredActivities(Context context)
	{
		// All five MoPub activities must be available for the adapter to count as set up.
		return isActivityAvailable(context, MoPubActivity.class) &&
				isActivityAvailable(context, MraidActivity.class) &&
				isActivityAvailable(context, MoPubBrowser.class) &&
				isActivityAvailable(context, MraidVideoPlayerActivity.class) &&
				isActivityAvailable(context, RewardedMraidActivity.class);
	}

	// Availability
	@Override
	public boolean isBannerAvailable(Context context, TMAdSize size)
	{
		// A banner needs only the browser activity plus an id for this exact size on this device
		// type.
		return isActivityAvailable(context, MoPubBrowser.class) &&
				getBannerId(context, size) != null;
	}

	@Override
	public boolean canDisplayInterstitial(Context context)
	{
		return isActivityAvailable(context, MoPubActivity.class) &&
				isActivityAvailable(context, MoPubBrowser.class) &&
				getInterstitialId(context) != null;
	}

	@Override
	public boolean canDisplayVideo(Context context)
	{
		return isActivityAvailable(context, MoPubActivity.class) &&
				isActivityAvailable(context, MoPubBrowser.class) &&
				getVideoId(context) != null;
	}

	@Override
	public boolean canDisplayRewardedVideo(Context context)
	{
		// Rewarded video needs every activity checked in hasRequiredActivities plus a rewarded id.
		return isActivityAvailable(context, MoPubActivity.class) &&
				isActivityAvailable(context, MoPubBrowser.class) &&
				isActivityAvailable(context, MraidActivity.class) &&
				isActivityAvailable(context, MraidVideoPlayerActivity.class) &&
				isActivityAvailable(context, RewardedMraidActivity.class) &&
				getRewardedVideoId(context) != null;
	}

	@Override
	public boolean isAdReady(Activity context, TDAdRequest request)
	{
		// Any request type other than the three handled below counts as not ready.
		switch (request.getType())
		{
			// Interstitial and video requests are held as MoPubInterstitial
			case 1:
			case 2:
				MoPubInterstitial interstitial = getAd(MoPubInterstitial.class, request);
				return interstitial != null && interstitial.isReady();
			// Rewarded video requests are held by MoPubRewardedVideos
			case 3:
				// Readiness is asked of MoPub by ad unit id, so it does not tell one rewarded
				// request apart from another.
				return MoPubRewardedVideos.hasRewardedVideo(getRewardedVideoId(context));
		}
		return false;
	}

	@Override
	public ViewGroup loadAd(Activity activity, TMAdSize size, TDAdRequest request)
	{
		// withTimeout arms the load timeout for this request; the show methods build their
		// TapdaqAd without it.
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);
		String bannerId = getBannerId(activity, size);
		if (bannerId != null)
		{
			MoPubView adView = new MoPubView(activity);
			adView.setAdUnitId(bannerId);
			adView.loadAd();
			adView.setBannerAdListener(new BannerListener(activity, advert));
			// The caller receives the view to place on screen and should later pass it to
			// destroyBanner.
			return adView;
		}
		else
		{
			// Error 1001 is reported straight away when no banner id exists for this size, and no
			// view is returned.
			getAdEventHandler().OnDidFailToLoad(activity, advert, request, new TMAdError(1001, "Ad config ID missing"));
			return null;
		}
	}

	@Override
	public void destroyBanner(View banner)
	{
		super.destroyBanner(banner);
		// Only MoPub views get MoPub's destroy; other views get just the base class handling.
		if (banner instanceof MoPubView)
		{
			((MoPubView) banner).destroy();
		}
	}

	@Override
	public void loadInterstitial(Activity activity, TDAdRequest request)
	{
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);
		// Reuses the availability check, so a missing activity or a missing id both end in error
		// 1000.
		if (canDisplayInterstitial(activity))
		{
			MoPubInterstitial interstitial = new MoPubInterstitial(activity, getInterstitialId(activity));
			interstitial.setInterstitialAdListener(new MoPubListener(activity, advert));
			// On success, MoPubListener stores this interstitial against the request so that
			// isAdReady and showInterstitial can find it.
			interstitial.load();
		}
		else
		{
			TMAdError error = new TMAdError(1000, "Failed to load ad");
			getAdEventHandler().OnDidFailToLoad(activity, advert, request, error);
		}
	}

	@Override
	public void loadVideo(Activity activity, TDAdRequest request)
	{
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);
		if (canDisplayVideo(activity))
		{
			MoPubInterstitial interstitial = new MoPubInterstitial(activity, getVideoId(activity));
			interstitial.setInterstitialAdListener(new MoPubListener(activity, advert));
			interstitial.load();
		}
		else
		{
			TMAdError error = new TMAdError(1000, "Failed to load ad");
			getAdEventHandler().OnDidFailToLoad(activity, advert, request, error);
		}
	}

	@Override
	public void loadRewardedVideo(Activity activity, TDAdRequest request)
	{
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity)).withTimeout(activity, request);
		if (canDisplayRewardedVideo(activity))
		{
			// The listener is set on the static MoPubRewardedVideos class, so a later set, as in
			// showRewardedVideo, replaces it.
			MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListener(activity, advert));
			// An empty MediationSettings is passed, so no extra mediation settings are supplied.
			MoPubRewardedVideos.loadRewardedVideo(getRewardedVideoId(activity), new MediationSettings() {});
		}
		else
		{
			TMAdError error = new TMAdError(1000, "Failed to load ad");
			getAdEventHandler().OnDidFailToLoad(activity, advert, request, error);
		}
	}

	@Override
	public void showInterstitial(Activity activity, TDAdRequest request)
	{
		// A fresh TapdaqAd for the show events, with no load timeout.
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity));
		// When the ad is not ready, nothing is shown and no event is raised.
		if (isAdReady(activity, request))
		{
			MoPubInterstitial interstitial = getAd(MoPubInterstitial.class, request);
			// The listener is swapped so that display, click and close events go to the show-time
			// advert, which still holds its Activity.
			interstitial.setInterstitialAdListener(new MoPubListener(activity, advert));
			interstitial.show();
		}
	}

	@Override
	public void showVideo(Activity activity, TDAdRequest request)
	{
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity));
		if (isAdReady(activity, request))
		{
			MoPubInterstitial interstitial = getAd(MoPubInterstitial.class, request);
			interstitial.setInterstitialAdListener(new MoPubListener(activity, advert));
			interstitial.show();
		}
	}

	@Override
	public void showRewardedVideo(Activity activity, TDAdRequest request, String placementTag)
	{
		super.showRewardedVideo(activity, request, placementTag);
		TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName(), getTimeout(request.getType()), isPublisherKeys(), getVersionID(activity));
		// Checks MoPub directly by ad unit id rather than through isAdReady, which needs a request
		// of type 3.
		if (MoPubRewardedVideos.hasRewardedVideo(getRewardedVideoId(activity)))
		{
			MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListener(activity, advert));
			MoPubRewardedVideos.showRewardedVideo(getRewardedVideoId(activity));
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
		return 12;
	}

	// Relays one banner's MoPub events to the ad event handler for its TapdaqAd.
	private class BannerListener implements MoPubView.BannerAdListener
	{
		private Activity mActivity;
		private TapdaqAd mAdvert;

		BannerListener(Activity activity, TapdaqAd advert)
		{
			mActivity = activity;
			mAdvert = advert;
		}

		@Override
		public void onBannerLoaded(MoPubView banner)
		{
			TLog.debug("onBannerLoaded");
			getAdEventHandler().OnDidLoad(mAdvert);
			// The Activity reference is dropped once loading ends; later clicks need only the
			// advert.
			mActivity = null;
		}

		@Override
		public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
		{
			TLog.debug("onBannerFailed");
			// MoPub's error name becomes the message under code 17000, the same code the other
			// listeners use.
			TMAdError error = new TMAdError(17000, errorCode.name());
			getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), error);
			mActivity = null;
		}

		@Override
		public void onBannerClicked(MoPubView banner)
		{
			TLog.debug("onBannerClicked");
			getAdEventHandler().OnDidClick(mAdvert);
		}

		@Override
		public void onBannerExpanded(MoPubView banner)
		{
			TLog.debug("onBannerExpanded");
		}

		@Override
		public void onBannerCollapsed(MoPubView banner)
		{
			TLog.debug("onBannerCollapsed");
		}
	}

	private class MoPubListener implements MoPubInterstitial.InterstitialAdListener
	{
		private Activity mActivity;
		private TapdaqAd mAdvert;

		MoPubListener(Activity activity, TapdaqAd advert)
		{
			mActivity = activity;
			mAdvert = advert;
		}

		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial)
		{
			// The ad is stored before OnDidLoad, so a show triggered from the load event can
			// already find it.
			storeAd(interstitial, mAdvert.getAdRequest());
			getAdEventHandler().OnDidLoad(mAdvert);
			// The load-time listener clears its Activity here, so on close only the show-time
			// listener passes a non-null Activity.
			mActivity = null;
		}

		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode)
		{
			TMAdError error = new TMAdError(17000, errorCode.name());
			getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), error);
			mActivity = null;
		}

		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial)
		{
			getAdEventHandler().OnDidDisplay(mAdvert);
		}

		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial)
		{
			getAdEventHandler().OnDidClick(mAdvert);
		}

		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial)
		{
			// Destroying and removing the ad makes isAdReady false for this request, so a new load
			// is needed before the next show.
			interstitial.destroy();
			removeAd(mAdvert.getAdRequest());
			getAdEventHandler().OnDidClose(mActivity, mAdvert);
			mActivity = null;
		}
	}

	private class RewardedVideoListener implements MoPubRewardedVideoListener
	{
		private Activity mActivity;
		private TapdaqAd mAdvert;

		RewardedVideoListener(Activity activity, TapdaqAd advert)
		{
			mActivity = activity;
			mAdvert = advert;
		}

		@Override
		public void onRewardedVideoLoadSuccess(@NonNull String adUnitId)
		{
			getAdEventHandler().OnDidLoad(mAdvert);
			mActivity = null;
		}

		@Override
		public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode)
		{
			TMAdError error = new TMAdError(17000, errorCode.name());
			getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), error);
			mActivity = null;
		}

		@Override
		public void onRewardedVideoStarted(@NonNull String adUnitId)
		{
			getAdEventHandler().OnDidDisplay(mAdvert);
		}

		@Override
		public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode)
		{

		}

		@Override
		public void onRewardedVideoClicked(@NonNull String adUnitId)
		{
			getAdEventHandler().OnDidClick(mAdvert);
		}

		@Override
		public void onRewardedVideoClosed(@NonNull String adUnitId)
		{
			// The Activity is read before the handler call and cleared afterwards, so it is passed
			// to OnDidClose only once per listener.
			Activity activity = mActivity;
			getAdEventHandler().OnDidClose(activity, mAdvert);
			mActivity = null;
		}

		@Override
		public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward)
		{
			getAdEventHandler().OnVideoComplete(mAdvert);
			// The reward is built from the placement tag plus MoPub's label and amount. MoPub's
			// success flag is passed as the verification result.
			TMReward tmReward = getReward(mAdvert.getPlacementTag(), reward.getLabel(), reward.getAmount());
			getAdEventHandler().OnRewardVerified(mActivity, mAdvert, tmReward, reward.isSuccessful());
		}
	}
}
