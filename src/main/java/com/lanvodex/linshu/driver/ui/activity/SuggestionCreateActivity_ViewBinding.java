/*
 * Connects SuggestionCreateActivity's type label, content field and submit button to its layout,
 * and detaches them in unbind. The type label is both a bound field and a click target for
 * showPicker. The submit button only gets a debouncing listener that calls submit. Lookups fail if
 * a view is missing or has the wrong type. unbind nulls the fields, removes both listeners and
 * throws if it is called a second time.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class SuggestionCreateActivity_ViewBinding implements Unbinder {
  private SuggestionCreateActivity target;

  private View tvSuggestionTypeView;

  private View btnSubmitView;

  @UiThread
  public SuggestionCreateActivity_ViewBinding(SuggestionCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionCreateActivity_ViewBinding(final SuggestionCreateActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_suggestion_type, "field 'tvSuggestionType' and method 'showPicker'");
    target.tvSuggestionType = Utils.castView(view, R.id.tv_suggestion_type, "field 'tvSuggestionType'", TextView.class);
    tvSuggestionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicker(p0);
      }
    });
    target.etSuggestiont = Utils.findRequiredViewAsType(source, R.id.et_suggestiont, "field 'etSuggestiont'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestionType = null;
    target.etSuggestiont = null;

    // Removing the listeners stops the views from holding the activity, which the listeners
    // capture.
    tvSuggestionTypeView.setOnClickListener(null);
    tvSuggestionTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
