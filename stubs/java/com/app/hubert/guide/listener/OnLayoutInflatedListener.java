// Stand-in for NewbieGuide's OnLayoutInflatedListener: a guide page's layout was inflated.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {

    /**
     * @param view       the inflated page layout
     * @param controller the guide showing the page; null for a GuideLayout built by hand
     */
    void onLayoutInflated(View view, Controller controller);
}
