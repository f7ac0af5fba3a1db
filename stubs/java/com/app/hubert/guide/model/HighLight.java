// Stand-in for NewbieGuide's HighLight: one cut-out area of a guide page, around a view or at a fixed rectangle.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * An area left clear of the guide's dim background.
 */
public class HighLight {

    /**
     * Only the rounded rectangle exists here, while the library also offers circle, rectangle and
     * oval.
     */
    public enum Shape {
        ROUND_RECTANGLE
    }

    private final View view;
    private final RectF rectF;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    HighLight(View view, RectF rectF, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.rectF = rectF;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /**
     * The area in the coordinates of the guide layout: a fixed rectangle as given, or the view's
     * current bounds grown by the padding. Null when the view is missing.
     */
    public RectF getRectF(View guideLayout) {
        if (rectF != null) {
            return rectF;
        }
        if (view == null) {
            return null;
        }
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        int[] guideLocation = new int[2];
        guideLayout.getLocationInWindow(guideLocation);
        float left = viewLocation[0] - guideLocation[0];
        float top = viewLocation[1] - guideLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    /**
     * Corner radius in pixels.
     */
    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
