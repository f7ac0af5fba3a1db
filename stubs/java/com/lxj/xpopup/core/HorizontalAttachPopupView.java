// Stand-in for XPopup's HorizontalAttachPopupView: the popup layout sits beside the anchor given by Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Attach popup placed to the right of its anchor, or to its left when there is more room there,
 * vertically centred on the anchor. The vertical popupPosition values do not apply to it.
 */
public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    int[] position(int anchorX, int anchorY, int anchorWidth, int anchorHeight, int width, int height) {
        int spaceRight = getWidth() - (anchorX + anchorWidth);
        boolean toLeft = width > spaceRight && anchorX > spaceRight;
        int x = toLeft ? anchorX - width : anchorX + anchorWidth;
        int y = anchorY + (anchorHeight - height) / 2;
        return new int[]{x, y};
    }
}
