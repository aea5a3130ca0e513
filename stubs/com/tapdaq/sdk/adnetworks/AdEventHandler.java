/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.adnetworks;

import android.app.Activity;
import android.content.Context;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.model.launch.TMReward;
import com.tapdaq.sdk.model.rewards.TDReward;

/** Where an adapter reports its ads' events; each reaches the app's listener on the main thread. */
public class AdEventHandler {
    private final TMAdapter adapter;

    public AdEventHandler(TMAdapter adapter) {
        this.adapter = adapter;
    }

    private interface Event {
        void tell(TMAdListenerBase listener);
    }

    private void post(final TapdaqAd ad, final Event event) {
        if (ad == null) {
            TLog.error(adapter.getName() + ": an event without its ad is dropped");
            return;
        }
        Tapdaq.getInstance().post(new Runnable() {
            public void run() {
                TMAdListenerBase listener = ad.getAdListener();
                if (listener != null) {
                    event.tell(listener);
                }
            }
        });
    }

    public void OnDidLoad(TapdaqAd ad) {
        if (ad != null) {
            Tapdaq.getInstance().loaded(adapter, ad.getAdRequest());
        }
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didLoad();
            }
        });
    }

    /** The next network in the order is asked; when none is left the app is told. */
    public void OnDidFailToLoad(Activity activity, TapdaqAd ad, TDAdRequest request, TMAdError error) {
        Tapdaq.getInstance().failed(adapter, request != null ? request : ad.getAdRequest(), error);
    }

    public void OnDidFailToDisplay(Activity activity, TapdaqAd ad, final TMAdError error) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didFailToDisplay(error);
            }
        });
    }

    public void OnDidDisplay(TapdaqAd ad) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didDisplay();
            }
        });
    }

    public void OnDidClick(TapdaqAd ad) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didClick();
            }
        });
    }

    public void OnVideoComplete(TapdaqAd ad) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didComplete();
            }
        });
    }

    public void OnRewardVerified(Context context, TapdaqAd ad, final TMReward reward, final boolean valid) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                if (valid) {
                    listener.didVerify(new TDReward(reward));
                } else {
                    listener.didRewardFail(new TMAdError(1200, "Reward not earned"));
                }
            }
        });
    }

    public void OnDidClose(Activity activity, TapdaqAd ad) {
        post(ad, new Event() {
            public void tell(TMAdListenerBase listener) {
                listener.didClose();
            }
        });
    }
}
