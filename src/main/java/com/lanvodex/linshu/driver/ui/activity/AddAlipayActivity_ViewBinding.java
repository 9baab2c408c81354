/*
 * Connects AddAlipayActivity to its layout: it finds the name and account fields and sends taps on
 * the bind button, through a debouncing listener, to bindAlipay. unbind nulls those fields and
 * removes the listener, and may be called only once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class AddAlipayActivity_ViewBinding implements Unbinder {
  private AddAlipayActivity target;

  private View btnBindAlipayView;

  public AddAlipayActivity_ViewBinding(AddAlipayActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAlipayActivity_ViewBinding(final AddAlipayActivity target, View source) {
    this.target = target;

    target.edDriverName = Utils.findRequiredViewAsType(source, R.id.ed_driver_name, "field 'edDriverName'", EditText.class);
    target.edAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ed_alipay_account, "field 'edAlipayAccount'", EditText.class);
    View view;
    // If the button is missing from the layout, the lookup throws with this description in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "method 'bindAlipay'");
    btnBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindAlipay(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddAlipayActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDriverName = null;
    target.edAlipayAccount = null;

    btnBindAlipayView.setOnClickListener(null);
    btnBindAlipayView = null;
  }
}
