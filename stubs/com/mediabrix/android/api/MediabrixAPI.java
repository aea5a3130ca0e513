/* Stand-in for the MediaBrix (Receptiv) ad network SDK (an ad service, not rebuilt): written from how TMReceptivAdapter calls it. */
package com.mediabrix.android.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ads by zone: one loads for a named zone and plays through once. The network answers from its
 * own thread.
 */
public class MediabrixAPI {
    private static final MediabrixAPI INSTANCE = new MediabrixAPI();
    private static boolean debug;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<String> ready = new HashSet<String>();
    private IAdEventsListener listener;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static MediabrixAPI getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void initialize(Activity activity, String baseUrl, final String appId, final IAdEventsListener adListener) {
        listener = adListener;
        worker.execute(new Runnable() {
            public void run() {
                listener.onStarted("");
            }
        });
    }

    public void load(Activity activity, final String zoneId) {
        worker.execute(new Runnable() {
            public void run() {
                if (zoneId != null && !zoneId.isEmpty()) {
                    ready.add(zoneId);
                    listener.onAdReady(zoneId);
                } else {
                    listener.onAdUnavailable(zoneId);
                }
            }
        });
    }

    public void show(Activity activity, final String zoneId) {
        worker.execute(new Runnable() {
            public void run() {
                if (ready.remove(zoneId)) {
                    listener.onAdShown(zoneId);
                    listener.onAdRewardConfirmation(zoneId);
                    listener.onAdClosed(zoneId);
                }
            }
        });
    }
}
