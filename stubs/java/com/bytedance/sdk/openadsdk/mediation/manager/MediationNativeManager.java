// Stand-in for the Pangle (CSJ) mediation manager of a feed ad: the stand-in feed ad is an express ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {

    public boolean isExpress() {
        // Always true here; the real manager reports the loaded ad's kind.
        return true;
    }
}
