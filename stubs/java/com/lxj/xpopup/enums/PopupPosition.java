// Stand-in for XPopup's PopupPosition enum: the side an attach popup takes relative to its anchor.
package com.lxj.xpopup.enums;

/**
 * Side of the anchor an attach popup is placed on.
 */
public enum PopupPosition {
    /**
     * Above the anchor.
     */
    Top
}
