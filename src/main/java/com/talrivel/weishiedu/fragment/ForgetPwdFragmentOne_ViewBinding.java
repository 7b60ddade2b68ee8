/*
 * Binds ForgetPwdFragmentOne's two input fields and two buttons by id. Both buttons share
 * onViewClicked, which receives the clicked view and branches on its id. The button views are also
 * kept privately so unbind can detach their listeners. unbind then nulls every field and the
 * target, and a second call throws.
 */
package com.talrivel.weishiedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class ForgetPwdFragmentOne_ViewBinding<T extends ForgetPwdFragmentOne> implements Unbinder {
  protected T target;

  private View forgetPwdGetVerficationView;

  private View findNextView;

  @UiThread
  public ForgetPwdFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.findAccountEdt = Utils.findRequiredViewAsType(source, R.id.find_account_edt, "field 'findAccountEdt'", EditText.class);
    target.findVerificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.find_verification_code_edt, "field 'findVerificationCodeEdt'", EditText.class);
    // A single lookup feeds both the field and the click handler; castView checks the type and
    // names the field in any error it raises.
    view = Utils.findRequiredView(source, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication' and method 'onViewClicked'");
    target.forgetPwdFragmentGetVerfication = Utils.castView(view, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication'", TextView.class);
    forgetPwdGetVerficationView = view;
    // The debouncing listener drops a rapid second tap, so one press sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_next, "field 'findNext' and method 'onViewClicked'");
    target.findNext = Utils.castView(view, R.id.find_next, "field 'findNext'", TextView.class);
    findNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findAccountEdt = null;
    target.findVerificationCodeEdt = null;
    target.forgetPwdFragmentGetVerfication = null;
    target.findNext = null;

    // The listeners capture the fragment, so removing them before dropping the view references
    // stops the views from keeping it alive.
    forgetPwdGetVerficationView.setOnClickListener(null);
    forgetPwdGetVerficationView = null;
    findNextView.setOnClickListener(null);
    findNextView = null;

    this.target = null;
  }
}
