// Stand-in for NewbieGuide's OnPageChangedListener: a guide moved to another page.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {

    /**
     * @param page index of the page now shown, 0 for the first
     */
    void onPageChanged(int page);
}
