/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TDMediationServiceProvider;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListener;
import com.tapdaq.sdk.model.launch.TMReward;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The mediation: it makes the network adapters named in the app's settings (assets/tapdaq.properties,
 * "networks" in the order they are asked, and "Name.key" credentials), initialises them, loads an
 * ad through the first network that can load it, and shows it through the network that loaded it.
 * A setting can be overridden by the system property "tapdaq." + its key.
 */
public class Tapdaq {
    private static final String SETTINGS = "tapdaq.properties";
    private static Tapdaq instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Properties settings = new Properties();
    private final List<TMAdapter> adapters = new ArrayList<TMAdapter>();
    private final Map<String, TDAdRequest> requests = new HashMap<String, TDAdRequest>();
    private final Map<TDAdRequest, Integer> asked = new HashMap<TDAdRequest, Integer>();
    private final Map<TDAdRequest, Activity> loading = new HashMap<TDAdRequest, Activity>();
    private final Map<TDAdRequest, TMAdapter> loaded = new HashMap<TDAdRequest, TMAdapter>();
    private TMInitListener initListener;

    public static synchronized Tapdaq getInstance() {
        if (instance == null) {
            instance = new Tapdaq();
        }
        return instance;
    }

    private String setting(String key, String fallback) {
        return System.getProperty("tapdaq." + key, settings.getProperty(key, fallback));
    }

    /** Makes and initialises the networks; the listener hears once whether any of them is ready. */
    public void initialize(Activity activity, TMInitListener listener) {
        settings.clear();
        try (InputStream in = activity.getAssets().open(SETTINGS)) {
            settings.load(in);
        } catch (IOException e) {
            TLog.error(e);
        }
        adapters.clear();
        requests.clear();
        initListener = listener;
        for (String name : setting("networks", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            try {
                TMAdapter adapter = (TMAdapter) Class.forName("com.tapdaq.adapters.TM" + name + "Adapter").newInstance();
                Map<String, Object> keys = new HashMap<String, Object>();
                for (String key : settings.stringPropertyNames()) {
                    if (key.startsWith(name + ".")) {
                        keys.put(key.substring(name.length() + 1), setting(key, null));
                    }
                }
                adapter.setKeys(keys);
                adapter.setName(name);
                adapters.add(adapter);
                TDMediationServiceProvider.getMediationService().register(adapter);
            } catch (ReflectiveOperationException e) {
                TLog.error(e);
            }
        }
        for (TMAdapter adapter : adapters) {
            if (adapter.hasCredentials(activity) && adapter.hasRequiredActivities(activity)) {
                adapter.initialise(activity);
            } else {
                TLog.debug(adapter.getName() + " lacks its credentials or activities");
            }
        }
        stateChanged();
    }

    /**
     * An adapter's state moved: once no network is still starting, the app hears whether any is
     * ready, so that the first load can go through the networks in their order.
     */
    public void stateChanged() {
        post(new Runnable() {
            public void run() {
                if (initListener == null) {
                    return;
                }
                boolean ready = false;
                for (TMAdapter adapter : adapters) {
                    if (adapter.getState() == TMAdapter.ADAPTER_STATUS.WAITING) {
                        return;
                    }
                    ready |= adapter.getState() == TMAdapter.ADAPTER_STATUS.INITIATED;
                }
                TMInitListener listener = initListener;
                initListener = null;
                if (ready) {
                    listener.didInitialise();
                } else {
                    listener.didFailToInitialise(new TMAdError(1100, "No ad network initialised"));
                }
            }
        });
    }

    public void post(Runnable event) {
        main.post(event);
    }

    public void loadInterstitial(Activity activity, String placementTag, TMAdListener listener) {
        load(activity, 1, placementTag, listener);
    }

    public void loadRewardedVideo(Activity activity, String placementTag, TMAdListener listener) {
        load(activity, 3, placementTag, listener);
    }

    private void load(Activity activity, int type, String placementTag, TMAdListenerBase listener) {
        TDAdRequest request = requests.get(type + placementTag);
        if (request == null) {
            request = new TDAdRequest(type, placementTag, listener);
            requests.put(type + placementTag, request);
        }
        request.setListener(listener);
        asked.put(request, -1);
        loading.put(request, activity);
        loaded.remove(request);
        next(request, new TMAdError(1000, "No ad network can load this ad"));
    }

    /** Asks the next network in the order that can show the request's type. */
    private void next(final TDAdRequest request, final TMAdError error) {
        Activity activity = loading.get(request);
        for (int i = asked.get(request) + 1; i < adapters.size(); i++) {
            TMAdapter adapter = adapters.get(i);
            asked.put(request, i);
            if (!adapter.isInitialised(activity)) {
                continue;
            }
            if (request.getType() == 1 && adapter.canDisplayInterstitial(activity)) {
                adapter.loadInterstitial(activity, request);
                return;
            }
            if (request.getType() == 3 && adapter.canDisplayRewardedVideo(activity)) {
                adapter.loadRewardedVideo(activity, request);
                return;
            }
        }
        post(new Runnable() {
            public void run() {
                request.getListener().didFailToLoad(error);
            }
        });
    }

    /** A network loaded the request: it is the one that shows it. */
    public void loaded(TMAdapter adapter, TDAdRequest request) {
        loaded.put(request, adapter);
    }

    /** A network failed to load the request: the next one is asked, on the main thread. */
    public void failed(TMAdapter adapter, final TDAdRequest request, final TMAdError error) {
        TLog.debug(adapter.getName() + " failed to load: " + error);
        post(new Runnable() {
            public void run() {
                next(request, error);
            }
        });
    }

    /** Shows the rewarded video through the network that loaded it. */
    public void showRewardedVideo(Activity activity, String placementTag, final TMAdListener listener) {
        TDAdRequest request = requests.get(3 + placementTag);
        TMAdapter adapter = request == null ? null : loaded.remove(request);
        if (adapter == null || !adapter.isAdReady(activity, request)) {
            post(new Runnable() {
                public void run() {
                    listener.didFailToLoad(new TMAdError(1003, "No rewarded video is ready"));
                }
            });
            return;
        }
        if (listener != null) {
            request.setListener(listener);
        }
        adapter.showRewardedVideo(activity, request, placementTag);
    }

    /** The reward a placement gives, from the settings. */
    public TMReward getReward(String placementTag) {
        return new TMReward(placementTag, setting("reward." + placementTag + ".name", "coins"),
                Integer.parseInt(setting("reward." + placementTag + ".amount", "1")));
    }

    public boolean isConsentGiven(Context context) {
        return Boolean.parseBoolean(setting("consent", "false"));
    }

    public boolean isAgeRestrictedUser(Context context) {
        return Boolean.parseBoolean(setting("age_restricted", "false"));
    }

    public Config config(Context context) {
        return new Config();
    }

    /** The privacy settings the app has given: none, in the stand-in. */
    public static class Config {
        public STATUS isUserSubjectToGDPR() {
            return STATUS.UNKNOWN;
        }

        public STATUS getConsenStatus() {
            return STATUS.UNKNOWN;
        }

        public STATUS getAgeRestrictedUserStatus() {
            return STATUS.UNKNOWN;
        }
    }
}
