/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
