/* Stand-in for the Kiip rewards network SDK (an ad service, not rebuilt): written from how TMKiipAdapter calls it. */
package me.kiip.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** Moments that earn a reward: one saved under a named moment gives a poptart to show. */
public class Kiip {
    public static final String VERSION = "2.3.0";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Kiip instance;
    private final String appKey;
    private final String appSecret;
    private boolean testMode;
    OnContentListener contentListener;

    public interface Callback {
        void onFailed(Kiip kiip, Exception e);

        void onFinished(Kiip kiip, Poptart poptart);
    }

    public interface OnContentListener {
        void onContent(String momentId, int quantity, String transactionId, String signature);
    }

    private Kiip(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static void init(Application application, String appKey, String appSecret) {
        instance = new Kiip(appKey, appSecret);
    }

    public static Kiip getInstance() {
        return instance;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setOnContentListener(OnContentListener listener) {
        contentListener = listener;
    }

    /**
     * This stub asks no server: any non-empty moment id yields a poptart on the main thread, and
     * only a null or empty id reaches onFailed.
     */
    public void saveMoment(final String momentId, final Callback callback) {
        MAIN.post(new Runnable() {
            public void run() {
                if (momentId != null && !momentId.isEmpty()) {
                    callback.onFinished(Kiip.this, new Poptart(Kiip.this, momentId));
                } else {
                    callback.onFailed(Kiip.this, new IllegalArgumentException("No moment"));
                }
            }
        });
    }
}
