/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk;

/** A privacy setting's state. */
public enum STATUS { TRUE, FALSE, UNKNOWN }
