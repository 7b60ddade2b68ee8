/*
 * Binds the exam-taking screen's views into the activity's fields and sends taps on seven views to
 * its one onViewClicked method, which tells them apart by id. Settings, answer time, true answer
 * time and change answer are both stored and clickable. The title, pager and bottom bar are stored
 * only, while back, question card and put question are clickable only. unbind may run once: it
 * nulls the stored fields and detaches all seven listeners.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class ExamBeginAcitivity_ViewBinding<T extends ExamBeginAcitivity> implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a second call is detected.
   */
  protected T target;

  /**
   * These seven references exist only so unbind can remove their listeners.
   */
  private View examSettingClick;

  private View examAnswerTimeClick;

  private View examTrueAnswerTimeClick;

  private View examChangeAnswerClick;

  private View examBackClick;

  private View examQuestionCardClick;

  private View examPutQuestionClick;

  /**
   * If any id is absent from source, its required lookup throws IllegalStateException with the
   * quoted description, so the layout must hold all ten ids.
   */
  @UiThread
  public ExamBeginAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    View view;
    // findRequiredView followed by castView is used where one view needs both a field and a
    // listener; castView throws if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.exam_setting, "field 'examSetting' and method 'onViewClicked'");
    target.examSetting = Utils.castView(view, R.id.exam_setting, "field 'examSetting'", ImageView.class);
    examSettingClick = view;
    // Each listener is a DebouncingOnClickListener, so a second tap that arrives before the main
    // thread has handled the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.exam_answer_time, "field 'examAnswerTime' and method 'onViewClicked'");
    target.examAnswerTime = Utils.castView(view, R.id.exam_answer_time, "field 'examAnswerTime'", TextView.class);
    examAnswerTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_true_answer_time, "field 'examTrueAnswerTime' and method 'onViewClicked'");
    target.examTrueAnswerTime = Utils.castView(view, R.id.exam_true_answer_time, "field 'examTrueAnswerTime'", TextView.class);
    examTrueAnswerTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exam_bottom_btn id is bound here to a field named bottomBtn, whereas the analysis
    // binding uses examBottomBtn.
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'bottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exam_change_answer, "field 'examChangeAnswer' and method 'onViewClicked'");
    target.examChangeAnswer = Utils.castView(view, R.id.exam_change_answer, "field 'examChangeAnswer'", LinearLayout.class);
    examChangeAnswerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views get only a listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'");
    examBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'");
    examQuestionCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'");
    examPutQuestionClick = view;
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
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examTitleName = null;
    target.examSetting = null;
    target.examViewpager = null;
    target.examAnswerTime = null;
    target.examTrueAnswerTime = null;
    target.bottomBtn = null;
    target.examChangeAnswer = null;

    // Listeners are removed through the saved click views, because three of them have no field on
    // the target.
    examSettingClick.setOnClickListener(null);
    examSettingClick = null;
    examAnswerTimeClick.setOnClickListener(null);
    examAnswerTimeClick = null;
    examTrueAnswerTimeClick.setOnClickListener(null);
    examTrueAnswerTimeClick = null;
    examChangeAnswerClick.setOnClickListener(null);
    examChangeAnswerClick = null;
    examBackClick.setOnClickListener(null);
    examBackClick = null;
    examQuestionCardClick.setOnClickListener(null);
    examQuestionCardClick = null;
    examPutQuestionClick.setOnClickListener(null);
    examPutQuestionClick = null;
  }
}
