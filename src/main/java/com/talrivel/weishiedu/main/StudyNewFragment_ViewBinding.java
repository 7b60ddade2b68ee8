/*
 * Binds the views of a StudyNewFragment layout to the fragment's fields and routes clicks on six
 * of them to its onViewClicked. The constructor looks up each view by id in source and stores it
 * in the target. The six clickable views are also kept in this object so unbind can remove their
 * listeners. unbind clears every field it set, detaches the listeners and drops the target, and
 * may be called only once.
 */
package com.talrivel.weishiedu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.widget.ObservableScrollView;
import com.talrivel.weishiedu.widget.VerticalTextview;
import com.youth.banner.Banner;

public class StudyNewFragment_ViewBinding<T extends StudyNewFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the target, so unbind can still reach them after
   * nulling the target's fields; btnSearchView has no matching target field.
   */
  private View public_title_rightView;

  private View cancel_iconView;

  private View lastHistoryToStudyView;

  private View broad_moreView;

  private View public_title_checkInView;

  private View btnSearchView;

  @UiThread
  public StudyNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from source or the view has another type, so every id here must be in the
    // layout.
    target.recType = Utils.findRequiredViewAsType(source, R.id.rec_type, "field 'recType'", RecyclerView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    // The view is looked up once, cast separately for the field and reused for the listener, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.public_title_right, "field 'public_title_right' and method 'onViewClicked'");
    target.public_title_right = Utils.castView(view, R.id.public_title_right, "field 'public_title_right'", ImageView.class);
    public_title_rightView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until a
    // runnable it posts re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_icon, "field 'cancel_icon' and method 'onViewClicked'");
    target.cancel_icon = Utils.castView(view, R.id.cancel_icon, "field 'cancel_icon'", ImageView.class);
    cancel_iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastHistoryLin = Utils.findRequiredViewAsType(source, R.id.last_history_lin, "field 'lastHistoryLin'", LinearLayout.class);
    target.lastHistoryImg = Utils.findRequiredViewAsType(source, R.id.last_history_img, "field 'lastHistoryImg'", ImageView.class);
    target.lastHistoryTitle = Utils.findRequiredViewAsType(source, R.id.last_history_title, "field 'lastHistoryTitle'", TextView.class);
    target.lastHistoryName = Utils.findRequiredViewAsType(source, R.id.last_history_name, "field 'lastHistoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_history_toStudy, "field 'lastHistoryToStudy' and method 'onViewClicked'");
    target.lastHistoryToStudy = Utils.castView(view, R.id.last_history_toStudy, "field 'lastHistoryToStudy'", TextView.class);
    lastHistoryToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_lin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'all_lin'", RelativeLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.iconBroadcast = Utils.findRequiredViewAsType(source, R.id.icon_broadcast, "field 'iconBroadcast'", ImageView.class);
    target.broadcast_tv = Utils.findRequiredViewAsType(source, R.id.broadcast_tv, "field 'broadcast_tv'", VerticalTextview.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.broad_more, "field 'broad_more' and method 'onViewClicked'");
    target.broad_more = Utils.castView(view, R.id.broad_more, "field 'broad_more'", TextView.class);
    broad_moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleFra = Utils.findRequiredViewAsType(source, R.id.title_fra, "field 'titleFra'", FrameLayout.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "field 'public_title_checkIn' and method 'onViewClicked'");
    target.public_title_checkIn = Utils.castView(view, R.id.public_title_checkIn, "field 'public_title_checkIn'", LinearLayout.class);
    public_title_checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rl_information = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rl_information'", LinearLayout.class);
    // Only a listener is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the released
    // views.
    target.recType = null;
    target.viewMain = null;
    target.courseListRefresh = null;
    target.public_title_right = null;
    target.cancel_icon = null;
    target.lastHistoryLin = null;
    target.lastHistoryImg = null;
    target.lastHistoryTitle = null;
    target.lastHistoryName = null;
    target.lastHistoryToStudy = null;
    target.all_lin = null;
    target.observableScrollView = null;
    target.iconBroadcast = null;
    target.broadcast_tv = null;
    target.banner = null;
    target.broad_more = null;
    target.titleFra = null;
    target.fl_banner = null;
    target.public_title_checkIn = null;
    target.searchIcon = null;
    target.llTop = null;
    target.rl_information = null;

    // Each listener holds the target, so clearing it stops the view from keeping the fragment
    // reachable.
    public_title_rightView.setOnClickListener(null);
    public_title_rightView = null;
    cancel_iconView.setOnClickListener(null);
    cancel_iconView = null;
    lastHistoryToStudyView.setOnClickListener(null);
    lastHistoryToStudyView = null;
    broad_moreView.setOnClickListener(null);
    broad_moreView = null;
    public_title_checkInView.setOnClickListener(null);
    public_title_checkInView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    // Marks the binding as used up, which the null check above relies on.
    this.target = null;
  }
}
