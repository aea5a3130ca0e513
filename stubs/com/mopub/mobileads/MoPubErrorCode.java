/* Stand-in for the MoPub ad network SDK (an ad service, not rebuilt): written from how TMMoPubAdapter calls it. */
package com.mopub.mobileads;

public enum MoPubErrorCode { MISSING_AD_UNIT_ID, NO_FILL, VIDEO_NOT_AVAILABLE }
