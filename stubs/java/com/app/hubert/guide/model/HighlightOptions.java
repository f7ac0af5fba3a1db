// Stand-in for NewbieGuide's HighlightOptions: what a tap on a highlighted area does.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    private final View.OnClickListener onClickListener;

    private HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Called with the guide layout when the highlighted area is tapped; may be null.
     */
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {

        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(onClickListener);
        }
    }
}
