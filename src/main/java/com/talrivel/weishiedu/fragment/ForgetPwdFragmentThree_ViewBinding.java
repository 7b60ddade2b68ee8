/*
 * Binds ForgetPwdFragmentThree's relogin button by id, stores it on the fragment and forwards its
 * debounced clicks to the no-argument onViewClicked. unbind removes the listener and clears the
 * field and the target, and it throws if run twice.
 */
package com.talrivel.weishiedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class ForgetPwdFragmentThree_ViewBinding<T extends ForgetPwdFragmentThree> implements Unbinder {
  protected T target;

  private View againLoginView;

  @UiThread
  public ForgetPwdFragmentThree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without again_login fails here with an exception naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.again_login, "field 'againLogin' and method 'onViewClicked'");
    target.againLogin = Utils.castView(view, R.id.again_login, "field 'againLogin'", TextView.class);
    againLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.againLogin = null;

    againLoginView.setOnClickListener(null);
    againLoginView = null;

    this.target = null;
  }
}
