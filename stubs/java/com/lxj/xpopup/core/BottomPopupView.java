// Stand-in for XPopup's BottomPopupView: the popup layout sits at the bottom edge of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Popup whose content rests on the bottom edge of the window, horizontally centred. It is not
 * dragged.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        ((FrameLayout.LayoutParams) implContainer.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
