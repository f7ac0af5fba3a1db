// Stand-in for NewbieGuide's OnGuideChangedListener: a guide was put on screen or taken off it.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
