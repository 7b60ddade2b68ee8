/*
 * Binds MeFragment's views and clicks from an inflated layout, then undoes it. The constructor
 * looks up each required view in source and stores sixteen of them in the fragment's fields. It
 * attaches a debouncing click listener to seventeen views, and every one of these listeners calls
 * the single target.onViewClicked, which has to tell them apart by the clicked view. Each clicked
 * view is also kept in a view… field of this binding so that unbind can detach its listener.
 * unbind clears the fragment fields, the listeners and the target, and a second call throws.
 */
package com.talrivel.weishiedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.weishiedu.R;

/**
 * T can be MeFragment or a subclass of it, and the fields are written directly on that object.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null once unbind has run, and unbind checks
   * this to reject a second call.
   */
  protected T target;

  /**
   * Each view… field keeps one clicked view only for unbind, which removes its listener and drops
   * the reference; nothing else here reads these fields.
   */
  private View view2131297628;

  private View view2131297644;

  private View view2131297645;

  private View view2131297651;

  private View view2131297656;

  private View view2131297643;

  private View view2131297652;

  private View view2131297653;

  private View view2131297648;

  private View view2131297650;

  private View view2131297646;

  private View view2131297655;

  private View view2131297649;

  private View view2131297659;

  private View view2131297654;

  private View view2131297657;

  private View view2131297647;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every lookup, so each found view must be stored in its view…
    // field before the next lookup reassigns it.
    view = Utils.findRequiredView(source, R.id.me_avator_simg, "field 'meAvatorSimg' and method 'onViewClicked'");
    target.meAvatorSimg = Utils.castView(view, R.id.me_avator_simg, "field 'meAvatorSimg'", SimpleDraweeView.class);
    view2131297628 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked once. The listener captures target, which
    // is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_course, "field 'meMyCourse' and method 'onViewClicked'");
    target.meMyCourse = Utils.castView(view, R.id.me_my_course, "field 'meMyCourse'", RelativeLayout.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_exam, "field 'meMyExam' and method 'onViewClicked'");
    target.meMyExam = Utils.castView(view, R.id.me_my_exam, "field 'meMyExam'", RelativeLayout.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_order, "field 'meMyOrder' and method 'onViewClicked'");
    target.meMyOrder = Utils.castView(view, R.id.me_my_order, "field 'meMyOrder'", RelativeLayout.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_ticket, "field 'meMyTicket' and method 'onViewClicked'");
    target.meMyTicket = Utils.castView(view, R.id.me_my_ticket, "field 'meMyTicket'", RelativeLayout.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_account, "field 'meMyAccount' and method 'onViewClicked'");
    target.meMyAccount = Utils.castView(view, R.id.me_my_account, "field 'meMyAccount'", RelativeLayout.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_playHistory, "field 'me_my_playHistory' and method 'onViewClicked'");
    target.me_my_playHistory = Utils.castView(view, R.id.me_my_playHistory, "field 'me_my_playHistory'", RelativeLayout.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_popularize, "field 'meMyPopularize' and method 'onViewClicked'");
    target.meMyPopularize = Utils.castView(view, R.id.me_my_popularize, "field 'meMyPopularize'", RelativeLayout.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_income, "field 'meMyIncome' and method 'onViewClicked'");
    target.meMyIncome = Utils.castView(view, R.id.me_my_income, "field 'meMyIncome'", RelativeLayout.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_msg, "field 'meMyMsg' and method 'onViewClicked'");
    target.meMyMsg = Utils.castView(view, R.id.me_my_msg, "field 'meMyMsg'", RelativeLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_feedback, "field 'meMyFeedback' and method 'onViewClicked'");
    target.meMyFeedback = Utils.castView(view, R.id.me_my_feedback, "field 'meMyFeedback'", RelativeLayout.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_setting, "field 'meMySetting' and method 'onViewClicked'");
    target.meMySetting = Utils.castView(view, R.id.me_my_setting, "field 'meMySetting'", RelativeLayout.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_member, "field 'meMyMember' and method 'onViewClicked'");
    target.meMyMember = Utils.castView(view, R.id.me_my_member, "field 'meMyMember'", RelativeLayout.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get only fields and no listener, so they have no view… field, and unbind
    // only nulls them.
    target.meNickName = Utils.findRequiredViewAsType(source, R.id.me_nickName, "field 'meNickName'", TextView.class);
    target.meSignText = Utils.findRequiredViewAsType(source, R.id.me_sign_text, "field 'meSignText'", TextView.class);
    target.applyPromotion = Utils.findRequiredViewAsType(source, R.id.is_apply_promotion, "field 'applyPromotion'", ImageView.class);
    // From here on the views get only a listener and no fragment field; they are kept only so that
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.me_personal_center, "method 'onViewClicked'");
    view2131297659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_question, "method 'onViewClicked'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_topic, "method 'onViewClicked'");
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_homework, "method 'onViewClicked'");
    view2131297647 = view;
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
    // A null target means unbind already ran; the exception makes a repeat call fail before it
    // reaches view… fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the views be collected while the fragment object itself
    // lives on.
    target.meAvatorSimg = null;
    target.meMyCourse = null;
    target.meMyExam = null;
    target.meMyOrder = null;
    target.meMyTicket = null;
    target.meMyAccount = null;
    target.me_my_playHistory = null;
    target.meMyPopularize = null;
    target.meMyIncome = null;
    target.meMyMsg = null;
    target.meMyFeedback = null;
    target.meMySetting = null;
    target.meMyMember = null;
    target.meNickName = null;
    target.meSignText = null;
    target.applyPromotion = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds, and then the reference is dropped.
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
