/*
 * Binds the analysis screen's views into the activity's fields and routes taps on four views
 * (report, submit, back, correction) to its single onViewClicked method. The constructor looks up
 * each id in the given root view, casting where a field needs a specific type. unbind reverses
 * this exactly once, nulling the fields and detaching every listener.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

/**
 * target is kept so unbind can clear its fields; it becomes null after the first unbind.
 */
public class ExamAnalysisActivity_ViewBinding<T extends ExamAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View analysisToReportClick;

  private View examBottomEvalClick;

  private View analysisBackClick;

  private View analysisQuestionCorrectionClick;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted description, when the id
   * is absent from source, so a layout missing any of these views fails at bind time.
   */
  @UiThread
  public ExamAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.analysisViewpager = Utils.findRequiredViewAsType(source, R.id.analysis_viewpager, "field 'analysisViewpager'", ViewPager.class);
    target.analysisToReportTv = Utils.findRequiredViewAsType(source, R.id.analysis_to_report_tv, "field 'analysisToReportTv'", TextView.class);
    // One local is reused for every view that also gets a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.analysis_to_report, "field 'analysisToReport' and method 'onViewClicked'");
    target.analysisToReport = Utils.castView(view, R.id.analysis_to_report, "field 'analysisToReport'", LinearLayout.class);
    analysisToReportClick = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous one, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_bottom_eval, "field 'examBottomEval' and method 'onViewClicked'");
    target.examBottomEval = Utils.castView(view, R.id.exam_bottom_eval, "field 'examBottomEval'", Button.class);
    examBottomEvalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examBottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'examBottomBtn'", LinearLayout.class);
    // Back and correction have no field, so they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.analysis_back, "method 'onViewClicked'");
    analysisBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_question_correction, "method 'onViewClicked'");
    analysisQuestionCorrectionClick = view;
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
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysisViewpager = null;
    target.analysisToReportTv = null;
    target.analysisToReport = null;
    target.examTitleName = null;
    target.examBottomEval = null;
    target.examBottomBtn = null;

    // Removing the listeners means the views no longer reference the activity through these
    // anonymous classes.
    analysisToReportClick.setOnClickListener(null);
    analysisToReportClick = null;
    examBottomEvalClick.setOnClickListener(null);
    examBottomEvalClick = null;
    analysisBackClick.setOnClickListener(null);
    analysisBackClick = null;
    analysisQuestionCorrectionClick.setOnClickListener(null);
    analysisQuestionCorrectionClick = null;
  }
}
