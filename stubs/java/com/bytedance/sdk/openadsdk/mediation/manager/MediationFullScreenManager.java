// Stand-in for the Pangle (CSJ) mediation manager of a full-screen ad: nothing to release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {

    /**
     * Empty here; the real manager releases the loaded ad.
     */
    public void destroy() {
    }
}
