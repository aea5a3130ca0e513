/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    public static final String SDK_VERSION = "5.4.1";
    /** Where the network answers: on the main thread, after the call returns. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final PersonalInfoManager PERSONAL_INFO = new PersonalInfoManager();

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        MAIN.post(new Runnable() {
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return PERSONAL_INFO;
    }
}
