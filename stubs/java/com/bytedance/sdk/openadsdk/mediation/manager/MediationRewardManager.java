// Stand-in for the Pangle (CSJ) mediation manager of a rewarded ad: nothing to release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager {

    /**
     * Empty here; the real manager releases the loaded ad.
     */
    public void destroy() {
    }
}
