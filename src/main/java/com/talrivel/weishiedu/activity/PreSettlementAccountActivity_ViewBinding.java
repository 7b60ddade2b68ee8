/*
 * ButterKnife binder for PreSettlementAccountActivity. The constructor finds seven views. Four
 * labels are cast to TextView and stored in the activity's fields, and they are also clickable.
 * The back button and the two use buttons are only clickable. Each of the seven gets a debouncing
 * listener that calls onViewClicked, and each is kept in a private field. unbind clears the four
 * activity fields, removes all seven listeners and nulls the target; a second call throws.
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

public class PreSettlementAccountActivity_ViewBinding<T extends PreSettlementAccountActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clicked view, kept only so unbind can remove its
   * listener.
   */
  private View view2131298109;

  private View view2131298112;

  private View view2131298108;

  private View view2131298111;

  private View view2131298107;

  private View view2131298438;

  private View view2131298437;

  @UiThread
  public PreSettlementAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both as the field value and as the click source;
    // the quoted string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.settlement_binding_wechat, "field 'settlementBindingWechat' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView.
    target.settlementBindingWechat = Utils.castView(view, R.id.settlement_binding_wechat, "field 'settlementBindingWechat'", TextView.class);
    view2131298109 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_change_binding_wechat, "field 'settlementChangeBindingWechat' and method 'onViewClicked'");
    target.settlementChangeBindingWechat = Utils.castView(view, R.id.settlement_change_binding_wechat, "field 'settlementChangeBindingWechat'", TextView.class);
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_binding_alipay, "field 'settlementBindingAlipay' and method 'onViewClicked'");
    target.settlementBindingAlipay = Utils.castView(view, R.id.settlement_binding_alipay, "field 'settlementBindingAlipay'", TextView.class);
    view2131298108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_change_binding_alipay, "field 'settlementChangeBindingAlipay' and method 'onViewClicked'");
    target.settlementChangeBindingAlipay = Utils.castView(view, R.id.settlement_change_binding_alipay, "field 'settlementChangeBindingAlipay'", TextView.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back and use buttons only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.settlement_account_back, "method 'onViewClicked'");
    view2131298107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_wechat_btn, "method 'onViewClicked'");
    view2131298438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_alipay_btn, "method 'onViewClicked'");
    view2131298437 = view;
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

    // The activity's view fields are cleared first so it no longer holds these views.
    target.settlementBindingWechat = null;
    target.settlementChangeBindingWechat = null;
    target.settlementBindingAlipay = null;
    target.settlementChangeBindingAlipay = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
    view2131298108.setOnClickListener(null);
    view2131298108 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131298438.setOnClickListener(null);
    view2131298438 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;

    // Set last; after this, another unbind throws at the check above.
    this.target = null;
  }
}
