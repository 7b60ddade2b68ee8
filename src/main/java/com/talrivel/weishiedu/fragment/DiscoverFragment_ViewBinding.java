/*
 * Connects DiscoverFragment to its inflated layout. The constructor looks up two toolbar views and
 * five tile views by id and stores the toolbar views on the fragment. It also gives each tile a
 * click listener that forwards to onViewClicked. The tile views are kept in private fields only so
 * unbind can detach their listeners. unbind then drops every reference, and the binding cannot be
 * used again.
 */
package com.talrivel.weishiedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  private View llDiscoverCourseView;

  private View llDiscoverLiveView;

  private View llDiscoverMoreView;

  private View llDiscoverNewsView;

  private View llDiscoverTeacherView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so a layout mismatch shows up at bind time.
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.toolbarPublicBack = Utils.findRequiredViewAsType(source, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_discover_course, "method 'onViewClicked'");
    llDiscoverCourseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_live, "method 'onViewClicked'");
    llDiscoverLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_more, "method 'onViewClicked'");
    llDiscoverMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_news, "method 'onViewClicked'");
    llDiscoverNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_teacher, "method 'onViewClicked'");
    llDiscoverTeacherView = view;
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
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicTitle = null;
    target.toolbarPublicBack = null;

    // The anonymous listeners capture the fragment, so removing them breaks the reference from the
    // views back to the fragment.
    llDiscoverCourseView.setOnClickListener(null);
    llDiscoverCourseView = null;
    llDiscoverLiveView.setOnClickListener(null);
    llDiscoverLiveView = null;
    llDiscoverMoreView.setOnClickListener(null);
    llDiscoverMoreView = null;
    llDiscoverNewsView.setOnClickListener(null);
    llDiscoverNewsView = null;
    llDiscoverTeacherView.setOnClickListener(null);
    llDiscoverTeacherView = null;

    this.target = null;
  }
}
