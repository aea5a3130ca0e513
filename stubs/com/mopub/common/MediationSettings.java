/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.common;

/** Extra settings for a network behind MoPub; none here. */
public interface MediationSettings {
}
