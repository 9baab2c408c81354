/*
 * Stand-in for Material Components' AppBarLayout, which is not in the build: SmartRefreshLayout's
 * DesignUtil (jetified) names it when it looks for an app bar inside a CoordinatorLayout, and the
 * JVM cannot load DesignUtil without it. The app has no app bar, so only what DesignUtil names is here.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }
}
