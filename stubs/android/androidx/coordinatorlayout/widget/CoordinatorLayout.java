/*
 * Stand-in for AndroidX CoordinatorLayout, which is not in the build: SmartRefreshLayout's DesignUtil
 * (jetified) checks whether its content is one. The app's layouts use none.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
