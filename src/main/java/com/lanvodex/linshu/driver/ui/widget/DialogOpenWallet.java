/*
 * A Dialog subclass whose two constructors pass the context, and optionally a theme resource,
 * straight to Dialog. Its nested Builder has a context, four DialogInterface click-listener fields
 * and a view. Builder's constructor sets only the context, so the other five fields stay null.
 */
package com.lanvodex.linshu.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogOpenWallet extends Dialog {

    public DialogOpenWallet(Context context) {
        super(context);
    }

    public DialogOpenWallet(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private OnClickListener contractButtonClickListener;
        private OnClickListener validCodeButtonClickListener;

        private View view;

        public Builder(Context context) {
            this.context = context;
        }
    }

}
