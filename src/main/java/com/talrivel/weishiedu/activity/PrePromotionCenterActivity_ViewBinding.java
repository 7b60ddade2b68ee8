/*
 * ButterKnife binder for PrePromotionCenterActivity. The constructor finds the count TextView and
 * the two clickable views in source, stores the text view in the activity's field, and gives both
 * clickable views a debouncing listener that calls onViewClicked. unbind reverses this: it clears
 * the activity field, removes both listeners and drops the target. It may run once, and a second
 * call throws.
 */
package com.talrivel.weishiedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class PrePromotionCenterActivity_ViewBinding<T extends PrePromotionCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its listener.
   */
  private View view2131297716;

  /**
   * Register button view, kept for the same reason.
   */
  private View view2131298019;

  @UiThread
  public PrePromotionCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a TextView; the quoted string names the field
    // in that error.
    target.regesitCount = Utils.findRequiredViewAsType(source, R.id.regesit_count, "field 'regesitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
    view2131297716 = view;
    // Debounced so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.regesit_imeadtly, "method 'onViewClicked'");
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.regesitCount = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;

    // Cleared last so that a repeated unbind hits the check above.
    this.target = null;
  }
}
