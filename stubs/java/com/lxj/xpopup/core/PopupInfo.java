// Stand-in for XPopup's PopupInfo: the options of one show, filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Options of one show. A popup that is shown again through a new Builder gets new options.
 */
public class PopupInfo {

    public Boolean hasShadowBg = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    /**
     * Read by popups that close themselves once their input is complete.
     */
    public Boolean autoDismiss = true;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isCenterHorizontal = false;
    public View atView;
    public PopupPosition popupPosition;
}
