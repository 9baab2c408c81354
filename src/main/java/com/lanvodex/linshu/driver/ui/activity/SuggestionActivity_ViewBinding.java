/*
 * Connects SuggestionActivity's annotated fields and its click handler to the views in its layout,
 * and clears them again. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. It also wires the create button to createSuggestion through a debouncing
 * listener. unbind reverses all of this and can run only once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View btnCreateSuggestionView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.suggestionRecyclerview = Utils.findRequiredViewAsType(source, R.id.suggestion_recyclerview, "field 'suggestionRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_suggestion, "method 'createSuggestion'");
    btnCreateSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSuggestion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.suggestionRecyclerview = null;

    // The listener holds the activity, so removing it drops that reference from the button.
    btnCreateSuggestionView.setOnClickListener(null);
    btnCreateSuggestionView = null;
  }
}
