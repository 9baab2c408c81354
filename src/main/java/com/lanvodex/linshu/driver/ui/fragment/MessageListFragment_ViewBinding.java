/*
 * Wires a MessageListFragment to its views: the constructor finds the refresh layout and the list
 * view by id and stores them in the fragment's fields. It also gives the read-all view a debounced
 * click listener that calls readAll. unbind may run only once after construction; it nulls those
 * fields and removes the listener, so the fragment no longer holds the views.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the message list's refresh layout, list view and read-all button, and releases them on
 * unbind.
 */
public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View tvReadAllView;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
    // No cast is needed because only setOnClickListener is used on this view.
    view = Utils.findRequiredView(source, R.id.tv_read_all, "method 'readAll'");
    tvReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.messageRecyclerview = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // still captures target.
    tvReadAllView.setOnClickListener(null);
    tvReadAllView = null;
  }
}
