// Stand-in for the Pangle (CSJ) express (banner) ad: an empty 0x0 view that reports shown and closed once it is attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private View adView;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * An empty view of size 0x0. When it is attached to a window the ad reports onAdShow and is
     * closed at once through the dislike callback's onSelected.
     */
    public View getExpressAdView() {
        if (adView == null) {
            adView = new View(context);
            adView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (interactionListener != null) {
                        interactionListener.onAdShow(v, 0);
                    }
                    if (dislikeCallback != null) {
                        // Closes as soon as the view is attached; the real ad calls onSelected
                        // only when the user dismisses it.
                        dislikeCallback.onSelected(0, "stand-in: closed", false);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return adView;
    }

    public void destroy() {
        interactionListener = null;
        dislikeCallback = null;
    }
}
