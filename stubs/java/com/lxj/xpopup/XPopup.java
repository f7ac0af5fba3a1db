// Stand-in for XPopup's XPopup entry point: global shadow colour and the Builder that hands options to a custom popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Entry point of the popup library. Popups are shown through {@link Builder#asCustom} and
 * {@link BasePopupView#show()}.
 */
public class XPopup {

    /**
     * Colour drawn behind every popup that has a shadow background; set once at startup.
     */
    private static int shadowBgColor = 0x7F000000;

    /**
     * Duration, in milliseconds, that callers use for their own show and dismiss slides. Popups
     * themselves appear and disappear at once.
     */
    private static final int ANIMATION_DURATION = 300;

    private XPopup() {
    }

    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static int getAnimationDuration() {
        return ANIMATION_DURATION;
    }

    /**
     * Collects the options of one show. The popup is hosted in the activity of its own context.
     */
    public static class Builder {

        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /**
         * Whether a tap outside the popup content closes the popup. Default true.
         */
        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Whether the back key closes the popup. Default true; when false the key is swallowed.
         */
        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /**
         * Whether the shadow colour is drawn behind the popup. Default true.
         */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * Anchor view for attach popups.
         */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * Fixed side for attach popups; without it the side with more room is used.
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        /**
         * Centres an attach popup horizontally on its anchor instead of aligning their left edges.
         */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * Whether a bottom popup may be dragged. Popups here are never dragged, so nothing is kept.
         */
        public Builder enableDrag(boolean enableDrag) {
            // Ignored here; in XPopup a bottom popup can be dragged down to close, by default.
            return this;
        }

        /**
         * Whether the window resizes above the soft keyboard while the popup shows. Default true.
         */
        public Builder moveUpToKeyboard(Boolean moveUpToKeyboard) {
            popupInfo.isMoveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /**
         * Whether the first EditText of the popup takes focus and opens the soft keyboard on show.
         */
        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * Gives the collected options to the popup, which is then shown with show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
