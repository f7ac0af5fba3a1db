// Stand-in for XPopup's OnCancelListener interface: a popup reports that it was cancelled.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
