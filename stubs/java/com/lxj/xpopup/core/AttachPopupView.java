// Stand-in for XPopup's AttachPopupView: the popup layout sits below (or above) the anchor given by Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Popup placed under its anchor, or over it when popupPosition is Top or when there is more room
 * above. Its left edge meets the anchor's, or it is centred on the anchor with
 * isCenterHorizontal. It stays inside the window.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int[] ownLocation = new int[2];
        getLocationInWindow(ownLocation);
        int width = implContainer.getMeasuredWidth();
        int height = implContainer.getMeasuredHeight();
        int[] position = position(anchorLocation[0] - ownLocation[0], anchorLocation[1] - ownLocation[1],
                anchor.getWidth(), anchor.getHeight(), width, height);
        int x = Math.max(0, Math.min(position[0], getWidth() - width));
        int y = Math.max(0, Math.min(position[1], getHeight() - height));
        implContainer.layout(x, y, x + width, y + height);
    }

    /**
     * Top-left corner of the content, in this view's coordinates, for an anchor at (anchorX,
     * anchorY) of the given size.
     */
    int[] position(int anchorX, int anchorY, int anchorWidth, int anchorHeight, int width, int height) {
        int spaceBelow = getHeight() - (anchorY + anchorHeight);
        boolean above = popupInfo.popupPosition == PopupPosition.Top || (height > spaceBelow && anchorY > spaceBelow);
        int x = popupInfo.isCenterHorizontal ? anchorX + (anchorWidth - width) / 2 : anchorX;
        int y = above ? anchorY - height : anchorY + anchorHeight;
        return new int[]{x, y};
    }
}
