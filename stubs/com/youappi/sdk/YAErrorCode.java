/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk;

public enum YAErrorCode { INVALID_AD_SPACE, AD_NOT_READY }
