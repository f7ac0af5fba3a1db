// Stand-in for the Pangle (CSJ) feed ad: an express ad whose render succeeds with an empty 0x0 view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * On the main looper: onRenderSuccess(empty view, 0, 0, true).
     */
    public void render() {
        final MediationExpressRenderListener l = renderListener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds with a blank 0x0 view; the real render can report onRenderFail.
                l.onRenderSuccess(getAdView(), 0, 0, true);
            }
        });
    }

    /**
     * An empty view of size 0x0.
     */
    public View getAdView() {
        if (adView == null) {
            adView = new View(context);
            adView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
        return adView;
    }
}
