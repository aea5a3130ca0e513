/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.storage;

import android.content.Context;

public class StorageProvider {
    public static StorageBase getInstance(Context context) {
        return new StorageBase(context.getSharedPreferences("tapdaq", Context.MODE_PRIVATE));
    }
}
