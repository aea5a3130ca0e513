/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.adnetworks;

import com.tapdaq.sdk.common.TMAdapter;

import java.util.HashMap;
import java.util.Map;

/** The adapters the SDK made, by network id. */
public class TDMediationServiceProvider {
    private static final MediationService SERVICE = new MediationService();

    public static MediationService getMediationService() {
        return SERVICE;
    }

    public static class MediationService {
        private final Map<Integer, TMAdapter> adapters = new HashMap<Integer, TMAdapter>();

        public TMAdapter getAdapter(int id) {
            return adapters.get(id);
        }

        public void register(TMAdapter adapter) {
            adapters.put(adapter.getID(), adapter);
        }
    }
}
