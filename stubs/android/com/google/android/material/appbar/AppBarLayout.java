/*
 * Stand-in for Material Components' AppBarLayout (com.google.android.material), which is not in the
 * build: the material versions Debian's aapt 1 can compile are not served here. SmartRefreshLayout
 * links against it to follow an app bar inside a CoordinatorLayout; the app has no app bar, so this
 * holds only the members SmartRefreshLayout calls and keeps the listeners it is given.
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
