// Stand-in for NewbieGuide's Controller: shows a guide's pages one at a time over the activity's decor view.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * Runs one guide. Each page is a {@link GuideLayout} over the whole window; closing a page shows
 * the next, and closing the last removes the guide.
 */
public class Controller {

    /**
     * Preferences file holding, per guide label, how many times the guide was shown.
     */
    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private ViewGroup decorView;
    private GuideLayout currentLayout;
    private int current = -1;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences preferences = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        int shown = preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        preferences.edit().putInt(builder.label, shown + 1).apply();
        decorView = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Posted so that highlighted views and the page listeners see the finished layout.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (builder.activity.isFinishing()) {
                    return;
                }
                showing = true;
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
                showPage(0);
            }
        });
    }

    /**
     * Replaces the current page with the next one, or removes the guide after the last page.
     */
    public void showNextPage() {
        if (!showing) {
            return;
        }
        showPage(current + 1);
    }

    /**
     * Takes the guide off the screen and reports onRemoved.
     */
    public void remove() {
        if (!showing) {
            return;
        }
        showing = false;
        removeCurrentLayout();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage(int index) {
        removeCurrentLayout();
        if (index >= builder.guidePages.size()) {
            remove();
            return;
        }
        current = index;
        currentLayout = new GuideLayout(builder.activity, builder.guidePages.get(index), this);
        currentLayout.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
            @Override
            public void onGuideLayoutDismiss(GuideLayout guideLayout) {
                showNextPage();
            }
        });
        decorView.addView(currentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    /**
     * Takes the current page away without reporting its dismissal.
     */
    private void removeCurrentLayout() {
        if (currentLayout != null) {
            currentLayout.setOnGuideLayoutDismissListener(null);
            decorView.removeView(currentLayout);
            currentLayout = null;
        }
    }
}
