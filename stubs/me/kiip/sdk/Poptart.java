/* Stand-in for the Kiip rewards network SDK (an ad service, not rebuilt): written from how TMKiipAdapter calls it. */
package me.kiip.sdk;

import android.content.Context;
import android.content.DialogInterface;

import java.util.UUID;

/** The reward offer of a moment: shown, it hands its reward to the content listener and closes. */
public class Poptart {
    private final Kiip kiip;
    private final String momentId;
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;

    Poptart(Kiip kiip, String momentId) {
        this.kiip = kiip;
        this.momentId = momentId;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show(Context context) {
        Kiip.MAIN.post(new Runnable() {
            public void run() {
                showListener.onShow(null);
                if (kiip.contentListener != null) {
                    kiip.contentListener.onContent(momentId, 1, UUID.randomUUID().toString(), "");
                }
                dismissListener.onDismiss(null);
            }
        });
    }
}
