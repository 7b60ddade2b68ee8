/*
 * Connects the views of the free test paper setup screen to an `ExamFreeTestPaperActivity`. The
 * constructor finds each required view under `source` and stores it in a field on `target`.
 * Clickable views get a debounced listener that forwards to `target.onViewClicked`, and each of
 * them is also kept in a private field here. `unbind` undoes all of this: it nulls the target's
 * fields, removes the listeners and drops `target`. It must follow the constructor and may run
 * only once.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

/**
 * The bound type is `T`, not the activity class itself, so a subclass of the activity can be
 * passed as the target with the same binding.
 */
public class ExamFreeTestPaperActivity_ViewBinding<T extends ExamFreeTestPaperActivity> implements Unbinder {
    /**
     * Stays non-null from construction until `unbind`. A null value is how `unbind` detects that
     * it has already run.
     */
    protected T target;

    /**
     * This field and the nine like it keep the views that received a click listener, so that
     * `unbind` can detach exactly those listeners later.
     */
    private View view2131297217;

    private View view2131297215;

    private View view2131297220;

    private View view2131297222;

    private View view2131297224;

    private View view2131297959;

    private View view2131297957;

    private View view2131297902;

    private View view2131298453;

    private View view2131298451;

    @UiThread
    public ExamFreeTestPaperActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.freeExamName = Utils.findRequiredViewAsType(source, R.id.free_exam_name, "field 'freeExamName'", EditText.class);
        target.fromError = Utils.findRequiredViewAsType(source, R.id.from_error, "field 'fromError'", CheckBox.class);
        target.fromNeverDo = Utils.findRequiredViewAsType(source, R.id.from_never_do, "field 'fromNeverDo'", CheckBox.class);
        target.fromNothing = Utils.findRequiredViewAsType(source, R.id.from_nothing, "field 'fromNothing'", CheckBox.class);
        target.freeExamTime = Utils.findRequiredViewAsType(source, R.id.free_exam_time, "field 'freeExamTime'", EditText.class);
        target.questionTypeUnlimit = Utils.findRequiredViewAsType(source, R.id.question_type_unlimit, "field 'questionTypeUnlimit'", CheckBox.class);
        target.questionTypeRandom = Utils.findRequiredViewAsType(source, R.id.question_type_random, "field 'questionTypeRandom'", CheckBox.class);
        target.questionCustom = Utils.findRequiredViewAsType(source, R.id.question_custom, "field 'questionCustom'", CheckBox.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field. The same `view` is used for the listener.
        view = Utils.findRequiredView(source, R.id.freedom_next_step, "field 'freedomNextStep' and method 'onViewClicked'");
        target.freedomNextStep = Utils.castView(view, R.id.freedom_next_step, "field 'freedomNextStep'", TextView.class);
        view2131297217 = view;
        // `DebouncingOnClickListener` suppresses a click that comes in quick succession after
        // another one. This guards against a double tap on "next step".
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same method. The activity is expected to branch on
                // `p0.getId()` to tell the clicks apart.
                target.onViewClicked(p0);
            }
        });
        target.userSubjectName = Utils.findRequiredViewAsType(source, R.id.user_subject_name, "field 'userSubjectName'", TextView.class);
        target.userProgramName = Utils.findRequiredViewAsType(source, R.id.user_program_name, "field 'userProgramName'", TextView.class);
        // This view and the ones below are bound only for clicks and get no field on the target.
        // The `CheckBox` fields bound above get no listener at all here.
        view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
        view2131297215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The click is bound on `from_error_ll`, while `from_error` is only stored as a field. Any
        // check state change on a click must come from `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.from_error_ll, "method 'onViewClicked'");
        view2131297220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_never_do_ll, "method 'onViewClicked'");
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_nothing_ll, "method 'onViewClicked'");
        view2131297224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_type_unlimit_ll, "method 'onViewClicked'");
        view2131297959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_type_random_ll, "method 'onViewClicked'");
        view2131297957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_custom_ll, "method 'onViewClicked'");
        view2131297902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_subject_ll, "method 'onViewClicked'");
        view2131298453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_program_ll, "method 'onViewClicked'");
        view2131298451 = view;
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
        // A second call fails fast, because the fields below would already be null and the
        // `setOnClickListener` calls would throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's view fields stops the activity from using these views after
        // unbinding.
        target.freeExamName = null;
        target.fromError = null;
        target.fromNeverDo = null;
        target.fromNothing = null;
        target.freeExamTime = null;
        target.questionTypeUnlimit = null;
        target.questionTypeRandom = null;
        target.questionCustom = null;
        target.freedomNextStep = null;
        target.userSubjectName = null;
        target.userProgramName = null;

        // Each listener captures `target`, so the listener is removed before the reference is
        // dropped. Otherwise the view would keep the activity reachable.
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297220.setOnClickListener(null);
        view2131297220 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131297959.setOnClickListener(null);
        view2131297959 = null;
        view2131297957.setOnClickListener(null);
        view2131297957 = null;
        view2131297902.setOnClickListener(null);
        view2131297902 = null;
        view2131298453.setOnClickListener(null);
        view2131298453 = null;
        view2131298451.setOnClickListener(null);
        view2131298451 = null;

        // Cleared last so that the guard at the top of `unbind` catches any later call.
        this.target = null;
    }
}
