package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.tapdaq.adapters.TMHyprMXActivity;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMAdListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rewarded videos from the main screen, through the mediation and each network's adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private MainActivity main;

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@After
	public void tearDown() {
		System.clearProperty("tapdaq.networks");
		System.clearProperty("tapdaq.YouAppi.rewarded_video_id");
	}

	/** Lets the networks answer: the main thread's queue and MediaBrix's own thread. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void start(String networks) throws InterruptedException {
		System.setProperty("tapdaq.networks", networks);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, main.videoAd.getVisibility());
	}

	/**
	 * Taps the video button. HyprMX plays its offer in its activities: the offer viewer's result, or
	 * with cancelled the user leaving the offer early, goes back to TMHyprMXActivity.
	 */
	private void watch(boolean cancelled) throws InterruptedException {
		main.videoAd.performClick();
		assertEquals(View.GONE, main.videoAd.getVisibility());
		settle();
		Intent shown = shadowOf(main).getNextStartedActivity();
		if (shown != null && TMHyprMXActivity.class.getName().equals(shown.getComponent().getClassName())) {
			Activity hyprmx = Robolectric.buildActivity(TMHyprMXActivity.class, shown).setup().get();
			Intent offer = shadowOf(hyprmx).getNextStartedActivityForResult().intent;
			Activity viewer = Robolectric.buildActivity(HyprMXOfferViewerActivity.class, offer).setup().get();
			if (cancelled) {
				shadowOf(hyprmx).receiveResult(offer, 2, null);
			} else {
				shadowOf(hyprmx).receiveResult(offer, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
			}
			assertTrue(hyprmx.isFinishing());
			// Made again once its offer has ended, as Android may do, it closes at once.
			assertTrue(Robolectric.buildActivity(TMHyprMXActivity.class, shown).setup().get().isFinishing());
			settle();
		}
	}

	@Test
	public void videoLoadsShowsPaysAndTheCloseLoadsTheNextThroughYouAppi() throws Exception {
		start("YouAppi,MoPub");
		watch(false);
		assertEquals("119", Host.read("money.txt"));
		assertEquals(View.VISIBLE, main.videoAd.getVisibility());
	}

	@Test
	public void aNetworkThatFailsToLoadHandsOnToTheNext() throws Exception {
		System.setProperty("tapdaq.YouAppi.rewarded_video_id", "");
		start("YouAppi,MoPub");
		assertTrue(MoPubRewardedVideos.hasRewardedVideo("myweedfree-rewarded"));
		watch(false);
		assertEquals("119", Host.read("money.txt"));
	}

	@Test
	public void eachNetworkFirstInTheOrderServesAndPays() throws Exception {
		for (String network : new String[] {"MoPub", "Kiip", "Receptiv", "HyprMX"}) {
			Host.emptyData();
			start(network + ",YouAppi");
			watch(false);
			assertEquals(network, "119", Host.read("money.txt"));
			// The close loads the next video: for Receptiv only if the close still knows its ad.
			assertEquals(network, View.VISIBLE, main.videoAd.getVisibility());
		}
	}

	@Test
	public void hyprMXPaysForTheOfferShownWhenAnotherPlacementLoadedAfterIt() throws Exception {
		start("HyprMX");
		Tapdaq.getInstance().loadRewardedVideo(main, "other_tag", new TMAdListener());
		settle();
		watch(false);
		assertEquals("119", Host.read("money.txt"));
	}

	@Test
	public void anOfferLeftBeforeItsEndPaysNothing() throws Exception {
		start("HyprMX");
		watch(true);
		assertEquals("99", Host.read("money.txt"));
		assertEquals(View.VISIBLE, main.videoAd.getVisibility());
	}
}
