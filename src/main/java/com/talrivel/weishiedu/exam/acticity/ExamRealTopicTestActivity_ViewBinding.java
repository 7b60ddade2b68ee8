/*
 * Wires an ExamRealTopicTestActivity to the views of its layout, and later undoes that wiring. The
 * constructor finds each required view under the source view and stores it in the activity's
 * field. It routes the classification, sort and filter layouts and the back view to the activity's
 * single onViewClicked handler, which must tell them apart by view id. The four clicked views are
 * also kept here so unbind can detach their listeners before it clears the activity fields and the
 * target reference, and unbind may run only once per instance.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.weishiedu.R;

public class ExamRealTopicTestActivity_ViewBinding<T extends ExamRealTopicTestActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the classification layout; the three
   * fields below do the same for the sort layout, filter layout and back view.
   */
  private View view2131297974;

  private View view2131297990;

  private View view2131297986;

  private View view2131297993;

  @UiThread
  public ExamRealTopicTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted text names the field in that error message.
    target.realClassificationText = Utils.findRequiredViewAsType(source, R.id.real_classification_text, "field 'realClassificationText'", TextView.class);
    target.realClassificationImage = Utils.findRequiredViewAsType(source, R.id.real_classification_image, "field 'realClassificationImage'", ImageView.class);
    target.realSortText = Utils.findRequiredViewAsType(source, R.id.real_sort_text, "field 'realSortText'", TextView.class);
    target.realSortImage = Utils.findRequiredViewAsType(source, R.id.real_sort_image, "field 'realSortImage'", ImageView.class);
    target.realFilterText = Utils.findRequiredViewAsType(source, R.id.real_filter_text, "field 'realFilterText'", TextView.class);
    target.realFilterImage = Utils.findRequiredViewAsType(source, R.id.real_filter_image, "field 'realFilterImage'", ImageView.class);
    target.realTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.real_topic_recyclerView, "field 'realTopicRecyclerView'", RecyclerView.class);
    target.examListRefresh = Utils.findRequiredViewAsType(source, R.id.exam_list_refresh, "field 'examListRefresh'", BGARefreshLayout.class);
    target.realExamTitleBottomLine = Utils.findRequiredView(source, R.id.real_exam_title_bottom_line, "field 'realExamTitleBottomLine'");
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.real_classification_layout, "field 'realClassificationLayout' and method 'onViewClicked'");
    target.realClassificationLayout = Utils.castView(view, R.id.real_classification_layout, "field 'realClassificationLayout'", LinearLayout.class);
    view2131297974 = view;
    // The debouncing listener passes the clicked view through, so onViewClicked receives this
    // layout and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_sort_layout, "field 'realSortLayout' and method 'onViewClicked'");
    target.realSortLayout = Utils.castView(view, R.id.real_sort_layout, "field 'realSortLayout'", LinearLayout.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_filter_layout, "field 'realFilterLayout' and method 'onViewClicked'");
    target.realFilterLayout = Utils.castView(view, R.id.real_filter_layout, "field 'realFilterLayout'", LinearLayout.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.real_topic_back, "method 'onViewClicked'");
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the views already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.realClassificationText = null;
    target.realClassificationImage = null;
    target.realSortText = null;
    target.realSortImage = null;
    target.realFilterText = null;
    target.realFilterImage = null;
    target.realTopicRecyclerView = null;
    target.examListRefresh = null;
    target.realExamTitleBottomLine = null;
    target.realClassificationLayout = null;
    target.realSortLayout = null;
    target.realFilterLayout = null;

    // Removing the listener means the view no longer keeps the activity reachable through the
    // anonymous listener class.
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131297993.setOnClickListener(null);
    view2131297993 = null;

    this.target = null;
  }
}
